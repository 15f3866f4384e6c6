/*
 * Binds WebPrivacyActivity's views in ButterKnife style: it looks up each view by id in the given
 * root, assigns the activity's fields and routes clicks on three views to onViewClicked. unbind
 * undoes all of this in reverse: it drops the target, nulls the fields and removes the listeners.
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

public class WebPrivacyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null target means the bindings are already
   * cleared.
   */
  public WebPrivacyActivity target;

  public View agreeView;

  public View confirmView;

  public View backView;

  @UiThread
  public WebPrivacyActivity_ViewBinding(WebPrivacyActivity target) {
    // With no explicit root, views are searched in the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPrivacyActivity_ViewBinding(final WebPrivacyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout without these ids
    // fails at bind time rather than later.
    target.wxWebview = Utils.findRequiredViewAsType(source, R.id.wx_webview, "field 'wxWebview'", WebView.class);
    // The agree view is both a field and a click source, so it is cast into the field and also
    // kept in agreeView for unbind.
    view = Utils.findRequiredView(source, R.id.activity_login_agree_click, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.activity_login_agree_click, "field 'agree'", TextView.class);
    agreeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one quick double tap toggles
    // agree once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_webview_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    WebPrivacyActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxWebview = null;
    target.agree = null;

    // Clearing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    agreeView.setOnClickListener(null);
    agreeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
