/*
 * Looks up the four TextView fields of the sub-list's first row holder by id in the row view and
 * stores them on the holder; unbind reverses this by nulling the same four fields.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PeerMake2Adapter$PeerMakeSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PeerMake2Adapter.PeerMakeSubAdapter.ViewHolder target;

  @UiThread
  public PeerMake2Adapter$PeerMakeSubAdapter$ViewHolder_ViewBinding(
      PeerMake2Adapter.PeerMakeSubAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the inflated layout or the view is not a
    // TextView, so a layout that drops one of these ids fails here instead of later at setText.
    target.makeShop = Utils.findRequiredViewAsType(source, R.id.item_peer_make_shop, "field 'makeShop'", TextView.class);
    target.makeDelivery = Utils.findRequiredViewAsType(source, R.id.item_peer_make_delivery, "field 'makeDelivery'", TextView.class);
    target.makeEven = Utils.findRequiredViewAsType(source, R.id.item_peer_make_even, "field 'makeEven'", TextView.class);
    target.makeTime = Utils.findRequiredViewAsType(source, R.id.item_peer_make_time, "field 'makeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerMake2Adapter.PeerMakeSubAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeShop = null;
    target.makeDelivery = null;
    target.makeEven = null;
    target.makeTime = null;
  }
}
