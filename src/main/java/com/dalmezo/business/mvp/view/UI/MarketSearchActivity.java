/*
 * Searches marketing send records by keyword. The presenter's start and end time are set to empty
 * strings, unlike the record list, which uses today's range. Nothing loads at start. Pressing
 * Enter in the query field saves the text as searchKeyword and asks for a fresh first page, and
 * pull-to-refresh and load more reuse that saved keyword. Results return through the same
 * showMarketRecords and onMarketEmpty callbacks as the record list and fill the same adapter type.
 * A delete icon, shown only while the field has text, clears the query.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.MarketRecordAdapter;
import com.dalmezo.business.bean.MarketEntity;
import com.dalmezo.business.bean.MarketRecordEntity;

import androidx.annotation.NonNull;

import java.util.List;

import app.mvp.BaseBusActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.presenter.MarketPresenter;

import view.MarketView;

import app.text.SimpleTextWatcher;

import app.util.StatusBarUtils;

public class MarketSearchActivity extends BaseBusActivity<MarketView, MarketPresenter> implements MarketView {

    @BindView(R.id.activity_market_set_srl)
    public SmartRefreshLayout activitySetSrl;
    public MarketRecordAdapter adapter;

    @BindView(R.id.activity_market_del)
    public ImageView marketDel;

    @BindView(R.id.activity_market_query)
    public EditText marketQuery;

    @BindView(R.id.market_set_hint)
    public TextView marketSetHint;

    @BindView(R.id.market_set_rv)
    public RecyclerView mMarketSetRv;
    /**
     * Holds the keyword from the last Enter press, not the live field text. Typing without
     * pressing Enter does not change what refresh and load more fetch. Starts empty.
     */
    public String searchKeyword = "";

    @OnClick({R.id.activity_market_back, R.id.activity_market_del})
    public void onClicked(View v) {
        int id = v.getId();
        if (id == R.id.activity_market_back) {
            finish();
        } else if (id == R.id.activity_market_del) {
            // Clearing the text also fires afterTextChanged, which hides the icon as well.
            // searchKeyword and the shown results stay as they were.
            this.marketQuery.setText("");
            this.marketDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_search);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // Set before any search request is made from this screen.
        this.presenter.startTime = "";
        this.presenter.endTime = "";
        initViews();
    }

    @Override
    public MarketPresenter createPresenter() {
        return new MarketPresenter();
    }

    public final void initViews() {
        // The key listener drives searching. The text watcher below only toggles the delete icon.
        this.marketQuery.setOnKeyListener((view, keyCode, keyEvent) -> onSearchKey(view, keyCode, keyEvent));
        this.marketQuery.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Null or empty text hides the icon; one or more characters shows it.
                if (s == null || s.toString().length() <= 0) {
                    MarketSearchActivity.this.marketDel.setVisibility(View.GONE);
                } else {
                    MarketSearchActivity.this.marketDel.setVisibility(View.VISIBLE);
                }
            }
        });
        this.activitySetSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both paths send the saved keyword. With searchKeyword "tea", a load more asks
                // for the next page of "tea" even if the field now reads something else.
                MarketSearchActivity.this.presenter.loadRecords(MarketSearchActivity.this.searchKeyword, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MarketSearchActivity.this.presenter.loadRecords(MarketSearchActivity.this.searchKeyword, false);
            }
        });
        this.adapter = new MarketRecordAdapter(null, getHostActivity(), this.mMarketSetRv);
        this.mMarketSetRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        this.mMarketSetRv.setAdapter(this.adapter);
    }

    // Starts a search when Enter is pressed
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Matching only the down event sends one request per press instead of two.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // An empty field is still submitted, which sends the same empty keyword the record
            // list uses.
            this.searchKeyword = this.marketQuery.getText().toString();
            this.presenter.loadRecords(this.searchKeyword, true);
        }
        // Returning false leaves the key event unconsumed, so the EditText still does its own
        // Enter handling.
        return false;
    }

    @Override
    public void showMarket(MarketEntity marketEntity) {

    }

    @Override
    public void showMarketRecords(List<MarketRecordEntity> list, boolean isRefresh) {
        // A null list leaves the current results untouched.
        if (list == null) {
            return;
        }
        try {
            // true replaces the results with a fresh search and false appends the next page.
            if (isRefresh) {
                this.adapter.setItems(list);
            } else {
                this.adapter.addItems(list);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onMarketEmpty() {
        // Both indicators are stopped because this can follow either a refresh or a load more.
        this.activitySetSrl.finishRefresh();
        this.activitySetSrl.finishLoadMore();
        // The hint shows only while the adapter holds no items at all. An empty extra page after
        // earlier results keeps it hidden.
        this.marketSetHint.setVisibility(this.adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
