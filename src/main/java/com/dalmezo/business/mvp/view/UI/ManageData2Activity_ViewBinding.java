/*
 * Fills ManageData2Activity's title, tab layout and pager fields by ID and routes clicks on the
 * back view to onViewClicked; unbind clears the fields and removes the click listener.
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

public class ManageData2Activity_ViewBinding implements Unbinder {
  public ManageData2Activity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View backView;

  @UiThread
  public ManageData2Activity_ViewBinding(ManageData2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageData2Activity_ViewBinding(final ManageData2Activity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_analyse_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_analyse_viewPager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.activity_analyse_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so rapid taps call
    // onViewClicked once.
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
    ManageData2Activity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
