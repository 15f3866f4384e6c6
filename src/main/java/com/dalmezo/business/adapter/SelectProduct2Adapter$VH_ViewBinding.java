/*
 * Connects each widget field of an adapter row holder to the view with the matching id in the
 * inflated row, and routes clicks on the placed icon to the holder's onClickedView. The
 * constructor must run on the UI thread with the row's root view as source. unbind then clears the
 * same fields and the click listener. unbind can succeed only once per binding, because it nulls
 * its own target first.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class SelectProduct2Adapter$VH_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is how a second unbind is detected.
   */
  public SelectProduct2Adapter.VH target;

  /**
   * Kept separately so unbind can still reach this view to detach its listener after placedIcon on
   * the holder has been nulled.
   */
  public View placedView;

  @UiThread
  public SelectProduct2Adapter$VH_ViewBinding(final SelectProduct2Adapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given type;
    // the quoted text names the field in that error.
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
    // Looked up untyped once, then cast, because the same View both fills placedIcon and receives
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.item_product_placed, "field 'placedIcon' and method 'onClickedView'");
    target.placedIcon = Utils.castView(view, R.id.item_product_placed, "field 'placedIcon'", ImageView.class);
    placedView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedView(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.itemGroupTv = Utils.findRequiredViewAsType(source, R.id.include_group_tv, "field 'itemGroupTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProduct2Adapter.VH target = this.target;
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
    target.itemGroupTv = null;

    // Detaching the listener drops the anonymous click handler, which still references the holder.
    placedView.setOnClickListener(null);
    placedView = null;
  }
}
