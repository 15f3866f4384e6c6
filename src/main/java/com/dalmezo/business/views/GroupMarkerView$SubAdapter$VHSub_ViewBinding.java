/*
 * Binds a marker row holder's itemDataValue to the marker_valid TextView of its item view, and
 * clears it again on unbind.
 */
package com.dalmezo.business.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class GroupMarkerView$SubAdapter$VHSub_ViewBinding implements Unbinder {
  public GroupMarkerView.SubAdapter.VHSub target;

  @UiThread
  public GroupMarkerView$SubAdapter$VHSub_ViewBinding(GroupMarkerView.SubAdapter.VHSub target,
      View source) {
    this.target = target;

    target.itemDataValue = Utils.findRequiredViewAsType(source, R.id.marker_valid, "field 'itemDataValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMarkerView.SubAdapter.VHSub target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDataValue = null;
  }
}
