/*
 * Binds GroupDataFragment's list, tab, selector and title fields to views under the given root,
 * and routes clicks on the title, the confirm button and the close button to the fragment's
 * onClicked(View), which branches on view id. The three click views are kept here so unbind() can
 * detach their listeners before clearing the fragment's fields; a second unbind() throws.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GroupDataFragment_ViewBinding implements Unbinder {

    public GroupDataFragment target;

    public View allOrderView;

    public View selectConfirmView;

    public View selectorCloseView;

    @UiThread
    public GroupDataFragment_ViewBinding(final GroupDataFragment groupDataFragment, View view) {
        this.target = groupDataFragment;
        groupDataFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.fragment_total_rv, "field 'recyclerView'", RecyclerView.class);
        // The title view is both the allOrder field and a click source that opens the goods
        // selector, so it is found once, cast, and then given the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.title_bar_title, "field 'allOrder' and method 'onClicked'");
        groupDataFragment.allOrder = Utils.castView(findRequiredView, R.id.title_bar_title, "field 'allOrder'", TextView.class);
        this.allOrderView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                groupDataFragment.onClicked(view);
            }
        });
        groupDataFragment.mTabLayout = Utils.findRequiredViewAsType(view, R.id.fragment_time_tab, "field 'mTabLayout'", TabLayout.class);
        groupDataFragment.checkSelRv = Utils.findRequiredViewAsType(view, R.id.fragment_check_type_rv, "field 'checkSelRv'", RecyclerView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.fragment_check_select_confirm, "field 'checkSelectConfirm' and method 'onClicked'");
        groupDataFragment.checkSelectConfirm = Utils.castView(findRequiredView2, R.id.fragment_check_select_confirm, "field 'checkSelectConfirm'", TextView.class);
        this.selectConfirmView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                groupDataFragment.onClicked(view);
            }
        });
        // selectorLayout is bound as a plain View, so no cast is done; the fragment only toggles
        // its visibility.
        groupDataFragment.selectorLayout = Utils.findRequiredView(view, R.id.fragment_check_selector_layout, "field 'selectorLayout'");
        // The close button has no field on the fragment; only its click is bound, and the view is
        // held in selectorCloseView.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.fragment_check_selector_close, "method 'onClicked'");
        this.selectorCloseView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                groupDataFragment.onClicked(view);
            }
        });
    }

    /**
     * Clears all six fragment fields and removes the three listeners, whose closures capture the
     * fragment; target going null makes a repeat call throw IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        GroupDataFragment groupDataFragment = this.target;
        if (groupDataFragment != null) {
            this.target = null;
            groupDataFragment.recyclerView = null;
            groupDataFragment.allOrder = null;
            groupDataFragment.mTabLayout = null;
            groupDataFragment.checkSelRv = null;
            groupDataFragment.checkSelectConfirm = null;
            groupDataFragment.selectorLayout = null;
            this.allOrderView.setOnClickListener(null);
            this.allOrderView = null;
            this.selectConfirmView.setOnClickListener(null);
            this.selectConfirmView = null;
            this.selectorCloseView.setOnClickListener(null);
            this.selectorCloseView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
