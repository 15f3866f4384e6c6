/*
 * Overrides OrderTimeDialog's onRangeChosen to turn the two date strings back into Calendars and
 * ask DateUtils.getDayRange for the range as strings. It then passes those, the original strings
 * and the dialog to the listener.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;

import java.util.Calendar;

import app.util.DateUtils;

/**
 * Date range picker that reports the range both as day-bound milliseconds, for the request, and
 * as "yyyy-MM-dd", for display.
 */
public class OrderTime3Dialog extends OrderTimeDialog {

    public TimeSelectListener listener;

    public OrderTime3Dialog(Context context) {
        super(context);
    }

    public OrderTime3Dialog setTimeSelectListener(TimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onRangeChosen(String start, String end) {
        if (listener == null) return;
        Calendar first = Calendar.getInstance();
        // The strings come from format, so toDate reads them back to the same picked days rather
        // than falling back to today.
        first.setTimeInMillis(toDate(start).toTimeInMillis());
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(toDate(end).toTimeInMillis());
        String[] range = DateUtils.getDayRange(first, last);
        // range[0] and range[1] go first as the request values; start and end follow unchanged for
        // display.
        listener.onConfirm(range[0], range[1], start, end, dialog);
    }

    @Override
    public void onRangeTip(String tip) {
        if (listener != null) listener.onTip(tip, dialog);
    }

    public interface TimeSelectListener {
        void onConfirm(String startTime, String endTime, String showStart, String showEnd, Dialog dialog);

        void onTip(String tip, Dialog dialog);
    }
}
