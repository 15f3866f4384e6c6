/*
 * Styles an MPAndroidChart PieChart held for the object's lifetime. The constructor applies a
 * fixed default look at once. Each show method builds one PieDataSet from the caller's entries and
 * colors, attaches it with a value formatter and redraws. showPieData labels slices outside with
 * their entry labels and clears the chart on failure, while showPercentData labels them with
 * percentages.
 */
package app.util;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChartStyler
{
    public PieChart chart;

    public PieChartStyler(PieChart chart)
    {
        this.chart = chart;
        // Styling runs in the constructor, so the chart is already changed on creation; calling
        // applyDefaultStyle later reapplies these settings over any made since.
        applyDefaultStyle();
    }

    /**
     * 设置默认样式
     */
    public final void applyDefaultStyle()
    {

        // 中间透明圆的颜色
        chart.setTransparentCircleColor(Color.WHITE);
        // 中间圆盘的半径
        chart.setTransparentCircleRadius(80f*2);
        // 中间圆盘的透明度
        chart.setTransparentCircleAlpha(125);
        // 是否在中间显示文字
        chart.setDrawCenterText(false);
        // 中间显示的文字
        chart.setCenterText("这是中间文字");
        // 中间显示文字的颜色
        chart.setCenterTextColor(Color.BLUE);
        // 中间显示文字的大小
        chart.setCenterTextSize(10f*2);
        // 设置旋转角度
        chart.setRotationAngle(0);
        // 设置是否支持旋转
        chart.setRotationEnabled(true);
        // 设置是否显示百分比
        chart.setUsePercentValues(true);
        // 设置是否显示描述
        chart.getDescription().setEnabled(false);
        // Entry labels are off, so the label color, size and typeface set next only matter if
        // drawing is enabled again; the center text set above is likewise not drawn.
        chart.setDrawEntryLabels(false);
        chart.setEntryLabelColor(Color.RED);
        chart.setEntryLabelTextSize(14f);
        chart.setEntryLabelTypeface(Typeface.DEFAULT);
        // 设置扇形图的上下左右的内边距
        chart.setExtraOffsets(35f, 25f, 35f, 25f);
        // 设置扇形图背景色
        chart.setBackgroundColor(Color.TRANSPARENT);
        // 设置控制扇形图停止转动的阻力系数
        chart.setDragDecelerationFrictionCoef(0.75f);

        // The legend is disabled below, so its orientation, alignment, spacing, offsets and text
        // style only matter if it is enabled later.
        Legend legend = chart.getLegend();
        // 设置是否在Pie内部进行绘制说明信息（绘制在外面默认）
        legend.setDrawInside(false);
        // 说明信息是否可用（false 为不显示）
        legend.setEnabled(false);
        // 设置说明文字者方向（此处垂直显示）
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        // 说明文字的垂直对齐方式（此处为上对齐）
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // 说明文字的水平对齐方式（此处为右对齐）
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(10f);
        legend.setXOffset(10f);
        legend.setYOffset(10f);
        legend.setTextColor(Color.parseColor("#a1a1a1"));
        legend.setTextSize(13f);
    }

    public void showPieData(List<PieEntry> entryList, List<Integer> colorList)
    {
        try
        {
            // 是否显示中间圆孔
            chart.setDrawHoleEnabled(true);
            // 中间圆孔的大小
            chart.setHoleRadius(65f);
            // Hole settings are applied here but not in showPercentData, which keeps whatever hole
            // the chart currently has.
            PieDataSet pieDataSet = new PieDataSet(entryList, "");

            //  给PieDataSet 设置颜色
            pieDataSet.setColors(   colorList);

            pieDataSet.setDrawValues(true);
            // 饼状图的弧的文字描述
                    pieDataSet.setValueTextSize(14f);
                    pieDataSet.setValueTextColor(Color.RED);
            pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);

            // 引导线两段的长度
            pieDataSet.setValueLinePart1Length(     0.3f );
            pieDataSet.setValueLinePart2Length(     0.2f );

            // 引导线起点的偏移百分比
            pieDataSet.setValueLinePart1OffsetPercentage(80f);
            pieDataSet.setValueLineColor(   Color.parseColor("#F1F2F5" ));
            pieDataSet.setValueLineWidth(2);

            // Value 文本位置：扇形外部
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            // 引导线不使用数值颜色
            pieDataSet.setUseValueColorForLine(false);

            // This per-value list replaces the single red color set above, so each value's text
            // takes its slice color, with colors reused in order when there are fewer colors than
            // slices.
            pieDataSet.setValueTextColors(   colorList);

            // 扇形之间的间距
            pieDataSet.setSliceSpace(0f);

            // 选中部分点的偏移距离
            pieDataSet.setSelectionShift(5f);

            // With percent values enabled by the default style, the formatter receives each
            // slice's share of the total times 100, so an unlabelled slice of 1 out of 3 shows
            // "33".
            PieData data = new PieData(pieDataSet);
            // 有标签时显示标签，否则显示整数值
            data.setValueFormatter(
                new IValueFormatter()
                {
                    @Override
                    public String getFormattedValue(float value, Entry entry,
                            int dataSetIndex, ViewPortHandler viewPortHandler)
                    {
                        // A PieEntry shows its label instead of the number, so the slice's label
                        // text is what appears outside it; a null label falls back to the value.
                        if(entry instanceof PieEntry && ((PieEntry) entry).getLabel() != null){
                            return     (   (PieEntry) entry) .getLabel();
                        }
                        // Otherwise the value is shown truncated toward zero, so 12.9 becomes
                        // "12".
                        return "" + (int) value;
                    }
                }
           );

            chart.setData(data);
            chart.invalidate();

        } catch (Exception e)
        {
            // Any exception while building or attaching the data leaves the chart empty instead of
            // showing stale slices.
            chart.clear();
        }
    }

    /**
     * 显示百分比图表
     *
     */
    public void showPercentData(List<PieEntry> entryList, List<Integer> colorList)
    {
        PieDataSet dataSet = new PieDataSet(entryList, ""   );
        // 给Pieset 设置颜色
        dataSet.setColors(colorList);
        // 是否显示数值
        dataSet.setDrawValues(true);
        // 饼状图的弧的文字描述
        dataSet.setValueTextSize(14f);
        // The red text color stays for this chart, since no per-value color list replaces it.
        dataSet.setValueTextColor(Color.RED);
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        // 饼图上面线的颜色，画线
        dataSet.setValueLinePart1Length(  0.4f);
        dataSet.setValueLinePart2Length(  0.4f);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLineColor(Color.parseColor("#a1a1a1")  );
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setUseValueColorForLine(false);
        dataSet.setSliceSpace(0f);
        // 设置选中部分点的偏移距离
        dataSet.setSelectionShift(5f);
        PieData value = new PieData(dataSet);
        // PercentFormatter prints one decimal and a percent sign, so with percent values enabled a
        // slice of 25 out of 100 reads "25.0 %".
        value.setValueFormatter(new PercentFormatter());
        chart.setData(value);
        chart.invalidate();
    }
}
