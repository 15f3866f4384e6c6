/*
 * Binds MarketSearchActivity's list, refresh layout, hint, query field and delete icon by id.
 * Clicks on the delete icon and the back button go to the activity's onClicked, which tells them
 * apart by id. unbind clears the fields, removes both listeners and can run only once per binding.
 * The one-argument constructor searches the window's decor view, so setContentView must come
 * first.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MarketSearchActivity_ViewBinding implements Unbinder {
    public MarketSearchActivity target;
    /**
     * This view and backView are kept only so unbind can remove their click listeners. The back
     * button has no field in the activity.
     */
    public View delView;
    public View backView;

    @UiThread
    public MarketSearchActivity_ViewBinding(MarketSearchActivity marketSearchActivity) {
        this(marketSearchActivity, marketSearchActivity.getWindow().getDecorView());
    }

    @UiThread
    public MarketSearchActivity_ViewBinding(final MarketSearchActivity marketSearchActivity, View view) {
        this.target = marketSearchActivity;
        // Each required lookup throws, naming the field, if the id is missing from the layout or
        // the view has the wrong type.
        marketSearchActivity.mMarketSetRv = Utils.findRequiredViewAsType(view, R.id.market_set_rv, "field 'mMarketSetRv'", RecyclerView.class);
        marketSearchActivity.activitySetSrl = Utils.findRequiredViewAsType(view, R.id.activity_market_set_srl, "field 'activitySetSrl'", SmartRefreshLayout.class);
        marketSearchActivity.marketSetHint = Utils.findRequiredViewAsType(view, R.id.market_set_hint, "field 'marketSetHint'", TextView.class);
        marketSearchActivity.marketQuery = Utils.findRequiredViewAsType(view, R.id.activity_market_query, "field 'marketQuery'", EditText.class);
        // The delete icon is both a field and a click target. It is found once and then cast to
        // ImageView.
        View findRequiredView = Utils.findRequiredView(view, R.id.activity_market_del, "field 'marketDel' and method 'onClicked'");
        marketSearchActivity.marketDel = Utils.castView(findRequiredView, R.id.activity_market_del, "field 'marketDel'", ImageView.class);
        this.delView = findRequiredView;
        // Each listener forwards the clicked view itself, so onClicked sees the right id.
        // Debouncing filters taps that arrive before the previous one has been handled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                marketSearchActivity.onClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.activity_market_back, "method 'onClicked'");
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                marketSearchActivity.onClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketSearchActivity marketSearchActivity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (marketSearchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the check above catches the next call.
        this.target = null;
        marketSearchActivity.mMarketSetRv = null;
        marketSearchActivity.activitySetSrl = null;
        marketSearchActivity.marketSetHint = null;
        marketSearchActivity.marketQuery = null;
        marketSearchActivity.marketDel = null;
        // Listeners are removed from both stored views before the references are dropped,
        // releasing their hold on the activity.
        this.delView.setOnClickListener(null);
        this.delView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
