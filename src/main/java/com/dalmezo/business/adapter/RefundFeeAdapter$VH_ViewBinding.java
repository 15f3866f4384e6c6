/*
 * Looks up a fee row's name and value text views and a plain divider view in the given root, and
 * stores them on the holder. Unbind nulls all three and throws if it is called a second time.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RefundFeeAdapter$VH_ViewBinding implements Unbinder {
  public RefundFeeAdapter.VH target;

  @UiThread
  public RefundFeeAdapter$VH_ViewBinding(RefundFeeAdapter.VH target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_refund_fee_name, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.item_refund_fee_value, "field 'value'", TextView.class);
    // The divider is fetched with findRequiredView and no cast, because the holder field is typed
    // as a plain View.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundFeeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.value = null;
    target.view2 = null;
  }
}
