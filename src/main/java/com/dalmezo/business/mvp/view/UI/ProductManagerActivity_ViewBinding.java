/*
 * Connects ProductManagerActivity to its layout. The constructor looks up the four view fields and
 * sets click listeners on the back and search views, which forward to onViewClicked, and unbind
 * undoes all of it. The two clickable views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ProductManagerActivity_ViewBinding implements Unbinder {
  public ProductManagerActivity target;

  public View backView;

  public View searchView;

  @UiThread
  public ProductManagerActivity_ViewBinding(ProductManagerActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductManagerActivity_ViewBinding(final ProductManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has a different type, naming the quoted
    // field in the message.
    target.controlRecycler = Utils.findRequiredViewAsType(source, R.id.activity_product_manager_control_recycler, "field 'controlRecycler'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_product_manager_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_product_manager_viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_product_manager_control_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so a double tap
    // does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_product_manager_control_search, "method 'onViewClicked'");
    searchView = view;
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
    ProductManagerActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlRecycler = null;
    target.appBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
