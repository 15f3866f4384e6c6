/*
 * Binds the market-set screen's two lists, count text and four item views onto the activity's
 * fields, and routes clicks on the submit button to onClicked. Lookups throw at bind time if a
 * view is missing or has the wrong type. unbind clears the fields, detaches the button's listener
 * and may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MarketSetActivity_ViewBinding implements Unbinder {
  public MarketSetActivity target;

  /**
   * The button is held here only so unbind can detach its listener, since the activity has no
   * field for it.
   */
  public View marketButView;

  @UiThread
  public MarketSetActivity_ViewBinding(MarketSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSetActivity_ViewBinding(final MarketSetActivity target, View source) {
    this.target = target;

    View view;
    target.mMarketSetRv = Utils.findRequiredViewAsType(source, R.id.layout_market_rv, "field 'mMarketSetRv'", RecyclerView.class);
    target.marketCount = Utils.findRequiredViewAsType(source, R.id.market_set_count, "field 'marketCount'", TextView.class);
    target.marketMoney = Utils.findRequiredViewAsType(source, R.id.layout_market_money, "field 'marketMoney'", NewItemView.class);
    target.marketThresh = Utils.findRequiredViewAsType(source, R.id.layout_market_thresh, "field 'marketThresh'", NewItemView.class);
    target.marketDay = Utils.findRequiredViewAsType(source, R.id.layout_market_day, "field 'marketDay'", NewItemView.class);
    target.mMoneySetRv = Utils.findRequiredViewAsType(source, R.id.layout_money_rv, "field 'mMoneySetRv'", RecyclerView.class);
    target.marketSuper = Utils.findRequiredViewAsType(source, R.id.layout_market_super, "field 'marketSuper'", NewItemView.class);
    // The description names the method, so a missing button is reported against onClicked.
    view = Utils.findRequiredView(source, R.id.layout_market_but, "method 'onClicked'");
    marketButView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a double tap doesn't open
    // two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSetActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarketSetRv = null;
    target.marketCount = null;
    target.marketMoney = null;
    target.marketThresh = null;
    target.marketDay = null;
    target.mMoneySetRv = null;
    target.marketSuper = null;

    // Removing the listener drops the anonymous class's hold on the activity before the reference
    // is cleared.
    marketButView.setOnClickListener(null);
    marketButView = null;
  }
}
