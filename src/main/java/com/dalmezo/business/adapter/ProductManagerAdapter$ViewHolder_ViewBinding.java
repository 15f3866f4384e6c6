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

/**
 * Binds ViewHolder fields and click handlers to views in the row layout. Each clickable view is
 * also kept here so unbind can detach its listeners.
 */
public class ProductManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductManagerAdapter.ViewHolder holder;

  public View managerLayoutView;

  public View managerCancelView;

  public View managerCancelLayoutView;

  public View itemProductDelView;

  public View itemProductEditView;

  @UiThread
  public ProductManagerAdapter$ViewHolder_ViewBinding(ProductManagerAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    View view;
    holder.icon = Utils.findRequiredViewAsType(source, R.id.item_product_manger_icon, "field 'icon'", ImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.item_product_manager_name, "field 'name'", TextView.class);
    // The description text is used in the exception thrown when the required view is missing.
    view = Utils.findRequiredView(source, R.id.item_product_manager_layout, "field 'managerLayout', method 'onViewClicked', and method 'onViewLongClicked'");
    // castView fails if the view is not a CardView, matching the field type.
    holder.managerLayout = Utils.castView(view, R.id.item_product_manager_layout, "field 'managerLayout'", CardView.class);
    managerLayoutView = view;
    // The debouncing listener drops clicks that come too quickly in a row, so a double tap does
    // not send two edits or deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onViewClicked(view);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        // Returning the holder's result, always true, consumes the long press so no click follows
        // it.
        return holder.onViewLongClicked();
      }
    });
    holder.type = Utils.findRequiredViewAsType(source, R.id.item_product_manager_type, "field 'type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_product_manager_cancel, "field 'managerCancel' and method 'onViewClicked'");
    holder.managerCancel = Utils.castView(view, R.id.item_product_manager_cancel, "field 'managerCancel'", TextView.class);
    managerCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_product_manager_cancel_layout, "field 'managerCancelLayout' and method 'onViewClicked'");
    holder.managerCancelLayout = Utils.castView(view, R.id.item_product_manager_cancel_layout, "field 'managerCancelLayout'", RelativeLayout.class);
    managerCancelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onViewClicked(view);
      }
    });
    holder.monthTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_month, "field 'monthTv'", TextView.class);
    holder.priceTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price, "field 'priceTv'", TextView.class);
    holder.priceFullTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price_full, "field 'priceFullTv'", TextView.class);
    holder.priceTagTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_price_tag, "field 'priceTagTv'", TextView.class);
    holder.promoteInfoTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_promoteInfo_type, "field 'promoteInfoTv'", TextView.class);
    holder.promoteTextTv = Utils.findRequiredViewAsType(source, R.id.item_product_manager_promoteInfo_text, "field 'promoteTextTv'", TextView.class);
    holder.stockTv = Utils.findRequiredViewAsType(source, R.id.item_product_manger_stock, "field 'stockTv'", TextView.class);
    holder.buttonRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_product_manager_button_recyclerView, "field 'buttonRecyclerView'", RecyclerView.class);
    holder.itemProductSubDec = Utils.findRequiredViewAsType(source, R.id.item_product_sub_dec, "field 'itemProductSubDec'", TextView.class);
    holder.itemProductSubButton = Utils.findRequiredViewAsType(source, R.id.item_product_sub_button, "field 'itemProductSubButton'", LinearLayout.class);
    holder.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_product_del, "field 'itemProductDel' and method 'onViewClicked'");
    holder.itemProductDel = Utils.castView(view, R.id.item_product_del, "field 'itemProductDel'", TextView.class);
    itemProductDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_product_edit, "field 'itemProductEdit' and method 'onViewClicked'");
    holder.itemProductEdit = Utils.castView(view, R.id.item_product_edit, "field 'itemProductEdit'", TextView.class);
    itemProductEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onViewClicked(view);
      }
    });
  }

  /**
   * Unbind may run only once; a second call throws because holder has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductManagerAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder is cleared first so the guard above catches re-entry even if a later step fails.
    this.holder = null;

    holder.icon = null;
    holder.name = null;
    holder.managerLayout = null;
    holder.type = null;
    holder.managerCancel = null;
    holder.managerCancelLayout = null;
    holder.monthTv = null;
    holder.priceTv = null;
    holder.priceFullTv = null;
    holder.priceTagTv = null;
    holder.promoteInfoTv = null;
    holder.promoteTextTv = null;
    holder.stockTv = null;
    holder.buttonRecyclerView = null;
    holder.itemProductSubDec = null;
    holder.itemProductSubButton = null;
    holder.layout = null;
    holder.itemProductDel = null;
    holder.itemProductEdit = null;

    // Listeners are detached so the views no longer reference the holder after unbinding.
    managerLayoutView.setOnClickListener(null);
    managerLayoutView.setOnLongClickListener(null);
    managerLayoutView = null;
    managerCancelView.setOnClickListener(null);
    managerCancelView = null;
    managerCancelLayoutView.setOnClickListener(null);
    managerCancelLayoutView = null;
    itemProductDelView.setOnClickListener(null);
    itemProductDelView = null;
    itemProductEditView.setOnClickListener(null);
    itemProductEditView = null;
  }
}
