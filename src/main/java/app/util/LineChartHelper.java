/*
 * Fills a LineChart with data and gives it one look: no description, no right axis, a left axis
 * from zero, and x labels looked up by rounded x value. Both show methods build data sets with
 * createSet, call styleChart, install a marker bound to the chart, then set the data and
 * invalidate. Each call rebuilds the whole chart, replacing any earlier data and marker.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalmezo.business.views.ChartMarkerView;
import com.dalmezo.business.views.GroupMarkerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one LineChart: a single series with a ChartMarkerView, or several series sharing x values
 * whose tooltip lines show in a GroupMarkerView. mode picks the marker style.
 */
public class LineChartHelper {

    /**
     * Public so callers can reach the wrapped chart directly; every show call reconfigures this
     * same instance.
     */
    public LineChart chart;

    public LineChartHelper(LineChart chart) {
        this.chart = chart;
    }

    /**
     * Single-series form: the entries are used as given, the legend stays off, and the marker is
     * built with mode.
     */
    public void showLineChart(List<Entry> entries, List<String> xLabels, String title, int color, Context context, int mode) {
        LineDataSet set = createSet(entries, title, color);
        styleChart(xLabels, false);
        ChartMarkerView marker = new ChartMarkerView(context, mode);
        marker.setChartView(chart);
        chart.setMarker(marker);
        chart.setData(new LineData(set));
        chart.invalidate();
    }

    /** One line per series; the tooltips of x index i are attached to every entry at i. */
    public void showLineChart(List<Float> xValues, List<List<Float>> series, List<String> names, List<Integer> colors,
                              List<String> xLabels, List<List<String>> tooltips, int mode, Context context) {
        List<ILineDataSet> sets = new ArrayList<>();
        for (int s = 0; s < series.size(); s++) {
            List<Entry> entries = new ArrayList<>();
            List<Float> values = series.get(s);
            // Stops at the shorter of the series and the x list, so a series longer than xValues
            // is cut and a shorter one leaves later x positions without a point.
            for (int i = 0; i < values.size() && i < xValues.size(); i++) {
                // The tooltip list for x index i becomes the entry's data object, shared by every
                // series at that index; with no tooltips, or too few, the entry carries null.
                entries.add(new Entry(xValues.get(i), values.get(i), tooltips != null && i < tooltips.size() ? tooltips.get(i) : null));
            }
            // Missing names fall back to an empty label and missing colours to black, so names and
            // colors may be null or shorter than series.
            sets.add(createSet(entries, names != null && s < names.size() ? names.get(s) : "",
                    colors != null && s < colors.size() ? colors.get(s) : Color.BLACK));
        }
        // The legend only appears when there are at least two lines to tell apart.
        styleChart(xLabels, sets.size() > 1);
        GroupMarkerView marker = new GroupMarkerView(context, mode);
        marker.setChartView(chart);
        chart.setMarker(marker);
        chart.setData(new LineData(sets));
        chart.invalidate();
    }

    /**
     * Each line uses one colour for the line, its filled point circles and the highlight line;
     * value labels are off and only the vertical highlight line is drawn for a selected point.
     */
    private LineDataSet createSet(List<Entry> entries, String label, int color) {
        LineDataSet set = new LineDataSet(entries, label);
        set.setColor(color);
        set.setCircleColor(color);
        set.setCircleRadius(3f);
        set.setDrawCircleHole(false);
        set.setLineWidth(2f);
        set.setDrawValues(false);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighLightColor(color);
        // Cubic Bezier smoothing lets the drawn curve bend above or below the straight path
        // between two points.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        return set;
    }

    private void styleChart(List<String> xLabels, boolean legend) {
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleYEnabled(false);
        chart.getLegend().setEnabled(legend);
        chart.getAxisRight().setEnabled(false);
        YAxis left = chart.getAxisLeft();
        // The y axis always starts at zero, so negative values fall below the visible range.
        left.setAxisMinimum(0f);
        left.setDrawAxisLine(false);
        left.setGridColor(Color.parseColor("#EEEEEE"));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x steps, so each label maps to one entry of xLabels.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter((value, axis) -> {
            // x values are rounded to an index. Example: 2.4 reads xLabels.get(2). An index
            // outside the list, or a null list, gives an empty label.
            int i = Math.round(value);
            return xLabels != null && i >= 0 && i < xLabels.size() ? xLabels.get(i) : "";
        });
        // Every call replays an 800 ms left-to-right reveal.
        chart.animateX(800);
    }
}
