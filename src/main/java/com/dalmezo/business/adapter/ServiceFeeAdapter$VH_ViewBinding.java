/*
 * Binds the name, value and nested RecyclerView of one outer service-fee row holder by resource
 * id, and clears all three in unbind. The text ids are the same ones the nested row binding uses.
 * A second unbind call throws because target is already null.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ServiceFeeAdapter$VH_ViewBinding implements Unbinder {

  public ServiceFeeAdapter.VH target;

  @UiThread
  public ServiceFeeAdapter$VH_ViewBinding(ServiceFeeAdapter.VH target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.include_products_total_hint, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.include_products_total_actAmount, "field 'value'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.include_products_total_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFeeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.value = null;
    target.recyclerView = null;
  }
}
