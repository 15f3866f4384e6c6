/*
 * Binds the item_product_type and item_product_sel text views of a ProductType2Adapter row to its
 * holder with Butterknife, sending debounced clicks on the type label to the holder's
 * onViewClicked. The clicked view is kept so unbind can remove its listener; unbind clears both
 * fields and throws if called again after target was nulled.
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

public class ProductType2Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductType2Adapter.ViewHolder target;

  public View itemProductTypeView;

  @UiThread
  public ProductType2Adapter$ViewHolder_ViewBinding(final ProductType2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_product_type, "field 'itemProductType' and method 'onViewClicked'");
    target.itemProductType = Utils.castView(view, R.id.item_product_type, "field 'itemProductType'", TextView.class);
    itemProductTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The count badge only displays data, so it is bound without a listener.
    target.itemProductSel = Utils.findRequiredViewAsType(source, R.id.item_product_sel, "field 'itemProductSel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductType2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductType = null;
    target.itemProductSel = null;

    itemProductTypeView.setOnClickListener(null);
    itemProductTypeView = null;
  }
}
