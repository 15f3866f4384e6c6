/*
 * Wires the name and value text views of one description row holder to views found in its item
 * layout, and releases them again on unbind. Unbind works only once: it nulls the stored holder
 * first, so a second call throws.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class OrderReservationAdapter$DescAdapter$VH_ViewBinding implements Unbinder {
  public OrderReservationAdapter.DescAdapter.VH target;

  @UiThread
  public OrderReservationAdapter$DescAdapter$VH_ViewBinding(
      OrderReservationAdapter.DescAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id, and the quoted field is named in the
    // error.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'itemName'", TextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.item_order_value, "field 'itemValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReservationAdapter.DescAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemValue = null;
  }
}
