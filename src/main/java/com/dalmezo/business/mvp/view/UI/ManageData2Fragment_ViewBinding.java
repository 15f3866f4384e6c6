/*
 * Connects a fragment to the widgets in its inflated layout and routes its clicks. The constructor
 * looks up forty-seven views by resource id in the given root view. It stores thirty-nine of them
 * in the fragment's fields and attaches a click listener to eight more, each forwarding to the
 * fragment's single onClicked method. unbind reverses both steps and may be called only once,
 * after which neither the fragment nor this object refers to any view.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Acts as the fragment's Unbinder, so whoever keeps the returned object is responsible for calling
 * unbind when the views go away.
 */
public class ManageData2Fragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, and a null value makes any later
   * unbind call throw.
   */
  public ManageData2Fragment target;

  /**
   * This and the seven fields below it are kept only so unbind can detach the click listeners; the
   * fragment itself gets no field for these views.
   */
  public View dayTitle;

  public View overTitle;

  public View flowTitle;

  public View customerTitle;

  public View serviceTitle;

  public View dataAnalyseTitle;

  public View overJump;

  public View flowJump;

  /**
   * Must run on the main thread because it touches views. Any missing id or wrong widget type
   * stops construction with an exception, and the fragment's fields assigned up to that point stay
   * set.
   */
  @UiThread
  public ManageData2Fragment_ViewBinding(final ManageData2Fragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view; its value is copied into the
    // matching field before the next lookup overwrites it.
    View view;
    // The quoted description is used only in the error message when the id is absent from source.
    // The class argument checks and casts the found view, so a layout change that swaps widget
    // types fails here rather than later in the fragment.
    target.dayIncome = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_income, "field 'dayIncome'", TextView.class);
    target.dayTurnover = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_turnover, "field 'dayTurnover'", TextView.class);
    target.dayOrder = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_order, "field 'dayOrder'", TextView.class);
    target.dayAmount = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_amount, "field 'dayAmount'", TextView.class);
    target.dayTime = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_time, "field 'dayTime'", TextView.class);
    // The same lookup also works for chart and tab widgets from third-party libraries, since only
    // the class token differs.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_chart, "field 'lineChart'", LineChart.class);
    target.dayColl = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_collect, "field 'dayColl'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_analyse_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.dataScore = Utils.findRequiredViewAsType(source, R.id.manage_data_score, "field 'dataScore'", TextView.class);
    target.dataScore2 = Utils.findRequiredViewAsType(source, R.id.manage_data_score2, "field 'dataScore2'", TextView.class);
    target.dataScore3 = Utils.findRequiredViewAsType(source, R.id.manage_data_score3, "field 'dataScore3'", TextView.class);
    target.dataTip = Utils.findRequiredViewAsType(source, R.id.manage_data_tip, "field 'dataTip'", TextView.class);
    target.dataTip2 = Utils.findRequiredViewAsType(source, R.id.manage_data_tip2, "field 'dataTip2'", TextView.class);
    target.dataTip3 = Utils.findRequiredViewAsType(source, R.id.manage_data_tip3, "field 'dataTip3'", TextView.class);
    target.dataPer = Utils.findRequiredViewAsType(source, R.id.manage_data_per, "field 'dataPer'", TextView.class);
    target.dataPer2 = Utils.findRequiredViewAsType(source, R.id.manage_data_per2, "field 'dataPer2'", TextView.class);
    target.dataPer3 = Utils.findRequiredViewAsType(source, R.id.manage_data_per3, "field 'dataPer3'", TextView.class);
    target.flowScore = Utils.findRequiredViewAsType(source, R.id.manage_flow_score, "field 'flowScore'", TextView.class);
    target.flowScore2 = Utils.findRequiredViewAsType(source, R.id.manage_flow_score2, "field 'flowScore2'", TextView.class);
    target.flowScore3 = Utils.findRequiredViewAsType(source, R.id.manage_flow_score3, "field 'flowScore3'", TextView.class);
    target.flowTip = Utils.findRequiredViewAsType(source, R.id.manage_flow_tip, "field 'flowTip'", TextView.class);
    target.flowTip2 = Utils.findRequiredViewAsType(source, R.id.manage_flow_tip2, "field 'flowTip2'", TextView.class);
    target.flowTip3 = Utils.findRequiredViewAsType(source, R.id.manage_flow_tip3, "field 'flowTip3'", TextView.class);
    target.flowPer = Utils.findRequiredViewAsType(source, R.id.manage_flow_per, "field 'flowPer'", TextView.class);
    target.flowPer2 = Utils.findRequiredViewAsType(source, R.id.manage_flow_per2, "field 'flowPer2'", TextView.class);
    target.flowPer3 = Utils.findRequiredViewAsType(source, R.id.manage_flow_per3, "field 'flowPer3'", TextView.class);
    target.customerCount = Utils.findRequiredViewAsType(source, R.id.manage_customer_count, "field 'customerCount'", TextView.class);
    target.customerChart = Utils.findRequiredViewAsType(source, R.id.manage_customer_chart, "field 'customerChart'", PieChart.class);
    target.serviceRule = Utils.findRequiredViewAsType(source, R.id.manage_service_rule, "field 'serviceRule'", TextView.class);
    target.serviceRule2 = Utils.findRequiredViewAsType(source, R.id.manage_service_rule2, "field 'serviceRule2'", TextView.class);
    target.serviceRule3 = Utils.findRequiredViewAsType(source, R.id.manage_service_rule3, "field 'serviceRule3'", TextView.class);
    target.serviceScore = Utils.findRequiredViewAsType(source, R.id.manage_service_score, "field 'serviceScore'", TextView.class);
    target.servicePer = Utils.findRequiredViewAsType(source, R.id.manage_service_per, "field 'servicePer'", TextView.class);
    target.serviceScore2 = Utils.findRequiredViewAsType(source, R.id.manage_service_score2, "field 'serviceScore2'", TextView.class);
    target.servicePer2 = Utils.findRequiredViewAsType(source, R.id.manage_service_per2, "field 'servicePer2'", TextView.class);
    target.serviceScore3 = Utils.findRequiredViewAsType(source, R.id.manage_service_score3, "field 'serviceScore3'", TextView.class);
    target.servicePer3 = Utils.findRequiredViewAsType(source, R.id.manage_service_per3, "field 'servicePer3'", TextView.class);
    // The list and its hint text are bound together; the fragment decides which of the two is
    // shown.
    target.manageGoodsRv = Utils.findRequiredViewAsType(source, R.id.manage_goods_rv, "field 'manageGoodsRv'", RecyclerView.class);
    target.manageGoodsHint = Utils.findRequiredViewAsType(source, R.id.manage_goods_hint, "field 'manageGoodsHint'", TextView.class);
    // From here on the views are looked up without a type cast, because only
    // View.setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.fragment_day_data_title, "method 'onClicked'");
    dayTitle = view;
    // The debouncing base class ignores a click that arrives while an earlier one is still being
    // handled, so quick double taps do not reach onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the eight listeners passes the tapped view itself, so onClicked must tell them
        // apart by the view's id.
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_over_title, "method 'onClicked'");
    overTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_flow_title, "method 'onClicked'");
    flowTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_customer_title, "method 'onClicked'");
    customerTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_service_title, "method 'onClicked'");
    serviceTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_data_analyse_title, "method 'onClicked'");
    dataAnalyseTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The two jump views share the same handler as the six titles; adding another clickable view
    // needs both a field here and a case in onClicked.
    view = Utils.findRequiredView(source, R.id.manage_over_jump, "method 'onClicked'");
    overJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_flow_jump, "method 'onClicked'");
    flowJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageData2Fragment target = this.target;
    // Reading the field into a local first lets the method clear this.target right away and still
    // reach the fragment's fields through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view fields means that even if a later step fails, a second
    // unbind call reports an already-cleared state instead of running again.
    this.target = null;

    // Nulling every bound field prevents the fragment from keeping views alive after its view
    // hierarchy is destroyed; code that touches these fields after unbind will hit null.
    target.dayIncome = null;
    target.dayTurnover = null;
    target.dayOrder = null;
    target.dayAmount = null;
    target.dayTime = null;
    target.lineChart = null;
    target.dayColl = null;
    target.mTabLayout = null;
    target.dataScore = null;
    target.dataScore2 = null;
    target.dataScore3 = null;
    target.dataTip = null;
    target.dataTip2 = null;
    target.dataTip3 = null;
    target.dataPer = null;
    target.dataPer2 = null;
    target.dataPer3 = null;
    target.flowScore = null;
    target.flowScore2 = null;
    target.flowScore3 = null;
    target.flowTip = null;
    target.flowTip2 = null;
    target.flowTip3 = null;
    target.flowPer = null;
    target.flowPer2 = null;
    target.flowPer3 = null;
    target.customerCount = null;
    target.customerChart = null;
    target.serviceRule = null;
    target.serviceRule2 = null;
    target.serviceRule3 = null;
    target.serviceScore = null;
    target.servicePer = null;
    target.serviceScore2 = null;
    target.servicePer2 = null;
    target.serviceScore3 = null;
    target.servicePer3 = null;
    target.manageGoodsRv = null;
    target.manageGoodsHint = null;

    // Each anonymous listener refers to the fragment, so it is removed from its view before the
    // reference is dropped; otherwise the view would keep the fragment reachable.
    dayTitle.setOnClickListener(null);
    dayTitle = null;
    overTitle.setOnClickListener(null);
    overTitle = null;
    flowTitle.setOnClickListener(null);
    flowTitle = null;
    customerTitle.setOnClickListener(null);
    customerTitle = null;
    serviceTitle.setOnClickListener(null);
    serviceTitle = null;
    dataAnalyseTitle.setOnClickListener(null);
    dataAnalyseTitle = null;
    overJump.setOnClickListener(null);
    overJump = null;
    // The last listener view is cleared here, so after unbind this object holds no references at
    // all and cannot be reused.
    flowJump.setOnClickListener(null);
    flowJump = null;
  }
}
