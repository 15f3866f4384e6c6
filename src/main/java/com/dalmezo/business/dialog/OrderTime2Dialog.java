package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Date range picker for the statistics screens. Every listener type is a RangeListener; the
 * others only give its two calls the names their screens use.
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

    public OrderTime2Dialog setOnSelectListener(OnSelectListener listener) {
        return setListener(listener);
    }

    public OrderTime2Dialog setOnTimeSelectListener(OnTimeSelectListener listener) {
        return setListener(listener);
    }

    public void show(String start, String end, String title, int maxDays) {
        showRange(start, end, title, maxDays);
    }

    public void showWithRange(String start, String end, String title, int maxDays) {
        showRange(start, end, title, maxDays);
    }

    public void showPicker(String start, String end, String title, int maxDays) {
        showRange(start, end, title, maxDays);
    }

    @Override
    public void onRangeChosen(String start, String end) {
        if (listener != null) listener.onRangeSelected(start, end, dialog);
    }

    @Override
    public void onRangeTip(String tip) {
        if (listener != null) listener.onMessage(tip, dialog);
    }

    public interface RangeListener {
        void onRangeSelected(String start, String end, Dialog dialog);

        default void onMessage(String message, Dialog dialog) {
            onTip(message, dialog);
        }

        default void onTip(String tip, Dialog dialog) {
        }
    }

    public interface OnOrderTimeSelectedListener extends RangeListener {
        void onSingleDate(String message, Dialog dialog);

        @Override
        default void onMessage(String message, Dialog dialog) {
            onSingleDate(message, dialog);
        }
    }

    public interface OnSelectListener extends RangeListener {
        void onSelect(String start, String end, Dialog dialog);

        void onFail(String message, Dialog dialog);

        @Override
        default void onRangeSelected(String start, String end, Dialog dialog) {
            onSelect(start, end, dialog);
        }

        @Override
        default void onMessage(String message, Dialog dialog) {
            onFail(message, dialog);
        }
    }

    public interface OnTimeSelectListener extends RangeListener {
        void onConfirm(String start, String end, Dialog dialog);

        @Override
        void onMessage(String message, Dialog dialog);

        @Override
        default void onRangeSelected(String start, String end, Dialog dialog) {
            onConfirm(start, end, dialog);
        }
    }
}
