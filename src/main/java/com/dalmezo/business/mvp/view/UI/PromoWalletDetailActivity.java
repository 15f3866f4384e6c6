/*
 * Lists promotion wallet entries for one store and one month, with pull-to-refresh, paging and a
 * year-month picker. The store id arrives as the "mchId" intent extra and goes into
 * presenter.mchId. The month is kept in dateRange, a start and end pair from
 * DateUtils.getMonthRange. Refresh and load-more both call setLoading(false) and then
 * WalletPresenter.loadWallets with dateRange. The presenter answers through showWallets and
 * setLoading(true), which ends the refresh animations and updates the empty hint.
 */
package com.dalmezo.business.mvp.view.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.PromoWalletAdapter;
import com.dalmezo.business.bean.IncomeEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.WalletInfoEntity;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.mvp.BaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.presenter.WalletPresenter;

import view.IncomeView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.util.DateUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import com.bigkoo.pickerview.view.TimePickerView;

public class PromoWalletDetailActivity extends BaseActivity<IncomeView, WalletPresenter> implements IncomeView {

    @BindView(R.id.activity_promo_wallet_detail_date)
    public TextView dateTV;
    @BindView(R.id.activity_promo_wallet_detail_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_promo_wallet_detail_smartLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_promo_wallet_detail_hint)
    public TextView mHint;

    public PromoWalletAdapter adapter;
    /**
     * Created with the activity; it is both the default and the latest month the picker offers.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Built on the first tap of the date label and reused after that.
     */
    public TimePickerView datePicker;
    /**
     * Holds the [start, end] of the selected month from DateUtils.getMonthRange. Every load passes
     * both elements, so it must keep two entries.
     */
    public String[] dateRange;

    @Override
    public void showWallets(boolean typeFlag, List<WalletInfoEntity> data) {
        // Unlike the summary screen, pages here are not capped.
        if (typeFlag) {
            adapter.setItems(data);
        } else {
            adapter.addItems(data);
        }
    }

    @Override
    public void setLoading(boolean typeFlag) {
        // Only the finishing call stops both animations and updates the empty hint.
        if (typeFlag){
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            onLoadComplete();
        }
        // The same flag turns load more and auto load more on or off, so both stay disabled while a
        // request is in flight.
        mSmartRefreshLayout.setEnableLoadMore(typeFlag);
        mSmartRefreshLayout.setEnableAutoLoadMore(typeFlag);
    }

    @Override
    public void onLoadComplete() {
        mHint.setVisibility(adapter.getItems().size()>0?View.GONE:View.VISIBLE);
    }

    @Override
    public void showStores(List<StoreEntity> data) {

    }

    @Override
    public void showIncome(IncomeEntity data) {

    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_wallet_detail);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // dateRange must be set before autoRefresh, because the refresh listener reads both of its
        // entries.
        dateRange = DateUtils.getMonthRange(Calendar.getInstance());
        loadMchId();
        initRefresh();
        // Triggers onRefresh, which loads the first page for the current month and store.
        mSmartRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.activity_promo_wallet_detail_date)
    public void onViewClicked() {
        showDatePicker();
    }

    public final void loadMchId(){
        // The store id passed by PromoWalletActivity; if the extra is missing, getStringExtra
        // returns null.
        presenter.mchId = getIntent().getStringExtra("mchId");
        // The label starts at the current month, matching the dateRange set just before.
        dateTV.setText(StringUtils.formatDate(System.currentTimeMillis(),"yyyy年MM月"));
    }

    public final void initRefresh(){
        adapter = new PromoWalletAdapter(1,null,this,mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                setLoading(false);
                presenter.loadWallets(false,dateRange[0],dateRange[1]);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                setLoading(false);
                presenter.loadWallets(true,dateRange[0],dateRange[1]);
            }
        });
    }

    public void showDatePicker() {
        if (datePicker == null) {
            Calendar startDate = Calendar.getInstance();

            // The earliest month the picker allows; the latest is calendar.
            startDate.set(2022, 0, 1);

            datePicker = new TimePickerBuilder(this, (date, v) -> {
                onDateChosen(date, v);
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelText(getString(R.string.cancel))//取消按钮文字
                    .setSubmitText(getString(R.string.confirm))//确认按钮文字
                    .setContentTextSize(21)
                    .setTitleSize(16)
                    .setTitleText("")
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTitleColor(0xFF121213)
                    .setSubmitColor(Color.parseColor("#FFA800"))
                    .setCancelColor(Color.parseColor("#121213"))
                    .setTitleBgColor(Color.parseColor("#ffffff"))
                    .setBgColor(Color.parseColor("#ffffff"))
                    .setDate(calendar)
                    .setRangDate(startDate, calendar)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();
        }
        datePicker.show(false);
    }

    private void onDateChosen(Date date, View v) {
        Calendar chosenDate = Calendar.getInstance();
        chosenDate.setTime(date);
        // The chosen month replaces dateRange, so later refreshes and load-more calls use it too.
        dateRange = DateUtils.getMonthRange(chosenDate);
        dateTV.setText(StringUtils.formatDate(chosenDate.getTimeInMillis(),"yyyy年MM月"));
        // Scrolls to the top because the list is about to be replaced by the chosen month's first
        // page.
        mRecyclerView.smoothScrollToPosition(0);
        presenter.loadWallets(true,dateRange[0],dateRange[1]);
    }
}
