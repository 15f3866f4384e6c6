/*
 * Binds a coupon row's text and its enclosing layout. Clicks on the text are routed to the
 * holder's onViewClicked through a debouncing listener. unbind nulls both fields and detaches the
 * click listener.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CashCouponAdapter$VH_ViewBinding implements Unbinder {
  public CashCouponAdapter.VH target;

  public View clickView;

  @UiThread
  public CashCouponAdapter$VH_ViewBinding(final CashCouponAdapter.VH target, View source) {
    this.target = target;

    View view;
    // The text view is both a bound field and the click source, so one lookup serves both, and the
    // description names both.
    view = Utils.findRequiredView(source, R.id.item_cash_coupon_text, "field 'itemName' and method 'onViewClicked'");
    target.itemName = Utils.castView(view, R.id.item_cash_coupon_text, "field 'itemName'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The layout is only bound as a field and gets no click handling.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_cash_coupon_ll, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemLayout = null;

    // The listener is removed from the stored click view because the target's fields have already
    // been cleared by this point.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
