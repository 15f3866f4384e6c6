/*
 * Connects a RefundDialog row holder to its dialog_item_selected text view and sends that view's
 * clicks, through a debounced listener, to the holder's onViewClicked. unbind may run only once.
 * It nulls the holder's field and detaches the listener through the separately kept
 * selectedItemView.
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

public class RefundDialog$Adapter$VH_ViewBinding implements Unbinder {
  public RefundDialog.Adapter.VH target;

  /**
   * Held apart from target.selectedItem so the listener can still be removed after that field is
   * cleared.
   */
  public View selectedItemView;

  @UiThread
  public RefundDialog$Adapter$VH_ViewBinding(final RefundDialog.Adapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedItem' and method 'onViewClicked'");
    target.selectedItem = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedItem'", TextView.class);
    selectedItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDialog.Adapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedItem = null;

    selectedItemView.setOnClickListener(null);
    selectedItemView = null;
  }
}
