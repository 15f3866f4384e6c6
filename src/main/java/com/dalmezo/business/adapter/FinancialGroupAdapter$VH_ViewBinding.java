/*
 * Wires a FinancialGroupAdapter.VH to its group row. Six text views and the inner RecyclerView are
 * looked up into the holder's fields, and the check and more views also get click listeners that
 * call the holder's onViewClicked. The binding keeps those two clickable views in its own fields
 * so unbind can detach their listeners after clearing the holder's references.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class FinancialGroupAdapter$VH_ViewBinding implements Unbinder {
  public FinancialGroupAdapter.VH target;

  public View checkView;

  public View moreView;

  @UiThread
  public FinancialGroupAdapter$VH_ViewBinding(FinancialGroupAdapter.VH target, View source) {
    this.target = target;

    target.typeTV = Utils.findRequiredViewAsType(source, R.id.item_financial_type, "field 'typeTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.item_financial_price, "field 'priceTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.item_financial_time, "field 'timeTV'", TextView.class);
    target.innerRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_financial_recyclerView, "field 'innerRecyclerView'", RecyclerView.class);
    View view;
    // The view is fetched once, then cast into the holder field and given the listener, so the
    // field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.item_financial_check, "field 'itemFinancialCheck' and method 'onViewClicked'");
    target.itemFinancialCheck = Utils.castView(view, R.id.item_financial_check, "field 'itemFinancialCheck'", TextView.class);
    checkView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in the same frame as one it has
    // just passed on, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_financial_more, "field 'moreTV' and method 'onViewClicked'");
    target.moreTV = Utils.castView(view, R.id.item_financial_more, "field 'moreTV'", TextView.class);
    moreView = view;
    // The more view gets the same debounced routing, which keeps a double tap from toggling the
    // group open and shut again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemFinancialDec = Utils.findRequiredViewAsType(source, R.id.item_financial_dec, "field 'itemFinancialDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialGroupAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTV = null;
    target.priceTV = null;
    target.timeTV = null;
    target.innerRecyclerView = null;
    target.itemFinancialCheck = null;
    target.moreTV = null;
    target.itemFinancialDec = null;

    // Removing the listeners stops them from calling onViewClicked on a holder whose fields have
    // just been set to null.
    checkView.setOnClickListener(null);
    checkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
