/*
 * Binds the four time wheels of a TimeDialog from its inflated view, alongside what
 * BackgroundDialog_ViewBinding binds, and releases them on unbind. Each lookup fails if the id is
 * missing or its view is not a WheelView.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

public class TimeDialog_ViewBinding extends BackgroundDialog_ViewBinding {

    public TimeDialog target8;

    @UiThread
    public TimeDialog_ViewBinding(TimeDialog target, View source) {
        super(target, source);

        this.target8 = target;

        target.dialogTimeStartHourWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_start_hour_wheel, "field 'dialogTimeStartHourWheel'", WheelView.class);
        target.dialogTimeStartMinuteWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_start_minute_wheel, "field 'dialogTimeStartMinuteWheel'", WheelView.class);
        target.dialogTimeEndHourWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_end_hour_wheel, "field 'dialogTimeEndHourWheel'", WheelView.class);
        target.dialogTimeEndMinuteWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_end_minute_wheel, "field 'dialogTimeEndMinuteWheel'", WheelView.class);
    }

    @Override
    public void unbind() {

        TimeDialog target = this.target8;

        // Clearing target8 first makes any later unbind throw. The superclass is released after
        // this class's fields, the reverse of the constructor.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target8 = null;

        target.dialogTimeStartHourWheel = null;
        target.dialogTimeStartMinuteWheel = null;
        target.dialogTimeEndHourWheel = null;
        target.dialogTimeEndMinuteWheel = null;

        super.unbind();
    }
}
