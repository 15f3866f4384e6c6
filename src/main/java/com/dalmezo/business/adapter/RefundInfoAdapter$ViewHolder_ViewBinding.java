/*
 * Finds the name and value text views of an info row by id and stores them on the holder. Unbind
 * clears both and refuses a second call with IllegalStateException.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RefundInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RefundInfoAdapter.ViewHolder target;

  @UiThread
  public RefundInfoAdapter$ViewHolder_ViewBinding(RefundInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name appears in the message.
    target.itemRefundInfoName = Utils.findRequiredViewAsType(source, R.id.item_refund_info_name, "field 'itemRefundInfoName'", TextView.class);
    target.itemRefundInfoValue = Utils.findRequiredViewAsType(source, R.id.item_refund_info_value, "field 'itemRefundInfoValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRefundInfoName = null;
    target.itemRefundInfoValue = null;
  }
}
