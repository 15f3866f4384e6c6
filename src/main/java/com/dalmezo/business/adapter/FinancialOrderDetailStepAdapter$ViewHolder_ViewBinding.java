/*
 * Connects the three text views of a financial-order step row to its view holder. The constructor
 * looks each one up by id in the row and assigns it, and fails if a view is missing or has another
 * type; unbind releases them.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class FinancialOrderDetailStepAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FinancialOrderDetailStepAdapter.ViewHolder holder;

  @UiThread
  public FinancialOrderDetailStepAdapter$ViewHolder_ViewBinding(FinancialOrderDetailStepAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.titleTV = Utils.findRequiredViewAsType(source, R.id.item_financial_order_step_title, "field 'titleTV'", TextView.class);
    holder.descTV = Utils.findRequiredViewAsType(source, R.id.item_financial_order_step_desc, "field 'descTV'", TextView.class);
    holder.dateTV = Utils.findRequiredViewAsType(source, R.id.item_financial_order_step_date, "field 'dateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialOrderDetailStepAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws. The holder must be bound once and
    // unbound at most once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.titleTV = null;
    holder.descTV = null;
    holder.dateTV = null;
  }
}
