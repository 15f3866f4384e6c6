/*
 * Wires the row views of ShopGroupSetActivity.Adapter.VH with ButterKnife. The constructor looks
 * up each required view in the row and stores it in the holder's fields, and it routes clicks on
 * the delete and add views to the holder's onViewClicked. unbind reverses all of this and may run
 * only once per binding.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

public class ShopGroupSetActivity$Adapter$VH_ViewBinding implements Unbinder {
  public ShopGroupSetActivity.Adapter.VH target;

  /**
   * Kept beside target so that unbind can still detach the click listener after the holder's
   * fields are cleared.
   */
  public View deleteView;

  public View addView;

  @UiThread
  public ShopGroupSetActivity$Adapter$VH_ViewBinding(ShopGroupSetActivity.Adapter.VH target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception ButterKnife throws when this id is absent
    // from the row layout.
    view = Utils.findRequiredView(source, R.id.item_bag_fee_delete, "field 'itemBagFeeDelete' and method 'onViewClicked'");
    target.itemBagFeeDelete = Utils.castView(view, R.id.item_bag_fee_delete, "field 'itemBagFeeDelete'", ImageView.class);
    deleteView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBagFeeCount = Utils.findRequiredViewAsType(source, R.id.item_bag_fee_count, "field 'itemBagFeeCount'", NewItemView.class);
    target.itemBagFeePrice = Utils.findRequiredViewAsType(source, R.id.item_bag_fee_price, "field 'itemBagFeePrice'", NewItemView.class);
    target.itemBagFeeLeftText = Utils.findRequiredViewAsType(source, R.id.item_bag_fee_left_text, "field 'itemBagFeeLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_bag_fee_add, "field 'itemBagFeeAdd' and method 'onViewClicked'");
    target.itemBagFeeAdd = Utils.castView(view, R.id.item_bag_fee_add, "field 'itemBagFeeAdd'", RelativeLayout.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGroupSetActivity.Adapter.VH target = this.target;
    // A second call finds target null and throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBagFeeDelete = null;
    target.itemBagFeeCount = null;
    target.itemBagFeePrice = null;
    target.itemBagFeeLeftText = null;
    target.itemBagFeeAdd = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the holder.
    deleteView.setOnClickListener(null);
    deleteView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
