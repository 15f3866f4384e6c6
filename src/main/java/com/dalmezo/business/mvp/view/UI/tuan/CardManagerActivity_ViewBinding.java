/*
 * Binds CardManagerActivity's title bar, tab layout and view pager to its fields and routes the
 * voucher confirm button's clicks to onClicked. The button is kept in voucherConfirmView so unbind
 * can remove its listener. unbind nulls every field it set on the target and may be called only
 * once.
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

public class CardManagerActivity_ViewBinding implements Unbinder {
    public CardManagerActivity target;

    public View voucherConfirmView;

    @UiThread
    public CardManagerActivity_ViewBinding(CardManagerActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardManagerActivity_ViewBinding(final CardManagerActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_orders_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_orders_viewPager2, "field 'mViewPager'", ViewPager2.class);
        // The button has no field on the activity and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.activity_create_voucher_confirm, "method 'onClicked'");
        voucherConfirmView = view;
        // The debouncing listener drops a second click that comes in right after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardManagerActivity target = this.target;
        // A second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener drops the anonymous object that captures the activity.
        voucherConfirmView.setOnClickListener(null);
        voucherConfirmView = null;
    }
}
