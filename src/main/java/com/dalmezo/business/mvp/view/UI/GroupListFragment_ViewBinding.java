/*
 * Binds the list fragment's recycler view, refresh layout and hint text to the views with matching
 * ids under a given root, and clears them again. The constructor fills all three fields, and
 * unbind sets them back to null.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GroupListFragment_ViewBinding implements Unbinder {
  public GroupListFragment target;

  @UiThread
  public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_hint, "field 'mHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // released only once. The target reference is cleared before its fields, so this guard holds
    // even if a later line fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mHint = null;
  }
}
