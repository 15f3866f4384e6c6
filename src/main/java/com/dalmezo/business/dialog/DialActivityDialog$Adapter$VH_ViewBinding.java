/*
 * Binds one contact row of the contact-list dialog. It looks up the row's dialog_call_tel view,
 * stores it as the holder's contactTv and sends debounced clicks on it to the holder's
 * onViewClicked. unbind undoes both steps and works only once.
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

public class DialActivityDialog$Adapter$VH_ViewBinding implements Unbinder {
  public DialActivityDialog.Adapter.VH target;

  /**
   * Keeps the clickable row view so that unbind can detach its listener after the holder's field
   * has been cleared.
   */
  public View view;

  @UiThread
  public DialActivityDialog$Adapter$VH_ViewBinding(final DialActivityDialog.Adapter.VH target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_call_tel, "field 'contactTv' and method 'onViewClicked'");
    target.contactTv = Utils.castView(view, R.id.dialog_call_tel, "field 'contactTv'", TextView.class);
    this.view = view;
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
    DialActivityDialog.Adapter.VH target = this.target;
    // target is set to null on the first unbind, so a second call fails here and does not run on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactTv = null;

    view.setOnClickListener(null);
    view = null;
  }
}
