/*
 * Connects ReservationActivity's three annotated view fields to views found by id. It also sends
 * clicks on the confirm button to onClicked through a debouncing listener. unbind undoes both
 * steps and can run only once.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ReservationActivity_ViewBinding implements Unbinder {
    public ReservationActivity target;

    public View confirmView;

    @UiThread
    public ReservationActivity_ViewBinding(ReservationActivity target) {
        // The window's decor view is the search root, so the content view must already be set.
        // ReservationActivity calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, and the
        // message names the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_orders_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_orders_viewPager2, "field 'mViewPager'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.activity_create_package_confirm, "method 'onClicked'");
        // The button is kept so that unbind can remove its click listener.
        confirmView = view;
        // Repeated clicks inside the debounce window are dropped, so a quick double tap does not
        // start CreateReservationActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationActivity target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
