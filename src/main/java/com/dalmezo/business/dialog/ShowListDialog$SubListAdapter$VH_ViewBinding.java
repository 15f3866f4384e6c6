/*
 * Binds the two text views of a service-fee detail-row holder and nulls them on unbind. target is
 * cleared first, so a second unbind throws instead of running again.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ShowListDialog$SubListAdapter$VH_ViewBinding implements Unbinder {
  public ShowListDialog.SubListAdapter.VH target;

  @UiThread
  public ShowListDialog$SubListAdapter$VH_ViewBinding(ShowListDialog.SubListAdapter.VH target,
      View source) {
    this.target = target;

    // The quoted strings name the field in the error raised when the id is absent from source or
    // has another view type.
    target.itemFeeListKey = Utils.findRequiredViewAsType(source, R.id.item_fee_list_key, "field 'itemFeeListKey'", TextView.class);
    target.itemFeeListValue = Utils.findRequiredViewAsType(source, R.id.item_fee_list_value, "field 'itemFeeListValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowListDialog.SubListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeeListKey = null;
    target.itemFeeListValue = null;
  }
}
