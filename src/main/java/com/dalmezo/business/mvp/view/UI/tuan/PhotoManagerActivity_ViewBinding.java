/*
 * Connects PhotoManagerActivity to its layout: the constructor looks up five views by id and
 * stores them in the activity's fields, then sends clicks on four views to onClicked. unbind
 * undoes both steps once, and the kept click views let it remove their listeners.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PhotoManagerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the marker that bindings are already gone.
     */
    public PhotoManagerActivity target;

    /**
     * Kept only so unbind can detach the click listener later.
     */
    public View classView;
    public View sortView;
    public View createView;
    public View controlBackView;

    @UiThread
    public PhotoManagerActivity_ViewBinding(PhotoManagerActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoManagerActivity_ViewBinding(final PhotoManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, naming the field in the message.
        target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.activity_photo_manager_type_recycler, "field 'typeRecycler'", RecyclerView.class);
        target.photoRecycler = Utils.findRequiredViewAsType(source, R.id.activity_photo_manager_recycler, "field 'photoRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_photo_manager_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_photo_manager_hint, "field 'mHint'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_photo_tab_layout, "field 'mTabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_photo_manager_control_back, "method 'onClicked'");
        controlBackView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // forwarding to onClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_photo_manager_class, "method 'onClicked'");
        classView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_select_photo_sort, "method 'onClicked'");
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_select_photo_create, "method 'onClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoManagerActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeRecycler = null;
        target.photoRecycler = null;
        target.mRefreshLayout = null;
        target.mHint = null;
        target.mTabLayout = null;

        // Detaching listeners stops these views from keeping a reference to the activity.
        controlBackView.setOnClickListener(null);
        controlBackView = null;
        classView.setOnClickListener(null);
        classView = null;
        sortView.setOnClickListener(null);
        sortView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
