/*
 * Binds the eight views of a ProductRefundAdapter.VH row to its fields through Butterknife and
 * sends debounced clicks on the product icon to the holder's onViewClicked. Only the icon has a
 * click listener, so it alone is kept in a field for unbind to detach. unbind nulls every bound
 * field and the icon reference and may run once; a second call throws because target is already
 * null.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ProductRefundAdapter$VH_ViewBinding implements Unbinder {
  public ProductRefundAdapter.VH target;

  public View itemProductIconView;

  @UiThread
  public ProductRefundAdapter$VH_ViewBinding(final ProductRefundAdapter.VH target, View source) {
    this.target = target;

    View view;
    // The icon is looked up once as a plain View so the same reference serves the cast field, the
    // listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.item_product_icon, "field 'itemProductIcon' and method 'onViewClicked'");
    target.itemProductIcon = Utils.castView(view, R.id.item_product_icon, "field 'itemProductIcon'", ImageView.class);
    itemProductIconView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap opens
    // the preview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining views have no listeners, so findRequiredViewAsType finds and casts each in one
    // call; any missing id fails binding with its quoted field name.
    target.itemProductName = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'itemProductName'", TextView.class);
    target.itemProductCount = Utils.findRequiredViewAsType(source, R.id.item_product_count, "field 'itemProductCount'", TextView.class);
    target.itemProductTruePrice = Utils.findRequiredViewAsType(source, R.id.item_product_true_price, "field 'itemProductTruePrice'", TextView.class);
    target.itemProductOriginalCost = Utils.findRequiredViewAsType(source, R.id.item_product_original_cost, "field 'itemProductOriginalCost'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.itemProductLayout = Utils.findRequiredViewAsType(source, R.id.item_product_layout, "field 'itemProductLayout'", RelativeLayout.class);
    target.itemProductBarcode = Utils.findRequiredViewAsType(source, R.id.item_product_barcode, "field 'itemProductBarcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRefundAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductIcon = null;
    target.itemProductName = null;
    target.itemProductCount = null;
    target.itemProductTruePrice = null;
    target.itemProductOriginalCost = null;
    target.layout = null;
    target.itemProductLayout = null;
    target.itemProductBarcode = null;

    itemProductIconView.setOnClickListener(null);
    itemProductIconView = null;
  }
}
