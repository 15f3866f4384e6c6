/*
 * Lets the user pick a start entry and an end entry from a list of day choices on two wheels, then
 * hands both picks to a listener. setup(...) shows the dialog, rebuilds books for the given number
 * of days, configures the wheels over that list, restores an earlier pair of picks and wires the
 * two buttons. When the user settles either wheel, its selection listener moves the other wheel so
 * the end index does not fall below the start index. The minute wheels and marks in the shared
 * layout are hidden, so only one wheel per side is used.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.contrarywind.view.WheelView;
import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;
import com.contrarywind.adapter.WheelAdapter;

public class BookingDialog extends BackgroundDialog {

    @BindView(R.id.dialog_start_mark)
    public View startMark;
    @BindView(R.id.dialog_time_start_hour_wheel)
    public WheelView dialogTimeStartHourWheel;
    @BindView(R.id.dialog_time_start_minute_wheel)
    public WheelView dialogTimeStartMinuteWheel;
    @BindView(R.id.dialog_time_end_hour_wheel)
    public WheelView dialogTimeEndHourWheel;
    @BindView(R.id.dialog_time_end_minute_wheel)
    public WheelView dialogTimeEndMinuteWheel;
    @BindView(R.id.dialog_end_mark)
    public View endMark;
    /**
     * Day choices built by createBooks, where position i holds type i + 1. Both wheel adapters and
     * the confirm handler index straight into it, so it must be filled before initWheels runs.
     */
    public List<Book> books;

    public BookingDialog(Context context) {
        super(context);
    }

    /**
     * Runs when the user settles the start wheel on index. If the end wheel sits earlier, it is
     * moved up to match: start 3 with end 1 sets end to 3.
     */
    private void clampEndHour(int index) {
        if (dialogTimeEndHourWheel.getCurrentItem() < index) {
            dialogTimeEndHourWheel.setCurrentItem(index);
        }
    }

    /**
     * Mirror of clampEndHour for the end wheel. Picking an end index below the current start pulls
     * the start down to it: end 0 with start 2 sets start to 0.
     */
    private void clampStartHour(int index) {
        if (index < dialogTimeStartHourWheel.getCurrentItem()) {
            dialogTimeStartHourWheel.setCurrentItem(index);
        }
    }

    private void onCancelClicked(View view) {
        dialog.dismiss();
    }

    /**
     * Sends a two-item list taken from the wheels' current positions, start Book first and end
     * Book second. The dialog is not dismissed here; the listener receives it and closes it when
     * it chooses. With no listener set, the click does nothing.
     */
    private void onConfirmClicked(View view) {
        List<Book> times = new ArrayList<>(2);
        Book bookStart = books.get(dialogTimeStartHourWheel.getCurrentItem());
        times.add(bookStart);

        Book bookEnd = books.get(dialogTimeEndHourWheel.getCurrentItem());
        times.add(bookEnd);

        if (listener != null) {
            listener.onConfirm(dialog, times);
        }
    }

    /**
     * Both hour wheels get the same non-cyclic look and an adapter that reads books on every call
     * rather than holding a copy. The adapters therefore always reflect the list that books points
     * to.
     */
    public final void initWheels() {
        dialogTimeStartMinuteWheel.setVisibility(View.GONE);
        dialogTimeEndMinuteWheel.setVisibility(View.GONE);
        startMark.setVisibility(View.GONE);
        endMark.setVisibility(View.GONE);
        // 开始时间选择
        dialogTimeStartHourWheel.setCyclic(false);
        dialogTimeStartHourWheel.setItemsVisibleCount(5);
        dialogTimeStartHourWheel.setTextSize(20);
        dialogTimeStartHourWheel.setLineSpacingMultiplier(2.2f);
        dialogTimeStartHourWheel.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return books.size();
            }

            @Override
            public Object getItem(int index) {
                return books.get(index).getTitle();
            }

            @Override
            public int indexOf(Object o) {
                return books.indexOf(o);
            }

            public int getFirstIndex() {
                return 0;
            }

            public int getLastIndex() {
                return 0;
            }
        });
        // The listener receives the chosen index, which clampEndHour compares against the end
        // wheel.
        dialogTimeStartHourWheel.setOnItemSelectedListener(this::clampEndHour);

        // 结束时间选择
        dialogTimeEndHourWheel.setCyclic(false);
        dialogTimeEndHourWheel.setTextSize(20);
        dialogTimeEndHourWheel.setItemsVisibleCount(5);
        dialogTimeEndHourWheel.setLineSpacingMultiplier(2.2f);
        dialogTimeEndHourWheel.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return books.size();
            }

            @Override
            public Object getItem(int index) {
                return books.get(index).getTitle();
            }

            @Override
            public int indexOf(Object o) {
                return books.indexOf(o);
            }

            public int getFirstIndex() {
                return 0;
            }

            public int getLastIndex() {
                return 0;
            }
        });
        dialogTimeEndHourWheel.setOnItemSelectedListener(this::clampStartHour);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_time, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
    }

    /**
     * Order matters here. books is rebuilt before initWheels because the adapters read it, and
     * earlier picks are restored only after the adapters are set.
     */
    public BookingDialog setup(List<Book> bookList, Object argument, int days) {
        super.show(argument);
        createBooks(days);

        initWheels();

        leftButton.setOnClickListener(this::onCancelClicked);
        // Restores a previous two-item confirm result. Each Book's type is 1-based, so type 3
        // selects index 2. An index at or past books.size() falls back to 0: type 8 with days 5
        // selects the first entry.
        if (bookList != null && !bookList.isEmpty() && bookList.size() == 2) {
            int selectedStartIndex = bookList.get(0).getType() - 1;
            int selectedEndIndex = bookList.get(1).getType() - 1;
            dialogTimeStartHourWheel.setCurrentItem(selectedStartIndex >= books.size() ? 0 : selectedStartIndex);
            dialogTimeEndHourWheel.setCurrentItem(selectedEndIndex < books.size() ? selectedEndIndex : 0);
        }
        rightButton.setOnClickListener(this::onConfirmClicked);
        return this;
    }

    /**
     * Builds one entry per day from 1 to days, with type equal to the day number. For days 4 this
     * gives same_day (1), next_day (2), then the few_day pattern filled with formatAmount(3) and
     * formatAmount(4). A days value of 0 or less leaves books empty.
     */
    public final void createBooks(int days) {
        books = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            if (i == 1) {
                books.add(new Book(context.getString(R.string.same_day), i));
            } else if (i == 2) {
                books.add(new Book(context.getString(R.string.next_day), i));
            } else {
                books.add(new Book(String.format(context.getString(R.string.few_day), StringUtils.formatAmount(i)), i));
            }
        }
    }

    /**
     * Serializable pair of a display title and a type. In books the type is the 1-based day
     * number, which setup turns back into a wheel index.
     */
    public static class Book implements Serializable {

        private String title;
        private int type;

        public Book(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public ConfirmListener listener;

    public BookingDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Callback for the confirm button; in this dialog, result is the List holding the start Book
     * and the end Book.
     */
    public interface ConfirmListener {
        void onConfirm(Dialog dialog, Object result);
    }
}
