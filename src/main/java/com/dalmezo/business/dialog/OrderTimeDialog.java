/*
 * A BackgroundDialog subclass. BaseDialog's constructor binds the two wheels before it calls
 * setupWindow, so setupWindow can already set their ranges and the buttons. show presets both
 * wheels and the day limit. The confirm branch reads the wheels and reports through the two hook
 * methods that subclasses override.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;
import java.util.Locale;

import app.util.StringUtils;

/**
 * Bottom dialog with a start and an end date wheel, the base of OrderTime2Dialog and
 * OrderTime3Dialog. Confirm checks the order of the two dates and the maximum number of days, then
 * hands the "yyyy-MM-dd" pair to onRangeChosen; a failed check goes to onRangeTip.
 */
public class OrderTimeDialog extends BackgroundDialog {

    @BindView(R.id.dialog_select_wheel_start)
    public DateWheelLayout wheelStart;

    @BindView(R.id.dialog_select_wheel_end)
    public DateWheelLayout wheelEnd;

    /**
     * Longest range in days, both ends included; 0 or less means no limit.
     */
    public int maxDays;

    public OrderTimeDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_order_time, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // Statistics cover past days only, so both wheels run from five years ago to today.
        wheelStart.setRange(DateEntity.yearOnFuture(-5), DateEntity.today(), DateEntity.today());
        wheelEnd.setRange(DateEntity.yearOnFuture(-5), DateEntity.today(), DateEntity.today());
        setButtons(context.getString(R.string.cancel), true, context.getString(R.string.confirm), true, this::onButtonClick);
    }

    /**
     * Blank or unreadable dates leave the wheel on today.
     */
    public void show(String start, String end, String title, int maxDays) {
        // Stored for the next confirm; each show replaces the limit.
        this.maxDays = maxDays;
        titleName.setText(StringUtils.nullToEmpty(title));
        wheelStart.setDefaultValue(toDate(start));
        wheelEnd.setDefaultValue(toDate(end));
        // Data is null because the range is read from the wheels, not from BaseDialog's data.
        super.show(null);
    }

    private void onButtonClick(View view) {
        if (view.getId() == R.id.dialog_base_cancel) {
            dialog.dismiss();
        } else if (view.getId() == R.id.dialog_base_confirm) {
            DateEntity start = DateEntity.target(wheelStart.getSelectedYear(), wheelStart.getSelectedMonth(), wheelStart.getSelectedDay());
            DateEntity end = DateEntity.target(wheelEnd.getSelectedYear(), wheelEnd.getSelectedMonth(), wheelEnd.getSelectedDay());
            // Counts whole days between the two picks plus one, so both ends count. The same day
            // on both wheels gives 0 + 1 = 1, and an end six days after the start gives 6 + 1 = 7.
            // An end one day before the start gives -1 + 1 = 0.
            long days = (end.toTimeInMillis() - start.toTimeInMillis()) / (24 * 60 * 60 * 1000L) + 1;
            // Any end before the start gives 0 or less, and so the end-before-start tip.
            if (days < 1) {
                onRangeTip(context.getString(R.string.end_time_start));
            } else if (maxDays > 0 && days > maxDays) {
                onRangeTip(String.format(context.getString(R.string.dialog_order_time_max), maxDays));
            } else {
                onRangeChosen(format(start), format(end));
            }
        }
    }

    /**
     * Called with both dates as "yyyy-MM-dd"; the dialog stays open for the listener to close.
     */
    public void onRangeChosen(String start, String end) {
    }

    /**
     * An empty hook for a failed check; no tip is shown unless a subclass overrides it.
     */
    public void onRangeTip(String tip) {
    }

    public static String format(DateEntity date) {
        // Uses Locale.US so the digits are ASCII whatever the device locale, which lets toDate
        // read the string back. Zero padding turns month 3 and day 5 into "-03-05".
        return String.format(Locale.US, "%04d-%02d-%02d", date.getYear(), date.getMonth(), date.getDay());
    }

    /**
     * "yyyy-MM-dd" to a date; anything else gives today.
     */
    public static DateEntity toDate(String date) {
        try {
            // A null string, fewer than three parts or a non-number all throw, and the catch turns
            // every such case into today.
            String[] parts = date.trim().split("-");
            return DateEntity.target(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (Exception e) {
            return DateEntity.target(Calendar.getInstance());
        }
    }
}
