/*
 * Shows market entries as a two-column grid and opens MarketSetActivity for the tapped entry.
 * onCreate makes the title bar's extra text a link to MarketRecordActivity, wires the grid and
 * asks the presenter for market data; load more asks for it again. showMarket stores the entity,
 * fills the hint from its count and replaces the grid items. The stored entity supplies the amount
 * list passed to the next screen. onMarketEmpty ends any running indicator and toggles the empty
 * hint.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.MarketSendAdapter;
import com.dalmezo.business.bean.MarketEntity;
import com.dalmezo.business.bean.MarketRecordEntity;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import app.mvp.BaseBusActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.presenter.MarketPresenter;

import view.MarketView;

import app.util.StatusBarUtils;

public class MarketSendActivity extends BaseBusActivity<MarketView, MarketPresenter> implements MarketView {

    @BindView(R.id.activity_market_set_srl)
    public SmartRefreshLayout activitySetSrl;
    public MarketSendAdapter adapter;

    @BindView(R.id.activity_market_send_hint)
    public TextView marketHint;
    /**
     * Last entity received by showMarket; item clicks read its amount list. Grid items exist only
     * after showMarket has stored it, so it is set by the time a click arrives.
     */
    public MarketEntity marketEntity;

    @BindView(R.id.market_set_hint)
    public TextView marketSetHint;

    @BindView(R.id.market_set_rv)
    public RecyclerView mMarketSetRv;

    @BindView(R.id.title_view)
    public TitleBarView titleBarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_send);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // The title bar's extra text is made visible and labelled here; its click is wired at the
        // end of initViews.
        this.titleBarView.setOtherVisible(true);
        this.titleBarView.setOtherText(getString(R.string.market_record_other));
        initViews();
        this.presenter.loadMarket();
    }

    private void openRecords(View view) {
        startActivity(new Intent(getHostActivity(), MarketRecordActivity.class));
    }

    @Override
    public MarketPresenter createPresenter() {
        return new MarketPresenter();
    }

    public final void initViews() {
        // Only load more is wired, with no refresh listener. Each load more fetches the same
        // market data again, and showMarket replaces the items rather than appending them.
        this.activitySetSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MarketSendActivity.this.presenter.loadMarket();
            }
        });
        this.adapter = new MarketSendAdapter(null, getHostActivity(), this.mMarketSetRv);
        // Two columns: 5 items fill 3 rows, and the last row holds one item.
        this.mMarketSetRv.setLayoutManager(new GridLayoutManager(getHostActivity(), 2));
        this.mMarketSetRv.setAdapter(this.adapter);
        this.adapter.setListener(new MarketSendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MarketEntity.ListBean listBean, int position) {
                Intent intent = new Intent(MarketSendActivity.this.getHostActivity(), MarketSetActivity.class);
                // Type and count are sent as String extras via toString. The amount list must be
                // Serializable at runtime, or this cast throws a ClassCastException.
                intent.putExtra("type", listBean.getType().toString());
                intent.putExtra("count", listBean.getCount().toString());
                intent.putExtra("amountList", (Serializable) MarketSendActivity.this.marketEntity.getAmountList());
                MarketSendActivity.this.startActivity(intent);
            }
        });
        this.titleBarView.getRightTextView().setOnClickListener(view -> openRecords(view));
    }

    @Override
    public void showMarket(MarketEntity marketEntity) {

        // A null entity keeps the previous entity and items.
        if (marketEntity == null) {
            return;
        }
        try {
            this.marketEntity = marketEntity;
            // The hint is the market_send_sub format string with getMchYhqCount filled in.
            this.marketHint.setText("" + String.format(getString(R.string.market_send_sub), marketEntity.getMchYhqCount()));
            // setItems replaces the grid contents rather than adding to them.
            this.adapter.setItems(marketEntity.getList());
        } catch (Exception unused) {
        }
    }

    @Override
    public void onMarketEmpty() {
        // Each indicator is finished only if it is running.
        if (this.activitySetSrl.isRefreshing()) {
            this.activitySetSrl.finishRefresh();
        }
        if (this.activitySetSrl.isLoading()) {
            this.activitySetSrl.finishLoadMore();
        }
        // The hint shows only while the adapter has no items.
        this.marketSetHint.setVisibility(this.adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMarketRecords(List<MarketRecordEntity> list, boolean isRefresh) {

    }
}
