/*
 * Paints a white circle with a soft grey shadow, sized from the view's width, as a round
 * background.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalmezo.business.R;

public class CircleBackgroundView extends View {
    public Paint paint;

    public CircleBackgroundView(Context context) {
        super(context);
        initPaint();
    }

    public CircleBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        // Shadow layers on shapes are not drawn under hardware acceleration on older platform
        // levels, so this view renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShadowLayer(10, 0, 0, Color.parseColor("#33292929"));
        // Centre and radius both come from the width, so a square view is assumed; the radius
        // leaves 4dp for the 10 px shadow, e.g. width 100 with 4dp = 8 px gives radius 42.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, getMeasuredWidth() / 2 - getContext().getResources().getDimensionPixelOffset(R.dimen.sw_4dp), paint);
    }
}
