/*
 * Binds a CardListFragment's list, refresh layout, hint and tab layout from a given root view. It
 * sets no click listeners, so unbind only nulls those four fields. The fragment must pass its
 * inflated root, because there is no window to search as an activity has.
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

public class CardListFragment_ViewBinding implements Unbinder {
    public CardListFragment target;

    @UiThread
    public CardListFragment_ViewBinding(CardListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_hint, "field 'mHint'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_active_tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardListFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mHint = null;
        target.mTabLayout = null;
    }
}
