/*
 * Binds the activity's title bar, tab layout and pager fields from a source view and sends
 * confirm-button clicks to onClicked. Each lookup fails if the view is missing or has the wrong
 * type. unbind clears the fields and the click listener, and a second call throws.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class GroupPackageActivity_ViewBinding implements Unbinder {
  public GroupPackageActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  public View confirmButton;

  @UiThread
  public GroupPackageActivity_ViewBinding(GroupPackageActivity target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPackageActivity_ViewBinding(final GroupPackageActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_orders_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_orders_viewPager2, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.activity_create_package_confirm, "method 'onClicked'");
    confirmButton = view;
    // The debouncing listener filters out rapid repeat clicks, so one quick double tap does not
    // start CreatePackageActivity twice.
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
    GroupPackageActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
