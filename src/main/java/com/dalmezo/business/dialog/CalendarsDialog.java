/*
 * Shows a calendar picker with a single confirm button and reports the picked day to a listener as
 * a year-month-day string. setData shows the dialog, keeps the data and sets the title.
 * setupWindow installs the confirm button, whose handler reads the selected day from the calendar
 * view.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dalmezo.business.R;
import com.dalmezo.business.custom.calendar.CalendarSelectView;
import com.dalmezo.business.custom.calendar.DayTimeEntity;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.dialog.base.Data;

import app.util.StringUtils;

public class CalendarsDialog extends BackgroundDialog {

    @BindView(R.id.calendar_select)
    public CalendarSelectView calendarSelectView;
    public Data data;
    public OnDateSelectListener listener;

    public CalendarsDialog(Context context) {
        super(context);
    }

    /**
     * Acts only for the base confirm button id. The type passed on is always 0, and the dialog is
     * left open for the listener to close. Single-digit months and days are not zero-padded in the
     * string.
     */
    private void onConfirmClick(View v) {
        int resId = v.getId();
        if (resId == R.id.dialog_base_confirm) {
            if (listener != null) {
                DayTimeEntity dayTimeEntity = calendarSelectView.getSelectedDay();
                // Month is zero-based, so it is shifted by one for the date string
                String date = dayTimeEntity.year + "-"
                        + (dayTimeEntity.month + 1) + "-"
                        + dayTimeEntity.day;
                listener.onConfirm(date, 0, dialog);
            }
        }
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_calendars, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        setSingleButton(context.getString(R.string.confirm), this::onConfirmClick);
    }

    public CalendarsDialog setListener(OnDateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Calls show before touching titleName; a null title is shown as an empty string.
     */
    public CalendarsDialog setData(Data data, String title, Object argument) {
        super.show(argument);
        this.data = data;
        titleName.setText(StringUtils.nullToEmpty(title));
        return this;
    }

    public interface OnDateSelectListener {
        void onConfirm(String date, int type, Dialog dialog);
    }
}
