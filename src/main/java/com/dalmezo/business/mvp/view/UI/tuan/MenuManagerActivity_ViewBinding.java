/*
 * Connects MenuManagerActivity's bound fields and click handler to the inflated layout, and undoes
 * that on unbind. The constructor looks up each required view by id and assigns it to the matching
 * activity field. It gives each of the four bottom entries a debounced listener that forwards to
 * onViewClicked. The entry views are kept in this object's own fields only so that unbind can
 * detach their listeners. unbind must run once: it clears the target, nulls the activity fields
 * and removes the listeners, and a second call throws.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalmezo.business.views.TitleBarView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

/**
 * Binds the menu management screen: title, search, status tabs, category and dish lists, empty hint; the four bottom entries go to onViewClicked.
 */
public class MenuManagerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses its null to detect a repeated call.
     */
    public MenuManagerActivity target;

    public View viewManagerClassify;
    public View viewClassifySort;
    public View viewManagerSort;
    public View viewManagerNew;

    @UiThread
    public MenuManagerActivity_ViewBinding(MenuManagerActivity target) {
        // The activity form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuManagerActivity_ViewBinding(final MenuManagerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_menu_manager_search, "field 'searchEdit'", EditText.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_menu_manager_tab, "field 'mTabLayout'", TabLayout.class);
        target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.activity_menu_manager_type, "field 'typeRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_menu_manager_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_menu_manager_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_menu_manager_hint, "field 'mHint'", TextView.class);
        // Click-only views have no activity field, so the view is held here for unbind.
        view = Utils.findRequiredView(source, R.id.activity_menu_manager_classify, "method 'onViewClicked'");
        viewManagerClassify = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables on the
        // main thread, so a double tap starts one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_menu_manager_classify_sort, "method 'onViewClicked'");
        viewClassifySort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_menu_manager_sort, "method 'onViewClicked'");
        viewManagerSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_menu_manager_new, "method 'onViewClicked'");
        viewManagerNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind hits the check above.
        this.target = null;

        target.titleView = null;
        target.searchEdit = null;
        target.mTabLayout = null;
        target.typeRecycler = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mHint = null;

        // Removing the listeners drops their references to the activity.
        viewManagerClassify.setOnClickListener(null);
        viewManagerClassify = null;
        viewClassifySort.setOnClickListener(null);
        viewClassifySort = null;
        viewManagerSort.setOnClickListener(null);
        viewManagerSort = null;
        viewManagerNew.setOnClickListener(null);
        viewManagerNew = null;
    }
}
