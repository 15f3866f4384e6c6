/*
 * Fills the state, date and explanation text fields of a StepAdapter.VH from the inflated row. No
 * listeners are set here. unbind throws if called twice; otherwise it nulls the fields and its
 * holder reference.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class StepAdapter$VH_ViewBinding implements Unbinder {
  public StepAdapter.VH target;

  @UiThread
  public StepAdapter$VH_ViewBinding(StepAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails with its description in the error if the layout lacks the id.
    target.itemRefundState = Utils.findRequiredViewAsType(source, R.id.item_refund_state, "field 'itemRefundState'", TextView.class);
    target.itemRefundDate = Utils.findRequiredViewAsType(source, R.id.item_refund_date, "field 'itemRefundDate'", TextView.class);
    target.itemRefundExplain = Utils.findRequiredViewAsType(source, R.id.item_refund_explain, "field 'itemRefundExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRefundState = null;
    target.itemRefundDate = null;
    target.itemRefundExplain = null;
  }
}
