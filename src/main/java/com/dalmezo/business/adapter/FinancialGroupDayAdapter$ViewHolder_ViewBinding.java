/*
 * Binds a FinancialGroupDayAdapter.ViewHolder to its row views. The constructor looks up six views
 * by id, including the description text, and writes them into the holder's fields; unbind clears
 * the same six references. The constructor must run before any field is used, and unbind works
 * once per binding.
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

public class FinancialGroupDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FinancialGroupDayAdapter.ViewHolder target;

  @UiThread
  public FinancialGroupDayAdapter$ViewHolder_ViewBinding(FinancialGroupDayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconIM = Utils.findRequiredViewAsType(source, R.id.item_financial_icon, "field 'iconIM'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.item_financial_name, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.item_financial_date, "field 'dateTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.item_financial_price, "field 'priceTV'", TextView.class);
    target.refundHintTV = Utils.findRequiredViewAsType(source, R.id.item_financial_refund_hints, "field 'refundHintTV'", TextView.class);
    // This lookup throws with the quoted field name if item_financial_desc is missing or is not a
    // TextView, so every layout inflated into this holder needs that view.
    target.descTv = Utils.findRequiredViewAsType(source, R.id.item_financial_desc, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialGroupDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind fail at the check above.
    this.target = null;

    target.iconIM = null;
    target.nameTV = null;
    target.dateTV = null;
    target.priceTV = null;
    target.refundHintTV = null;
    target.descTv = null;
  }
}
