/*
 * Connects a ManageBottomSubAdapter.VHSub to its cell view by finding the required
 * item_manage_data_value and item_manage_data_desc TextViews and storing them in the holder.
 * unbind clears both fields after nulling target, so a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ManageDataBottomAdapter$ManageBottomSubAdapter$VHSub_ViewBinding implements Unbinder {
  public ManageDataBottomAdapter.ManageBottomSubAdapter.VHSub target;

  @UiThread
  public ManageDataBottomAdapter$ManageBottomSubAdapter$VHSub_ViewBinding(ManageDataBottomAdapter.ManageBottomSubAdapter.VHSub target,
      View source) {
    this.target = target;

    // Lookup throws if either id is missing from the inflated cell layout.
    target.itemManageDataValue = Utils.findRequiredViewAsType(source, R.id.item_manage_data_value, "field 'itemManageDataValue'", TextView.class);
    target.itemManageDataDesc = Utils.findRequiredViewAsType(source, R.id.item_manage_data_desc, "field 'itemManageDataDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDataBottomAdapter.ManageBottomSubAdapter.VHSub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemManageDataValue = null;
    target.itemManageDataDesc = null;
  }
}
