package com.dalmezo.business.mvp.view.UI;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Binds the appeal screen's title bar; there are no click handlers to release.
 */
public class ClosureProtectionActivity_ViewBinding implements Unbinder {
  public ClosureProtectionActivity target;

  @UiThread
  public ClosureProtectionActivity_ViewBinding(ClosureProtectionActivity target) {
    // Uses the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClosureProtectionActivity_ViewBinding(ClosureProtectionActivity target, View source) {
    this.target = target;

    target.activityAppealTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_appeal_titleBar, "field 'activityAppealTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClosureProtectionActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAppealTitleBar = null;
  }
}
