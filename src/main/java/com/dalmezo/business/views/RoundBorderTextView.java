/*
 * Draws a rounded-rectangle stroke on top of the normal text drawing, with the corner radius and
 * stroke width read from XML attributes. The paint has to exist before the attributes are read,
 * because reading them sets the paint's stroke width.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalmezo.business.R;

/**
 * @Desc: 带边框的圆角TextView
 * setColor 同时设置文字与边框颜色
 */
public class RoundBorderTextView extends AppCompatTextView {

    /**
     * Both are in pixels; strokeWidth also insets the border rectangle on each side.
     */
    public float cornerRadius, strokeWidth;
    public Paint strokePaint;

    public RoundBorderTextView(Context context) {
        this(context, null);
    }

    public RoundBorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundBorderTextView);
        // If the XML leaves them out, they fall back to the sw_2dp and sw_1dp dimensions.
        cornerRadius = array.getDimensionPixelSize(R.styleable.RoundBorderTextView_rbtv_cornerRadius, getResources().getDimensionPixelSize(R.dimen.sw_2dp));
        strokeWidth = array.getDimensionPixelSize(R.styleable.RoundBorderTextView_rbtv_strokeWidth, getResources().getDimensionPixelSize(R.dimen.sw_1dp));
        array.recycle();
        strokePaint.setStrokeWidth(strokeWidth);
    }

    public final void initPaint() {
        // Returns early if a paint already exists, so a repeated call keeps the current stroke
        // width and color.
        if (strokePaint != null) {
            return;
        }
        // Until setColor is called, the border uses the paint's default color, black.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by the full stroke width, and the stroke is centered on its edge;
        // e.g. width 100 with stroke 2 gives x from 2 to 98, and the left line covers 1 to 3.
        RectF rectF = new RectF(strokeWidth + 0, strokeWidth + 0, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, strokePaint);
    }

    public void setColor(int color){
        setTextColor(color);
        strokePaint.setColor(color);
    }
}
