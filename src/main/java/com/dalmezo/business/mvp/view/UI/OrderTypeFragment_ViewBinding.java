/*
 * Copies the fragment's three views from its layout into the fragment's fields and sends debounced
 * clicks on the date label to onViewClicked. unbind clears those fields and the click listener,
 * and it may run only once.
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

public class OrderTypeFragment_ViewBinding implements Unbinder {
  public OrderTypeFragment target;

  /**
   * Kept so unbind can remove the click listener from the date label.
   */
  public View dateView;

  @UiThread
  public OrderTypeFragment_ViewBinding(final OrderTypeFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_orders_tab, "field 'mTabLayout'", TabLayout.class);
    // One lookup serves both the date field and its click handler.
    view = Utils.findRequiredView(source, R.id.fragment_orders_date, "field 'mDate' and method 'onViewClicked'");
    target.mDate = Utils.castView(view, R.id.fragment_orders_date, "field 'mDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_orders_viewPager2, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTypeFragment target = this.target;
    // A second unbind fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mDate = null;
    target.mViewPager = null;

    dateView.setOnClickListener(null);
    dateView = null;

  }
}
