/*
 * Connects the four text views of the second kind of nested-list row (shop, delivery, even, time)
 * to the holder's fields, and clears them again on unbind.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PeerMakeAdapter$PeerMakeSubAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public PeerMakeAdapter.PeerMakeSubAdapter.ViewHolder2 target;

  @UiThread
  public PeerMakeAdapter$PeerMakeSubAdapter$ViewHolder2_ViewBinding(
      PeerMakeAdapter.PeerMakeSubAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the inflated row or the view
    // is not a TextView. The row layout and the holder fields must therefore stay in step.
    target.makeShop = Utils.findRequiredViewAsType(source, R.id.item_peer_make_shop, "field 'makeShop'", TextView.class);
    target.makeDelivery = Utils.findRequiredViewAsType(source, R.id.item_peer_make_delivery, "field 'makeDelivery'", TextView.class);
    target.makeEven = Utils.findRequiredViewAsType(source, R.id.item_peer_make_even, "field 'makeEven'", TextView.class);
    target.makeTime = Utils.findRequiredViewAsType(source, R.id.item_peer_make_time, "field 'makeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerMakeAdapter.PeerMakeSubAdapter.ViewHolder2 target = this.target;
    // Unbinding twice fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeShop = null;
    target.makeDelivery = null;
    target.makeEven = null;
    target.makeTime = null;
  }
}
