/*
 * Binds the key and value text views of a nested detail-row holder and nulls them on unbind.
 * unbind clears target first, so a second call throws instead of running again.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ShowList2Dialog$SubListAdapter$VH_ViewBinding implements Unbinder {
  public ShowList2Dialog.SubListAdapter.VH target;

  @UiThread
  public ShowList2Dialog$SubListAdapter$VH_ViewBinding(ShowList2Dialog.SubListAdapter.VH target,
      View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is missing or the
    // view has another type.
    target.itemFeeListKey = Utils.findRequiredViewAsType(source, R.id.item_fee_list_key, "field 'itemFeeListKey'", TextView.class);
    target.itemFeeListValue = Utils.findRequiredViewAsType(source, R.id.item_fee_list_value, "field 'itemFeeListValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowList2Dialog.SubListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeeListKey = null;
    target.itemFeeListValue = null;
  }
}
