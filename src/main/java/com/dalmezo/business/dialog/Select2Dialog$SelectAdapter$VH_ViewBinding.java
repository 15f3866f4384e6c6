/*
 * Binds one Select2Dialog row holder to its row view. It finds the required dialog_item_selected
 * view, casts it into the holder's selectedItem field, and forwards its clicks to onViewClicked
 * through a debouncing listener. unbind undoes both steps and may run only once.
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

public class Select2Dialog$SelectAdapter$VH_ViewBinding implements Unbinder {
  public Select2Dialog.SelectAdapter.VH target;

  public View selectedItemView;

  @UiThread
  public Select2Dialog$SelectAdapter$VH_ViewBinding(final Select2Dialog.SelectAdapter.VH target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedItem' and method 'onViewClicked'");
    target.selectedItem = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedItem'", TextView.class);
    selectedItemView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the one
    // it accepted, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Select2Dialog.SelectAdapter.VH target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedItem = null;

    selectedItemView.setOnClickListener(null);
    selectedItemView = null;
  }
}
