/*
 * Binds PlatformActivity's back button, consulting text, recycler view, title text and refresh
 * layout from a root view, and routes clicks on the back button and the consulting text to the
 * activity's onClick. unbind releases the five fields and both click listeners, and throws if it
 * is called a second time.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PlatformActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  public PlatformActivity target;

  /**
   * Kept only so unbind can clear its click listener.
   */
  public View viewActivityPlatformBack;

  public View viewActivityConsulting;

  @UiThread
  public PlatformActivity_ViewBinding(PlatformActivity target) {
    // The decor view is the root, so binding must come after setContentView, as in
    // PlatformActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformActivity_ViewBinding(final PlatformActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.activity_platform_back, "field 'activityPlatformBack' and method 'onClick'");
    target.activityPlatformBack = Utils.castView(view, R.id.activity_platform_back, "field 'activityPlatformBack'", ImageView.class);
    viewActivityPlatformBack = view;
    // Debounced so a quick double tap on back does not reach onClick, and so finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_platform_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_consulting, "field 'activityConsulting' and method 'onClick'");
    target.activityConsulting = Utils.castView(view, R.id.activity_consulting, "field 'activityConsulting'", TextView.class);
    viewActivityConsulting = view;
    // Same debouncing for the consulting text, so one tap issues a single loadUserInfo request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityPlatformTitleText = Utils.findRequiredViewAsType(source, R.id.activity_platform_title_text, "field 'activityPlatformTitleText'", TextView.class);
    // Throws if the refresh layout is missing or is not a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_list_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformActivity target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPlatformBack = null;
    target.mRecyclerView = null;
    target.activityConsulting = null;
    target.activityPlatformTitleText = null;
    target.mRefreshLayout = null;

    // Listeners are detached so the views stop holding the activity through the captured target.
    viewActivityPlatformBack.setOnClickListener(null);
    viewActivityPlatformBack = null;
    viewActivityConsulting.setOnClickListener(null);
    viewActivityConsulting = null;
  }
}
