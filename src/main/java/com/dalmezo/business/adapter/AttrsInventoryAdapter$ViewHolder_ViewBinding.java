/*
 * Binds the attribute-group row, a name text and a nested RecyclerView, into the outer adapter's
 * row holder, and clears those fields on unbind. A missing or mistyped view makes the constructor
 * fail.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AttrsInventoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AttrsInventoryAdapter.ViewHolder target;

  @UiThread
  public AttrsInventoryAdapter$ViewHolder_ViewBinding(AttrsInventoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemAccountName = Utils.findRequiredViewAsType(source, R.id.item_account_name, "field 'itemAccountName'", TextView.class);
    target.itemSubRv = Utils.findRequiredViewAsType(source, R.id.item_sub_rv, "field 'itemSubRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttrsInventoryAdapter.ViewHolder target = this.target;
    // Throwing on a null target makes double unbinding an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAccountName = null;
    target.itemSubRv = null;
  }
}
