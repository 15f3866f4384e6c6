/*
 * Wires GroupDataActivity's title, tab layout and pager fields to views in its window, and sends
 * clicks on the back view to onViewClicked() through a debounced listener. unbind() clears the
 * fields and the listener, and throws if it is called again.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GroupDataActivity_ViewBinding implements Unbinder {

    public GroupDataActivity target;

    public View backView;

    /**
     * Uses the window's decor view as the search root, so the ids are found anywhere in the
     * activity's content; the content view must already be set.
     */
    @UiThread
    public GroupDataActivity_ViewBinding(GroupDataActivity groupDataActivity) {
        this(groupDataActivity, groupDataActivity.getWindow().getDecorView());
    }

    @UiThread
    public GroupDataActivity_ViewBinding(final GroupDataActivity groupDataActivity, View view) {
        this.target = groupDataActivity;
        groupDataActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        groupDataActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.activity_analyse_tabLayout, "field 'mTabLayout'", TabLayout.class);
        groupDataActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.activity_analyse_viewPager, "field 'mViewPager'", ViewPager2.class);
        // The back button has no field, only a click binding, so its view is kept in backView for
        // unbind() to detach.
        View findRequiredView = Utils.findRequiredView(view, R.id.activity_analyse_back, "method 'onViewClicked'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                groupDataActivity.onViewClicked();
            }
        });
    }

    /**
     * Nulls the activity's bound fields and removes the back listener, whose closure holds the
     * activity; target going null makes a repeat call throw.
     */
    @Override
    @CallSuper
    public void unbind() {
        GroupDataActivity groupDataActivity = this.target;
        if (groupDataActivity != null) {
            this.target = null;
            groupDataActivity.title = null;
            groupDataActivity.mTabLayout = null;
            groupDataActivity.mViewPager = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
