/*
 * Wires a PrintBluDialog to its layout. It looks up the four decision TextViews by id and stores
 * them in the dialog's fields. Clicks on the cancel and confirm views are routed to onViewClicked
 * through debounced listeners. The two clickable views are also kept here, so unbind can remove
 * their listeners after clearing the dialog's fields. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PrintBluDialog_ViewBinding implements Unbinder {
  public PrintBluDialog target;

  /**
   * Held so that unbind can detach the click listeners after the dialog's own fields are already
   * nulled.
   */
  public View cancelView;
  public View confirmView;

  @UiThread
  public PrintBluDialog_ViewBinding(final PrintBluDialog target, View source) {
    this.target = target;

    target.dialogDecideTitle = Utils.findRequiredViewAsType(source, R.id.dialog_decide_title, "field 'dialogDecideTitle'", TextView.class);
    target.dialogDecideContent = Utils.findRequiredViewAsType(source, R.id.dialog_decide_content, "field 'dialogDecideContent'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.dialog_decide_cancel, "field 'dialogDecideCancel' and method 'onViewClicked'");
    target.dialogDecideCancel = Utils.castView(view, R.id.dialog_decide_cancel, "field 'dialogDecideCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_decide_confirm, "field 'dialogDecideConfirm' and method 'onViewClicked'");
    target.dialogDecideConfirm = Utils.castView(view, R.id.dialog_decide_confirm, "field 'dialogDecideConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintBluDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.dialogDecideTitle = null;
    target.dialogDecideContent = null;
    target.dialogDecideCancel = null;
    target.dialogDecideConfirm = null;

    // Listeners are removed so these views no longer call into a dialog whose fields have been
    // cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
