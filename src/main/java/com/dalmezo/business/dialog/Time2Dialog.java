/*
 * Shows a dialog with four wheels for a start and an end time, each split into hour and minute. It
 * fills the wheels from an item's "HH:mm" strings and, when the right button is tapped, writes the
 * picked times and a label back into that item. setupWindow fills hourList and minuteList and
 * attaches adapters that read them, and restoreSelection and saveSelection use the same lists to
 * convert between strings and wheel indexes. configure is the entry point: it sets the header
 * texts, restores the wheels, wires both buttons and shows the dialog. After a save, the position
 * given to configure goes to the OnConfirmListener.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.contrarywind.view.WheelView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.Duration2Adapter;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import com.contrarywind.adapter.WheelAdapter;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Time2Dialog extends BackgroundDialog {

    @BindView(R.id.dialog_time_start_hour_wheel)
    public WheelView dialogTimeStartHourWheel;

    @BindView(R.id.dialog_time_start_minute_wheel)
    public WheelView dialogTimeStartMinuteWheel;

    @BindView(R.id.dialog_time_end_hour_wheel)
    public WheelView dialogTimeEndHourWheel;

    @BindView(R.id.dialog_time_end_minute_wheel)
    public WheelView dialogTimeEndMinuteWheel;

    public Time2Dialog(Context context) {
        super(context);
    }

    /**
     * Moves each pair of wheels to the indexes of the two parts of an "HH:mm" string in the lists,
     * so "08:30" puts the hour wheel at index 8 and the minute wheel at index 30. A null item
     * changes nothing. A start or end that is empty or has no colon leaves its pair of wheels as
     * they were. Lookups compare whole strings, so only zero-padded two-digit parts are found.
     * initData must already have filled the lists.
     */
    public final void restoreSelection(Duration2Adapter.Duration2Item item) {
        if (item == null) return;

        if (!StringUtils.isEmpty(item.getStartTime()) && item.getStartTime().contains(":")) {

            String[] strs = item.getStartTime().split(":");

            dialogTimeStartHourWheel.setCurrentItem(hourList.indexOf(strs[0]));
            dialogTimeStartMinuteWheel.setCurrentItem(minuteList.indexOf(strs[1]));
        }

        if (!StringUtils.isEmpty(item.getEndTime()) && item.getEndTime().contains(":")) {

            String[] strs = item.getEndTime().split(":");

            dialogTimeEndHourWheel.setCurrentItem(hourList.indexOf(strs[0]));
            dialogTimeEndMinuteWheel.setCurrentItem(minuteList.indexOf(strs[1]));
        }
    }

    /**
     * Reads the four wheels back through the lists into "HH:mm" strings, so hour index 9 and
     * minute index 5 give "09:05". It stores them, with name as the label, on the item captured by
     * configure, so that item must be non-null by the time the right button is tapped. The dialog
     * is not dismissed here; the listener gets it along with position as the result.
     */
    private void saveSelection(Duration2Adapter.Duration2Item item, String name, int position, View view) {

        String start = hourList.get(dialogTimeStartHourWheel.getCurrentItem()) + ":" + minuteList.get(dialogTimeStartMinuteWheel.getCurrentItem());
        String end = hourList.get(dialogTimeEndHourWheel.getCurrentItem()) + ":" + minuteList.get(dialogTimeEndMinuteWheel.getCurrentItem());

        item.setStartTime(start);
        item.setEndTime(end);
        item.setLabel(name);

        if (listener != null) {
            listener.onClick(dialog, position);
        }
    }

    /**
     * Returns this for chaining. The right-button lambda captures item, name and position and uses
     * them only when the user confirms.
     */
    public Time2Dialog configure(String leftString, String rightString, int position, String name, Duration2Adapter.Duration2Item item) {

        titleName.setText(StringUtils.nullToEmpty(leftString));
        rightTag.setText(StringUtils.nullToEmpty(rightString));

        restoreSelection(item);

        leftButton.setOnClickListener(this::onCancel);
        rightButton.setOnClickListener(view -> saveSelection(item, name, position, view));

        super.show(position);

        return this;
    }

    /**
     * Closes the dialog without writing to the item or calling the listener.
     */
    private void onCancel(View view) {
        dialog.dismiss();
    }

    @Override
    public View createContentView() {
        // Inflated with no parent, so no container supplies layout params for the root.
        return LayoutInflater.from(context).inflate(R.layout.dialog_time, null, false);
    }

    @Override
    public void setupWindow() {
        // The lists are filled before initWheels so that the adapters it attaches have data to
        // report.
        super.setupWindow();

        initData();
        initWheels();


    }

    /**
     * 25 entries, "00" to "24", built by initData and used both as wheel contents and to map
     * strings to indexes.
     */
    public List<String> hourList;
    public List<String> minuteList;

    public final void initData() {

        hourList = new ArrayList<>();

        // i includes 24, so the list ends with "24". Values below 10 get a leading zero, so 7
        // becomes "07".
        for (int i = 0; i <= 24; i++) {

            hourList.add(i < 10 ? "0" + i : "" + i);
        }

        minuteList = new ArrayList<>();

        // Sixty entries, "00" to "59", padded the same way.
        for (int j = 0; j < 60; j++) {

            minuteList.add(j < 10 ? "0" + j : "" + j);
        }
    }

    /**
     * Gives all four wheels the same setup: no wrap-around, five visible rows, text size 20 and
     * line spacing 2.2. Each adapter reads hourList or minuteList at call time rather than keeping
     * a copy, so it always reflects the list the field currently holds.
     */
    public final void initWheels() {

        dialogTimeStartHourWheel.setCyclic(false);
        dialogTimeStartHourWheel.setItemsVisibleCount(5);
        dialogTimeStartHourWheel.setTextSize(20);
        dialogTimeStartHourWheel.setLineSpacingMultiplier(2.2f);
        dialogTimeStartHourWheel.setAdapter(new WheelAdapter<String>() {

            @Override
            public int getItemsCount() {
                return hourList.size();
            }

            @Override
            public String getItem(int index) {
                return hourList.get(index);
            }

            @Override
            public int indexOf(String o) {
                return hourList.indexOf(o);
            }

            public int getLeadingOffset() {
                return 0;
            }

            public int getTrailingOffset() {
                return 0;
            }
        });

        dialogTimeStartMinuteWheel.setCyclic(false);
        dialogTimeStartMinuteWheel.setTextSize(20);
        dialogTimeStartMinuteWheel.setItemsVisibleCount(5);
        dialogTimeStartMinuteWheel.setLineSpacingMultiplier(2.2f);
        dialogTimeStartMinuteWheel.setAdapter(new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return minuteList.size();
            }

            @Override
            public Object getItem(int index) {
                return minuteList.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return minuteList.indexOf(o);
            }

            public int getLeadingOffset() {
                return 0;
            }

            public int getTrailingOffset() {
                return 0;
            }
        });

        dialogTimeEndHourWheel.setCyclic(false);
        dialogTimeEndHourWheel.setTextSize(20);
        dialogTimeEndHourWheel.setItemsVisibleCount(5);
        dialogTimeEndHourWheel.setLineSpacingMultiplier(2.2f);
        dialogTimeEndHourWheel.setAdapter(new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return hourList.size();
            }

            @Override
            public Object getItem(int index) {
                return hourList.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return hourList.indexOf(o);
            }

            public int getLeadingOffset() {
                return 0;
            }

            public int getTrailingOffset() {
                return 0;
            }
        });

        dialogTimeEndMinuteWheel.setCyclic(false);
        dialogTimeEndMinuteWheel.setTextSize(20);
        dialogTimeEndMinuteWheel.setItemsVisibleCount(5);
        dialogTimeEndMinuteWheel.setLineSpacingMultiplier(2.2f);
        dialogTimeEndMinuteWheel.setAdapter(new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return minuteList.size();
            }

            @Override
            public Object getItem(int index) {
                return minuteList.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return minuteList.indexOf(o);
            }

            public int getLeadingOffset() {
                return 0;
            }

            public int getTrailingOffset() {
                return 0;
            }
        });
    }

    /**
     * May stay null, in which case saveSelection only updates the item.
     */
    public OnConfirmListener listener;

    public Time2Dialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * In this class, result is the position passed to configure, boxed as an Integer.
     */
    public interface OnConfirmListener {
        void onClick(Dialog dialog, Object result);
    }
}
