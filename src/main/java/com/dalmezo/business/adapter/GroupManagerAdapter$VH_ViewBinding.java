/*
 * Wires a shop item row holder to its icon and title views on construction, and clears both on
 * unbind, which may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.dalmezo.business.R;

public class GroupManagerAdapter$VH_ViewBinding implements Unbinder {
  public GroupManagerAdapter.VH target;

  @UiThread
  public GroupManagerAdapter$VH_ViewBinding(GroupManagerAdapter.VH target, View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_group_img, "field 'itemIcon'", ImageView.class);
    // The title is looked up as the badge text type, so the view with this id has to be of that
    // type for the lookup to succeed.
    target.itemItemTitle = Utils.findRequiredViewAsType(source, R.id.item_group_title, "field 'itemItemTitle'", BGABadgeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagerAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemItemTitle = null;
  }
}
