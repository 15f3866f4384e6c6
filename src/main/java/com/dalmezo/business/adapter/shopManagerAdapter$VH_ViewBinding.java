/*
 * Connects a shopManagerAdapter.VH to its row's views by looking up an icon ImageView and three
 * TextViews by id and storing them in the holder; ButterKnife.bind in VH finds this class by the
 * holder's class name plus _ViewBinding. No listeners are set here, so unbind only clears fields.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class shopManagerAdapter$VH_ViewBinding implements Unbinder {
  public shopManagerAdapter.VH target;

  @UiThread
  public shopManagerAdapter$VH_ViewBinding(shopManagerAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.itemIconIM = Utils.findRequiredViewAsType(source, R.id.item_shop_manager_item_icon, "field 'itemIconIM'", ImageView.class);
    target.itemShopManagerItemTitle = Utils.findRequiredViewAsType(source, R.id.item_shop_manager_item_title, "field 'itemShopManagerItemTitle'", TextView.class);
    target.itemShopManagerItemDesc = Utils.findRequiredViewAsType(source, R.id.item_shop_manager_item_desc, "field 'itemShopManagerItemDesc'", TextView.class);
    target.itemShopManagerItemSub = Utils.findRequiredViewAsType(source, R.id.item_shop_manager_item_sub, "field 'itemShopManagerItemSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    shopManagerAdapter.VH target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIconIM = null;
    target.itemShopManagerItemTitle = null;
    target.itemShopManagerItemDesc = null;
    target.itemShopManagerItemSub = null;
  }
}
