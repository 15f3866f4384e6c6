/*
 * A PopupWindow with the three standard constructors plus a setter that stores a view and measures
 * it with no size limit, so the view's measured width and height are known before the popup is
 * shown.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class MeasurablePopupWindow extends PopupWindow {

    public View anchorView;

    public MeasurablePopupWindow(Context context) {
        super(context);
    }

    public void setAnchorView(View view) {
        anchorView = view;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public MeasurablePopupWindow(int width, int height) {
        super(width, height);
    }

    public MeasurablePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
