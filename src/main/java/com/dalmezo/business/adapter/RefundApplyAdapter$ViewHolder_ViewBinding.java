/*
 * Binds the three text views of a refund-apply row holder by looking each one up by id in the
 * given root view, and clears them again on unbind. The constructor must run before unbind, and
 * unbind works only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RefundApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RefundApplyAdapter.ViewHolder target;

  @UiThread
  public RefundApplyAdapter$ViewHolder_ViewBinding(RefundApplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.refundDetailsApply = Utils.findRequiredViewAsType(source, R.id.refund_details_apply, "field 'refundDetailsApply'", TextView.class);
    target.itemRefundDetailsBut = Utils.findRequiredViewAsType(source, R.id.item_refund_details_but, "field 'itemRefundDetailsBut'", TextView.class);
    target.refundStateApplyReason = Utils.findRequiredViewAsType(source, R.id.refund_state_apply_reason, "field 'refundStateApplyReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundApplyAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundDetailsApply = null;
    target.itemRefundDetailsBut = null;
    target.refundStateApplyReason = null;
  }
}
