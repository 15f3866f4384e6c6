/*
 * Finds MineActiveListActivity's tab strip and pager in a root view and assigns them to the
 * activity's fields. unbind later sets both fields back to null, and it may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalmezo.business.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Hand-written in the form of the butterknife-compiler output (no annotation processor runs in this
 * build): binds the @BindView fields and @OnClick methods of MineActiveListActivity.
 */
public class MineActiveListActivity_ViewBinding implements Unbinder {
  public MineActiveListActivity target;

  @UiThread
  public MineActiveListActivity_ViewBinding(MineActiveListActivity target) {
    // Searches the whole window, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActiveListActivity_ViewBinding(final MineActiveListActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws an error naming this field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_mine_active_list_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_mine_active_list_viewPager2, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActiveListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
