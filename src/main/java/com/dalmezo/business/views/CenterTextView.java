/*
 * Centres a TextView's text together with its left or right compound drawable by shifting the
 * canvas before the normal draw.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class CenterTextView extends TextView {

    public CenterTextView(Context context) {
        super(context);
    }

    public CenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            // Width of the text alone; each branch below adds its drawable's width and the
            // padding.
            float textWidth = getPaint().measureText(getText().toString());
            if (drawableLeft != null) {//drawableLeft不为null
                // The canvas is shifted right by half the free width so text and drawable sit
                // centred together.
                this.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drawableLeft.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    // With width 300, text 100, drawable 40, padding 10 and no view padding, the
                    // block is 150 wide and the canvas moves 75 to the right.
                    canvas.translate((getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if (drawableRight != null) {//drawableRight不为null
                // Shifted left by half the free width for a right drawable.
                this.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                // When both drawables are set, both shifts apply and the later END gravity is the
                // one kept.
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drawableRight.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if (drawableRight == null && drawableLeft == null) {//drawable都为null
                // With no drawables, plain centre gravity places the text without any shift.
                this.setGravity(Gravity.CENTER);
            }
        }
        // The text draws on the shifted canvas, so the text and drawable move as one block.
        super.onDraw(canvas);
    }
}
