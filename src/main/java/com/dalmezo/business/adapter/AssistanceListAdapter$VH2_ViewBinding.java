/*
 * Connects a VH2 add row to its layout. The constructor looks up the add layout and the label text
 * view by ID and stores both on the holder, and debounced taps on the layout go to the holder's
 * no-argument onViewClicked. unbind clears those holder fields and the click listener, and it can
 * run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class AssistanceListAdapter$VH2_ViewBinding implements Unbinder {
  public AssistanceListAdapter.VH2 target;

  public View addLayoutView;

  @UiThread
  public AssistanceListAdapter$VH2_ViewBinding(final AssistanceListAdapter.VH2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is missing from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_deduct_return_add_layout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = view;
    // Kept here because unbind nulls the holder's field, and it still needs this reference to
    // detach the listener.
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.deductAdd = Utils.findRequiredViewAsType(source, R.id.item_full_deduct_add, "field 'deductAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistanceListAdapter.VH2 target = this.target;
    // A second unbind call lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;
    target.deductAdd = null;

    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
  }
}
