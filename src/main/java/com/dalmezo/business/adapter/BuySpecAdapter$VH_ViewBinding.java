/*
 * Binds the purchase-option text of a row and wires its clicks to the holder's onViewClicked
 * through a debouncing listener. unbind clears the field and removes that listener.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class BuySpecAdapter$VH_ViewBinding implements Unbinder {
  public BuySpecAdapter.VH target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  public View clickView;

  @UiThread
  public BuySpecAdapter$VH_ViewBinding(final BuySpecAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_buy_spec_text, "field 'itemBuySpecText' and method 'onViewClicked'");
    target.itemBuySpecText = Utils.castView(view, R.id.item_buy_spec_text, "field 'itemBuySpecText'", TextView.class);
    clickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding a click
    // to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySpecAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBuySpecText = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
