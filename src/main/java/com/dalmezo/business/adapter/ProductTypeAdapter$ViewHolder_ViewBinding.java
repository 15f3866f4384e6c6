/*
 * Wires a ProductTypeAdapter.ViewHolder to its item views. The constructor finds both TextViews in
 * the inflated item, stores them in the holder's fields and sends debounced clicks on the type
 * label to onViewClicked. unbind clears those references and the listener again.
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

public class ProductTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call finds null and throws.
   */
  public ProductTypeAdapter.ViewHolder target;

  public View viewItemProductType;

  @UiThread
  public ProductTypeAdapter$ViewHolder_ViewBinding(ProductTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_product_type, "field 'itemProductType' and method 'onViewClicked'");
    target.itemProductType = Utils.castView(view, R.id.item_product_type, "field 'itemProductType'", TextView.class);
    // Kept so that unbind can remove the click listener from this same view.
    viewItemProductType = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemProductSel = Utils.findRequiredViewAsType(source, R.id.item_product_sel, "field 'itemProductSel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeAdapter.ViewHolder target = this.target;
    // Each binding may be unbound once; the null check turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductType = null;
    target.itemProductSel = null;

    viewItemProductType.setOnClickListener(null);
    viewItemProductType = null;
  }
}
