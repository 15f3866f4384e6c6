/*
 * Binds the four time wheels of a Time2Dialog from its inflated view, on top of what the
 * BackgroundDialog_ViewBinding superclass binds, and clears them again. The constructor looks up
 * each wheel by id and fails if one is missing or is not a WheelView.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

public class Time2Dialog_ViewBinding extends BackgroundDialog_ViewBinding {

    public Time2Dialog target7;


    @UiThread
    public Time2Dialog_ViewBinding(Time2Dialog target, View source) {
        super(target, source);

        this.target7 = target;

        target.dialogTimeStartHourWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_start_hour_wheel, "field 'dialogTimeStartHourWheel'", WheelView.class);
        target.dialogTimeStartMinuteWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_start_minute_wheel, "field 'dialogTimeStartMinuteWheel'", WheelView.class);
        target.dialogTimeEndHourWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_end_hour_wheel, "field 'dialogTimeEndHourWheel'", WheelView.class);
        target.dialogTimeEndMinuteWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_end_minute_wheel, "field 'dialogTimeEndMinuteWheel'", WheelView.class);
    }

    @Override
    public void unbind() {

        Time2Dialog target = this.target7;

        // target7 is set to null before the fields are cleared, so a second unbind throws instead
        // of running again. The superclass is unbound last, the reverse of the constructor's
        // order.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target7 = null;

        target.dialogTimeStartHourWheel = null;
        target.dialogTimeStartMinuteWheel = null;
        target.dialogTimeEndHourWheel = null;
        target.dialogTimeEndMinuteWheel = null;

        super.unbind();
    }
}
