// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): a pie chart. Draws the slices, the hole,
// the values (as percentages when asked, through the data set's formatter) with their leader lines, and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawCenterText = true;
    private boolean mRotateEnabled = true;
    private CharSequence mCenterText = "";
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private Typeface mEntryLabelTypeface;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Size in dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    /**
     * Java's % keeps the sign, so -90 stays -90 here, whereas the library normalises the angle
     * into 0 to 360.
     */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle % 360f;
    }

    /**
     * The flag is stored but never read: this stub never rotates on a drag, whereas the library
     * lets the user spin the pie by dragging while rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelTypeface = tf;
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return entries;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                entries.add(new Object[]{label, set.getColor(i)});
            }
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float legend = legendHeight();
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float left = Utils.convertDpToPixel(mExtraLeftOffset);
        float top = Utils.convertDpToPixel(mExtraTopOffset) + (legendTop ? legend : 0f);
        float right = getWidth() - Utils.convertDpToPixel(mExtraRightOffset);
        float bottom = getHeight() - Utils.convertDpToPixel(mExtraBottomOffset) - (legendTop ? 0f : legend);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, getWidth() - right, getHeight() - bottom);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        PieDataSet pie = set instanceof PieDataSet ? (PieDataSet) set : null;
        boolean outside = pie != null && pie.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        if (outside) {
            radius = radius / (1f + pie.getValueLinePart1Length());
        }
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = mData.getYValueSum();
        int count = set.getEntryCount();
        float[] sweeps = new float[count];
        for (int i = 0; i < count; i++) {
            sweeps[i] = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / Math.abs(total) * 360f;
        }

        // slices
        mRenderPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        // Only the first highlight is used, so at most one slice is pushed outward, whereas the
        // library shifts every highlighted slice.
        Highlight high = valuesToHighlight() ? mIndicesToHighlight[0] : null;
        for (int i = 0; i < count; i++) {
            if (sweeps[i] > 0f) {
                mRenderPaint.setColor(set.getColor(i));
                RectF box = mCircleBox;
                if (high != null && (int) high.getX() == i && pie != null) {
                    float shift = Utils.convertDpToPixel(pie.getSelectionShift());
                    box = new RectF(mCircleBox.left - shift, mCircleBox.top - shift, mCircleBox.right + shift, mCircleBox.bottom + shift);
                }
                canvas.drawArc(box, angle, sweeps[i], true, mRenderPaint);
                // The gap is painted as a line in the hole colour along each slice's starting
                // edge, unlike the library, which leaves the space by shrinking each slice's
                // outline.
                if (pie != null && pie.getSliceSpace() > 0f && count > 1) {
                    Paint gap = new Paint(Paint.ANTI_ALIAS_FLAG);
                    gap.setColor(mHoleColor);
                    gap.setStrokeWidth(Utils.convertDpToPixel(pie.getSliceSpace()));
                    double a = Math.toRadians(angle);
                    canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)), gap);
                }
            }
            angle += sweeps[i];
        }

        // hole and transparent circle
        float holeRadius = radius * mHoleRadiusPercent / 100f;
        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent && mTransparentCircleAlpha > 0) {
                Path ring = new Path();
                ring.setFillType(Path.FillType.EVEN_ODD);
                ring.addCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, Path.Direction.CW);
                ring.addCircle(cx, cy, holeRadius, Path.Direction.CW);
                mRenderPaint.setColor(mTransparentCircleColor);
                mRenderPaint.setAlpha(mTransparentCircleAlpha);
                int save = canvas.save();
                canvas.clipRect(mCircleBox);
                canvas.drawPath(ring, mRenderPaint);
                canvas.restoreToCount(save);
                mRenderPaint.setAlpha(255);
            }
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mRenderPaint);
            if (mDrawCenterText && !TextUtils.isEmpty(mCenterText)) {
                applyText(mTextPaint, mCenterTextSize, mCenterTextColor, null);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                // The centre text is drawn as a single unwrapped line, whereas the library lays it
                // out as wrapped text inside the hole.
                canvas.drawText(mCenterText.toString(), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }

        // values and entry labels
        angle = mRotationAngle;
        float labelRadius = mDrawHole ? (radius + holeRadius) / 2f : radius * 0.6f;
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float mid = angle + sweeps[i] / 2f;
            angle += sweeps[i];
            if (sweeps[i] <= 0f) continue;
            double rad = Math.toRadians(mid);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            float value = mUsePercentValues && total != 0f ? e.getY() / total * 100f : e.getY();
            String text = set.isDrawValuesEnabled() ? formatValue(set, value, e, 0) : null;
            String label = mDrawEntryLabels ? e.getLabel() : null;
            float tx, ty;
            Paint.Align align;
            if (outside) {
                float r0 = radius * pie.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = radius * (1f + pie.getValueLinePart1Length());
                float p2 = radius * pie.getValueLinePart2Length();
                float x0 = cx + r0 * cos, y0 = cy + r0 * sin;
                float x1 = cx + r1 * cos, y1 = cy + r1 * sin;
                float x2 = cos >= 0 ? x1 + p2 : x1 - p2;
                if (text != null || label != null) {
                    mRenderPaint.setStyle(Paint.Style.STROKE);
                    mRenderPaint.setColor(pie.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : pie.getValueLineColor());
                    mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(pie.getValueLineWidth()));
                    canvas.drawLine(x0, y0, x1, y1, mRenderPaint);
                    canvas.drawLine(x1, y1, x2, y1, mRenderPaint);
                    mRenderPaint.setStyle(Paint.Style.FILL);
                }
                tx = cos >= 0 ? x2 + Utils.convertDpToPixel(2f) : x2 - Utils.convertDpToPixel(2f);
                ty = y1;
                align = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
            } else {
                tx = cx + labelRadius * cos;
                ty = cy + labelRadius * sin;
                align = Paint.Align.CENTER;
            }
            if (text != null) {
                applyText(mTextPaint, set.getValueTextSize(), set.getValueTextColor(i), set.getValueTypeface());
                mTextPaint.setTextAlign(align);
                canvas.drawText(text, tx, ty - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
            if (label != null) {
                applyText(mTextPaint, mEntryLabelTextSize, mEntryLabelColor, mEntryLabelTypeface);
                mTextPaint.setTextAlign(align);
                canvas.drawText(label, tx, ty + (text != null ? mTextPaint.getFontSpacing() : 0f) - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }
        drawLegend(canvas);
    }

    /** The slice under a touch point; its x is the slice index, as in the library. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || mCircleBox.isEmpty()) return null;
        float cx = mCircleBox.centerX(), cy = mCircleBox.centerY();
        double dist = Math.hypot(x - cx, y - cy);
        if (dist > mCircleBox.width() / 2f || (mDrawHole && dist < mCircleBox.width() / 2f * mHoleRadiusPercent / 100f)) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        float rel = ((touch - mRotationAngle) % 360f + 360f) % 360f;
        float total = mData.getYValueSum();
        float acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / Math.abs(total) * 360f;
            if (rel <= acc) {
                Highlight h = new Highlight(i, set.getEntryForIndex(i).getY(), 0);
                h.setDraw(x, y);
                return h;
            }
        }
        return null;
    }

    @Override
    public com.github.mikephil.charting.data.Entry getEntryForHighlight(Highlight high) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) high.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(index);
    }
}
