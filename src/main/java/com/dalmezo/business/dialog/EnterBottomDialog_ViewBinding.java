/*
 * Connects EnterBottomDialog to its layout. The editor, counter and send button are found by id
 * and stored in the dialog's fields, and a debounced click on the send button calls the dialog's
 * onViewClicked. unbind clears those fields and the listener, and throws if run a second time.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class EnterBottomDialog_ViewBinding implements Unbinder {
  public EnterBottomDialog target;

  public View sellBtnView;

  @UiThread
  public EnterBottomDialog_ViewBinding(EnterBottomDialog target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.dialog_enter_bottom_editText, "field 'editText'", EditText.class);
    target.hintsTV = Utils.findRequiredViewAsType(source, R.id.dialog_enter_bottom_count_hints, "field 'hintsTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_enter_bottom_sell, "field 'sellBtn' and method 'onViewClicked'");
    target.sellBtn = Utils.castView(view, R.id.dialog_enter_bottom_sell, "field 'sellBtn'", TextView.class);
    sellBtnView = view;
    // Repeated taps in quick succession reach onViewClicked once, so one tap gives one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.hintsTV = null;
    target.sellBtn = null;

    // The send view is held here so its listener can be removed after the dialog's field is
    // cleared.
    sellBtnView.setOnClickListener(null);
    sellBtnView = null;
  }
}
