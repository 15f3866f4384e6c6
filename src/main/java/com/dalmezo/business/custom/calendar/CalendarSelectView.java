/*
 * Extends the platform calendar so the day a user picks is kept as a DayTimeEntity that callers
 * can read at any time.
 */
package com.dalmezo.business.custom.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Calendar;

/**
 * Month calendar for picking one day; today until the user taps another.
 */
public class CalendarSelectView extends CalendarView {
    /**
     * A new object replaces this one on each date change, so a reference kept from earlier still
     * holds the old day; read it through the getter when needed.
     */
    public DayTimeEntity selectedDay;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Seeds the selection with the current date, so a caller reading it before any tap gets
        // today rather than null.
        Calendar today = Calendar.getInstance();
        selectedDay = new DayTimeEntity(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The listener's month is 0-based like Calendar.MONTH, so taps and the seeded value share
        // one convention.
        setOnDateChangeListener((view, year, month, dayOfMonth) -> selectedDay = new DayTimeEntity(year, month, dayOfMonth));
    }

    public DayTimeEntity getSelectedDay() {
        return selectedDay;
    }
}
