/*
 * Binds EventGiftActivity's tab layout, pager and shop label by id. Taps on the shop label go
 * through a debounced listener to onViewClicked along with the tapped view. unbind nulls the three
 * fields and removes the listener. A second call throws because the target is already cleared.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class EventGiftActivity_ViewBinding implements Unbinder {
  public EventGiftActivity target;

  /**
   * Same view as target.promoAll, kept here so its listener can still be removed after that field
   * is nulled.
   */
  public View shopView;

  @UiThread
  public EventGiftActivity_ViewBinding(EventGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventGiftActivity_ViewBinding(final EventGiftActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_event_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_event_vp, "field 'mViewPager'", ViewPager.class);
    // Binding fails at once if the layout lacks this id; the one view serves both as the label
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.activity_event_shop, "field 'promoAll' and method 'onViewClicked'");
    target.promoAll = Utils.castView(view, R.id.activity_event_shop, "field 'promoAll'", TextView.class);
    shopView = view;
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
    EventGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.promoAll = null;

    shopView.setOnClickListener(null);
    shopView = null;
  }
}
