package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

/**
 * Binds one row of AssistanceDialog's adapter: the dialog_item_selected view becomes the holder's
 * selectedItem, and its debounced clicks call the holder's onViewClicked. unbind clears the field
 * and the listener, and it throws if called again.
 */
public class AssistanceDialog$SelectAdapter$VH_ViewBinding implements Unbinder {
  public AssistanceDialog.SelectAdapter.VH target;

  public View clickView;

  @UiThread
  public AssistanceDialog$SelectAdapter$VH_ViewBinding(final AssistanceDialog.SelectAdapter.VH target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedItem' and method 'onViewClicked'");
    target.selectedItem = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedItem'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the holder works from its own adapter position.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistanceDialog.SelectAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that a repeated unbind fails at the check above.
    this.target = null;

    target.selectedItem = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
