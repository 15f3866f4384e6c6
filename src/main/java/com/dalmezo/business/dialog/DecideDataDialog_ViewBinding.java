/*
 * Connects DecideDataDialog's fields to views inside a given root view and sends taps on its
 * cancel and confirm views to onViewClicked. The constructor fills the target's fields and
 * attaches the click listeners. unbind reverses this and may be called only once.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class DecideDataDialog_ViewBinding implements Unbinder {
  public DecideDataDialog target;

  public View cancelView;
  public View confirmView;

  @UiThread
  public DecideDataDialog_ViewBinding(DecideDataDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so the layout must contain every one of these ids.
    target.dialogDecideTitle = Utils.findRequiredViewAsType(source, R.id.dialog_decide_title, "field 'dialogDecideTitle'", TextView.class);
    target.dialogDecideContent = Utils.findRequiredViewAsType(source, R.id.dialog_decide_content, "field 'dialogDecideContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_decide_cancel, "field 'dialogDecideCancel' and method 'onViewClicked'");
    target.dialogDecideCancel = Utils.castView(view, R.id.dialog_decide_cancel, "field 'dialogDecideCancel'", TextView.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    cancelView = view;
    // DebouncingOnClickListener drops taps that follow another tap in quick succession, so a fast
    // double tap reaches onViewClicked once.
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
    target.dialogTipIv = Utils.findRequiredView(source, R.id.dialog_tip_iv, "field 'dialogTipIv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DecideDataDialog target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDecideTitle = null;
    target.dialogDecideContent = null;
    target.dialogDecideCancel = null;
    target.dialogDecideConfirm = null;
    target.dialogTipIv = null;

    // Removing the listeners stops the views from calling back into a target whose fields are now
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
