/*
 * Fills the sub-list's second row holder with its three TextView fields, looked up by id in the
 * inflated row view, and clears them again on unbind. The constructor must run on the row view
 * before any field is read, and unbind may run only once; after it, every field it set is null.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PeerMake2Adapter$PeerMakeSubAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  public PeerMake2Adapter.PeerMakeSubAdapter.ViewHolder2 target;

  @UiThread
  public PeerMake2Adapter$PeerMakeSubAdapter$ViewHolder2_ViewBinding(
      PeerMake2Adapter.PeerMakeSubAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.serviceShop = Utils.findRequiredViewAsType(source, R.id.item_peer_service_shop, "field 'serviceShop'", TextView.class);
    target.serviceDel = Utils.findRequiredViewAsType(source, R.id.item_peer_service_delivery, "field 'serviceDel'", TextView.class);
    target.serviceEven = Utils.findRequiredViewAsType(source, R.id.item_peer_service_even, "field 'serviceEven'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerMake2Adapter.PeerMakeSubAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceShop = null;
    target.serviceDel = null;
    target.serviceEven = null;
  }
}
