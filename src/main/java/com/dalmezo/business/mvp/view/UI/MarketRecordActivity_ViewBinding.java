/*
 * Binds MarketRecordActivity's fields to views found by id and forwards clicks on the date-range
 * row to onClicked. unbind clears those fields and removes the listener. The one-argument
 * constructor searches the activity's window decor view, so it must run after setContentView,
 * which is the order onCreate uses.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MarketRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. unbind checks it to reject a second call.
     */
    public MarketRecordActivity target;
    /**
     * The date-range row has no field in the activity. It is kept only here, so that its listener
     * can be removed.
     */
    public View recordTimeView;

    @UiThread
    public MarketRecordActivity_ViewBinding(MarketRecordActivity marketRecordActivity) {
        this(marketRecordActivity, marketRecordActivity.getWindow().getDecorView());
    }

    @UiThread
    public MarketRecordActivity_ViewBinding(final MarketRecordActivity marketRecordActivity, View view) {
        this.target = marketRecordActivity;
        // Each required lookup throws, naming the field, if the id is missing from the layout or
        // the view has the wrong type.
        marketRecordActivity.mMarketSetRv = Utils.findRequiredViewAsType(view, R.id.market_set_rv, "field 'mMarketSetRv'", RecyclerView.class);
        marketRecordActivity.titleBarView = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        marketRecordActivity.activitySetSrl = Utils.findRequiredViewAsType(view, R.id.activity_market_set_srl, "field 'activitySetSrl'", SmartRefreshLayout.class);
        marketRecordActivity.marketSetHint = Utils.findRequiredViewAsType(view, R.id.market_set_hint, "field 'marketSetHint'", TextView.class);
        marketRecordActivity.marketStart = Utils.findRequiredViewAsType(view, R.id.activity_market_record_start, "field 'marketStart'", TextView.class);
        marketRecordActivity.marketEnd = Utils.findRequiredViewAsType(view, R.id.activity_market_record_end, "field 'marketEnd'", TextView.class);
        // The row itself is later passed to onClicked, which matches on its id.
        View findRequiredView = Utils.findRequiredView(view, R.id.activity_market_record_time, "method 'onClicked'");
        this.recordTimeView = findRequiredView;
        // Debouncing filters rapid repeat taps, so a double tap opens only one date dialog.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                marketRecordActivity.onClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketRecordActivity marketRecordActivity = this.target;
        if (marketRecordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind reaches the exception above.
        this.target = null;
        marketRecordActivity.mMarketSetRv = null;
        marketRecordActivity.titleBarView = null;
        marketRecordActivity.activitySetSrl = null;
        marketRecordActivity.marketSetHint = null;
        marketRecordActivity.marketStart = null;
        marketRecordActivity.marketEnd = null;
        // Detaching the listener drops its hold on the activity.
        this.recordTimeView.setOnClickListener(null);
        this.recordTimeView = null;
    }
}
