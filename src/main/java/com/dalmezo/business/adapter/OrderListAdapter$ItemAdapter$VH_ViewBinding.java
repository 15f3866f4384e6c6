package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class OrderListAdapter$ItemAdapter$VH_ViewBinding implements Unbinder {
  public OrderListAdapter.ItemAdapter.VH target;

  @UiThread
  public OrderListAdapter$ItemAdapter$VH_ViewBinding(OrderListAdapter.ItemAdapter.VH target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_order_tv, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ItemAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
