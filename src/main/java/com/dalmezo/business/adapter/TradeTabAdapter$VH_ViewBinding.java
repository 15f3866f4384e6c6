/*
 * Binds the tab text view of a TradeTabAdapter holder, casting it to TextView, and routes its
 * clicks through ButterKnife's debouncing listener to onViewClicked. unbind clears the field and
 * the listener.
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

public class TradeTabAdapter$VH_ViewBinding implements Unbinder {
  private TradeTabAdapter.VH target;

  private View tabView;

  @UiThread
  public TradeTabAdapter$VH_ViewBinding(TradeTabAdapter.VH target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_same_trade_tab_TextView, "field 'itemSameTradeTabTextView' and method 'onViewClicked'");
    // castView checks that the view found above is a TextView; the untyped reference is kept
    // separately in tabView so the listener can be removed later.
    target.itemSameTradeTabTextView = Utils.castView(view, R.id.item_same_trade_tab_TextView, "field 'itemSameTradeTabTextView'", TextView.class);
    tabView = view;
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
    TradeTabAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSameTradeTabTextView = null;

    // The listener is removed through tabView rather than the holder field, which was already
    // nulled just above.
    tabView.setOnClickListener(null);
    tabView = null;
  }
}
