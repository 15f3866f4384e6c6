/*
 * Fills VoucherListFragment's four view fields from its root view by ID, and clears them again on
 * unbind; binding must happen before the fragment uses those fields.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VoucherListFragment_ViewBinding implements Unbinder {
  public VoucherListFragment target;

  @UiThread
  public VoucherListFragment_ViewBinding(VoucherListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view ID is missing or the view is of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_hint, "field 'mHint'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_active_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListFragment target = this.target;
    // unbind may run once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mHint = null;
    target.mTabLayout = null;
  }
}
