/*
 * Binds one list row of the selection adapter. The same view is stored as the holder's
 * selectedItem text field and also gets a debouncing click listener that calls the holder's
 * no-argument onViewClicked. Unbind clears the field and the listener and may run only once.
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

public class Select1Dialog$SelectAdapter$VH_ViewBinding implements Unbinder {
  public Select1Dialog.SelectAdapter.VH target;

  public View selectedItemView;

  @UiThread
  public Select1Dialog$SelectAdapter$VH_ViewBinding(Select1Dialog.SelectAdapter.VH target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, then castView checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedItem' and method 'onViewClicked'");
    target.selectedItem = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedItem'", TextView.class);
    selectedItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded; the holder finds its item from its adapter position.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Select1Dialog.SelectAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedItem = null;

    selectedItemView.setOnClickListener(null);
    selectedItemView = null;
  }
}
