/*
 * Looks up the title, content, cancel and confirm views of a DecideDialog layout, stores them in
 * the dialog's fields and sends clicks on both buttons to the dialog's onViewClicked. The
 * constructor wires everything from a source view, and unbind reverses it exactly once, clearing
 * the dialog's fields and detaching both listeners.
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

/**
 * Binds the title, content and the two buttons of dialog_decide and routes the button clicks to
 * onViewClicked, as the ButterKnife processor would have generated it for DecideDialog.
 */
public class DecideDialog_ViewBinding implements Unbinder {
  public DecideDialog target;
  /**
   * The two button views are also kept here, because unbind must detach their listeners after the
   * dialog's own fields are already set to null.
   */
  public View view_dialog_decide_cancel;
  public View view_dialog_decide_confirm;
  @UiThread
  public DecideDialog_ViewBinding(DecideDialog target, View source) {
    this.target = target;

    View view;
    target.dialogDecideTitle = Utils.findRequiredViewAsType(source, R.id.dialog_decide_title, "field 'dialogDecideTitle'", TextView.class);
    target.dialogDecideContent = Utils.findRequiredViewAsType(source, R.id.dialog_decide_content, "field 'dialogDecideContent'", TextView.class);
    // findRequiredView fails when the id is absent from source; the description names both the
    // field and the method so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.dialog_decide_cancel, "field 'dialogDecideCancel' and method 'onViewClicked'");
    target.dialogDecideCancel = Utils.castView(view, R.id.dialog_decide_cancel, "field 'dialogDecideCancel'", TextView.class);
    view_dialog_decide_cancel = view;
    // DebouncingOnClickListener ignores clicks arriving right after one it has handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, which must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_decide_confirm, "field 'dialogDecideConfirm' and method 'onViewClicked'");
    target.dialogDecideConfirm = Utils.castView(view, R.id.dialog_decide_confirm, "field 'dialogDecideConfirm'", TextView.class);
    view_dialog_decide_confirm = view;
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
    DecideDialog target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDecideTitle = null;
    target.dialogDecideContent = null;
    target.dialogDecideCancel = null;
    target.dialogDecideConfirm = null;
    view_dialog_decide_cancel.setOnClickListener(null);
    view_dialog_decide_cancel = null;
    view_dialog_decide_confirm.setOnClickListener(null);
    view_dialog_decide_confirm = null;
  }
}

