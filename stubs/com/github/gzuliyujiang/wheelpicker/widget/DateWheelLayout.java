// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): year, month and day wheels in a row
// (contrarywind WheelViews), kept within a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private DateEntity startValue;
    private DateEntity endValue;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheelView = new WheelView(context);
        monthWheelView = new WheelView(context);
        dayWheelView = new WheelView(context);
        for (WheelView wheel : new WheelView[]{yearWheelView, monthWheelView, dayWheelView}) {
            wheel.setCyclic(false);
            wheel.setItemsVisibleCount(5);
            wheel.setTextSize(16);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            wheel.setOnItemSelectedListener(index -> onWheelSelected());
        }
        setRange(DateEntity.today(), DateEntity.yearOnFuture(30), DateEntity.today());
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue == null ? DateEntity.today() : startValue;
        this.endValue = endValue == null ? DateEntity.yearOnFuture(30) : endValue;
        yearWheelView.setAdapter(new NumericWheelAdapter(this.startValue.getYear(), this.endValue.getYear()));
        // Every year offers months 1 to 12, and the day wheel later offers every day of that
        // month, so a date outside the range can be picked and is only pulled back by clamp
        // afterwards; AndroidPicker instead narrows the month and day wheels in the first and last
        // year of the range.
        monthWheelView.setAdapter(new NumericWheelAdapter(1, 12));
        setDefaultValue(defaultValue == null ? this.startValue : defaultValue);
    }

    public void setDefaultValue(DateEntity value) {
        DateEntity v = clamp(value == null ? DateEntity.today() : value);
        yearWheelView.setCurrentItem(v.getYear() - startValue.getYear());
        monthWheelView.setCurrentItem(v.getMonth() - 1);
        updateDays();
        dayWheelView.setCurrentItem(v.getDay() - 1);
    }

    private DateEntity clamp(DateEntity v) {
        if (v.toTimeInMillis() < startValue.toTimeInMillis()) {
            return startValue;
        }
        if (v.toTimeInMillis() > endValue.toTimeInMillis()) {
            return endValue;
        }
        return v;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getSelectedYear(), getSelectedMonth() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayWheelView.getAdapter() == null ? 0 : dayWheelView.getCurrentItem();
        dayWheelView.setAdapter(new NumericWheelAdapter(1, max));
        dayWheelView.setCurrentItem(Math.min(day, max - 1));
    }

    private void onWheelSelected() {
        updateDays();
        DateEntity v = clamp(DateEntity.target(getSelectedYear(), getSelectedMonth(), getSelectedDay()));
        if (v.toTimeInMillis() != DateEntity.target(getSelectedYear(), getSelectedMonth(), getSelectedDay()).toTimeInMillis()) {
            setDefaultValue(v);
        }
    }

    public int getSelectedYear() {
        return startValue.getYear() + yearWheelView.getCurrentItem();
    }

    public int getSelectedMonth() {
        return monthWheelView.getCurrentItem() + 1;
    }

    public int getSelectedDay() {
        return dayWheelView.getCurrentItem() + 1;
    }
}
