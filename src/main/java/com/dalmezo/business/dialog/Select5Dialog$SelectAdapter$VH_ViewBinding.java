/*
 * Binds one row holder of Select5Dialog's list. The constructor finds dialog_item_selected in the
 * row, stores it as the holder's selectedItem and sends its clicks to onViewClicked through a
 * debouncing listener. unbind undoes this once; target is nulled first, so a second call throws.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class Select5Dialog$SelectAdapter$VH_ViewBinding implements Unbinder {
  public Select5Dialog.SelectAdapter.VH target;

  public View view;

  @UiThread
  public Select5Dialog$SelectAdapter$VH_ViewBinding(final Select5Dialog.SelectAdapter.VH target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedItem' and method 'onViewClicked'");
    target.selectedItem = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedItem'", TextView.class);
    this.view = view;
    // The row's text view is both the bound field and the click source, so one listener covers the
    // whole tap target.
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
    Select5Dialog.SelectAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedItem = null;

    view.setOnClickListener(null);
    view = null;
  }
}
