/*
 * RecyclerView that reads an optional maximum height from XML and caps its measured height at that
 * value. If no positive maximum is set, measuring runs unchanged.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;

public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    /**
     * This constructor skips readMaxHeight, so maxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readMaxHeight(context, attrs);
    }

    public final void readMaxHeight(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Values such as match_parent or wrap_content come back negative, and an absent attribute
        // keeps the current 0, so neither turns on the cap.
        maxHeight = arr.getLayoutDimension(R.styleable.MaxHeightRecyclerView_mhrv_maxHeight, maxHeight);
        arr.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Caps the height at maxHeight when one is set
        int height = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightSpec;
        // With maxHeight 600, the parent's height spec is replaced by AT_MOST 600, so content 900
        // pixels tall measures as 600.
        super.onMeasure(widthSpec, height);
    }
}
