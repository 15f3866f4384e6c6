/*
 * Connects a SelectProductAdapter.VH to the views of one inflated row. The constructor looks up
 * each required view by id, stores it in the matching holder field, and attaches a debounced click
 * listener to the placed icon that forwards to the holder's onClickedView. unbind undoes this: it
 * nulls every field and removes that listener. unbind may run only once, because a second call
 * finds target already null and throws IllegalStateException.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SelectProductAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected and rejected.
   */
  public SelectProductAdapter.VH target;

  /**
   * Kept separately so unbind can still reach the view and remove its click listener after the
   * holder's placedIcon field has been nulled.
   */
  public View placedView;

  @UiThread
  public SelectProductAdapter$VH_ViewBinding(SelectProductAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type, and the quoted description names the field in the error, so a layout change that drops
    // an id fails at bind time rather than later.
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.item_product_select, "field 'selectIcon'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_product_manger_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_product_manager_name, "field 'name'", TextView.class);
    target.managerLayout = Utils.findRequiredViewAsType(source, R.id.item_product_manager_layout, "field 'managerLayout'", CardView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_product_manager_type, "field 'type'", ImageView.class);
    target.managerCancel = Utils.findRequiredViewAsType(source, R.id.item_product_manager_cancel, "field 'managerCancel'", TextView.class);
    target.managerCancelLayout = Utils.findRequiredViewAsType(source, R.id.item_product_manager_cancel_layout, "field 'managerCancelLayout'", RelativeLayout.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_month, "field 'monthTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price, "field 'priceTv'", TextView.class);
    target.priceFullTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price_full, "field 'priceFullTv'", TextView.class);
    target.priceTagTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price_tag, "field 'priceTagTv'", TextView.class);
    target.promoteInfoTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_promoteInfo_type, "field 'promoteInfoTv'", TextView.class);
    target.promoteTextTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_promoteInfo_text, "field 'promoteTextTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.item_product_manger_stock, "field 'stockTv'", TextView.class);
    target.buttonRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_product_manager_button_recyclerView, "field 'buttonRecyclerView'", RecyclerView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_reason, "field 'reasonTv'", TextView.class);
    // Found as a plain View first so the same instance can be cast into placedIcon and also
    // receive the click listener kept in placedView.
    View view = Utils.findRequiredView(source, R.id.item_product_placed, "field 'placedIcon' and method 'onClickedView'");
    target.placedIcon = Utils.castView(view, R.id.item_product_placed, "field 'placedIcon'", ImageView.class);
    placedView = view;
    // The debouncing listener ignores repeated clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClickedView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so the null check and the
    // clearing happen together and a second unbind always fails at the check.
    SelectProductAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectIcon = null;
    target.icon = null;
    target.name = null;
    target.managerLayout = null;
    target.type = null;
    target.managerCancel = null;
    target.managerCancelLayout = null;
    target.monthTv = null;
    target.priceTv = null;
    target.priceFullTv = null;
    target.priceTagTv = null;
    target.promoteInfoTv = null;
    target.promoteTextTv = null;
    target.stockTv = null;
    target.buttonRecyclerView = null;
    target.reasonTv = null;
    target.placedIcon = null;
    target.layout = null;

    // Removing the listener drops the view's reference to the anonymous listener, which still
    // holds the holder.
    placedView.setOnClickListener(null);
    placedView = null;
  }
}
