/*
 * Attaches the single text view of an item row holder to the view with id item_order_tv and
 * detaches it on unbind. Unbind may be called only once per binding, because it clears the stored
 * holder before nulling the field.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class OrderReservationAdapter$ItemAdapter$VH_ViewBinding implements Unbinder {
  public OrderReservationAdapter.ItemAdapter.VH target;

  @UiThread
  public OrderReservationAdapter$ItemAdapter$VH_ViewBinding(
      OrderReservationAdapter.ItemAdapter.VH target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_order_tv, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReservationAdapter.ItemAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
