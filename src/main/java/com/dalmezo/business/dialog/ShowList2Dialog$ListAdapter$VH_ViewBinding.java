/*
 * Binds the four row views of the fee-list item holder (key, value, original price and nested
 * list) to its fields, and clears them on unbind. The constructor looks up each view by id in
 * source and stores it on target. unbind nulls those same fields and the target reference, so a
 * binding can be released only once.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ShowList2Dialog$ListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. Its null value afterwards is what makes a second unbind throw.
   */
  public ShowList2Dialog.ListAdapter.VH target;

  @UiThread
  public ShowList2Dialog$ListAdapter$VH_ViewBinding(ShowList2Dialog.ListAdapter.VH target,
      View source) {
    this.target = target;

    target.itemFeeListKey = Utils.findRequiredViewAsType(source, R.id.item_fee_list_key, "field 'itemFeeListKey'", TextView.class);
    target.itemFeeListValue = Utils.findRequiredViewAsType(source, R.id.item_fee_list_value, "field 'itemFeeListValue'", TextView.class);
    target.itemFeeListOrg = Utils.findRequiredViewAsType(source, R.id.item_fee_list_org, "field 'itemFeeListOrg'", TextView.class);
    target.itemFeeListRv = Utils.findRequiredViewAsType(source, R.id.item_fee_list_rv, "field 'itemFeeListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowList2Dialog.ListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeeListKey = null;
    target.itemFeeListValue = null;
    target.itemFeeListOrg = null;
    target.itemFeeListRv = null;
  }
}
