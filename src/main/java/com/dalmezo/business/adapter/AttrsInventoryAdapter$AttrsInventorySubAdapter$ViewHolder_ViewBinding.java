/*
 * Binds the four views of one attribute-value row (a label, a sell-out switch, a clickable text
 * and a price text) into a sub-adapter row holder, and releases them again. The constructor fills
 * the holder's fields from the row view, and unbind clears them. Only one unbind is allowed for
 * each binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AttrsInventoryAdapter$AttrsInventorySubAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AttrsInventoryAdapter.AttrsInventorySubAdapter.ViewHolder target;

  @UiThread
  public AttrsInventoryAdapter$AttrsInventorySubAdapter$ViewHolder_ViewBinding(
      AttrsInventoryAdapter.AttrsInventorySubAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row view or the view has a different
    // type. The quoted field name goes into ButterKnife's error message.
    target.itemSellOutTv = Utils.findRequiredViewAsType(source, R.id.item_sell_out_tv, "field 'itemSellOutTv'", TextView.class);
    target.itemSellOut = Utils.findRequiredViewAsType(source, R.id.item_sell_out, "field 'itemSellOut'", SwitchButton.class);
    target.itemSellOutClick = Utils.findRequiredViewAsType(source, R.id.item_sell_out_click, "field 'itemSellOutClick'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.item_sell_price_tv, "field 'sellPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttrsInventoryAdapter.AttrsInventorySubAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the holder's fields, so a second unbind hits the null
    // check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSellOutTv = null;
    target.itemSellOut = null;
    target.itemSellOutClick = null;
    target.sellPrice = null;
  }
}
