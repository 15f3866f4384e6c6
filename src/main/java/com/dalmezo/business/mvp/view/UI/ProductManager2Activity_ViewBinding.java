/*
 * Binds the product manager activity's four view fields from a root view and attaches a click
 * listener to the back view and the search view, each forwarding to onViewClicked. unbind clears
 * those fields and removes both listeners. The back and search views are kept in fields so that
 * unbind can reach them and detach their listeners.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

public class ProductManager2Activity_ViewBinding implements Unbinder {
  public ProductManager2Activity target;

  public View backView;

  public View searchView;

  @UiThread
  public ProductManager2Activity_ViewBinding(ProductManager2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductManager2Activity_ViewBinding(ProductManager2Activity target, View source) {
    this.target = target;

    View view;
    target.controlRecycler = Utils.findRequiredViewAsType(source, R.id.activity_product_manager_control_recycler, "field 'controlRecycler'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_product_manager_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_product_manager_viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_product_manager_control_back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on its bound views until a
    // task it posts to the main thread runs. A fast double tap therefore cannot, for example, call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_product_manager_control_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManager2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.controlRecycler = null;
    target.appBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
