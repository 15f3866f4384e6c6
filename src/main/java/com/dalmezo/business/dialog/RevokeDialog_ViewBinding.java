/*
 * Connects a RevokeDialog to its inflated layout. The constructor looks up the title and count
 * text views and stores them on the target. It also attaches a debouncing click listener to each
 * of four buttons, all routed to target.onViewClicked, which tells them apart by view id. It keeps
 * each button view so that unbind can detach the listeners and null out the target's fields.
 * Unbind works once; a second call throws.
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

public class RevokeDialog_ViewBinding implements Unbinder {
  public RevokeDialog target;

  public View cancelView;

  public View confirmView;

  public View reduceView;

  public View addView;

  @UiThread
  public RevokeDialog_ViewBinding(RevokeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the source view or the view is not
    // a TextView, so the layout must contain both.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_refund_title, "field 'dialogTitle'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.use_expend_num, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_refund_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_refund_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_expend_reduce, "method 'onViewClicked'");
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_expend_add, "method 'onViewClicked'");
    addView = view;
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
    // Copied to a local before the field is nulled, so the target's own fields can still be
    // cleared below.
    RevokeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.numTv = null;

    // Detaching the listeners removes the buttons' references back to the dialog through the
    // anonymous listener classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
