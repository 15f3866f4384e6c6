/*
 * Binds the flow row holder's four TextViews and its ShapeBlurView from the inflated row, each
 * found by id and cast to its declared type, and nulls them all on unbind so the holder no longer
 * holds the row's views.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.blur.ShapeBlurView;

public class PeerMake3Adapter$ViewHolder_ViewBinding implements Unbinder {
  public PeerMake3Adapter.ViewHolder target;

  @UiThread
  public PeerMake3Adapter$ViewHolder_ViewBinding(PeerMake3Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.makeShop = Utils.findRequiredViewAsType(source, R.id.item_peer_make_shop, "field 'makeShop'", TextView.class);
    target.makeDelivery = Utils.findRequiredViewAsType(source, R.id.item_peer_make_delivery, "field 'makeDelivery'", TextView.class);
    target.makeEven = Utils.findRequiredViewAsType(source, R.id.item_peer_make_even, "field 'makeEven'", TextView.class);
    target.makeTime = Utils.findRequiredViewAsType(source, R.id.item_peer_make_time, "field 'makeTime'", TextView.class);
    // Unlike the other fields this one is cast to ShapeBlurView, so the layout's view with this id
    // must be that class or a subclass, or the lookup throws.
    target.makeSbv = Utils.findRequiredViewAsType(source, R.id.item_peer_make_sbv, "field 'makeSbv'", ShapeBlurView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerMake3Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes unbind one-shot: a repeat call throws at the null
    // check above.
    this.target = null;

    target.makeShop = null;
    target.makeDelivery = null;
    target.makeEven = null;
    target.makeTime = null;
    target.makeSbv = null;
  }
}
