// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): charts with an x axis and two y axes.
// Draws grid, axis labels (through the axis formatters), bars, lines and values plainly; zooming and dragging are
// not done, the scale switches are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mHighlightPerDragEnabled = true;
    protected float mMinOffset = 15.f;
    protected float mVisibleXRangeMinimum = 0f;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    /** The bars drawn by this chart, or null. */
    protected BarData getBarDataToDraw() {
        return null;
    }

    /** The lines drawn by this chart, or null. */
    protected LineData getLineDataToDraw() {
        return null;
    }

    /** Draws bars and lines in the chart's order. */
    protected void drawData(Canvas canvas) {
        BarData bars = getBarDataToDraw();
        if (bars != null) drawBars(canvas, bars);
        LineData lines = getLineDataToDraw();
        if (lines != null) drawLines(canvas, lines);
    }

    protected void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float lMin = Float.MAX_VALUE, lMax = -Float.MAX_VALUE, rMin = Float.MAX_VALUE, rMax = -Float.MAX_VALUE;
        BarData bars = getBarDataToDraw();
        List<IDataSet<? extends Entry>> sets = allSets();
        for (IDataSet<? extends Entry> set : sets) {
            if (set.getEntryCount() == 0) continue;
            // Bar sets here always widen the x range by half a bar width on each side, so bars at
            // x 0 to 4 with width 0.85 give -0.425 to 4.425; MPAndroidChart's BarChart pads like
            // this only after setFitBars(true), which is off by default.
            float half = set instanceof IBarDataSet && bars != null ? bars.getBarWidth() / 2f : 0f;
            xMin = Math.min(xMin, set.getXMin() - half);
            xMax = Math.max(xMax, set.getXMax() + half);
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                lMin = Math.min(lMin, set.getYMin());
                lMax = Math.max(lMax, set.getYMax());
            } else {
                rMin = Math.min(rMin, set.getYMin());
                rMax = Math.max(rMax, set.getYMax());
            }
        }
        if (xMin == Float.MAX_VALUE) {
            xMin = 0f;
            xMax = 0f;
        }
        if (lMin == Float.MAX_VALUE) {
            lMin = rMin;
            lMax = rMax;
        }
        if (rMin == Float.MAX_VALUE) {
            rMin = lMin;
            rMax = lMax;
        }
        if (lMin == Float.MAX_VALUE) {
            lMin = rMin = 0f;
            lMax = rMax = 0f;
        }
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(lMin, lMax);
        mAxisRight.calculate(rMin, rMax);
    }

    protected List<IDataSet<? extends Entry>> allSets() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        BarData bars = getBarDataToDraw();
        if (bars != null) sets.addAll(bars.getDataSets());
        LineData lines = getLineDataToDraw();
        if (lines != null) sets.addAll(lines.getDataSets());
        return sets;
    }

    private float yLabelWidth(YAxis axis) {
        // An enabled axis with labels reserves their width here even when its labels sit
        // INSIDE_CHART; MPAndroidChart reserves that space only for OUTSIDE_CHART labels.
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        applyText(mTextPaint, axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        float width = 0f;
        for (float v : labelValues(axis)) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        width += Utils.convertDpToPixel(axis.getXOffset()) * 2f;
        return Math.min(Math.max(width, Utils.convertDpToPixel(axis.getMinWidth())),
                axis.getMaxWidth() == Float.POSITIVE_INFINITY ? Float.MAX_VALUE : Utils.convertDpToPixel(axis.getMaxWidth()));
    }

    private void calculateOffsets() {
        float min = Utils.convertDpToPixel(mMinOffset);
        float left = Math.max(min, yLabelWidth(mAxisLeft)) + Utils.convertDpToPixel(mExtraLeftOffset);
        float right = Math.max(min, yLabelWidth(mAxisRight)) + Utils.convertDpToPixel(mExtraRightOffset);
        float top = Utils.convertDpToPixel(mExtraTopOffset);
        float bottom = Utils.convertDpToPixel(mExtraBottomOffset);
        float xLabels = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyText(mTextPaint, mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis.getTypeface());
            xLabels = mTextPaint.getFontSpacing() + Utils.convertDpToPixel(mXAxis.getYOffset());
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        top += Math.max(min, pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED ? xLabels : 0f);
        bottom += Math.max(min, pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED ? xLabels : 0f);
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legendHeight();
        } else {
            bottom += legendHeight();
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    /** The values at which an axis shows labels and grid lines. */
    protected float[] labelValues(AxisBase axis) {
        float min = axis.mAxisMinimum;
        float max = axis.mAxisMaximum;
        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            return new float[0];
        }
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[labelCount];
            float step = (float) range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) values[i] = min + step * i;
            return values;
        }
        double interval = range / labelCount;
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double magnitude = Math.pow(10, (int) Math.log10(interval));
        int sig = (int) (interval / magnitude);
        if (sig > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        List<Float> values = new ArrayList<>();
        for (double v = first; v <= max + interval * 1e-6 && values.size() < 100; v += interval) {
            values.add((float) (v == 0.0 ? 0.0 : v));
        }
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) out[i] = values.get(i);
        return out;
    }

    protected float xPx(float x) {
        float range = mXAxis.mAxisRange == 0 ? 1f : mXAxis.mAxisRange;
        return mViewPortHandler.contentLeft() + (x - mXAxis.mAxisMinimum) / range * mViewPortHandler.contentWidth();
    }

    protected float yPx(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisRange == 0 ? 1f : axis.mAxisRange;
        float ratio = (y - axis.mAxisMinimum) / range;
        if (axis.isInverted()) ratio = 1f - ratio;
        return mViewPortHandler.contentBottom() - ratio * mViewPortHandler.contentHeight();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        calculateOffsets();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawGridAndAxisLines(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.contentLeft() - 1, mViewPortHandler.contentTop() - 1,
                mViewPortHandler.contentRight() + 1, mViewPortHandler.contentBottom() + 1);
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);
        drawAxisLabels(canvas);
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        drawLegend(canvas);
    }

    private void drawGridAndAxisLines(Canvas canvas) {
        Paint p = mRenderPaint;
        p.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                p.setColor(mXAxis.getGridColor());
                p.setStrokeWidth(Utils.convertDpToPixel(mXAxis.getGridLineWidth()));
                for (float v : labelValues(mXAxis)) {
                    float x = xPx(v);
                    canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), p);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                p.setColor(mXAxis.getAxisLineColor());
                p.setStrokeWidth(Utils.convertDpToPixel(mXAxis.getAxisLineWidth()));
                XAxis.XAxisPosition pos = mXAxis.getPosition();
                if (pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), p);
                }
                if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), p);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            if (axis.isDrawGridLinesEnabled()) {
                p.setColor(axis.getGridColor());
                p.setStrokeWidth(Utils.convertDpToPixel(axis.getGridLineWidth()));
                for (float v : labelValues(axis)) {
                    float y = yPx(v, axis.getAxisDependency());
                    canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, p);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                p.setColor(axis.getAxisLineColor());
                p.setStrokeWidth(Utils.convertDpToPixel(axis.getAxisLineWidth()));
                float x = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), p);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyText(mTextPaint, mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis.getTypeface());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float yOff = Utils.convertDpToPixel(mXAxis.getYOffset());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            for (float v : labelValues(mXAxis)) {
                String label = mXAxis.getFormattedLabel(v);
                float x = xPx(v);
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, x, mViewPortHandler.contentTop() - yOff, mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, x, mViewPortHandler.contentBottom() + yOff - mTextPaint.ascent(), mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawText(label, x, mViewPortHandler.contentTop() + yOff - mTextPaint.ascent(), mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawText(label, x, mViewPortHandler.contentBottom() - yOff, mTextPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            applyText(mTextPaint, axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            mTextPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float xOff = Utils.convertDpToPixel(axis.getXOffset());
            float x = left ? (outside ? mViewPortHandler.contentLeft() - xOff : mViewPortHandler.contentLeft() + xOff)
                    : (outside ? mViewPortHandler.contentRight() + xOff : mViewPortHandler.contentRight() - xOff);
            for (float v : labelValues(axis)) {
                float y = yPx(v, axis.getAxisDependency()) - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
                canvas.drawText(axis.getFormattedLabel(v), x, y, mTextPaint);
            }
        }
    }

    protected void drawBars(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mRenderPaint.setColor(set.getColor(i));
                // Each entry becomes one rectangle from zero to getY() in the set's colour for
                // index i; MPAndroidChart splits a stacked entry into one segment per stack value,
                // coloured in turn.
                float top = yPx(Math.max(e.getY(), 0f), set.getAxisDependency());
                float bottom = yPx(Math.min(e.getY(), 0f), set.getAxisDependency());
                bottom = Math.min(bottom, mViewPortHandler.contentBottom());
                canvas.drawRect(xPx(e.getX() - half), top, xPx(e.getX() + half), bottom, mRenderPaint);
            }
        }
    }

    protected void drawLines(Canvas canvas, LineData data) {
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            YAxis.AxisDependency dep = set.getAxisDependency();
            int n = set.getEntryCount();
            Path path = new Path();
            Entry first = set.getEntryForIndex(0);
            path.moveTo(xPx(first.getX()), yPx(first.getY(), dep));
            // HORIZONTAL_BEZIER gets the same control points as CUBIC_BEZIER here; MPAndroidChart
            // puts both control points of a horizontal-bezier segment at the x midway between the
            // two entries, level with each entry's own y.
            boolean cubic = line != null && (line.getMode() == LineDataSet.Mode.CUBIC_BEZIER || line.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER);
            float intensity = line == null ? 0.2f : line.getCubicIntensity();
            for (int j = 1; j < n; j++) {
                Entry prev = set.getEntryForIndex(j - 1);
                Entry cur = set.getEntryForIndex(j);
                if (line != null && line.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(xPx(cur.getX()), yPx(prev.getY(), dep));
                    path.lineTo(xPx(cur.getX()), yPx(cur.getY(), dep));
                } else if (cubic) {
                    Entry prevPrev = set.getEntryForIndex(Math.max(j - 2, 0));
                    Entry next = set.getEntryForIndex(Math.min(j + 1, n - 1));
                    float px = xPx(prev.getX()), py = yPx(prev.getY(), dep);
                    float cx = xPx(cur.getX()), cy = yPx(cur.getY(), dep);
                    float prevDx = (cx - xPx(prevPrev.getX())) * intensity;
                    float prevDy = (cy - yPx(prevPrev.getY(), dep)) * intensity;
                    float curDx = (xPx(next.getX()) - px) * intensity;
                    float curDy = (yPx(next.getY(), dep) - py) * intensity;
                    path.cubicTo(px + prevDx, py + prevDy, cx - curDx, cy - curDy, cx, cy);
                } else {
                    path.lineTo(xPx(cur.getX()), yPx(cur.getY(), dep));
                }
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                Entry last = set.getEntryForIndex(n - 1);
                // The fill always closes along the bottom of the content area; MPAndroidChart's
                // default fill formatter closes it at y = 0 when the set has values on both sides
                // of zero.
                fill.lineTo(xPx(last.getX()), mViewPortHandler.contentBottom());
                fill.lineTo(xPx(first.getX()), mViewPortHandler.contentBottom());
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(line.getFillColor());
                mRenderPaint.setAlpha(85);
                canvas.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(line == null ? 1f : line.getLineWidth()));
            canvas.drawPath(path, mRenderPaint);
            if (line != null && line.isDrawCirclesEnabled()) {
                float radius = Utils.convertDpToPixel(line.getCircleRadius());
                float hole = Utils.convertDpToPixel(line.getCircleHoleRadius());
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int j = 0; j < n; j++) {
                    Entry e = set.getEntryForIndex(j);
                    float x = xPx(e.getX()), y = yPx(e.getY(), dep);
                    mRenderPaint.setColor(line.getCircleColor(j));
                    canvas.drawCircle(x, y, radius, mRenderPaint);
                    if (line.isDrawCircleHoleEnabled() && hole < radius) {
                        mRenderPaint.setColor(line.getCircleHoleColor());
                        canvas.drawCircle(x, y, hole, mRenderPaint);
                    }
                }
            }
        }
    }

    private void drawValues(Canvas canvas) {
        if (mData == null) return;
        List<IDataSet<? extends Entry>> sets = allSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            // Values are drawn however many entries there are; MPAndroidChart leaves them out once
            // the data holds maxVisibleCount entries or more (100 by default, scaled by zoom).
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            applyText(mTextPaint, set.getValueTextSize(), Color.BLACK, set.getValueTypeface());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float lift = Utils.convertDpToPixel(set instanceof LineDataSet ? ((LineDataSet) set).getCircleRadius() + 2f : 3f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPx(e.getX());
                float y = yPx(e.getY(), set.getAxisDependency());
                if (x < mViewPortHandler.contentLeft() - 1 || x > mViewPortHandler.contentRight() + 1) continue;
                mTextPaint.setColor(set.getValueTextColor(i));
                canvas.drawText(formatValue(set, e.getY(), e, s), x, y - lift, mTextPaint);
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = getEntryForHighlight(h);
            if (set == null || e == null) continue;
            float x = xPx(e.getX());
            float y = yPx(e.getY(), set.getAxisDependency());
            h.setDraw(x, y);
            mRenderPaint.setColor(set.getHighLightColor());
            if (set instanceof IBarDataSet) {
                BarData bars = getBarDataToDraw();
                float half = (bars == null ? 0.85f : bars.getBarWidth()) / 2f;
                mRenderPaint.setStyle(Paint.Style.FILL);
                // Bar highlights always use alpha 120 here; MPAndroidChart takes the set's
                // highlight alpha, which is only 120 by default.
                mRenderPaint.setAlpha(120);
                canvas.drawRect(xPx(e.getX() - half), yPx(Math.max(e.getY(), 0f), set.getAxisDependency()),
                        xPx(e.getX() + half), Math.min(yPx(Math.min(e.getY(), 0f), set.getAxisDependency()), mViewPortHandler.contentBottom()), mRenderPaint);
                mRenderPaint.setAlpha(255);
            } else if (set instanceof LineDataSet) {
                LineDataSet line = (LineDataSet) set;
                mRenderPaint.setStyle(Paint.Style.STROKE);
                // Highlight lines are always 0.5 dp wide here; MPAndroidChart uses the set's
                // highlight line width, which only defaults to 0.5 dp.
                mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
                if (line.isVerticalHighlightIndicatorEnabled()) {
                    canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mRenderPaint);
                }
                if (line.isHorizontalHighlightIndicatorEnabled()) {
                    canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mRenderPaint);
                }
            }
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            // Only hidden sets are skipped, so a set with highlighting turned off can still be
            // picked; MPAndroidChart skips sets whose isHighlightEnabled() is false.
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xPx(e.getX());
                float py = yPx(e.getY(), set.getAxisDependency());
                // The x gap is weighted by 1000, so the nearest column wins and y only breaks
                // ties: a point 0 px off in x and 300 px off in y scores 300 and beats one 3 px
                // off in x and 50 px off in y, which scores 3050. Any tap on a chart with data
                // picks some entry, while MPAndroidChart returns null beyond its max highlight
                // distance (500 dp by default).
                float dist = Math.abs(px - x) * 1000f + Math.abs(py - y);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new Highlight(e.getX(), e.getY(), px, py, s, set.getAxisDependency());
                    best.setDraw(px, py);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) {
            return super.getMarkerPosition(high);
        }
        return new float[]{xPx(high.getX()), yPx(high.getY(), set.getAxisDependency())};
    }
}
