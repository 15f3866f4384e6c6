package com.dalmezo.business.views.LayouManager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for a small list inside a row: it does not scroll itself, so the outer list scrolls.
 */
public class MyRtLayoutManager extends GridLayoutManager {

    public MyRtLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
