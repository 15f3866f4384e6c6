/*
 * Connects a BookingDialog to its inflated layout. After the base binding runs, each bound field
 * is looked up by id in the source view and assigned. unbind later clears those fields before
 * delegating to the base. A required lookup throws when the id is absent, or when a wheel view is
 * not a WheelView, so the layout must contain all six views.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

public class BookingDialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public BookingDialog target16;

  @UiThread
  public BookingDialog_ViewBinding(BookingDialog target, View source) {
    super(target, source);

    this.target16 = target;

    target.dialogTimeStartHourWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_start_hour_wheel, "field 'dialogTimeStartHourWheel'", WheelView.class);
    target.dialogTimeStartMinuteWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_start_minute_wheel, "field 'dialogTimeStartMinuteWheel'", WheelView.class);
    target.dialogTimeEndHourWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_end_hour_wheel, "field 'dialogTimeEndHourWheel'", WheelView.class);
    target.dialogTimeEndMinuteWheel = Utils.findRequiredViewAsType(source, R.id.dialog_time_end_minute_wheel, "field 'dialogTimeEndMinuteWheel'", WheelView.class);
    target.startMark = Utils.findRequiredView(source, R.id.dialog_start_mark, "field 'startMark'");
    target.endMark = Utils.findRequiredView(source, R.id.dialog_end_mark, "field 'endMark'");
  }

  @Override
  public void unbind() {
    BookingDialog target = this.target16;
    // target16 is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target16 = null;

    target.dialogTimeStartHourWheel = null;
    target.dialogTimeStartMinuteWheel = null;
    target.dialogTimeEndHourWheel = null;
    target.dialogTimeEndMinuteWheel = null;
    target.startMark = null;
    target.endMark = null;

    // The base unbind runs last, after this class's own fields are released.
    super.unbind();
  }
}
