/*
 * Attaches the price and time text views of an inner FinancialGroupAdapter.InnerVH row to the
 * holder's fields and clears them on unbind. A missing or wrongly typed view makes the constructor
 * throw, and a second unbind throws because target is already null.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class FinancialGroupAdapter$InnerVH_ViewBinding implements Unbinder {
  public FinancialGroupAdapter.InnerVH target;

  @UiThread
  public FinancialGroupAdapter$InnerVH_ViewBinding(FinancialGroupAdapter.InnerVH target, View source) {
    this.target = target;

    target.itemPriceTV = Utils.findRequiredViewAsType(source, R.id.item_financial_item_price, "field 'itemPriceTV'", TextView.class);
    target.itemTimeTV = Utils.findRequiredViewAsType(source, R.id.item_financial_item_time, "field 'itemTimeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialGroupAdapter.InnerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.itemPriceTV = null;
    target.itemTimeTV = null;
  }
}
