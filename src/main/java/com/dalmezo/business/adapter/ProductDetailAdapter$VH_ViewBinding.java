/*
 * Binds the two text views of a ProductDetailAdapter.VH row from its inflated view, and unbind
 * clears them again. The constructor must run first, and unbind can succeed only once for each
 * binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ProductDetailAdapter$VH_ViewBinding implements Unbinder {
  public ProductDetailAdapter.VH target;

  @UiThread
  public ProductDetailAdapter$VH_ViewBinding(ProductDetailAdapter.VH target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_detail_product_name, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.item_detail_product_value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAdapter.VH target = this.target;
    // A second unbind finds target already null and throws, so a repeated unbind fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.value = null;
  }
}
