/*
 * Binds a CategDetDialogAdapter row holder to its inflated view. The constructor finds the
 * dialog_item_selected view, stores it as the holder's text field, and sends debounced taps to the
 * holder's onViewClicked. unbind undoes both steps, and it can run only once per binding.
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

public class CategDetDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategDetDialogAdapter.ViewHolder target;

  public View selectedItemView;

  @UiThread
  public CategDetDialogAdapter$ViewHolder_ViewBinding(final CategDetDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedItem' and method 'onViewClicked'");
    target.selectedItem = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedItem'", TextView.class);
    // The view is kept here so unbind can detach its click listener after target has been cleared.
    selectedItemView = view;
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
    CategDetDialogAdapter.ViewHolder target = this.target;
    // The first unbind call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedItem = null;

    selectedItemView.setOnClickListener(null);
    selectedItemView = null;
  }
}
