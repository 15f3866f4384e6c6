/*
 * Binds only WebViewActivity's root FrameLayout; each layer's buttons are wired by the activity
 * itself in addPageView. unbind nulls that field, and after one unbind the target is null and a
 * second call throws.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is searched, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.activityWebFrame = Utils.findRequiredViewAsType(source, R.id.activity_webview_root, "field 'activityWebFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWebFrame = null;
  }
}
