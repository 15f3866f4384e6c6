/*
 * Fills DialDialog's seven @BindView fields from the inflated layout. Each required view must
 * exist and have the expected type. Debounced click listeners go on the number, call and cancel
 * views, and all three forward to the same onViewClicked(View). unbind nulls every field and
 * removes the three listeners, and it can succeed only once.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class DialDialog_ViewBinding implements Unbinder {
  public DialDialog target;

  /**
   * There is one saved view for each clickable id, so unbind can detach each listener on its own.
   */
  public View viewNumber;

  public View viewCall;

  public View viewCancel;

  @UiThread
  public DialDialog_ViewBinding(DialDialog target, View source) {
    this.target = target;

    target.dialogDialIcon = Utils.findRequiredViewAsType(source, R.id.dialog_dial_icon, "field 'dialogDialIcon'", ImageView.class);
    target.dialogDialTitle = Utils.findRequiredViewAsType(source, R.id.dialog_dial_title, "field 'dialogDialTitle'", TextView.class);
    // The same local is reused for the three clickable lookups. Each view is found once, cast into
    // its field and saved in the matching member.
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_dial_number, "field 'dialogDialNumber' and method 'onViewClicked'");
    target.dialogDialNumber = Utils.castView(view, R.id.dialog_dial_number, "field 'dialogDialNumber'", TextView.class);
    this.viewNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, and onViewClicked uses its id to choose
        // between copy, call and cancel.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_dial_call, "field 'dialogDialCall' and method 'onViewClicked'");
    target.dialogDialCall = Utils.castView(view, R.id.dialog_dial_call, "field 'dialogDialCall'", TextView.class);
    this.viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_dial_cancel, "field 'dialogDialCancel' and method 'onViewClicked'");
    target.dialogDialCancel = Utils.castView(view, R.id.dialog_dial_cancel, "field 'dialogDialCancel'", TextView.class);
    this.viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogDialHint = Utils.findRequiredViewAsType(source, R.id.dialog_dial_hint, "field 'dialogDialHint'", TextView.class);
    target.dialogDialTip = Utils.findRequiredViewAsType(source, R.id.dialog_dial_tip, "field 'dialogDialTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialDialog target = this.target;
    // A second unbind throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDialIcon = null;
    target.dialogDialTitle = null;
    target.dialogDialNumber = null;
    target.dialogDialCall = null;
    target.dialogDialCancel = null;
    target.dialogDialHint = null;
    target.dialogDialTip = null;

    // The listeners are removed after the fields are nulled, so stale clicks cannot reach the
    // dialog.
    viewNumber.setOnClickListener(null);
    viewNumber = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
