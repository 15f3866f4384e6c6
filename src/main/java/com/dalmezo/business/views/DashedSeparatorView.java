package com.dalmezo.business.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DashedSeparatorView extends LinearLayout {

    public Paint circlePaint, linePaint;    // 画笔
    /**
     * Radius in raw pixels, not dp, so the notch size depends on screen density.
     */
    public float circleRadius = 30;            // 半圆半径
    public Path dashPath;            // 分割虚线path
    public int lineColor = 0xFFFFFFFF;    // 分割线颜色

    public int viewWidth = 0;
    public int viewHeight = 0;

    public DashedSeparatorView(Context context) {
        this(context, null);
    }

    public DashedSeparatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout without a background skips onDraw; the notches and the dash are drawn there.
        setWillNotDraw(false);

        /**
         * 初始化画笔
         */
        // 外部半圆画笔
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(0xFFFFFFFF);
        circlePaint.setStyle(Paint.Style.FILL);

        // 虚线画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        // The dash pattern has an odd length of three entries, so the on and off segments
        // alternate along repeated copies of the pattern.
        PathEffect effect = new DashPathEffect(new float[]{5, 5, 5}, 0);
        linePaint.setPathEffect(effect);

        dashPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With integer division, a width of 300 gives d = 300 - 100 = 200, i.e. the notches sit
        // two thirds of the way across.
        float d = viewWidth - viewWidth/3;
        //上半园
        canvas.drawCircle(d, 0,circleRadius,circlePaint);
        //下半园
        canvas.drawCircle(d, viewHeight,circleRadius,circlePaint);

        // The path is rebuilt on each draw, so a new size leaves no dash at the old place.
        dashPath.reset();
        dashPath.moveTo(d,circleRadius+10);
        dashPath.lineTo(d,viewHeight-(circleRadius+10));
        canvas.drawPath(dashPath,linePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The size is cached here because onDraw reads these fields, and they stay 0 until the
        // first layout.
        viewWidth = w;
        viewHeight = h;
    }

}
