/*
 * Connects ManageData3Fragment to its inflated layout: the constructor looks up each bound view by
 * id, stores it on the fragment, and wires the two title views to onClicked. unbind reverses this
 * by clearing the fragment's view fields and the two click listeners, and it can run only once per
 * binding.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

public class ManageData3Fragment_ViewBinding implements Unbinder {
  public ManageData3Fragment target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  public View dayDataTitleView;

  public View manageFlowTitleView;

  @UiThread
  public ManageData3Fragment_ViewBinding(final ManageData3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout mismatch fails here at binding time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_analyse_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.dayIncome = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_income, "field 'dayIncome'", TextView.class);
    target.dayTurnover = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_turnover, "field 'dayTurnover'", TextView.class);
    target.dayOrder = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_order, "field 'dayOrder'", TextView.class);
    target.dayTip = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_tip, "field 'dayTip'", TextView.class);
    target.dayAmount = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_amount, "field 'dayAmount'", TextView.class);
    target.dayTime = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_time, "field 'dayTime'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.fragment_trade_data_chart, "field 'lineChart'", LineChart.class);
    target.dayColl = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_collect, "field 'dayColl'", TextView.class);
    target.mOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_tabLayout, "field 'mOrderTabLayout'", TabLayout.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.fragment_order_rv, "field 'orderRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_day_data_title, "method 'onClicked'");
    dayDataTitleView = view;
    // A DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so
    // a quick double tap opens a single help dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_flow_title, "method 'onClicked'");
    manageFlowTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageData3Fragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.dayIncome = null;
    target.dayTurnover = null;
    target.dayOrder = null;
    target.dayTip = null;
    target.dayAmount = null;
    target.dayTime = null;
    target.lineChart = null;
    target.dayColl = null;
    target.mOrderTabLayout = null;
    target.orderRv = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the fragment.
    dayDataTitleView.setOnClickListener(null);
    dayDataTitleView = null;
    manageFlowTitleView.setOnClickListener(null);
    manageFlowTitleView = null;
  }
}
