/*
 * Binding helper for LeftRightItemView that looks up each child by id and stores it in the
 * target's public fields. unbind clears those fields again.
 */
package com.dalmezo.business.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LeftRightItemView_ViewBinding implements Unbinder {
  public LeftRightItemView target;

  @UiThread
  public LeftRightItemView_ViewBinding(LeftRightItemView target) {
    // The view itself is the root that is searched for its children.
    this(target, target);
  }

  @UiThread
  public LeftRightItemView_ViewBinding(LeftRightItemView target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.leftTV = Utils.findRequiredViewAsType(source, R.id.item_day_financial_item_left, "field 'leftTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.item_day_financial_item_right, "field 'rightTV'", TextView.class);
    target.copyTV = Utils.findRequiredViewAsType(source, R.id.item_day_financial_item_copy, "field 'copyTV'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.item_day_financial_item_right_layout, "field 'rightLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftRightItemView target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTV = null;
    target.rightTV = null;
    target.copyTV = null;
    target.rightLayout = null;
  }
}
