/*
 * Binds one list row holder of SelectDialog's adapter. The constructor finds the row's text view,
 * stores it in the holder's selectedItem field, and routes debounced clicks on it to the holder's
 * onViewClicked. unbind drops the field and detaches the click listener, and it can run only once
 * per binding.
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

public class SelectDialog$SelectAdapter$VH_ViewBinding implements Unbinder {
  public SelectDialog.SelectAdapter.VH target;

  public View view;

  @UiThread
  public SelectDialog$SelectAdapter$VH_ViewBinding(final SelectDialog.SelectAdapter.VH target,
      View source) {
    this.target = target;

    // One local view serves both the field cast and the click listener, since the same view is the
    // field and the click source.
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedItem' and method 'onViewClicked'");
    target.selectedItem = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedItem'", TextView.class);
    // The clicked view is kept so unbind can remove its listener.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, because the holder reads its own adapter
        // position.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialog.SelectAdapter.VH target = this.target;
    // Nulling target right after this check makes any later call fail here before the listener
    // code runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedItem = null;

    view.setOnClickListener(null);
    this.view = null;
  }
}
