/*
 * Looks up the fragment's recycler view, refresh layout, hint text and tab layout in the given
 * root view, failing if any is missing or has the wrong type. unbind clears all four fields and
 * throws if called again.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

public class GroupPackageFragment_ViewBinding implements Unbinder {
  public GroupPackageFragment target;

  @UiThread
  public GroupPackageFragment_ViewBinding(GroupPackageFragment target, View source) {
    this.target = target;

    // The source is the fragment's root view, so lookups are limited to that view tree.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_hint, "field 'mHint'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_active_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPackageFragment target = this.target;
    // target is cleared just below, so a repeated unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mHint = null;
    target.mTabLayout = null;
  }
}
