/*
 * Binds the market-send screen's list, hint texts, refresh layout and title bar from a layout root
 * onto the activity's fields, and clears them again on unbind. Each lookup fails at bind time if
 * the view is missing or has the wrong type.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MarketSendActivity_ViewBinding implements Unbinder {
  public MarketSendActivity target;

  @UiThread
  public MarketSendActivity_ViewBinding(MarketSendActivity target) {
    // With no root given, the window's decor view is used, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSendActivity_ViewBinding(MarketSendActivity target, View source) {
    this.target = target;

    // Each description string only labels the field in the exception thrown when the lookup fails.
    target.mMarketSetRv = Utils.findRequiredViewAsType(source, R.id.market_set_rv, "field 'mMarketSetRv'", RecyclerView.class);
    target.marketHint = Utils.findRequiredViewAsType(source, R.id.activity_market_send_hint, "field 'marketHint'", TextView.class);
    target.activitySetSrl = Utils.findRequiredViewAsType(source, R.id.activity_market_set_srl, "field 'activitySetSrl'", SmartRefreshLayout.class);
    target.marketSetHint = Utils.findRequiredViewAsType(source, R.id.market_set_hint, "field 'marketSetHint'", TextView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSendActivity target = this.target;
    // unbind may run only once, because the first call nulls target and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarketSetRv = null;
    target.marketHint = null;
    target.activitySetSrl = null;
    target.marketSetHint = null;
    target.titleBarView = null;
  }
}
