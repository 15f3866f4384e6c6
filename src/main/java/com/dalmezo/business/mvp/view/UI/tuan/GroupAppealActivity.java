/*
 * Lists appeal records for one month in a pull-to-refresh list, with a year-and-month picker, a
 * back button and a call button. onCreate reads the "type" and "title" extras, prepares the list
 * and its refresh listener, then calls presenter.execute. Refresh and load-more both ask the
 * presenter for the month held in appealCalendar, which only the picker changes, and setLoading
 * ends the indicators afterwards. An appeal dialog, built once, passes the reason and order id
 * entered in it to presenter.submitAppeal.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.annotation.NonNull;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CheckRecordAdapter;
import com.dalmezo.business.bean.OrderAppealBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.CallDialog;
import com.dalmezo.business.dialog.OrderAppealDialog;

import app.mvp.BaseBusActivity;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bigkoo.pickerview.view.TimePickerView;
import app.presenter.OrderAppealPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import view.OrderAppealView;

import java.util.Calendar;
import java.util.Date;

public class GroupAppealActivity extends BaseBusActivity<OrderAppealView, OrderAppealPresenter> implements OrderAppealView {

    @BindView(R.id.title_bar_title)
    public TextView titleBarView;
    @BindView(R.id.activity_order_appeal_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_order_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_order_hint)
    public TextView hintTv;
    @BindView(R.id.activity_appeal_time)
    public TextView appealTime;
    //Dates
    public TimePickerView timePicker;
    /**
     * Month being shown; it starts at the time the activity is created and changes only in
     * onMonthPicked.
     */
    public Calendar appealCalendar = Calendar.getInstance();
    public CheckRecordAdapter recordAdapter;

    @Override
    public void setLoading(boolean loading) {
        // Both indicators end whatever the argument is; only a true argument also updates the
        // empty hint.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (loading) {
            // The hint shows only when the adapter has no rows.
            hintTv.setVisibility(recordAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showOrderAppeal(OrderAppealBean appealBean, boolean isRefresh) {
    }


    @Override
    public OrderAppealPresenter createPresenter() {
        return new OrderAppealPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_appeal);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        if (getIntent().hasExtra("type")) {
            // Assigned before init() below, so that call already sees the type.
            presenter.appealType = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("title")) {
            // Without a "title" extra the title bar keeps its layout text.
            titleBarView.setText(getIntent().getStringExtra("title"));
        }
        setupRecordList();
        setupRefreshListener();
        presenter.execute();
    }


    public final void setupRecordList() {
        // Example: a calendar in May 2023 is shown as "2023年05月".
        appealTime.setText(StringUtils.formatDate(appealCalendar.getTimeInMillis(), "yyyy年MM月"));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new CheckRecordAdapter(null, this, mRecyclerView);
        mRecyclerView.setAdapter(recordAdapter);

    }

    public final void setupRefreshListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false for the same month; refresh below passes true.
                presenter.loadAppeals(appealCalendar, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadAppeals(appealCalendar, true);
            }
        });
    }


    @OnClick({R.id.title_bar_left_im, R.id.activity_appeal_time, R.id.activity_appeal_tel})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_appeal_tel:
                // Passes getServiceMan3 of the user from StringUtils.getUser through
                // SimpleOptional to callBusinessMan.
                SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity())).map(User::getServiceMan3).ifPresent(this::callBusinessMan);
                break;
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.activity_appeal_time:
                showTimePicker();
                break;
        }
    }

    private void callBusinessMan(User.BusinessMan man) {
        new CallDialog(getHostActivity()).setBusinessMan(man);
    }


    public OrderAppealDialog appealDialog;

    public final void showAppealDialog(String order, String reason, String orderId) {
        try {
            // Built once; later calls reuse the same dialog and its listener.
            if (appealDialog == null) {
                appealDialog = new OrderAppealDialog(getHostActivity()).setAppealListener((appealDialog, appealReason, appealOrderId) -> {
                    onAppealConfirmed(appealDialog, appealReason, appealOrderId);
                });
            }
            appealDialog.showGoodsUp(order, reason, orderId);
        } catch (Exception e) {

        }
    }

    private void onAppealConfirmed(Dialog dialog, String appealReason, String orderId) {
        // The dialog is dismissed only if it is still showing, and then the appeal is submitted.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The presenter takes the order id first and the reason second, the reverse of the
        // listener's order.
        presenter.submitAppeal(orderId, appealReason);
    }


    public void showTimePicker() {
        // Built on first open, with only year and month wheels. At that point appealCalendar still
        // holds the activity's creation time, because only onMonthPicked changes it, so the
        // creation month is the latest month offered.
        if (timePicker == null) {
            Calendar startCalendar = Calendar.getInstance();
            // Picking starts at January 2022.
            startCalendar.set(2022, Calendar.JANUARY, 1);
            timePicker = new TimePickerBuilder(getHostActivity(), (date, v) -> onMonthPicked(date, v))
                    .setType(new boolean[]{true, true, false, false, false, false})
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
                    .setDate(appealCalendar)
                    .setRangDate(startCalendar, appealCalendar)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(true)
                    .isDialog(false)
                    .build();
        }
        timePicker.show();
    }

    private void onMonthPicked(Date date, View v) {
        // The picked date replaces the whole calendar, and the label and the request below read it
        // right after.
        appealCalendar.setTime(date);
        appealTime.setText(StringUtils.formatDate(appealCalendar.getTimeInMillis(), "yyyy年MM月"));
        // Requests the picked month with the flag true by calling the presenter directly, not
        // through autoRefresh.
        presenter.loadAppeals(appealCalendar, true);
    }

}
