/*
 * Fills the title and time TextViews of a rider step holder from the row view, and each lookup
 * fails if its id is missing or has the wrong type. unbind nulls both fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class RiderStepAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RiderStepAdapter.ViewHolder target;

  @UiThread
  public RiderStepAdapter$ViewHolder_ViewBinding(RiderStepAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemStepTitle = Utils.findRequiredViewAsType(source, R.id.item_step_title, "field 'itemStepTitle'", TextView.class);
    target.itemStepTime = Utils.findRequiredViewAsType(source, R.id.item_step_time, "field 'itemStepTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderStepAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the check above catches any repeated unbind.
    this.target = null;

    target.itemStepTitle = null;
    target.itemStepTime = null;
  }
}
