/*
 * Binds PromoWalletDetailActivity's four view fields from the given root view and forwards clicks
 * on the date label to onViewClicked, in ButterKnife's generated form. Only the date view gets a
 * listener, so it is the only view kept here for unbind to detach.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PromoWalletDetailActivity_ViewBinding implements Unbinder {
  public PromoWalletDetailActivity target;

  public View viewDate;

  @UiThread
  public PromoWalletDetailActivity_ViewBinding(PromoWalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoWalletDetailActivity_ViewBinding(final PromoWalletDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // dateTV is both a field and a click source, so it is looked up once, cast, and kept in
    // viewDate.
    view = Utils.findRequiredView(source, R.id.activity_promo_wallet_detail_date, "field 'dateTV' and method 'onViewClicked'");
    target.dateTV = Utils.castView(view, R.id.activity_promo_wallet_detail_date, "field 'dateTV'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_promo_wallet_detail_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_promo_wallet_detail_smartLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_promo_wallet_detail_hint, "field 'mHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoWalletDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTV = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mHint = null;

    // Detaching the listener drops the date view's reference back to the activity.
    viewDate.setOnClickListener(null);
    viewDate = null;
  }
}
