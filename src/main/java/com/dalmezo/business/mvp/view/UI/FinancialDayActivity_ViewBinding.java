/*
 * Binds FinancialDayActivity's fields to its views. The constructor looks up each required ID
 * under the source view and fills the date text, list, refresh layout and hint fields. It also
 * sends debounced clicks on the date text to onViewClicked. unbind nulls those fields, removes the
 * click listener, and throws if it is run a second time.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FinancialDayActivity_ViewBinding implements Unbinder {
  public FinancialDayActivity target;

  /**
   * Held so unbind can detach the listener after mDayDateTV has been nulled.
   */
  public View dateView;

  @UiThread
  public FinancialDayActivity_ViewBinding(FinancialDayActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialDayActivity_ViewBinding(final FinancialDayActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID throws here with this description, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.activity_financial_day_date, "field 'mDayDateTV' and method 'onViewClicked'");
    target.mDayDateTV = Utils.castView(view, R.id.activity_financial_day_date, "field 'mDayDateTV'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_financial_day_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_financial_day_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_financial_day_hints, "field 'mHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialDayActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayDateTV = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mHint = null;

    dateView.setOnClickListener(null);
    dateView = null;
  }
}
