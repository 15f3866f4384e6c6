/*
 * Binds the two date wheels of an OrderTimeDialog into its fields after the superclass binding has
 * run, and clears them again on unbind, which throws IllegalStateException if called a second
 * time.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import butterknife.internal.Utils;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class OrderTimeDialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public OrderTimeDialog target;

  @UiThread
  public OrderTimeDialog_ViewBinding(OrderTimeDialog target, View source) {
    // The superclass binding runs first, so the views it binds are set before the wheels.
    super(target, source);

    this.target = target;

    target.wheelStart = Utils.findRequiredViewAsType(source, R.id.dialog_select_wheel_start, "field 'wheelStart'", DateWheelLayout.class);
    target.wheelEnd = Utils.findRequiredViewAsType(source, R.id.dialog_select_wheel_end, "field 'wheelEnd'", DateWheelLayout.class);
  }

  @Override
  public void unbind() {
    OrderTimeDialog target = this.target;
    // this.target is nulled just below, so this check rejects any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.wheelStart = null;
    target.wheelEnd = null;

    super.unbind();
  }
}
