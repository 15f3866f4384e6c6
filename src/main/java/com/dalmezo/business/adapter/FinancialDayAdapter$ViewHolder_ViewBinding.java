/*
 * Connects a FinancialDayAdapter.ViewHolder to the views of its inflated row. The constructor
 * looks up five views by id and stores them in the holder's public fields, and unbind later clears
 * them again. The constructor must run before the holder reads any field, and unbind works once
 * per binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class FinancialDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FinancialDayAdapter.ViewHolder target;

  @UiThread
  public FinancialDayAdapter$ViewHolder_ViewBinding(FinancialDayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field name if the layout lacks the id or the
    // view has another type, so the layout and the holder must stay in step.
    target.iconIM = Utils.findRequiredViewAsType(source, R.id.item_financial_icon, "field 'iconIM'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.item_financial_name, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.item_financial_date, "field 'dateTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.item_financial_price, "field 'priceTV'", TextView.class);
    target.refundHintTV = Utils.findRequiredViewAsType(source, R.id.item_financial_refund_hints, "field 'refundHintTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialDayAdapter.ViewHolder target = this.target;
    // target is set to null just below, so a second unbind call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIM = null;
    target.nameTV = null;
    target.dateTV = null;
    target.priceTV = null;
    target.refundHintTV = null;
  }
}
