/*
 * Lists marketing send records for a chosen date range, with pull-to-refresh and paging. onCreate
 * seeds the presenter's start and end time from today, shows today's date in both labels, wires
 * the list and requests the first page. The date dialog replaces the range and reloads. The
 * presenter answers through showMarketRecords, which replaces or extends the adapter's items, and
 * onMarketEmpty, which stops the indicators and toggles the empty hint. Every loadRecords call
 * here passes an empty keyword; keyword search lives in MarketSearchActivity, opened from the
 * title bar's right icon.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.dalmezo.business.dialog.OrderTime3Dialog;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.List;

import app.mvp.BaseBusActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.presenter.MarketPresenter;

import view.MarketView;

import app.util.DateUtils;
import app.util.StatusBarUtils;

public class MarketRecordActivity extends BaseBusActivity<MarketView, MarketPresenter> implements MarketView {

    @BindView(R.id.activity_market_set_srl)
    public SmartRefreshLayout activitySetSrl;
    /**
     * Created in initRefreshAndList. The list callbacks assume that method has already run.
     */
    public MarketRecordAdapter adapter;

    @BindView(R.id.activity_market_record_end)
    public TextView marketEnd;

    @BindView(R.id.market_set_hint)
    public TextView marketSetHint;

    @BindView(R.id.activity_market_record_start)
    public TextView marketStart;

    @BindView(R.id.market_set_rv)
    public RecyclerView mMarketSetRv;

    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;

    @OnClick({R.id.activity_market_record_time})
    public void onClicked(View v) {
        if (v.getId() == R.id.activity_market_record_time) {
            // The dialog only reports back. The range and the labels change only in onConfirm, so
            // a tip on its own changes nothing.
            new OrderTime3Dialog(getHostActivity()).setTimeSelectListener(new OrderTime3Dialog.TimeSelectListener() {
                @Override
                public void onTip(String tip, Dialog dialog) {
                    // Validation messages from the dialog are shown as a tip, and the dialog is
                    // not dismissed here.
                    MarketRecordActivity.this.showTip(tip, false);
                }

                @Override
                public void onConfirm(String startTime, String endTime, String showStart, String showEnd, Dialog dialog) {
                    dialog.dismiss();
                    // Raw start and end strings go to the presenter, and the display strings go to
                    // the labels. Both are set before loadRecords, so the reload runs after the
                    // new range is in place.
                    MarketRecordActivity.this.presenter.startTime = startTime;
                    MarketRecordActivity.this.presenter.endTime = endTime;
                    MarketRecordActivity.this.marketStart.setText(showStart);
                    MarketRecordActivity.this.marketEnd.setText(showEnd);
                    // A true flag requests a fresh first page, the same as a pull-to-refresh.
                    MarketRecordActivity.this.presenter.loadRecords("", true);
                }
            }).show("", "", getString(R.string.please_sel_date), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_record);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // The same Calendar is passed as both ends, asking for a range from today to today. Index
        // 0 becomes the start and index 1 the end.
        Calendar calendar = Calendar.getInstance();
        String[] timeRange = DateUtils.getDayRange(calendar, calendar);
        this.presenter.startTime = timeRange[0];
        this.presenter.endTime = timeRange[1];
        // The labels show a formatted date, kept separate from the raw range strings given to the
        // presenter.
        String date = DateUtils.formatDate(calendar.getTimeInMillis());
        this.marketStart.setText(date);
        this.marketEnd.setText(date);
        // Must come after ButterKnife.bind because it uses the bound views. Must come after the
        // range is set because it ends by loading the first page.
        initRefreshAndList();
    }

    private void openSearch(View view) {
        startActivity(new Intent(getHostActivity(), MarketSearchActivity.class));
    }

    @Override
    public MarketPresenter createPresenter() {
        return new MarketPresenter();
    }

    public final void initRefreshAndList() {
        this.activitySetSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MarketRecordActivity.this.presenter.loadRecords("", true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the next page with the same empty keyword; refresh starts
                // over from the first page.
                MarketRecordActivity.this.presenter.loadRecords("", false);
            }
        });
        this.adapter = new MarketRecordAdapter(null, getHostActivity(), this.mMarketSetRv);
        this.mMarketSetRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        this.mMarketSetRv.setAdapter(this.adapter);
        this.titleBarView.getRightImageView().setOnClickListener(view -> openSearch(view));
        this.presenter.loadRecords("", true);
    }

    @Override
    public void showMarket(MarketEntity marketEntity) {

    }

    @Override
    public void showMarketRecords(List<MarketRecordEntity> list, boolean isRefresh) {
        // A null list leaves the current items untouched.
        if (list == null) {
            return;
        }
        try {
            // true replaces the items and false appends the page. For example, a refresh returning
            // 3 records followed by one more page of 2 shows 5.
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
        // The hint depends on all items in the adapter, not on the last page. An empty extra page
        // keeps the existing rows and hides the hint.
        this.marketSetHint.setVisibility(this.adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
