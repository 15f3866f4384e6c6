/*
 * Connects a sub-item row view to the value and label text fields of its holder in the group data
 * grid. The constructor looks both views up by id and stores them on the holder, and unbind clears
 * them again.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class GroupDataAdapter$ManageSubAdapter$VHSub_ViewBinding implements Unbinder {
  public GroupDataAdapter.ManageSubAdapter.VHSub target;

  @UiThread
  public GroupDataAdapter$ManageSubAdapter$VHSub_ViewBinding(
      GroupDataAdapter.ManageSubAdapter.VHSub target, View source) {
    this.target = target;

    target.itemDataValue = Utils.findRequiredViewAsType(source, R.id.item_group_sub_value, "field 'itemDataValue'", TextView.class);
    target.itemDataLabel = Utils.findRequiredViewAsType(source, R.id.item_group_sub_label, "field 'itemDataLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDataAdapter.ManageSubAdapter.VHSub target = this.target;
    // A second unbind call fails here, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDataValue = null;
    target.itemDataLabel = null;
  }
}
