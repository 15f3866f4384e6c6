/*
 * Connects the data activity to its layout: it looks up the title, tab layout and pager into the
 * activity's fields and routes back-control clicks to onViewClicked, while unbind nulls those
 * fields and removes the listener.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ManageDataActivity_ViewBinding implements Unbinder {
  public ManageDataActivity target;

  public View backView;

  @UiThread
  public ManageDataActivity_ViewBinding(ManageDataActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageDataActivity_ViewBinding(final ManageDataActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_analyse_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_analyse_viewPager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.activity_analyse_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // finish is not triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDataActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
