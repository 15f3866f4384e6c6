/*
 * Connects a FinancialAdapter.VH to one order card. The constructor finds every required view by
 * id and stores it in the holder, including the nested RecyclerView for the order's items. Clicks
 * on the check button and on the more toggle go to the holder's onViewClicked. The two clickable
 * views are also kept here so that unbind can detach their listeners after nulling the holder's
 * fields; a second unbind throws.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class FinancialAdapter$VH_ViewBinding implements Unbinder {
  public FinancialAdapter.VH target;

  /**
   * Held apart from target's fields so unbind can still reach the view to remove its listener.
   */
  public View checkView;

  public View moreView;

  @UiThread
  public FinancialAdapter$VH_ViewBinding(final FinancialAdapter.VH target, View source) {
    this.target = target;

    View view;
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.item_financial_type, "field 'typeTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.item_financial_price, "field 'priceTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.item_financial_time, "field 'timeTV'", TextView.class);
    // The nested list is only looked up here; the holder's own constructor attaches its adapter
    // after binding returns.
    target.innerRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_financial_recyclerView, "field 'innerRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_financial_check, "field 'itemFinancialCheck' and method 'onViewClicked'");
    target.itemFinancialCheck = Utils.castView(view, R.id.item_financial_check, "field 'itemFinancialCheck'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_financial_more, "field 'moreTV' and method 'onViewClicked'");
    target.moreTV = Utils.castView(view, R.id.item_financial_more, "field 'moreTV'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description text has no click handler.
    target.itemFinancialDec = Utils.findRequiredViewAsType(source, R.id.item_financial_dec, "field 'itemFinancialDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialAdapter.VH target = this.target;
    // Throws on a second unbind instead of working on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTV = null;
    target.priceTV = null;
    target.timeTV = null;
    target.innerRecyclerView = null;
    target.itemFinancialCheck = null;
    target.moreTV = null;
    target.itemFinancialDec = null;

    // Listeners are detached before the references are dropped so these views stop calling into
    // the released holder.
    checkView.setOnClickListener(null);
    checkView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
