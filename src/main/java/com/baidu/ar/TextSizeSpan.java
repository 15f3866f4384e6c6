/*
 * A replacement span that draws its text with a copy of the paint, sized to txtSize times the
 * paint density and centered vertically within the line.
 */
package com.baidu.ar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class TextSizeSpan extends ReplacementSpan {
    /**
     * -1 keeps the incoming paint's text size.
     */
    private int txtSize = -1;

    public TextSizeSpan(int txtSize) {
        this.txtSize = txtSize;
    }

    private TextPaint getPaint(Paint paint) {
        TextPaint p = new TextPaint(paint);
        if (paint instanceof TextPaint) {
            p.density = ((TextPaint) paint).density;
        }
        if (txtSize != -1) {
            p.setTextSize(txtSize * p.density);
        }
        return p;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Paint p = getPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Moves the baseline so the ascent-descent midpoint meets the top-bottom midpoint. With y
        // 100, ascent -40, descent 10, top 50 and bottom 110, the midpoints are 85 and 80, so
        // transY is 95.
        float transY = y - ((y + fm.ascent + y + fm.descent) / 2 - (top + bottom) / 2);
        canvas.drawText(text, start, end, x, transY, p);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = getPaint(paint);
        // The width comes from the resized paint, and fm is left unchanged.
        return (int) p.measureText(text, start, end);
    }

}
