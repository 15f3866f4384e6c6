/*
 * Binds one reason row: it finds the required item_selected_text view, stores it as the holder's
 * itemSelectedText, and forwards debounced clicks on it to the holder's onViewClicked, which
 * toggles the selection. unbind clears the field and detaches the listener, and may run only once.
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

public class Reason2Dialog$Adapter$VH_ViewBinding implements Unbinder {
  public Reason2Dialog.Adapter.VH target;

  /**
   * The same view as itemSelectedText, kept here so unbind can still reach it after the holder's
   * field is nulled.
   */
  public View clickView;

  @UiThread
  public Reason2Dialog$Adapter$VH_ViewBinding(final Reason2Dialog.Adapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_selected_text, "field 'itemSelectedText' and method 'onViewClicked'");
    target.itemSelectedText = Utils.castView(view, R.id.item_selected_text, "field 'itemSelectedText'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on; the holder reads its own adapter position instead.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Reason2Dialog.Adapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.itemSelectedText = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
