/*
 * Wires one goods-list row to its GoodsListAdapter.VH. Each required child view is looked up by id
 * in the inflated row, cast to the declared widget type, and assigned to the matching public
 * field. unbind nulls every field so the holder stops referencing the row's views. It can run once
 * per binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class GoodsListAdapter$VH_ViewBinding implements Unbinder {
  public GoodsListAdapter.VH target;

  @UiThread
  public GoodsListAdapter$VH_ViewBinding(GoodsListAdapter.VH target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the field when the id is absent
    // from the layout or the view has another type. A layout missing any of these ids breaks
    // holder creation.
    target.itemCouponImg = Utils.findRequiredViewAsType(source, R.id.item_coupon_img, "field 'itemCouponImg'", RoundedImageView.class);
    target.itemCouponCondition = Utils.findRequiredViewAsType(source, R.id.item_coupon_condition, "field 'itemCouponCondition'", TextView.class);
    target.itemCouponSpareState = Utils.findRequiredViewAsType(source, R.id.item_coupon_spare_state, "field 'itemCouponSpareState'", TextView.class);
    target.itemCouponDesc = Utils.findRequiredViewAsType(source, R.id.item_coupon_desc, "field 'itemCouponDesc'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLayout'", LinearLayout.class);
    target.itemCouponPrice = Utils.findRequiredViewAsType(source, R.id.item_coupon_price, "field 'itemCouponPrice'", TextView.class);
    target.itemCouponDate = Utils.findRequiredViewAsType(source, R.id.item_coupon_date, "field 'itemCouponDate'", TextView.class);
    target.itemPriceIdTitle = Utils.findRequiredViewAsType(source, R.id.item_price_id_title, "field 'itemPriceIdTitle'", TextView.class);
    target.itemGoodsId = Utils.findRequiredViewAsType(source, R.id.item_goods_id, "field 'itemGoodsId'", TextView.class);
    target.itemPriceNum = Utils.findRequiredViewAsType(source, R.id.item_price_num, "field 'itemPriceNum'", TextView.class);
    target.itemCouponRv = Utils.findRequiredViewAsType(source, R.id.item_coupon_rv, "field 'itemCouponRv'", RecyclerView.class);
    // This itemAudit comes from item_coupon_audit. The nested action holder's itemAudit is a
    // separate field bound to item_type_tv.
    target.itemAudit = Utils.findRequiredViewAsType(source, R.id.item_coupon_audit, "field 'itemAudit'", TextView.class);
    // The divider is bound as a plain View because only its visibility is changed, so no cast is
    // needed.
    target.itemCouponLine = Utils.findRequiredView(source, R.id.item_coupon_line, "field 'itemCouponLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.VH target = this.target;
    // Reading and then nulling this.target makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCouponImg = null;
    target.itemCouponCondition = null;
    target.itemCouponSpareState = null;
    target.itemCouponDesc = null;
    target.countLayout = null;
    target.itemCouponPrice = null;
    target.itemCouponDate = null;
    target.itemPriceIdTitle = null;
    target.itemGoodsId = null;
    target.itemPriceNum = null;
    target.itemCouponRv = null;
    target.itemAudit = null;
    target.itemCouponLine = null;
  }
}
