/*
 * Connects a ManageDataBottomAdapter.VH to its section view by finding the required title and
 * subtitle TextViews and the nested RecyclerView, then storing each in the holder. unbind nulls
 * all three fields and rejects a second call with IllegalStateException.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ManageDataBottomAdapter$VH_ViewBinding implements Unbinder {
  public ManageDataBottomAdapter.VH target;

  @UiThread
  public ManageDataBottomAdapter$VH_ViewBinding(ManageDataBottomAdapter.VH target, View source) {
    this.target = target;

    target.itemManageDataTitle = Utils.findRequiredViewAsType(source, R.id.item_manage_data_title, "field 'itemManageDataTitle'", TextView.class);
    target.itemManageDataSubtitle = Utils.findRequiredViewAsType(source, R.id.item_manage_data_subtitle, "field 'itemManageDataSubtitle'", TextView.class);
    // The nested RecyclerView is looked up the same way as the text views; onBindViewHolder later
    // gives it an adapter and a grid layout.
    target.itemManageDataRv = Utils.findRequiredViewAsType(source, R.id.item_manage_data_rv, "field 'itemManageDataRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDataBottomAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemManageDataTitle = null;
    target.itemManageDataSubtitle = null;
    target.itemManageDataRv = null;
  }
}
