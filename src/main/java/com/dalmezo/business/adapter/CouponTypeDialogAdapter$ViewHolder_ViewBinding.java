/*
 * Copies the two TextViews of a coupon-type row into its ViewHolder by resource id and fails at
 * once if either is absent; unbind later clears them again.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CouponTypeDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CouponTypeDialogAdapter.ViewHolder target;

  @UiThread
  public CouponTypeDialogAdapter$ViewHolder_ViewBinding(CouponTypeDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemProductType = Utils.findRequiredViewAsType(source, R.id.dialog_item_selected, "field 'itemProductType'", TextView.class);
    target.itemSel = Utils.findRequiredViewAsType(source, R.id.dialog_item_sel, "field 'itemSel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CouponTypeDialogAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call reaches this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductType = null;
    target.itemSel = null;
  }
}
