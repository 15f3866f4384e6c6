/*
 * Finds each of the thirteen views of a ProductItemAdapter.VH row by id and stores it in the
 * holder's fields. It also wires a debounced click on the product icon to VH.onViewClicked. unbind
 * reverses both steps by nulling every field and removing the icon's listener. The constructor
 * must run before unbind, and unbind works only once.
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

public class ProductItemAdapter$VH_ViewBinding implements Unbinder {
  public ProductItemAdapter.VH target;

  /**
   * The icon view is kept here as well as in the target, so unbind can still remove its click
   * listener after the target's field has been nulled.
   */
  public View itemProductIconView;

  @UiThread
  public ProductItemAdapter$VH_ViewBinding(final ProductItemAdapter.VH target, View source) {
    this.target = target;

    View view;
    target.itemProductPacket = Utils.findRequiredViewAsType(source, R.id.item_product_packet, "field 'itemProductPacket'", TextView.class);
    // The icon is looked up once as a plain View. castView then checks it is an ImageView, so the
    // same view serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.item_product_icon, "field 'itemProductIcon' and method 'onViewClicked'");
    target.itemProductIcon = Utils.castView(view, R.id.item_product_icon, "field 'itemProductIcon'", ImageView.class);
    itemProductIconView = view;
    // ButterKnife's debouncing listener drops taps that follow too quickly on an earlier one, so a
    // fast double tap does not open the preview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.itemProductName = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'itemProductName'", TextView.class);
    target.itemProductCount = Utils.findRequiredViewAsType(source, R.id.item_product_count, "field 'itemProductCount'", TextView.class);
    target.itemProductBarcode = Utils.findRequiredViewAsType(source, R.id.item_product_barcode, "field 'itemProductBarcode'", TextView.class);
    target.itemProductCountRefund = Utils.findRequiredViewAsType(source, R.id.item_product_count_refund, "field 'itemProductCountRefund'", TextView.class);
    target.itemProductRefundPrice = Utils.findRequiredViewAsType(source, R.id.item_product_refund_price, "field 'itemProductRefundPrice'", TextView.class);
    target.itemProductOriginalCost = Utils.findRequiredViewAsType(source, R.id.item_product_original_cost, "field 'itemProductOriginalCost'", TextView.class);
    target.itemProductTruePrice = Utils.findRequiredViewAsType(source, R.id.item_product_true_price, "field 'itemProductTruePrice'", TextView.class);
    target.itemProductLayout = Utils.findRequiredViewAsType(source, R.id.item_product_layout, "field 'itemProductLayout'", RelativeLayout.class);
    target.productCollImg = Utils.findRequiredViewAsType(source, R.id.item_product_coll_img, "field 'productCollImg'", ImageView.class);
    target.productCollName = Utils.findRequiredViewAsType(source, R.id.item_product_coll_name, "field 'productCollName'", TextView.class);
    target.productCollLl = Utils.findRequiredViewAsType(source, R.id.item_product_coll_ll, "field 'productCollLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductItemAdapter.VH target = this.target;
    // Unbinding twice throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductPacket = null;
    target.itemProductIcon = null;
    target.itemProductName = null;
    target.itemProductCount = null;
    target.itemProductBarcode = null;
    target.itemProductCountRefund = null;
    target.itemProductRefundPrice = null;
    target.itemProductOriginalCost = null;
    target.itemProductTruePrice = null;
    target.itemProductLayout = null;
    target.productCollImg = null;
    target.productCollName = null;
    target.productCollLl = null;

    // The listener is removed through the separately kept reference, so the view no longer calls
    // into a holder whose fields are null.
    itemProductIconView.setOnClickListener(null);
    itemProductIconView = null;
  }
}
