/*
 * Binds the two required TextViews of a ProductTypeDialogAdapter.ViewHolder from the item view
 * into the holder's fields. unbind nulls them again; no click handling is attached here.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ProductTypeDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductTypeDialogAdapter.ViewHolder target;

  @UiThread
  public ProductTypeDialogAdapter$ViewHolder_ViewBinding(ProductTypeDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item or the view is not a
    // TextView.
    target.itemProductType = Utils.findRequiredViewAsType(source, R.id.item_product_type, "field 'itemProductType'", TextView.class);
    target.itemProductSel = Utils.findRequiredViewAsType(source, R.id.item_product_sel, "field 'itemProductSel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeDialogAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductType = null;
    target.itemProductSel = null;
  }
}
