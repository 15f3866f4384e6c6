/*
 * Binds ManageData6Fragment's tab layout and recycler view by id in the constructor, which throws
 * if either view is missing or has another type. unbind clears both fields and the target
 * reference.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ManageData6Fragment_ViewBinding implements Unbinder {
    public ManageData6Fragment target;

    @UiThread
    public ManageData6Fragment_ViewBinding(ManageData6Fragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_service_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.serviceRv = Utils.findRequiredViewAsType(source, R.id.fragment_service_rv, "field 'serviceRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageData6Fragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.serviceRv = null;
    }
}
