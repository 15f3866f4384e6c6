/*
 * Binds VoucherManagerActivity's title bar, tab row and pager from the window, and routes clicks
 * on the confirm button to onClicked; unbind undoes both.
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

public class VoucherManagerActivity_ViewBinding implements Unbinder {
  public VoucherManagerActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View confirmView;

  @UiThread
  public VoucherManagerActivity_ViewBinding(VoucherManagerActivity target) {
    // When no root view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherManagerActivity_ViewBinding(final VoucherManagerActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_orders_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_orders_viewPager2, "field 'mViewPager'", ViewPager2.class);
    confirmView = Utils.findRequiredView(source, R.id.activity_create_voucher_confirm, "method 'onClicked'");
    // Clicks pass through a debouncing listener before they reach onClicked.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherManagerActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops clicks from reaching the activity after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
