/*
 * Connects a ProductManagerDialogAdapter row holder to its layout with Butterknife: the
 * constructor finds the required dialog_item_selected view, casts it into the holder's
 * selectedItem field and sends its debounced clicks to onViewClicked, keeping the view so unbind
 * can detach the listener. unbind may run once, since a second call finds target already null and
 * throws.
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

public class ProductManagerDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductManagerDialogAdapter.ViewHolder target;

  public View selectedItemView;

  @UiThread
  public ProductManagerDialogAdapter$ViewHolder_ViewBinding(
      final ProductManagerDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails binding with the quoted description if the layout lacks this id, so a
    // missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedItem' and method 'onViewClicked'");
    target.selectedItem = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedItem'", TextView.class);
    selectedItemView = view;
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
    ProductManagerDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedItem = null;

    selectedItemView.setOnClickListener(null);
    selectedItemView = null;
  }
}
