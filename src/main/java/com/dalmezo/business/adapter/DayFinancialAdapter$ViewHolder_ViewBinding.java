/*
 * Connects the views of one financial detail row to a DayFinancialAdapter.ViewHolder and sends
 * clicks on the left text, the right text and the copy control to its onViewClicked. Each view is
 * looked up by required id; the two TextViews are cast, while the copy control stays a plain View.
 * All three views are kept so unbind can remove their listeners, and unbind may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class DayFinancialAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DayFinancialAdapter.ViewHolder target;

  public View leftView;

  public View rightView;

  public View copyView;

  @UiThread
  public DayFinancialAdapter$ViewHolder_ViewBinding(DayFinancialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the row layout has no view with this id; the description string is included in
    // that error.
    view = Utils.findRequiredView(source, R.id.item_day_financial_item_left, "field 'leftTV' and method 'onViewClicked'");
    target.leftTV = Utils.castView(view, R.id.item_day_financial_item_left, "field 'leftTV'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_day_financial_item_right, "field 'rightTV' and method 'onViewClicked'");
    target.rightTV = Utils.castView(view, R.id.item_day_financial_item_right, "field 'rightTV'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_day_financial_item_copy, "field 'copy' and method 'onViewClicked'");
    // No cast is done here because the holder declares copy as a plain View.
    target.copy = view;
    copyView = view;
    // The debouncing listener passes on one click per frame, so a rapid double tap on copy
    // triggers one clipboard write.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DayFinancialAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTV = null;
    target.rightTV = null;
    target.copy = null;

    // Each stored view loses its listener before its reference is dropped, so the listener stops
    // pointing at the holder.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
