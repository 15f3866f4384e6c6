/*
 * Connects PromoWalletActivity's annotated fields and click handler to the views of its layout, in
 * ButterKnife's generated binder form. The constructor looks up each view in the source view,
 * casts it to the field's type and stores it in the activity. Five clickable views get a
 * debouncing listener that forwards to onViewClicked. Those five views are also kept in fields
 * here, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PromoWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  public PromoWalletActivity target;

  public View viewChargeButton;

  public View viewPromoAll;

  public View viewMore;

  public View viewBack;

  public View viewDet;

  @UiThread
  public PromoWalletActivity_ViewBinding(PromoWalletActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoWalletActivity_ViewBinding(final PromoWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.activity_promo_wallet_amount, "field 'amountTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_promo_wallet_charge_button, "field 'mChargeButton' and method 'onViewClicked'");
    target.mChargeButton = Utils.castView(view, R.id.activity_promo_wallet_charge_button, "field 'mChargeButton'", TextView.class);
    viewChargeButton = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.expendTV = Utils.findRequiredViewAsType(source, R.id.activity_promo_wallet_expend, "field 'expendTV'", TextView.class);
    target.chargeTV = Utils.findRequiredViewAsType(source, R.id.activity_promo_wallet_charge, "field 'chargeTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_promo_wallet_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mHint is declared as a plain View, so no cast is needed.
    target.mHint = Utils.findRequiredView(source, R.id.activity_promo_wallet_hint, "field 'mHint'");
    view = Utils.findRequiredView(source, R.id.activity_promo_all, "field 'promoAll' and method 'onViewClicked'");
    target.promoAll = Utils.castView(view, R.id.activity_promo_all, "field 'promoAll'", TextView.class);
    viewPromoAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.giftLeave = Utils.findRequiredViewAsType(source, R.id.activity_event_gift_leave, "field 'giftLeave'", TextView.class);
    target.giftLl = Utils.findRequiredView(source, R.id.activity_promo_gift, "field 'giftLl'");
    // This view has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.activity_promo_wallet_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_platform_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_promo_det, "method 'onViewClicked'");
    viewDet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoWalletActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTV = null;
    target.mChargeButton = null;
    target.expendTV = null;
    target.chargeTV = null;
    target.mRecyclerView = null;
    target.mHint = null;
    target.promoAll = null;
    target.giftLeave = null;
    target.giftLl = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    viewChargeButton.setOnClickListener(null);
    viewChargeButton = null;
    viewPromoAll.setOnClickListener(null);
    viewPromoAll = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDet.setOnClickListener(null);
    viewDet = null;
  }
}
