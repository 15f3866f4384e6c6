/*
 * Binds CalendarsDialog's calendar view from its layout on top of the base dialog binding, and
 * clears it again on unbind, which throws if called a second time.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.custom.calendar.CalendarSelectView;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

public class CalendarsDialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public CalendarsDialog target17;

  @UiThread
  public CalendarsDialog_ViewBinding(CalendarsDialog target, View source) {
    super(target, source);

    this.target17 = target;

    // The view must exist under calendar_select and be a CalendarSelectView, or binding throws.
    target.calendarSelectView = Utils.findRequiredViewAsType(source, R.id.calendar_select, "field 'calendarSelectView'", CalendarSelectView.class);
  }

  @Override
  public void unbind() {
    CalendarsDialog target = this.target17;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target17 = null;

    target.calendarSelectView = null;

    super.unbind();
  }
}
