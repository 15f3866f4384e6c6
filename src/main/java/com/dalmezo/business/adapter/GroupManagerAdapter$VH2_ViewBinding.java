/*
 * Wires the group header holder to its three count icons and their tappable containers. The
 * constructor stores each looked-up view on the holder, and unbind, allowed only once, clears them
 * all.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.dalmezo.business.R;

public class GroupManagerAdapter$VH2_ViewBinding implements Unbinder {
  public GroupManagerAdapter.VH2 target;

  @UiThread
  public GroupManagerAdapter$VH2_ViewBinding(GroupManagerAdapter.VH2 target, View source) {
    this.target = target;

    // Each icon is looked up as the badge image type so counts can be drawn on it; a missing id or
    // a view of another type makes the lookup fail.
    target.itemExpensing = Utils.findRequiredViewAsType(source, R.id.item_group_expensing, "field 'itemExpensing'", BGABadgeImageView.class);
    target.itemExpensingLl = Utils.findRequiredViewAsType(source, R.id.item_group_expensing_ll, "field 'itemExpensingLl'", LinearLayout.class);
    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_group_cancel, "field 'itemCancel'", BGABadgeImageView.class);
    target.itemCancelLl = Utils.findRequiredViewAsType(source, R.id.item_group_cancel_ll, "field 'itemCancelLl'", LinearLayout.class);
    target.itemRefund = Utils.findRequiredViewAsType(source, R.id.item_group_refund, "field 'itemRefund'", BGABadgeImageView.class);
    target.itemRefundLl = Utils.findRequiredViewAsType(source, R.id.item_group_refund_ll, "field 'itemRefundLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagerAdapter.VH2 target = this.target;
    // The target is nulled before its fields, so a repeated call is stopped here instead of
    // touching an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExpensing = null;
    target.itemExpensingLl = null;
    target.itemCancel = null;
    target.itemCancelLl = null;
    target.itemRefund = null;
    target.itemRefundLl = null;
  }
}
