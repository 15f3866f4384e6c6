/*
 * Binds WebRuleActivity's WebView, title and rule views from the given root, and attaches
 * debounced click listeners that route the rule and back views to onViewClicked. unbind nulls the
 * fields and removes both listeners.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class WebRuleActivity_ViewBinding implements Unbinder {
  public WebRuleActivity target;

  public View ruleView;

  public View backView;

  @UiThread
  public WebRuleActivity_ViewBinding(WebRuleActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebRuleActivity_ViewBinding(final WebRuleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the layout lacks the id.
    target.wxWebview = Utils.findRequiredViewAsType(source, R.id.wx_webview, "field 'wxWebview'", WebView.class);
    target.webviewTitle = Utils.findRequiredViewAsType(source, R.id.activity_webview_title, "field 'webviewTitle'", TextView.class);
    // The rule view is both the webRule field and a click source, so it is also kept in ruleView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.activity_webview_rule, "field 'webRule' and method 'onViewClicked'");
    target.webRule = Utils.castView(view, R.id.activity_webview_rule, "field 'webRule'", TextView.class);
    ruleView = view;
    // The debouncing listener drops rapid repeat clicks on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_webview_back, "method 'onViewClicked'");
    backView = view;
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
    WebRuleActivity target = this.target;
    // Calling unbind twice throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxWebview = null;
    target.webviewTitle = null;
    target.webRule = null;

    // Removing the listeners drops their hold on the activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
