// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.x): a date/time picker shown in a
// dialog (at the bottom of the screen, or centred when built with isDialog(true)): a title bar with cancel and
// submit, and one WheelView per field chosen with setType. Submit hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    protected PickerOptions mPickerOptions;
    private Dialog mDialog;
    private TextView tvTitle;
    private View clickView;
    private final WheelView[] wheels = new WheelView[6];
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;

    public TimePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        if (pickerOptions.startDate != null) {
            startYear = pickerOptions.startDate.get(Calendar.YEAR);
        }
        if (pickerOptions.endDate != null) {
            endYear = pickerOptions.endDate.get(Calendar.YEAR);
        }
        if (endYear < startYear) {
            endYear = startYear;
        }
        initView();
        setDate(pickerOptions.date);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mPickerOptions.context.getResources().getDisplayMetrics());
    }

    private TextView button(String text, int color, int gravity) {
        TextView tv = new TextView(mPickerOptions.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        tv.setGravity(gravity);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private void initView() {
        PickerOptions o = mPickerOptions;
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(o.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(o.bgColorTitle);
        // The default "Cancel" and "Confirm" texts are fixed here, whereas the library takes them
        // from its own string resources.
        TextView btnCancel = button(o.textContentCancel == null ? "Cancel" : o.textContentCancel, o.textColorCancel, Gravity.CENTER_VERTICAL | Gravity.START);
        btnCancel.setTag("cancel");
        btnCancel.setOnClickListener(v -> {
            if (o.cancelListener != null) {
                o.cancelListener.onClick(v);
            }
            dismiss();
        });
        tvTitle = new TextView(o.context);
        tvTitle.setText(o.textContentTitle == null ? "" : o.textContentTitle);
        tvTitle.setTextColor(o.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        TextView btnSubmit = button(o.textContentConfirm == null ? "Confirm" : o.textContentConfirm, o.textColorConfirm, Gravity.CENTER_VERTICAL | Gravity.END);
        btnSubmit.setTag("submit");
        btnSubmit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, dp(44), 1f));
        bar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout timepicker = new LinearLayout(o.context);
        timepicker.setOrientation(LinearLayout.HORIZONTAL);
        timepicker.setBackgroundColor(o.bgColorWheel);
        String[] labels = {o.label_year, o.label_month, o.label_day, o.label_hours, o.label_minutes, o.label_seconds};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(o.context);
            wheel.setCyclic(o.cyclic);
            wheel.setTextSize(o.textSizeContent);
            wheel.setItemsVisibleCount(o.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(o.lineSpacingMultiplier);
            wheel.setTextColorCenter(o.textColorCenter);
            wheel.setTextColorOut(o.textColorOut);
            wheel.setDividerColor(o.dividerColor);
            wheel.setGravity(o.textGravity);
            wheel.isCenterLabel(o.isCenterLabel);
            wheel.setLabel(labels[i]);
            boolean shown = o.type == null || (i < o.type.length && o.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            timepicker.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setAdapter(new NumericWheelAdapter(startYear, endYear));
        // Months always span 1 to 12 here. The library narrows the month and day wheels in the
        // first and last year of the range, while this stub only clamps the date in setDate and on
        // submit.
        wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[0].setOnItemSelectedListener(index -> updateDays());
        wheels[1].setOnItemSelectedListener(index -> updateDays());
        root.addView(timepicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Every picker is a Dialog here and decorView is never read. Without isDialog, the library
        // adds the picker to the activity's decor view instead of opening a dialog.
        mDialog = new Dialog(o.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(o.cancelable);
        mDialog.setCanceledOnTouchOutside(o.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            if (!o.isDialog) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private void updateDays() {
        int year = startYear + wheels[0].getCurrentItem();
        int month = wheels[1].getCurrentItem();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[2].getAdapter() == null ? 0 : wheels[2].getCurrentItem();
        wheels[2].setAdapter(new NumericWheelAdapter(1, max));
        wheels[2].setCurrentItem(Math.min(day, max - 1));
    }

    /** Puts the wheels on the given date (today when null), kept within the range. */
    public void setDate(Calendar date) {
        Calendar c = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        c = clamp(c);
        wheels[0].setCurrentItem(c.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(c.get(Calendar.MONTH));
        wheels[2].setAdapter(null);
        updateDays();
        wheels[2].setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(c.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    private Calendar clamp(Calendar c) {
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c = (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c = (Calendar) mPickerOptions.endDate.clone();
        }
        return c;
    }

    /** The date the wheels show, kept within the range. */
    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        return clamp(c).getTime();
    }

    /** Hands the chosen date to the listener, as the submit button does. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate(), clickView);
        }
    }

    public void show() {
        mDialog.show();
    }

    /** Shows the picker; a dialog has no show animation to switch, so withAnim changes nothing. */
    public void show(boolean withAnim) {
        show();
    }

    /** Shows the picker; the view is handed back to the listener with the date. */
    public void show(View v) {
        this.clickView = v;
        show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
