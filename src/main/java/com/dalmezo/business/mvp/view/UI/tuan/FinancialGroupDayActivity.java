/*
 * Shows one day's group financial orders in a pull-to-refresh list and lets the user pick another
 * day. onCreate binds views, builds the adapter, installs the refresh listener and then reads
 * intent extras, which set the selected day, the settlement id and the picker's allowed range.
 * Refresh and load-more both hand selectedDate and settleId to the presenter. The
 * FinancialGroupDayView callbacks setOrderList and setLoadingState put the results on screen.
 * Tapping a row opens DayFinancialInfoActivity for that order in group mode.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.FinancialGroupDayAdapter;
import com.dalmezo.business.bean.DayOrderEntity;
import com.dalmezo.business.mvp.view.UI.DayFinancialInfoActivity;

import app.mvp.BaseActivity;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bigkoo.pickerview.view.TimePickerView;
import app.presenter.FinancialGroupDayPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import view.FinancialGroupDayView;
import app.util.DateUtils;
import app.util.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FinancialGroupDayActivity extends BaseActivity<FinancialGroupDayView, FinancialGroupDayPresenter> implements FinancialGroupDayView {

    /**
     * Created in setupRecyclerView with no items; setOrderList fills it and updateEmptyHint reads
     * its size.
     */
    public FinancialGroupDayAdapter dayAdapter;
    @BindView(R.id.activity_financial_day_date)
    public TextView mDayDateTV;
    @BindView(R.id.activity_financial_day_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_financial_day_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    public TimePickerView datePicker;
    /**
     * Day in yyyyMMdd form, sent with every load; it stays null until a "date" extra or a pick
     * sets it.
     */
    public String selectedDate;
    /**
     * Settlement id from the "settleId" extra, sent with every load; it stays an empty string when
     * the extra is absent.
     */
    public String settleId = "";

    /**
     * Day the picker opens on; readIntentExtras moves it to the "date" extra during onCreate,
     * before any click can build the picker.
     */
    public Calendar dateCalendar = Calendar.getInstance();
    /**
     * Latest selectable day: the time the activity was created, unless an "end" extra replaces it.
     */
    public Calendar endCalendar = Calendar.getInstance();
    public Calendar startCalendar = Calendar.getInstance();
    @BindView(R.id.activity_financial_day_hints)
    public TextView mHint;

    @Override
    public void setLoadingState(boolean isLoaded) {
        // A finished load, refresh or load-more, ends both indicators and updates the empty hint.
        if (isLoaded) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            updateEmptyHint();
        }
        // Load-more, including automatic load-more at the end of the list, is allowed only after a
        // finished load, so false blocks a second page request while one is running.
        mSmartRefreshLayout.setEnableLoadMore(isLoaded);
        mSmartRefreshLayout.setEnableAutoLoadMore(isLoaded);
    }

    @Override
    public void updateEmptyHint() {
        // The hint shows only when the adapter holds no rows.
        mHint.setVisibility(dayAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public FinancialGroupDayPresenter createPresenter() {
        return new FinancialGroupDayPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_day);
        ButterKnife.bind(this);
        // The adapter and listener are in place before readIntentExtras, which can start a
        // refresh.
        setupRecyclerView();
        setupRefreshListener();
        readIntentExtras();
    }

    public final void setupRecyclerView() {
        dayAdapter = new FinancialGroupDayAdapter(null, this, mRecyclerView);
        // Row taps go to openGroupInfo.
        dayAdapter.setListener((orderBean, position) -> openGroupInfo(orderBean, position));
        mRecyclerView.setAdapter(dayAdapter);
    }

    @Override
    public void setOrderList(boolean refresh, List<DayOrderEntity> orderBeans) {
        // A refresh replaces the rows through setItems; a load-more adds its page through addItems
        // after the current rows.
        if (refresh) {
            dayAdapter.setItems(orderBeans);
        } else {
            dayAdapter.addItems(orderBeans);
        }
    }


    @OnClick(R.id.activity_financial_day_date)
    public void onViewClicked() {
        showDatePicker();
    }

    public void showDatePicker() {
        // Built once, on first open; its start position and range are taken from the calendars as
        // they stand at that first build.
        if (datePicker == null) {
            datePicker = new TimePickerBuilder(this, (date, v) -> onDatePicked(date, v))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.confirm))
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
                    .setDate(dateCalendar)
                    .setRangDate(startCalendar, endCalendar)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();
        }
        // Shows the picker without an animation.
        datePicker.show(false);
    }

    private void onDatePicked(Date date, View v) {
        // Example: picking 17 May 2023 gives selectedDate "20230517" and the label "2023-05-17";
        // autoRefresh then runs onRefresh, which reloads the list for that day.
        selectedDate = StringUtils.formatDate(date.getTime(), "yyyyMMdd");
        mDayDateTV.setText(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        mSmartRefreshLayout.autoRefresh();
    }

    public final void setupRefreshListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Disables load-more until setLoadingState(true) reports that this load has
                // finished.
                setLoadingState(false);
                presenter.loadOrderList(selectedDate, settleId, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setLoadingState(false);
                // A refresh passes true; load-more above passes false.
                presenter.loadOrderList(selectedDate, settleId, true);
            }
        });
    }

    public final void readIntentExtras() {
        // A "start" extra read below overrides it.
        startCalendar.set(2022, Calendar.JANUARY, 1);
        // Only this extra starts an automatic load on open; without it the list stays empty until
        // a day is picked.
        if (getIntent().hasExtra("date")) {
            selectedDate = getIntent().getStringExtra("date");
            mSmartRefreshLayout.autoRefresh();
            // The label and the picker position come from the same yyyyMMdd string that is sent to
            // the presenter.
            Long millis = DateUtils.parseToMillis(selectedDate, "yyyyMMdd");
            mDayDateTV.setText(StringUtils.formatDate(millis, "yyyy-MM-dd"));
            dateCalendar.setTimeInMillis(millis);
        }
        if (getIntent().hasExtra("settleId")) {
            settleId = getIntent().getStringExtra("settleId");
        }
        if (getIntent().hasExtra("start")) {
            startCalendar.setTimeInMillis(DateUtils.parseToMillis(getIntent().getStringExtra("start"), "yyyyMMdd"));
        }
        if (getIntent().hasExtra("end")) {
            endCalendar.setTimeInMillis(DateUtils.parseToMillis(getIntent().getStringExtra("end"), "yyyyMMdd"));
        }
    }

    private void openGroupInfo(DayOrderEntity orderBean, int position) {
        // Passes the order id and group=true to the detail screen.
        startActivity(new Intent(getHostActivity(), DayFinancialInfoActivity.class)
                .putExtra("id", orderBean.getId())
                .putExtra("group", true));
    }
}
