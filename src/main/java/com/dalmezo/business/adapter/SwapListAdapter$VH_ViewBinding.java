/*
 * Fills every view field of a VH holder from its inflated product row by resource ID, checking the
 * class of the typed fields, and clears them again in unbind. findRequiredView and
 * findRequiredViewAsType throw if an ID is absent from the row, so the row layout must contain all
 * thirteen views; the quoted field names only describe the field in that error. No listeners are
 * attached here, since VH has no click bindings.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SwapListAdapter$VH_ViewBinding implements Unbinder {
  private SwapListAdapter.VH target;

  @UiThread
  public SwapListAdapter$VH_ViewBinding(SwapListAdapter.VH target,
      View source) {
    this.target = target;

    // All lookups must finish before the VH constructor continues, because right after
    // ButterKnife.bind it reads productLayout, name, type, stock, Layout and statusLayout.
    target.buttonRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_product_manager_button_recyclerView, "field 'buttonRecyclerView'", RecyclerView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_product_manger_icon, "field 'icon'", ImageView.class);
    target.type = Utils.findRequiredView(source, R.id.item_product_manager_type, "field 'type'");
    target.name = Utils.findRequiredViewAsType(source, R.id.item_product_manager_name, "field 'name'", TextView.class);
    target.stock = Utils.findRequiredView(source, R.id.item_product_manger_stock, "field 'stock'");
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price, "field 'priceTv'", TextView.class);
    target.priceFullTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price_full, "field 'priceFullTv'", TextView.class);
    target.promoteTextTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_promoteInfo_text, "field 'promoteTextTv'", TextView.class);
    target.statusLayout = Utils.findRequiredView(source, R.id.item_product_swap_status_layout, "field 'statusLayout'");
    target.status = Utils.findRequiredViewAsType(source, R.id.item_product_swap_status, "field 'status'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_product_swap_date, "field 'date'", TextView.class);
    target.Layout = Utils.findRequiredView(source, R.id.layout, "field 'Layout'");
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.item_product_layout, "field 'productLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapListAdapter.VH target = this.target;
    // A second unbind call fails here, because the target reference is cleared below before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonRecyclerView = null;
    target.icon = null;
    target.type = null;
    target.name = null;
    target.stock = null;
    target.priceTv = null;
    target.priceFullTv = null;
    target.promoteTextTv = null;
    target.statusLayout = null;
    target.status = null;
    target.date = null;
    target.Layout = null;
    target.productLayout = null;
  }
}
