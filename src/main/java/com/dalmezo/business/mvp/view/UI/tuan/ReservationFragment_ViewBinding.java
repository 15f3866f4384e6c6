/*
 * Connects ReservationFragment's four annotated view fields to views found by id in the given
 * root, and clears them on unbind. There is only the two-argument constructor, so the caller
 * passes the root view, and no clicks are bound.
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

public class ReservationFragment_ViewBinding implements Unbinder {
    public ReservationFragment target;

    @UiThread
    public ReservationFragment_ViewBinding(ReservationFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_active_list_hint, "field 'mHint'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_active_tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationFragment target = this.target;
        // A second unbind throws. this.target is cleared before the fields, so a later call hits
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mHint = null;
        target.mTabLayout = null;
    }
}
