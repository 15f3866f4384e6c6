/*
 * Connects the shop and order text views of the first kind of nested-list row to the holder's
 * fields, and clears them on unbind.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PeerMakeAdapter$PeerMakeSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PeerMakeAdapter.PeerMakeSubAdapter.ViewHolder target;

  @UiThread
  public PeerMakeAdapter$PeerMakeSubAdapter$ViewHolder_ViewBinding(
      PeerMakeAdapter.PeerMakeSubAdapter.ViewHolder target, View source) {
    this.target = target;

    // If this id is absent from the row layout, or its view is not a TextView, binding throws with
    // the field name. This stops the holder from starting with a null field.
    target.makeShop = Utils.findRequiredViewAsType(source, R.id.item_peer_make_shop, "field 'makeShop'", TextView.class);
    target.makeOrder = Utils.findRequiredViewAsType(source, R.id.item_peer_make_order, "field 'makeOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerMakeAdapter.PeerMakeSubAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeShop = null;
    target.makeOrder = null;
  }
}
