/*
 * Binds the key, value and nested-list views of the service-fee row holder to its fields. unbind
 * nulls them along with the target and throws if it has already run.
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

public class ShowListDialog$ListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  public ShowListDialog.ListAdapter.VH target;

  @UiThread
  public ShowListDialog$ListAdapter$VH_ViewBinding(ShowListDialog.ListAdapter.VH target,
      View source) {
    this.target = target;

    target.itemFeeListKey = Utils.findRequiredViewAsType(source, R.id.item_fee_list_key, "field 'itemFeeListKey'", TextView.class);
    target.itemFeeListValue = Utils.findRequiredViewAsType(source, R.id.item_fee_list_value, "field 'itemFeeListValue'", TextView.class);
    // The nested RecyclerView is required, so a row layout without item_fee_list_rv fails at bind
    // time.
    target.itemFeeListRv = Utils.findRequiredViewAsType(source, R.id.item_fee_list_rv, "field 'itemFeeListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowListDialog.ListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeeListKey = null;
    target.itemFeeListValue = null;
    target.itemFeeListRv = null;
  }
}
