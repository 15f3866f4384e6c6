package com.dalmezo.business.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Row container for movable list items. ViewProvider marks the view holders whose rows it holds.
 */
public class MoveItemLayout extends FrameLayout {

    public MoveItemLayout(Context context) {
        super(context);
    }

    public MoveItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ViewProvider {
        View getStockLayout();
    }
}
