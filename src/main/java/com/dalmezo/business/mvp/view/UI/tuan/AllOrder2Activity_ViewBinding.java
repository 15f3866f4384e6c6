/*
 * Finds AllOrder2Activity's title bar, tab layout and pager by id and stores them in its fields;
 * unbind clears them again. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. Each lookup throws if the id is missing or the view has another
 * class, and the quoted field name appears in the message.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class AllOrder2Activity_ViewBinding implements Unbinder {
  public AllOrder2Activity target;

  @UiThread
  public AllOrder2Activity_ViewBinding(AllOrder2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrder2Activity_ViewBinding(AllOrder2Activity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_orders_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_orders_viewPager2, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrder2Activity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
