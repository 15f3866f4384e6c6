/*
 * Connects a RuleDialog's disagree and agree buttons to its onViewClicked through debouncing click
 * listeners. It keeps both views so unbind can detach them. Because no fields of the dialog are
 * bound, unbind only clears the listeners and its own references, and it throws if called a second
 * time.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RuleDialog_ViewBinding implements Unbinder {
  public RuleDialog target;

  public View disagreeView;

  public View agreeView;

  @UiThread
  public RuleDialog_ViewBinding(RuleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_disagree, "method 'onViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_agree, "method 'onViewClicked'");
    agreeView = view;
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
    // The target is not needed after the check, so no local copy is taken, unlike bindings that
    // clear target fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
