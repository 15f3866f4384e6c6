/*
 * Wires the main group data row holder to its views. The constructor fills the holder's
 * text-section and chart-section fields and their child views. It also attaches a click handler to
 * the text-section title that forwards to the holder's onClicked. unbind reverses this by clearing
 * each field and the title's listener, and it may run only once per binding.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.dalmezo.business.R;

public class GroupDataAdapter$VH_ViewBinding implements Unbinder {
  public GroupDataAdapter.VH target;

  /**
   * Kept so unbind can still detach the click listener from the title view after the holder's own
   * reference has been nulled.
   */
  public View titleView;

  @UiThread
  public GroupDataAdapter$VH_ViewBinding(final GroupDataAdapter.VH target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing from the inflated layout, so the row layout has
    // to contain every id used in this constructor.
    target.itemDataText = Utils.findRequiredView(source, R.id.item_group_data_text, "field 'itemDataText'");
    view = Utils.findRequiredView(source, R.id.item_group_data_text_title, "field 'itemDataTextTitle' and method 'onClicked'");
    target.itemDataTextTitle = Utils.castView(view, R.id.item_group_data_text_title, "field 'itemDataTextTitle'", TextView.class);
    titleView = view;
    // Butter Knife's debouncing listener drops a tap that arrives before the main thread has
    // finished handling the previous one, so rapid repeat taps reach onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.itemDataTextRight = Utils.findRequiredViewAsType(source, R.id.item_group_data_text_right, "field 'itemDataTextRight'", TextView.class);
    target.itemDataTextRv = Utils.findRequiredViewAsType(source, R.id.item_group_data_text_rv, "field 'itemDataTextRv'", RecyclerView.class);
    target.itemDataChart = Utils.findRequiredView(source, R.id.item_group_data_chart, "field 'itemDataChart'");
    target.itemDataChartTitle = Utils.findRequiredViewAsType(source, R.id.item_group_data_chart_title, "field 'itemDataChartTitle'", TextView.class);
    target.itemDataChartSub = Utils.findRequiredViewAsType(source, R.id.item_group_data_chart_sub, "field 'itemDataChartSub'", TextView.class);
    target.itemDataChartLine = Utils.findRequiredViewAsType(source, R.id.item_group_data_chart_line, "field 'itemDataChartLine'", LineChart.class);
    target.itemDataChartPie = Utils.findRequiredViewAsType(source, R.id.item_group_data_chart_pie, "field 'itemDataChartPie'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDataAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDataText = null;
    target.itemDataTextTitle = null;
    target.itemDataTextRight = null;
    target.itemDataTextRv = null;
    target.itemDataChart = null;
    target.itemDataChartTitle = null;
    target.itemDataChartSub = null;
    target.itemDataChartLine = null;
    target.itemDataChartPie = null;

    // The listener is removed through the saved view because the holder's title field was already
    // nulled above.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
