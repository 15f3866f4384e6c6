/*
 * Shows one month's bill for the store and lets the user pick another month; every pick reloads
 * through BillPresenter, and the result lands in showBill. The tuan extra is read once in
 * onCreate. It decides both which adapter fills the list and which presenter call loads the month,
 * and these two choices must agree. monthCalendar is the one shared state: the picker writes it,
 * and loadMonth reads it for both the header label and the request. Rows of either adapter open
 * settlement-detail or day screens, passing the settlement id and its dates.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.FinancialAdapter;
import com.dalmezo.business.adapter.FinancialGroupAdapter;
import com.dalmezo.business.bean.BillEntity;
import com.dalmezo.business.mvp.view.UI.tuan.FinancialGroupDayActivity;
import com.dalmezo.business.mvp.view.UI.tuan.FinancialGroupDetailActivity;
import com.dalmezo.business.views.TitleBarView;

import java.util.Calendar;
import java.util.Date;

import app.mvp.BaseBusActivity;
import app.presenter.BillPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.BillView;

/**
 * Monthly bill of the takeaway store: booked amount, turnover and fees of the month picked at the
 * top, and its settlements. A settlement opens FinancialOrderDetailActivity ("settleId"); one of
 * its days opens FinancialDayActivity ("date", "settleId", "start", "end", all days as yyyyMMdd).
 * Views are bound by FinancialActivity_ViewBinding.
 */
public class FinancialActivity extends BaseBusActivity<BillView, BillPresenter> implements BillView {

    @BindView(R.id.activity_financial_date)
    public TextView checkData;
    @BindView(R.id.activity_financial_account_hint)
    public TextView accountHintTV;
    @BindView(R.id.activity_financial_account_price)
    public TextView AccountPriceTV;
    @BindView(R.id.activity_financial_total)
    public TextView totalPriceTV;
    @BindView(R.id.activity_financial_total_hints)
    public TextView totalPriceHintTV;
    @BindView(R.id.activity_financial_service_fee)
    public TextView serviceFeeTV;
    @BindView(R.id.activity_financial_refund_fee)
    public TextView refundFeeTV;
    @BindView(R.id.activity_financial_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_financial_service_desc)
    public TextView serviceDescTV;
    @BindView(R.id.activity_financial_other_fee)
    public TextView otherFee;
    @BindView(R.id.activity_financial_pay_fee)
    public TextView payFee;
    @BindView(R.id.base_activity_titleView)
    public TitleBarView titleBarView;

    /**
     * Both adapters are built every time, but only the one that matches tuan is attached and
     * filled.
     */
    public FinancialAdapter adapter;
    public FinancialGroupAdapter groupAdapter;
    /** Extra "tuan": the group-buy bill (FinancialGroupAdapter, FinancialGroup* screens). */
    public boolean tuan;
    /**
     * Starts at the current month; only onMonthPicked changes it.
     */
    public Calendar monthCalendar = Calendar.getInstance();
    /**
     * Built on the first tap and reused after that.
     */
    public TimePickerView monthPicker;

    @Override
    public BillPresenter createPresenter() {
        return new BillPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // The back arrow closes the screen.
        titleBarView.leftIm.setOnClickListener(v -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FinancialAdapter(null, this, mRecyclerView);
        adapter.setOrderListener(new FinancialAdapter.OrderClickListener() {
            @Override
            public void onCheckClick(BillEntity.Orders orders) {
                startActivity(new Intent(getHostActivity(), FinancialOrderDetailActivity.class).putExtra("settleId", orders.getSettleId()));
            }

            @Override
            public void onItemClick(BillEntity.Orders.Items item, BillEntity.Orders order) {
                startActivity(new Intent(getHostActivity(), FinancialDayActivity.class)
                        .putExtra("date", dayText(item.getDate()))
                        .putExtra("settleId", order.getSettleId())
                        .putExtra("start", dayText(order.getStartDate()))
                        .putExtra("end", dayText(order.getEndDate())));
            }
        });
        // Must be read before the adapter is attached and before loadMonth chooses its request.
        tuan = getIntent().getBooleanExtra("tuan", false);
        groupAdapter = new FinancialGroupAdapter(null, this, null);
        groupAdapter.setListener(new FinancialGroupAdapter.OrderClickListener() {
            @Override
            public void onSubItemClick(BillEntity.Orders.Items item, BillEntity.Orders order) {
                startActivity(new Intent(getHostActivity(), FinancialGroupDayActivity.class)
                        .putExtra("date", dayText(item.getDate()))
                        .putExtra("settleId", order.getSettleId())
                        .putExtra("start", dayText(order.getStartDate()))
                        .putExtra("end", dayText(order.getEndDate())));
            }

            @Override
            public void onCheckClick(BillEntity.Orders order) {
                startActivity(new Intent(getHostActivity(), FinancialGroupDetailActivity.class).putExtra("settleId", order.getSettleId()));
            }
        });
        // Makes the same choice as showBill, so loaded orders go to the adapter that is on screen.
        mRecyclerView.setAdapter(tuan ? groupAdapter : adapter);
        // First load, for the current month.
        loadMonth();
    }

    /**
     * Days go to FinancialDayActivity as yyyyMMdd.
     */
    public static String dayText(String date) {
        // Null becomes an empty string and every dash is dropped, so a yyyy-MM-dd day becomes
        // yyyyMMdd; a value without dashes passes through unchanged.
        return StringUtils.nullToEmpty(date).replace("-", "");
    }

    public void loadMonth() {
        // The same yyyy-MM text is shown in the header and sent to the presenter, so the label
        // always names the month that was requested.
        String month = StringUtils.formatDate(monthCalendar.getTimeInMillis(), "yyyy-MM");
        checkData.setText(month);
        // Group-buy bills load as a month summary; takeaway bills load as a month bill list.
        if (tuan) {
            presenter.loadMonthSummary(month);
        } else {
            presenter.loadMonthBills(month);
        }
    }

    @OnClick(R.id.activity_financial_date)
    public void onViewClicked() {
        // After the first build the picker keeps its own wheel positions, so reopening it shows
        // the last pick without a new setDate.
        if (monthPicker == null) {
            // Lower bound of the selectable range; the upper bound is the moment the picker is
            // built.
            Calendar start = Calendar.getInstance();
            start.set(2022, Calendar.JANUARY, 1);
            // Only the year and month wheels are shown, and the wheels carry no labels.
            monthPicker = new TimePickerBuilder(this, (date, v) -> onMonthPicked(date, v))
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.confirm))
                    .setContentTextSize(21)
                    .setTitleText("")
                    .setSubmitColor(Color.parseColor("#FFA800"))
                    .setCancelColor(Color.parseColor("#121213"))
                    .setDate(monthCalendar)
                    .setRangDate(start, Calendar.getInstance())
                    .setLabel("", "", "", "", "", "")
                    .isDialog(false)
                    .build();
        }
        monthPicker.show();
    }

    private void onMonthPicked(Date date, View v) {
        // Stores the picked year and month; any day part from the picker is dropped by the yyyy-MM
        // format in loadMonth.
        monthCalendar.setTime(date);
        loadMonth();
    }

    @Override
    public void showBill(BillEntity bill) {
        // A null bill leaves the previous month's figures and rows on screen.
        if (bill == null) {
            return;
        }
        // Each amount goes through nullToEmpty, so a missing value shows as blank text instead of
        // "null".
        AccountPriceTV.setText(StringUtils.nullToEmpty(bill.getSettleAmount()));
        totalPriceTV.setText(StringUtils.nullToEmpty(bill.getAmount()));
        // Each fee line inserts its amount into its own localized template string.
        serviceDescTV.setText(String.format(getString(R.string.financial_service_desc), StringUtils.nullToEmpty(bill.getActFee())));
        serviceFeeTV.setText(String.format(getString(R.string.financial_service_fee), StringUtils.nullToEmpty(bill.getServiceFee())));
        refundFeeTV.setText(String.format(getString(R.string.financial_refund_fee), StringUtils.nullToEmpty(bill.getRefundAmount())));
        otherFee.setText(String.format(getString(R.string.financial_other_fee), StringUtils.nullToEmpty(bill.getOtherSettleAmount())));
        payFee.setText(String.format(getString(R.string.financial_pay_fee), StringUtils.nullToEmpty(bill.getClaimSettleAmount())));
        (tuan ? groupAdapter : adapter).setItems(bill.getOrders());
    }
}
