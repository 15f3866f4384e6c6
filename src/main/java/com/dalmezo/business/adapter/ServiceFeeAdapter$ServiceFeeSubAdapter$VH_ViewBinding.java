/*
 * Binds the name and value text views of one nested service-fee row holder by resource id, and
 * clears both fields in unbind. A second unbind call throws because target is already null.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ServiceFeeAdapter$ServiceFeeSubAdapter$VH_ViewBinding implements Unbinder {

  /**
   * Null after unbind. That null is what unbind checks to reject a repeat call.
   */
  public ServiceFeeAdapter.ServiceFeeSubAdapter.VH target;

  @UiThread
  public ServiceFeeAdapter$ServiceFeeSubAdapter$VH_ViewBinding(
      ServiceFeeAdapter.ServiceFeeSubAdapter.VH target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.include_products_total_hint, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.include_products_total_actAmount, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFeeAdapter.ServiceFeeSubAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.value = null;
  }
}
