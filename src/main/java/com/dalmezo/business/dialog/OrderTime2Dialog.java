/*
 * Adds a listener to OrderTimeDialog. The checked "yyyy-MM-dd" pair goes to onRangeSelected and
 * each failed-check tip goes to onTip, both with the dialog so the listener can dismiss it.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Date range picker for the statistics screens.
 */
public class OrderTime2Dialog extends OrderTimeDialog {

    public RangeListener listener;

    public OrderTime2Dialog(Context context) {
        super(context);
    }

    public OrderTime2Dialog setListener(RangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onRangeChosen(String start, String end) {
        if (listener != null) listener.onRangeSelected(start, end, dialog);
    }

    @Override
    public void onRangeTip(String tip) {
        if (listener != null) listener.onTip(tip, dialog);
    }

    public interface RangeListener {
        void onRangeSelected(String start, String end, Dialog dialog);

        /**
         * An empty default, so a listener that ignores tips need only implement onRangeSelected.
         */
        default void onTip(String tip, Dialog dialog) {
        }
    }
}
