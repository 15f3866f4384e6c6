/*
 * Binds RefundDialog's title and list fields and attaches debounced click listeners to the cancel
 * and confirm views. Both call the same onViewClicked, which tells them apart by view id. The two
 * button views are kept so that unbind, which may run only once, can detach their listeners after
 * clearing the dialog's fields.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class RefundDialog_ViewBinding implements Unbinder {
  public RefundDialog target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public RefundDialog_ViewBinding(RefundDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_refund_title, "field 'dialogTitle'", TextView.class);
    target.dRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_refund_recyclerView, "field 'dRecyclerView'", RecyclerView.class);
    // The cancel and confirm views are required as well, so binding fails if the layout lacks
    // either id, even though no dialog field holds them.
    view = Utils.findRequiredView(source, R.id.dialog_refund_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_refund_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDialog target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dRecyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
