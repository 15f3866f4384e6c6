/*
 * Builds and styles either a combined bar-and-line chart from summary rows or a bar-only chart
 * from entries the caller supplies. The constructor caches the chart's three axes, and every later
 * method configures those same axis objects. Both show methods follow a fixed sequence:
 * styleChart, then setupAxes, then the data builders, then setData and invalidate. The bar
 * builders also fix the x-axis range from the row count. Each row sits at an x position equal to
 * its list index; its amount feeds the bars on the left axis and its count feeds the line on the
 * right axis.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dalmezo.business.bean.SummaryBean;
import com.dalmezo.business.views.SummaryMarkerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ComboChartHelper {

    public CombinedChart chart;

    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;


    /**
     * Keeps the chart and caches its left, right and x axes; the styling and data methods all
     * change these cached objects, so one helper is bound to this one chart.
     */
    public ComboChartHelper(CombinedChart chart) {
        this.chart = chart;
        leftAxis = this.chart.getAxisLeft();
        rightAxis = this.chart.getAxisRight();
        xAxis = this.chart.getXAxis();

    }


    /**
     * Turns each row into a bar at x equal to its index, with its height parsed from getAmount and
     * the row itself attached as the entry's data object; an amount that does not parse as a float
     * makes parseFloat throw, so no data is returned.
     */
    public BarData createBarData(List<SummaryBean.OrderDataBean.ValuesBeanX> data, String barTitle, int barColor) {
        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int index = 0; index < data.size(); index++) {
            SummaryBean.OrderDataBean.ValuesBeanX m = data.get(index);
            entries.add(new BarEntry(index, Float.parseFloat(m.getAmount()), m));
        }
        BarDataSet barDataSet = new BarDataSet(entries, barTitle);
        barDataSet.setColor(barColor);
        barDataSet.setValueTextSize(10f);
        barDataSet.setValueTextColor(barColor);
        // Bars use the left axis, whose labels setupAxes formats in 萬 units, while the line from
        // createLineData uses the right axis.
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setHighLightColor(Color.parseColor("#FFB800"));
        //不显示label
        barDataSet.setDrawValues(false);
        List<IBarDataSet> sets = new ArrayList<>();
        sets.add(barDataSet);
        BarData barData = new BarData(sets);
        barData.getGroupWidth(0.3f, 0.3f);
        // Pads half a unit on each side so bars centred on integer indices are not cut off; with 7
        // rows the axis spans -0.5 to 6.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data.size() - 0.5f);
        return barData;
    }

    /**
     * Builds one smoothed line with a point per row at x equal to its index and y parsed from
     * getCount; a BarEntry serves here as a plain Entry that carries the row as its data.
     */
    public LineData createLineData(List<SummaryBean.OrderDataBean.ValuesBeanX> data, String label, int color) {
        LineData set;
        set = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int index = 0; index < data.size(); index++) {
            SummaryBean.OrderDataBean.ValuesBeanX m = data.get(index);
            entries.add(new BarEntry(index, Float.parseFloat(m.getCount()), m));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, label);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setValueTextColor(color);
        lineDataSet.setDrawHighlightIndicators(false);
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Counts are plotted against the right axis so their scale stays independent of the bar
        // amounts on the left.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        //不显示label
        lineDataSet.setDrawValues(false);
        set.addDataSet(lineDataSet);
        return set;
    }

    /**
     * Applies the shared look and behaviour; both show methods call it first, before any data is
     * set, and both y axes are pinned to start at zero whatever the data holds.
     */
    public void styleChart(boolean showLegend) {
        chart.getDescription().setEnabled(false);
        // Bars are drawn first so the line renders on top of them.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        //设置背景色
        chart.setBackgroundColor(Color.WHITE);
        //设置网格背景
        chart.setDrawGridBackground(false);
        //设置直方阴影
        chart.setDrawBarShadow(false);
        //设置条形是否全部高亮显示
        chart.setHighlightFullBarEnabled(false);

        //开启x轴手势缩放
        chart.setScaleXEnabled(true);
        //关闭y轴手势缩放
        chart.setScaleYEnabled(false);

        //不显示边框
        chart.setDrawBorders(false);

        //去除左侧刻度线
        leftAxis.setDrawAxisLine(false);
        //设置左侧最小宽度
        leftAxis.setMinWidth(0);
        //设置左侧y轴刻度
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        xAxis.setDrawGridLines(false);
        //设置左侧坐标轴最小值不能低于0
        leftAxis.setAxisMinimum(0f);

        //去除右侧刻度线
        rightAxis.setDrawAxisLine(false);
        //设置右侧坐标轴最小值不能低于0
        rightAxis.setAxisMinimum(0f);


        //图例视图
        Legend l = chart.getLegend();
        // Passing false keeps the legend object but sets its form to NONE, which drops the colour
        // markers.
        if (showLegend) {
            //图例不绘制在图表内部
            l.setDrawInside(false);

            //图例标示的大小
            l.setFormSize(8f);
            //图例之间 X 的间距
            l.setXEntrySpace(7f);
            //Y 的间距
            l.setYEntrySpace(0f);
            //图例 Y 方向偏移
            l.setYOffset(0f);
            //设置文字大小
            l.setTextSize(12f);
            //垂直方向靠上
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            //水平方向靠右
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            //显示样式水平
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        } else {
            l.setForm(Legend.LegendForm.NONE);
        }

        // Runs a 1000 ms x-direction animation each time styling is applied.
        chart.animateX(1000);
    }

    /**
     * Sets axis colours and label formatters; labels supplies one x label per index and must not
     * be empty, because the formatter takes the index modulo its size.
     */
    public void setupAxes(List<String> labels, int textColor) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 2 keeps x labels at least two index steps apart.
        xAxis.setGranularity(2f);
        xAxis.setTextColor(textColor);
        xAxis.setAxisLineColor(textColor);
        leftAxis.setTextColor(textColor);
        rightAxis.setTextColor(textColor);
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an int and wrapped by the label count; the
                // padding value -0.5 casts to 0, so the first label is reused there.
                return labels.get((int) value % labels.size());
            }
        });
        // Left-axis labels switch to 萬 units from 10000 upward and show whole numbers below that.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String unit = "";
                String text = "";
                // For 12345 the value is rounded to 12345.0 and divided by 10000 with the single
                // decimal truncated, giving 1.2萬; 20000 gives 2.0, whose .0 is stripped, giving
                // 2萬.
                if (value - 10000f >= 0) {
                    text += BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).divide(BigDecimal.valueOf(10000)
                            , 1, BigDecimal.ROUND_DOWN).floatValue();
                    if (text.endsWith(".0")) {
                        text = text.replace(".0", "");
                    }
                    unit = "萬";
                } else {
                    // Below 10000 the value is rounded half-up to an integer, so 9999.6 prints as
                    // 10000 without the unit.
                    text += BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                }
                return text + unit;
            }
        });
    }

    /**
     * Draws amounts as bars and counts as a line over the same rows, using each row's name as its
     * x label; the right axis stays in use for the line.
     */
    public void showCombinedChart(List<SummaryBean.OrderDataBean.ValuesBeanX> data, String orderTitle, String amountTitle, int orderColor, int amountColor, int textColor, Context context) {
        styleChart(false);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            labels.add(data.get(i).getName());
        }
        LineData lin;
        BarData bar;
        CombinedData comb = new CombinedData();
        setupAxes(labels, textColor);
        bar = createBarData(data, orderTitle, orderColor);
        lin = createLineData(data, amountTitle, amountColor);

        comb.setData(bar);
        comb.setData(lin);
        chart.setData(comb);
        // Keeps at least 6 x units in view when zooming in.
        chart.setVisibleXRangeMinimum(6);

        // The marker is attached to this chart so it can draw at highlighted entries.
        MarkerView myMarkerView = new SummaryMarkerView(context);
        myMarkerView.setChartView(chart);
        chart.setMarker(myMarkerView);
        chart.invalidate();
    }


    /**
     * Draws a bar-only chart from prepared entries with dateStrings as the x labels; the x range
     * is sized from dateStrings, so entry x values need to be indices into that list.
     */
    public void showBarChart(List<String> dateStrings, List<BarEntry> data, String title, int color, int textColor, Context context) {

        styleChart(false);
        // The right axis is disabled because no data set depends on it in this chart.
        rightAxis.setEnabled(false);
        CombinedData comb = new CombinedData();
        setupAxes(dateStrings, textColor);

        BarDataSet barDataSet = new BarDataSet(data, title);

        barDataSet.setColor(color);
        barDataSet.setValueTextSize(15f);
        barDataSet.setValueTextColor(Color.parseColor("#71768C"));
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setHighLightColor(Color.parseColor("#FFB800"));
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Value labels are truncated to an int and suffixed with 人, so 12.9 shows as 12人.
                return (int)value+"人";
            }
        });

        //显示数值
        barDataSet.setDrawValues(true);
        List<IBarDataSet> sets = new ArrayList<>();
        sets.add(barDataSet);
        BarData barData = new BarData(sets);
        barData.getGroupWidth(0.3f, 0.3f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(dateStrings.size() - 0.5f);
        comb.setData(barData);
        chart.setData(comb);
        chart.setVisibleXRangeMinimum(6);

        chart.invalidate();

    }


}
