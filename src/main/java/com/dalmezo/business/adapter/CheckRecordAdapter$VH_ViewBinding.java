/*
 * Binds every view field of a CheckRecordAdapter.VH row from its inflated layout, one required
 * lookup per field, and unbind nulls exactly the same fields. The holder's own constructor depends
 * on this binding having run, because it sets up itemOrderListRv right after binding. The
 * constructor and unbind must stay in step with the holder's annotated fields. unbind runs only
 * once: target is cleared before the fields, so a second call throws IllegalStateException.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CheckRecordAdapter$VH_ViewBinding implements Unbinder {
  public CheckRecordAdapter.VH target;

  @UiThread
  public CheckRecordAdapter$VH_ViewBinding(CheckRecordAdapter.VH target, View source) {
    this.target = target;

    // Each typed lookup fails with its description string if the id is absent from source or the
    // view is not of the requested class.
    target.itemOrderListLogo = Utils.findRequiredViewAsType(source, R.id.item_order_list_logo, "field 'itemOrderListLogo'", RoundedImageView.class);
    target.itemOrderListType = Utils.findRequiredViewAsType(source, R.id.item_order_list_type, "field 'itemOrderListType'", TextView.class);
    target.itemOrderListName = Utils.findRequiredViewAsType(source, R.id.item_order_list_name, "field 'itemOrderListName'", TextView.class);
    target.itemOrderListState = Utils.findRequiredViewAsType(source, R.id.item_order_list_state, "field 'itemOrderListState'", TextView.class);
    target.itemOrderListRv = Utils.findRequiredViewAsType(source, R.id.item_order_list_rv, "field 'itemOrderListRv'", RecyclerView.class);
    target.itemOrderListGoods = Utils.findRequiredViewAsType(source, R.id.item_order_list_goods, "field 'itemOrderListGoods'", TextView.class);
    target.itemOrderListPrice = Utils.findRequiredViewAsType(source, R.id.item_order_list_price, "field 'itemOrderListPrice'", TextView.class);
    target.itemOrderListTime = Utils.findRequiredViewAsType(source, R.id.item_order_list_time, "field 'itemOrderListTime'", TextView.class);
    target.itemOrderListLl = Utils.findRequiredViewAsType(source, R.id.item_order_list_ll, "field 'itemOrderListLl'", LinearLayout.class);
    target.checkRoot = Utils.findRequiredViewAsType(source, R.id.check_root, "field 'checkRoot'", RelativeLayout.class);
    target.itemOrderListCode = Utils.findRequiredViewAsType(source, R.id.item_order_list_code, "field 'itemOrderListCode'", TextView.class);
    // The three container rows are declared as plain View in the holder, so they are looked up
    // without a type check.
    target.numberLl = Utils.findRequiredView(source, R.id.item_order_list_number_ll, "field 'numberLl'");
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_order_list_number, "field 'itemNumber'", TextView.class);
    target.usedLl = Utils.findRequiredView(source, R.id.item_order_list_used_ll, "field 'usedLl'");
    target.itemUsed = Utils.findRequiredViewAsType(source, R.id.item_order_list_used, "field 'itemUsed'", TextView.class);
    target.leaveLl = Utils.findRequiredView(source, R.id.item_order_list_leave_ll, "field 'leaveLl'");
    target.itemLeave = Utils.findRequiredViewAsType(source, R.id.item_order_list_leave, "field 'itemLeave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRecordAdapter.VH target = this.target;
    // Clearing target first turns any second unbind into an IllegalStateException rather than a
    // repeated nulling pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderListLogo = null;
    target.itemOrderListType = null;
    target.itemOrderListName = null;
    target.itemOrderListState = null;
    target.itemOrderListRv = null;
    target.itemOrderListGoods = null;
    target.itemOrderListPrice = null;
    target.itemOrderListTime = null;
    target.itemOrderListLl = null;
    target.checkRoot = null;
    target.itemOrderListCode = null;
    target.numberLl = null;
    target.itemNumber = null;
    target.usedLl = null;
    target.itemUsed = null;
    target.leaveLl = null;
    target.itemLeave = null;
  }
}
