/*
 * Connects a ShopSetActivity.Adapter.VH to the views in its row. The constructor looks up five
 * views by id, stores them in the holder's fields, and routes clicks on the delete and add views
 * to the holder's onViewClicked. unbind undoes all of this. The two clickable views are also kept
 * in this object's own fields so their listeners can be removed later, and unbind may run only
 * once per instance.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ShopSetActivity$Adapter$VH_ViewBinding implements Unbinder {
  public ShopSetActivity.Adapter.VH target;

  public View itemBagFeeDeleteView;

  public View itemBagFeeAddView;

  @UiThread
  public ShopSetActivity$Adapter$VH_ViewBinding(ShopSetActivity.Adapter.VH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row has no view with this id, and the quoted text names the
    // field and method in that error; castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.item_bag_fee_delete, "field 'itemBagFeeDelete' and method 'onViewClicked'");
    target.itemBagFeeDelete = Utils.castView(view, R.id.item_bag_fee_delete, "field 'itemBagFeeDelete'", ImageView.class);
    itemBagFeeDeleteView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.itemBagFeeCount = Utils.findRequiredViewAsType(source, R.id.item_bag_fee_count, "field 'itemBagFeeCount'", NewItemView.class);
    target.itemBagFeePrice = Utils.findRequiredViewAsType(source, R.id.item_bag_fee_price, "field 'itemBagFeePrice'", NewItemView.class);
    target.itemBagFeeLeftText = Utils.findRequiredViewAsType(source, R.id.item_bag_fee_left_text, "field 'itemBagFeeLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_bag_fee_add, "field 'itemBagFeeAdd' and method 'onViewClicked'");
    target.itemBagFeeAdd = Utils.castView(view, R.id.item_bag_fee_add, "field 'itemBagFeeAdd'", RelativeLayout.class);
    itemBagFeeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSetActivity.Adapter.VH target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBagFeeDelete = null;
    target.itemBagFeeCount = null;
    target.itemBagFeePrice = null;
    target.itemBagFeeLeftText = null;
    target.itemBagFeeAdd = null;

    // The listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners that point at target.
    itemBagFeeDeleteView.setOnClickListener(null);
    itemBagFeeDeleteView = null;
    itemBagFeeAddView.setOnClickListener(null);
    itemBagFeeAddView = null;
  }
}
