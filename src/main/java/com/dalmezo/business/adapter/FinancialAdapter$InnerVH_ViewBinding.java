/*
 * Connects a FinancialAdapter.InnerVH to one line of an order's item list by finding the required
 * price and time text views and storing them in the holder. No click listener is set here. unbind
 * only nulls the two fields and throws if the binding was already cleared.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class FinancialAdapter$InnerVH_ViewBinding implements Unbinder {
  public FinancialAdapter.InnerVH target;

  @UiThread
  public FinancialAdapter$InnerVH_ViewBinding(FinancialAdapter.InnerVH target, View source) {
    this.target = target;

    target.itemPriceTV = Utils.findRequiredViewAsType(source, R.id.item_financial_item_price, "field 'itemPriceTV'", TextView.class);
    target.itemTimeTV = Utils.findRequiredViewAsType(source, R.id.item_financial_item_time, "field 'itemTimeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialAdapter.InnerVH target = this.target;
    // A repeated unbind throws here rather than nulling fields on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPriceTV = null;
    target.itemTimeTV = null;
  }
}
