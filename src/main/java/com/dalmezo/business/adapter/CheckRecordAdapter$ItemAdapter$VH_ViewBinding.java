/*
 * Binds the coupon-code row holder: the constructor finds item_order_tv in source as a TextView
 * and stores it in itemName. A missing or wrongly typed view fails the lookup. unbind clears that
 * field and target, and a second call throws IllegalStateException.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CheckRecordAdapter$ItemAdapter$VH_ViewBinding implements Unbinder {
  public CheckRecordAdapter.ItemAdapter.VH target;

  @UiThread
  public CheckRecordAdapter$ItemAdapter$VH_ViewBinding(CheckRecordAdapter.ItemAdapter.VH target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_order_tv, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRecordAdapter.ItemAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
