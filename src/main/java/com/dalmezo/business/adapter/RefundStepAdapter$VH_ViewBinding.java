/*
 * Fills the state, date and explanation TextViews of a refund step holder from the row view, and
 * each lookup fails if its id is missing or has the wrong type. unbind nulls those fields and the
 * target, and throws IllegalStateException if it is called again.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class RefundStepAdapter$VH_ViewBinding implements Unbinder {
  public RefundStepAdapter.VH target;

  @UiThread
  public RefundStepAdapter$VH_ViewBinding(RefundStepAdapter.VH target, View source) {
    this.target = target;

    target.itemRefundState = Utils.findRequiredViewAsType(source, R.id.item_refund_state, "field 'itemRefundState'", TextView.class);
    target.itemRefundDate = Utils.findRequiredViewAsType(source, R.id.item_refund_date, "field 'itemRefundDate'", TextView.class);
    target.itemRefundExplain = Utils.findRequiredViewAsType(source, R.id.item_refund_explain, "field 'itemRefundExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundStepAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches a repeated unbind.
    this.target = null;

    target.itemRefundState = null;
    target.itemRefundDate = null;
    target.itemRefundExplain = null;
  }
}
