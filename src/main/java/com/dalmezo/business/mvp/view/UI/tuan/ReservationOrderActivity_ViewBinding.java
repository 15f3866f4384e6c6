/*
 * Connects ReservationOrderActivity's title bar, tab layout and pager fields to views found by id,
 * and clears them on unbind. No click listeners are bound.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ReservationOrderActivity_ViewBinding implements Unbinder {
    public ReservationOrderActivity target;

    @UiThread
    public ReservationOrderActivity_ViewBinding(ReservationOrderActivity target) {
        // The window's decor view is the search root, so setContentView must have run first, as it
        // does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservationOrderActivity_ViewBinding(ReservationOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_orders_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_orders_viewPager2, "field 'mViewPager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationOrderActivity target = this.target;
        // unbind can run only once. this.target is set to null right after this check, so any
        // later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
