/*
 * Shows the orders for one day, with pull-to-refresh and paging driven by a presenter. onCreate
 * binds the views, installs the adapter and the refresh listener, and then reads the intent
 * extras; a "date" extra starts an automatic refresh. Every refresh or load-more first turns
 * paging off with setLoadingState(false), then asks the presenter for the list using the current
 * date and settleId. setOrderList and setLoadingState(true) receive the results: they replace or
 * extend the items, stop the spinners and update the empty hint. A date picker limited to the
 * start and end range lets the user pick another day, which reloads the list.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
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
import com.dalmezo.business.adapter.FinancialDayAdapter;
import com.dalmezo.business.bean.DayOrderEntity;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.mvp.BaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.presenter.FinancialDayPresenter;

import view.FinancialDayView;

import app.util.DateUtils;
import app.util.StringUtils;

import com.bigkoo.pickerview.view.TimePickerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class FinancialDayActivity extends BaseActivity<FinancialDayView, FinancialDayPresenter> implements FinancialDayView {

    @BindView(R.id.activity_financial_day_date)
    public TextView mDayDateTV;
    @BindView(R.id.activity_financial_day_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_financial_day_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_financial_day_hints)
    public TextView mHint;

    /**
     * Day in yyyyMMdd form that is passed to the presenter; it stays null until a "date" extra or
     * a picker selection sets it.
     */
    public String date;
    /**
     * Empty when no "settleId" extra is present.
     */
    public String settleId = "";
    public TimePickerView datePicker;
    /**
     * dateCalendar is the picker's initial selection and the other two are its allowed range; all
     * three start at the current time until readIntentExtras changes them.
     */
    public Calendar dateCalendar=Calendar.getInstance();
    public Calendar endCalendar=Calendar.getInstance();
    public Calendar startCalendar=Calendar.getInstance();

    public FinancialDayAdapter adapter;

    @Override
    public FinancialDayPresenter createPresenter() {
        return new FinancialDayPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_day);
        ButterKnife.bind(this);
        initAdapter();
        initRefresh();
        // Must come after initAdapter and initRefresh, because autoRefresh inside it relies on the
        // listener and the adapter they install.
        readIntentExtras();
    }

    @OnClick(R.id.activity_financial_day_date)
    public void onViewClicked() {
        showDatePicker();
    }

    public final void readIntentExtras() {
        // This is 1 January 2022: the lower picker bound kept when no "start" extra is given.
        // endCalendar stays at the current time when no "end" extra is given.
        startCalendar.set(2022, Calendar.JANUARY, 1);
        if (getIntent().hasExtra("date")) {
            date = getIntent().getStringExtra("date");
            // The date field is assigned just before this, since the refresh callback hands it to
            // the presenter.
            mSmartRefreshLayout.autoRefresh();
            // Example: the extra "20220315" becomes the millis for 15 March 2022, is shown as
            // 2022-03-15, and becomes the picker's initial day.
            Long dateMillis = DateUtils.parseToMillis(date, "yyyyMMdd");
            mDayDateTV.setText(StringUtils.formatDate(dateMillis, "yyyy-MM-dd"));
            dateCalendar.setTimeInMillis(dateMillis);
        }
        if (getIntent().hasExtra("settleId"))
            settleId = getIntent().getStringExtra("settleId");
        if (getIntent().hasExtra("start")){
            startCalendar.setTimeInMillis(DateUtils.parseToMillis(getIntent().getStringExtra("start"), "yyyyMMdd"));
        }
        if (getIntent().hasExtra("end")){
            endCalendar.setTimeInMillis(DateUtils.parseToMillis(getIntent().getStringExtra("end"), "yyyyMMdd"));
        }
    }

    public final void initAdapter() {
        // Created with no initial items; the data arrives through setOrderList.
        adapter = new FinancialDayAdapter(null, this, mRecyclerView);
        adapter.setListener(this::openFinancialInfo);
        mRecyclerView.setAdapter(adapter);
    }

    public final void initRefresh() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging is switched off while a request runs, so a second page request cannot
                // start before this one reports back.
                setLoadingState(false);
                presenter.loadOrderList(date, settleId, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setLoadingState(false);
                // true marks a reload from the start; setOrderList's own refresh flag then chooses
                // between replacing and appending.
                presenter.loadOrderList(date, settleId, true);
            }
        });
    }

    @Override
    public void setOrderList(boolean refresh, List<DayOrderEntity> settleList) {
        // A refresh replaces the items and a load-more appends them.
        if (refresh)
            adapter.setItems(settleList);
        else
            adapter.addItems(settleList);
    }

    @Override
    public void setLoadingState(boolean isLoaded) {
        // Only a completed load stops both spinners and rechecks the empty hint; false just
        // disables paging.
        if (isLoaded) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            updateEmptyHint();
        }
        // Load-more is turned back on only after a load completes, which pairs with the false
        // passed before each request.
        mSmartRefreshLayout.setEnableLoadMore(isLoaded);
        mSmartRefreshLayout.setEnableAutoLoadMore(isLoaded);
    }

    @Override
    public void updateEmptyHint() {
        // The hint is visible exactly when the adapter holds zero items.
        mHint.setVisibility(adapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void openFinancialInfo(DayOrderEntity item, int position) {
        // Opens the detail screen for the tapped entry and passes its id as the "id" extra.
        startActivity(new Intent(getHostActivity(), DayFinancialInfoActivity.class).putExtra("id", item.getId()));
    }

    public void showDatePicker() {
        // The picker is built once and reused, so its initial date and range come from the
        // calendar values at the first show.
        if (datePicker == null) {
            // Of the six type flags, only the first three are true, so the picker shows just year,
            // month and day columns.
            datePicker=new TimePickerBuilder(this, this::onDateSelected)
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
                    .setRangDate(startCalendar,endCalendar)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();
        }
        datePicker.show(false);
    }


    private void onDateSelected(Date date, View v) {
        // Stores the choice in the yyyyMMdd form the presenter receives, shows it as yyyy-MM-dd,
        // and then refreshes so the list reloads for the new day.
        this.date = StringUtils.formatDate(date.getTime(), "yyyyMMdd");
        mDayDateTV.setText(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        mSmartRefreshLayout.autoRefresh();
    }
}
