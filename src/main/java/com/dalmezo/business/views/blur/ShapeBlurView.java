/*
 * Draws one rounded rectangle that fills the whole view in white at alpha 235 of 255. The paint is
 * set once in the constructor, and the same rectangle object is reused on each draw.
 */
package com.dalmezo.business.views.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frosted cover laid over figures that must not be read: a nearly opaque, softly rounded white
 * layer. The lists show or hide it per row.
 */
public class ShapeBlurView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(235, 255, 255, 255));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corner radius is 8 dp converted to pixels, for example 16 px at density 2.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The bounds are reset on every draw, so a resized view is still covered fully.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
