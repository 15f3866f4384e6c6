/*
 * Finds the five views of a wallet list item (the title, date, price and shop TextViews and the
 * CardView background) and stores them in a PromoWalletAdapter.ViewHolder. unbind nulls them
 * again.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PromoWalletAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PromoWalletAdapter.ViewHolder target;

  @UiThread
  public PromoWalletAdapter$ViewHolder_ViewBinding(PromoWalletAdapter.ViewHolder target,
      View source) {
    // The fields must be filled here before the holder's constructor reads background after its
    // ButterKnife.bind call.
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.item_wallet_info_title, "field 'titleTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.item_wallet_info_date, "field 'dateTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.item_wallet_info_price, "field 'priceTV'", TextView.class);
    // The root layout is looked up as a CardView, so the holder can set its colour and corner
    // radius in mode 1.
    target.background = Utils.findRequiredViewAsType(source, R.id.item_wallet_info_layout, "field 'background'", CardView.class);
    target.infoShop = Utils.findRequiredViewAsType(source, R.id.item_wallet_info_shop, "field 'infoShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoWalletAdapter.ViewHolder target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.dateTV = null;
    target.priceTV = null;
    target.background = null;
    target.infoShop = null;
  }
}
