/*
 * Draws an image span with its vertical centre on the centre of the text's ascent-to-descent box
 * rather than on the baseline; the width still comes from ImageSpan.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(
            @NonNull Canvas canvas, CharSequence text,
            int start, int end, float x, int top, int y,
            int bottom, @NonNull Paint paint
    ) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Twice the box centre: (y + ascent) + (y + descent). With y 100, ascent -40 and descent
        // 10 this gives 160, a centre at 80.
        int transX = y + y + fm.ascent + fm.descent;
        // transY + h / 2 = transX / 2
        int transY = transX / 2 - d.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
