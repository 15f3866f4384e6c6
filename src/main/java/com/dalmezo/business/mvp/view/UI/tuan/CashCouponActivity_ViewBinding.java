/*
 * Binds CashCouponActivity's fields to views in its layout and connects two views' clicks to its
 * onViewClicked. The constructor looks up each required view, casts it, stores it on the activity
 * and keeps its own reference to each clickable view. unbind() undoes this once: it clears the
 * activity's fields and detaches the listeners.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CashCouponActivity_ViewBinding implements Unbinder {
  public CashCouponActivity target;

  public View viewCashDel;

  public View viewTitleBarLeft;

  /**
   * Convenience form that uses the window's decor view as the root, so every id is searched across
   * the whole window.
   */
  @UiThread
  public CashCouponActivity_ViewBinding(CashCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashCouponActivity_ViewBinding(final CashCouponActivity target, View source) {
    this.target = target;

    View view;
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.activity_cash_coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_cash_coupon_title, "field 'titleBarView'", TitleBarView.class);
    target.cashNumber = Utils.findRequiredViewAsType(source, R.id.activity_cash_coupon_et, "field 'cashNumber'", EditText.class);
    // The clear icon serves two purposes: it fills the cashDel field and routes clicks to
    // onViewClicked; the description text names both so a missing view is reported clearly.
    view = Utils.findRequiredView(source, R.id.activity_cash_coupon_del, "field 'cashDel' and method 'onViewClicked'");
    target.cashDel = Utils.castView(view, R.id.activity_cash_coupon_del, "field 'cashDel'", ImageView.class);
    viewCashDel = view;
    // DebouncingOnClickListener lets through only the first of several clicks arriving in quick
    // succession, so a double tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is used only for its click; no field of the activity holds it, so only this
    // binding's viewTitleBarLeft reference keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponActivity target = this.target;
    // A second unbind() fails fast, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponRv = null;
    target.titleBarView = null;
    target.cashNumber = null;
    target.cashDel = null;

    // Listeners are removed as well as the references dropped, so the views no longer call back
    // into an activity whose fields are now null.
    viewCashDel.setOnClickListener(null);
    viewCashDel = null;
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
