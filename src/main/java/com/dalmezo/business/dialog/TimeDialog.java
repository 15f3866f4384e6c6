/*
 * Shows a dialog with four wheels for a start and an end time, each split into hour and minute. It
 * fills the wheels from a TimeRange's "HH:mm" strings and, when the right button is tapped, writes
 * the picked times back into that range. setupWindow fills hourList and minuteList and attaches
 * adapters that read them, and restoreSelection and saveSelection use the same lists to convert
 * between strings and wheel indexes. configure is the entry point: it sets the header texts,
 * restores the wheels, wires both buttons and shows the dialog. After a save, the position given
 * to configure goes to the OnConfirmListener.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.contrarywind.view.WheelView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.DurationAdapter;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import com.contrarywind.adapter.WheelAdapter;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeDialog extends BackgroundDialog {

    @BindView(R.id.dialog_time_start_hour_wheel)
    public WheelView dialogTimeStartHourWheel;

    @BindView(R.id.dialog_time_start_minute_wheel)
    public WheelView dialogTimeStartMinuteWheel;

    @BindView(R.id.dialog_time_end_hour_wheel)
    public WheelView dialogTimeEndHourWheel;

    @BindView(R.id.dialog_time_end_minute_wheel)
    public WheelView dialogTimeEndMinuteWheel;

    public TimeDialog(Context context) {
        super(context);
    }

    /**
     * Looks up both parts of an "HH:mm" string in the lists and moves the matching wheels there,
     * so "18:45" puts the hour wheel at index 18 and the minute wheel at index 45. A null item
     * changes nothing. A start or end that is empty or has no colon leaves its pair of wheels
     * unchanged. Parts must be zero-padded two-digit strings to be found. The lists must already
     * have been filled by initData.
     */
    public final void restoreSelection(DurationAdapter.TimeRange item) {
        if (item == null) return;

        if (!StringUtils.isEmpty(item.getStart()) && item.getStart().contains(":")) {

            String[] strings = item.getStart().split(":");

            dialogTimeStartHourWheel.setCurrentItem(hourList.indexOf(strings[0]));
            dialogTimeStartMinuteWheel.setCurrentItem(minuteList.indexOf(strings[1]));
        }

        if (!StringUtils.isEmpty(item.getEnd()) && item.getEnd().contains(":")) {

            String[] strings = item.getEnd().split(":");

            dialogTimeEndHourWheel.setCurrentItem(hourList.indexOf(strings[0]));
            dialogTimeEndMinuteWheel.setCurrentItem(minuteList.indexOf(strings[1]));
        }
    }

    /**
     * Turns the four wheel indexes back into "HH:mm" strings through the lists, so hour index 0
     * and minute index 0 give "00:00". It writes them into the range captured by configure, so
     * that range must be non-null when the right button is tapped. The dialog stays open here; the
     * listener receives it together with position.
     */
    private void saveSelection(DurationAdapter.TimeRange item, int position, View view) {

        String start = hourList.get(dialogTimeStartHourWheel.getCurrentItem()) + ":" + minuteList.get(dialogTimeStartMinuteWheel.getCurrentItem());
        String end = hourList.get(dialogTimeEndHourWheel.getCurrentItem()) + ":" + minuteList.get(dialogTimeEndMinuteWheel.getCurrentItem());

        item.setStart(start);
        item.setEnd(end);

        if (listener != null) {
            listener.onClick(dialog, position);
        }
    }

    /**
     * Returns this for chaining. The right-button lambda captures item and position and uses them
     * only when the user confirms.
     */
    public TimeDialog configure(String leftString, String rightString, int position, DurationAdapter.TimeRange item) {

        titleName.setText(StringUtils.nullToEmpty(leftString));
        rightTag.setText(StringUtils.nullToEmpty(rightString));

        restoreSelection(item);

        leftButton.setOnClickListener(this::onCancel);
        rightButton.setOnClickListener(view -> saveSelection(item, position, view));

        super.show(position);

        return this;
    }

    /**
     * Dismisses without changing the range or notifying the listener.
     */
    private void onCancel(View view) {
        dialog.dismiss();
    }

    @Override
    public View createContentView() {
        // Inflated with no parent, so no container supplies layout params for the root view.
        return LayoutInflater.from(context).inflate(R.layout.dialog_time, null, false);
    }

    @Override
    public void setupWindow() {
        // The lists must exist before initWheels attaches adapters that read them.
        super.setupWindow();

        initData();
        initWheels();


    }

    /**
     * 25 entries, "00" to "24", which serve both as wheel contents and as the map from hour
     * strings to indexes.
     */
    public List<String> hourList;
    public List<String> minuteList;

    public final void initData() {

        hourList = new ArrayList<>();

        // The loop includes 24, so the last hour is "24". Values below 10 get a leading zero, so 3
        // becomes "03".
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
     * Sets up all four wheels identically: no wrap-around, five visible rows, text size 20 and
     * line spacing 2.2. Each adapter reads its list field at call time instead of copying it.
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
     * Optional; without it, saveSelection only updates the range.
     */
    public OnConfirmListener listener;

    public TimeDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * In this class, result is the position given to configure, boxed as an Integer.
     */
    public interface OnConfirmListener {
        void onClick(Dialog dialog, Object result);
    }
}
