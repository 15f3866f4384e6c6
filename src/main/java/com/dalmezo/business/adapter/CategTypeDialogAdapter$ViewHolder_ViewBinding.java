/*
 * Binds the two text views of a CategTypeDialogAdapter row into the holder's fields, failing if
 * either id is missing from the row. unbind clears both fields. unbind throws if it is called a
 * second time, because the first call nulls target.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class CategTypeDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategTypeDialogAdapter.ViewHolder target;

  @UiThread
  public CategTypeDialogAdapter$ViewHolder_ViewBinding(CategTypeDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemProductType = Utils.findRequiredViewAsType(source, R.id.item_product_type, "field 'itemProductType'", TextView.class);
    target.itemProductSel = Utils.findRequiredViewAsType(source, R.id.item_product_sel, "field 'itemProductSel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategTypeDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductType = null;
    target.itemProductSel = null;
  }
}
