/*
 * Binds one store row of Enter3Dialog. It stores the row's dialog_item_selected view as
 * selectedName and sends debounced clicks on it to the holder's onViewClicked. unbind clears the
 * field and listener, and it works only once.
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

public class Enter3Dialog$SelectAdapter$VH_ViewBinding implements Unbinder {
  public Enter3Dialog.SelectAdapter.VH target;

  /**
   * Holds the clickable row view so that unbind can remove its listener.
   */
  public View view;

  @UiThread
  public Enter3Dialog$SelectAdapter$VH_ViewBinding(final Enter3Dialog.SelectAdapter.VH target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedName' and method 'onViewClicked'");
    target.selectedName = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedName'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Enter3Dialog.SelectAdapter.VH target = this.target;
    // Throws if unbind has already run, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedName = null;

    view.setOnClickListener(null);
    view = null;
  }
}
