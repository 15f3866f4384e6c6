/*
 * Connects a Decide2Dialog to its layout. The constructor finds the title, content, cancel and
 * confirm views under source and stores them in the target's fields. It sends clicks on both
 * buttons to target.onViewClicked. unbind undoes this by clearing those fields and removing both
 * click listeners, and it works only once per binding.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Decide2Dialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  public Decide2Dialog target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public Decide2Dialog_ViewBinding(Decide2Dialog target, View source) {
    this.target = target;

    target.dialogDecideTitle = Utils.findRequiredViewAsType(source, R.id.dialog_decide_title, "field 'dialogDecideTitle'", TextView.class);
    target.dialogDecideContent = Utils.findRequiredViewAsType(source, R.id.dialog_decide_content, "field 'dialogDecideContent'", TextView.class);
    // findRequiredView throws if the id is missing from source; the string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.dialog_decide_cancel, "field 'dialogDecideCancel' and method 'onViewClicked'");
    target.dialogDecideCancel = Utils.castView(view, R.id.dialog_decide_cancel, "field 'dialogDecideCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_decide_confirm, "field 'dialogDecideConfirm' and method 'onViewClicked'");
    target.dialogDecideConfirm = Utils.castView(view, R.id.dialog_decide_confirm, "field 'dialogDecideConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Decide2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDecideTitle = null;
    target.dialogDecideContent = null;
    target.dialogDecideCancel = null;
    target.dialogDecideConfirm = null;

    // The view references are kept only so their listeners can be removed here.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
