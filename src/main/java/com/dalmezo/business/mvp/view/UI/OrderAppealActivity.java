/*
 * Lists one month's appealable orders in pages and lets the user file an appeal for each order.
 * OrderAppealPresenter does the loading: the screen passes it appealCalendar and a
 * replace-or-append flag, and gets rows back in showOrderAppeal and the end of each request in
 * setLoading. The month changes only through the picker, and each pick reloads from page one. The
 * appeal dialog is built once, and its confirm callback sends the order id and reason to the
 * presenter.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.OrderAppealAdapter;
import com.dalmezo.business.bean.OrderAppealBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.CallDialog;
import com.dalmezo.business.dialog.OrderAppealDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;

import app.mvp.BaseBusActivity;
import app.presenter.OrderAppealPresenter;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.OrderAppealView;

/**
 * Takeaway orders that lowered a score item of the weight ranking, by month, with the appeal
 * action on each order. Started from WeightRankingActivity with extras "type" (the score item type)
 * and "title". The group-buy twin is tuan/GroupAppealActivity, whose layout this screen shares.
 */
public class OrderAppealActivity extends BaseBusActivity<OrderAppealView, OrderAppealPresenter> implements OrderAppealView {

    /**
     * The text view that shows the "title" extra.
     */
    public TextView titleBarView;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mSmartRefreshLayout;
    public TextView hintTv;
    public TextView appealTime;
    /**
     * Built on the first tap and reused after that.
     */
    public TimePickerView timePicker;
    /**
     * The month that is shown and loaded; changed only through the picker.
     */
    public Calendar appealCalendar = Calendar.getInstance();
    public OrderAppealAdapter appealAdapter;
    /**
     * Created for the first appeal and reused for later ones.
     */
    public OrderAppealDialog appealDialog;

    @Override
    public OrderAppealPresenter createPresenter() {
        return new OrderAppealPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the group appeal layout, so every view id below comes from that layout.
        setContentView(R.layout.activity_group_appeal);
        StatusBarUtils.setStatusBar(this);
        titleBarView = findViewById(R.id.title_bar_title);
        mRecyclerView = findViewById(R.id.activity_order_appeal_rv);
        mSmartRefreshLayout = findViewById(R.id.activity_order_refreshLayout);
        hintTv = findViewById(R.id.activity_order_hint);
        appealTime = findViewById(R.id.activity_appeal_time);
        findViewById(R.id.title_bar_left_im).setOnClickListener(v -> finish());
        appealTime.setOnClickListener(v -> showTimePicker());
        // Calls the saved user's serviceMan3 contact; with no saved user or no such contact, the
        // tap does nothing.
        findViewById(R.id.activity_appeal_tel).setOnClickListener(v ->
                SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity())).map(User::getServiceMan3).ifPresent(this::callBusinessMan));
        // Without the extra, the presenter keeps its own default appeal type.
        if (getIntent().hasExtra("type")) {
            presenter.appealType = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("title")) {
            titleBarView.setText(getIntent().getStringExtra("title"));
        }
        // At start the header shows the current month, the same month the first load uses.
        appealTime.setText(StringUtils.formatDate(appealCalendar.getTimeInMillis(), "yyyy年MM月"));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        appealAdapter = new OrderAppealAdapter(null, this, mRecyclerView);
        mRecyclerView.setAdapter(appealAdapter);
        appealAdapter.setOnActionListener(new OrderAppealAdapter.OnOrderActionListener() {
            @Override
            public void onItemAction(OrderAppealAdapter.ClickType clickType, int position) {
                // Only the appeal button acts here; the other order buttons belong to the live
                // order list.
                if (clickType == OrderAppealAdapter.ClickType.ORDER_APPEAL) {
                    OrderAppealBean.ListBean bean = appealAdapter.getItems().get(position);
                    // Shows the order number when the order object is present and falls back to
                    // the order id otherwise; the id itself is always passed along for the submit.
                    String orderNo = bean.getOrder() == null ? bean.getOrderId() : bean.getOrder().getOrderNo();
                    showAppealDialog(orderNo, bean.getAppealContent(), bean.getOrderId());
                }
            }

            @Override
            public void onCountdownFinished(int position) {
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false appends the next page of the same month, while true in onRefresh replaces
                // the list.
                presenter.loadAppeals(appealCalendar, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadAppeals(appealCalendar, true);
            }
        });
        // First load.
        presenter.execute();
    }

    @Override
    public void showOrderAppeal(OrderAppealBean appealBean, boolean isRefresh) {
        // A null response keeps the current list and load-more state.
        if (appealBean == null) {
            return;
        }
        // A refresh replaces the rows and a load-more appends them. For example, 20 rows plus a
        // page of 5 against a total of 25 gives 25 rows, which turns load-more off.
        if (isRefresh) {
            appealAdapter.setItems(appealBean.getList());
        } else {
            appealAdapter.addItems(appealBean.getList());
        }
        // More pages only while fewer rows are shown than the server total.
        mSmartRefreshLayout.setEnableLoadMore(appealAdapter.getItemCount() < appealBean.getTotal());
    }

    @Override
    public void setLoading(boolean loading) {
        // Both indicators are ended on every call, whichever one started the request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // The empty hint is updated only when loading is true: it shows when there are no rows and
        // hides otherwise.
        if (loading) {
            hintTv.setVisibility(appealAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void callBusinessMan(User.BusinessMan man) {
        // Hands the contact to CallDialog.
        new CallDialog(getHostActivity()).setBusinessMan(man);
    }

    public final void showAppealDialog(String order, String reason, String orderId) {
        // The listener is set once, at creation, so every later appeal uses the same callback.
        if (appealDialog == null) {
            appealDialog = new OrderAppealDialog(getHostActivity()).setAppealListener(this::onAppealConfirmed);
        }
        // Fills the dialog with the displayed order number, the stored appeal text and the order
        // id.
        appealDialog.showGoodsUp(order, reason, orderId);
    }

    private void onAppealConfirmed(Dialog dialog, String appealReason, String orderId) {
        // Closes the dialog only if it is still open, then submits.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Submits with the order id, not the displayed number.
        presenter.submitAppeal(orderId, appealReason);
    }

    public void showTimePicker() {
        if (timePicker == null) {
            Calendar startCalendar = Calendar.getInstance();
            // Lower bound of the range; month 0 is January.
            startCalendar.set(2022, 0, 1);
            // Shows only year and month wheels, which wrap around, and a tap outside does not
            // dismiss the picker. The range ends at appealCalendar as it stands when the picker is
            // built.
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
        // Later taps reuse the built picker along with its wheel positions.
        timePicker.show();
    }

    private void onMonthPicked(Date date, View v) {
        // Updates the shared month first, so the label and the reload both use the pick.
        appealCalendar.setTime(date);
        appealTime.setText(StringUtils.formatDate(appealCalendar.getTimeInMillis(), "yyyy年MM月"));
        // true means the new month starts from its first page and replaces the old rows.
        presenter.loadAppeals(appealCalendar, true);
    }
}
