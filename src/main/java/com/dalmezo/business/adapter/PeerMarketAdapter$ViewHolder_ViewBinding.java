/*
 * Connects the icon, name, description and blur view of a market row to the holder's fields, and
 * clears them all on unbind.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.blur.ShapeBlurView;

public class PeerMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PeerMarketAdapter.ViewHolder target;

  @UiThread
  public PeerMarketAdapter$ViewHolder_ViewBinding(PeerMarketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the field's name if the id is missing or its view has the
    // wrong type. The row layout must supply all four views.
    target.marketImg = Utils.findRequiredViewAsType(source, R.id.item_peer_market_img, "field 'marketImg'", ImageView.class);
    target.marketName = Utils.findRequiredViewAsType(source, R.id.item_peer_market_name, "field 'marketName'", TextView.class);
    target.marketDesc = Utils.findRequiredViewAsType(source, R.id.item_peer_market_desc, "field 'marketDesc'", TextView.class);
    // This id must refer to a ShapeBlurView in item_peer_market, because the adapter toggles its
    // visibility on every bind.
    target.makeSbv = Utils.findRequiredViewAsType(source, R.id.item_analyse_sbv, "field 'makeSbv'", ShapeBlurView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerMarketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws at the check above.
    this.target = null;

    target.marketImg = null;
    target.marketName = null;
    target.marketDesc = null;
    target.makeSbv = null;
  }
}
