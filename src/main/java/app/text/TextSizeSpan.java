/*
 * Replaces its text range with the same text drawn at the span's own size and measures the width
 * from that size. The baseline is moved so that the text's ascent-to-descent box is centred
 * between the line's top and bottom.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws text at its own size (in dp), vertically centred on the line.
 */
public class TextSizeSpan extends ReplacementSpan {
    /**
     * -1 means no own size, so the surrounding paint's size is kept.
     */
    public int textSize = -1;

    public TextSizeSpan(){ }

    public TextSizeSpan(int textSize) {
        this.textSize = textSize;
    }

    public final TextPaint scalePaint(Paint paint) {
        // Works on a copy so the paint passed in by the layout keeps its size for the following
        // text.
        TextPaint tp = new TextPaint(paint);
        if (textSize != -1) {
            // Converts dp to pixels: 12 at density 2 gives 24 px.
            tp.setTextSize(textSize * tp.density);
        }
        return tp;
    }

    @Override
    public void draw(
            @NonNull Canvas canvas, CharSequence text,
            int start, int end, float x, int top,
            int y, int bottom, @NonNull Paint paint
    ) {
        TextPaint tp = scalePaint(paint);
        Paint.FontMetricsInt fm = tp.getFontMetricsInt();
        // Shifts the baseline by the gap between the scaled box centre and the line centre. With
        // top 0, bottom 60, y 45, ascent -20 and descent 5: 75/2 = 37 against 30, so the baseline
        // becomes 38 and the box runs from 18 to 43.
        canvas.drawText(text, start, end, x, y - ((fm.ascent + y + y + fm.descent)/2 - (top + bottom)/2), tp);
    }

    @Override
    public int getSize(
            @NonNull Paint paint, CharSequence text, int start,
            int end, @Nullable Paint.FontMetricsInt fm
    ) {
        TextPaint tp = scalePaint(paint);
        // The width is truncated to an int, and fm is left unchanged, so the line height is still
        // set by the surrounding text.
        return (int) tp.measureText(text, start, end);
    }

}
