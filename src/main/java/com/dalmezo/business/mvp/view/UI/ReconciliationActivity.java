/*
 * Shows one day's reconciliation: a summary of order count, turnover and settlement amount above a
 * paged list of rows. The chosen day is held twice, in calendar and as a yyyyMMdd string in
 * reconDate, and the radio choice is held in reconType. Pull-to-refresh, load more, the radio
 * change, the previous and next day buttons, a picked date and print all call
 * presenter.loadReconciliation with those two values. showReconciliation and setLoading are the
 * view callbacks that put results on screen and end the refresh or load-more animation. Click
 * handlers come from the binding class that ButterKnife.bind installs in onCreate.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ReconciliationAdapter;
import com.dalmezo.business.bean.ReconiliationBean;

import org.jetbrains.annotations.NotNull;

import app.mvp.BaseActivity;
import app.presenter.ReconciliationPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import view.ReconciliationView;

import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 对账
 */
public class ReconciliationActivity extends BaseActivity<ReconciliationView, ReconciliationPresenter> implements ReconciliationView {

    @BindView(R.id.activity_recon_type)
    public RelativeLayout activityReconType;
    @BindView(R.id.activity_recon_rb)
    public RadioButton activityReconRb;
    @BindView(R.id.activity_recon_total)
    public TextView activityReconTotal;
    @BindView(R.id.activity_recon_total_hints)
    public TextView activityReconTotalHints;
    @BindView(R.id.activity_recon_turnover)
    public TextView activityReconTurnover;
    @BindView(R.id.activity_recon_turnover_hints)
    public TextView activityReconTurnoverHints;
    @BindView(R.id.activity_recon_income)
    public TextView activityReconIncome;
    @BindView(R.id.activity_recon_income_hints)
    public TextView activityReconIncomeHints;
    @BindView(R.id.swap_goods_info)
    public CardView swapGoodsInfo;
    @BindView(R.id.activity_recon_rv)
    public RecyclerView activityReconRv;
    @BindView(R.id.activity_recon_hint)
    public TextView mHint;
    @BindView(R.id.activity_print)
    public TextView activityPrint;
    @BindView(R.id.activity_recon_last)
    public TextView activityReconLast;
    @BindView(R.id.activity_recon_date)
    public TextView activityReconDate;
    @BindView(R.id.activity_recon_next)
    public TextView activityReconNext;
    @BindView(R.id.activity_recon_refreshLayout)
    public SmartRefreshLayout activityReconRefreshLayout;
    @BindView(R.id.activity_recon_rb2)
    public RadioButton activityReconRb2;
    @BindView(R.id.activity_recon_radioGroup)
    public RadioGroup activityReconRg;


    /**
     * Created in setUpListeners with no initial items; showReconciliation fills it and
     * updateEmptyHint reads its size.
     */
    public ReconciliationAdapter reconAdapter;
    /**
     * Either "1" or "2", set from which of the radio group's first two children is checked; it
     * starts at "1", the value the first child selects.
     */
    public String reconType = "1";
    /**
     * Selected day as yyyyMMdd, rebuilt from calendar each time the day moves and passed to every
     * load.
     */
    public String reconDate;
    public Calendar calendar;

    /**
     * calendar starts at the current moment, so it exists before onCreate and names the same day
     * that onCreate writes into reconDate.
     */
    public ReconciliationActivity() {
        calendar = Calendar.getInstance();
    }

    /**
     * Built on the first showDatePicker call and reused afterwards.
     */
    public TimePickerView datePicker;



    //显示对账数据，isShowDetailed 为 true 时替换列表，否则追加
    @Override
    public void showReconciliation(ReconiliationBean reconIncomeBean, boolean isShowDetailed) {
        // A null result leaves the screen unchanged.
        if (reconIncomeBean == null) {
            return;
        }
        try {
            // Summary and rows are checked separately, so a response carrying only one of them
            // updates just that part.
            if (reconIncomeBean.getSummaryData() != null) {
                activityReconTotal.setText(StringUtils.nullToEmpty(reconIncomeBean.getSummaryData().getOrderCount()));//订单数量
                activityReconTurnover.setText(StringUtils.formatAmount(reconIncomeBean.getSummaryData().getRevenueAmount()));//成交金额
                activityReconIncome.setText(StringUtils.formatAmount(reconIncomeBean.getSummaryData().getSettleAmount()));//结算金额

            }
            if (reconIncomeBean.getRows() != null) {
                if (isShowDetailed) {
                    reconAdapter.setItems(reconIncomeBean.getRows());
                } else {
                    reconAdapter.addItems(reconIncomeBean.getRows());
                }

            }
        } catch (Exception e) {

        }
    }


    @Override
    public ReconciliationPresenter createPresenter() {
        return new ReconciliationPresenter();
    }

    /**
     * refresh says which gesture to end; only a finished refresh recomputes the empty hint, so
     * ending a load-more leaves the hint as it was.
     */
    @Override
    public void setLoading(boolean refresh) {
        if (refresh) {
            activityReconRefreshLayout.finishRefresh();
            updateEmptyHint();
        } else {
            activityReconRefreshLayout.finishLoadMore();
        }
    }




    /**
     * Builder options apply only when the picker is first built; later calls show the same
     * instance. The selectable range runs from a fixed start date to calendar, and a confirmed
     * choice goes to onDateSelected.
     */
    public void showDatePicker() {
        if (datePicker == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2022, 0, 1);
            datePicker = new TimePickerBuilder(this, (date, v) -> onDateSelected(date, v))
                    //年月日时分秒 的显示与否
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
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setDate(calendar)
                    .setRangDate(startDate, calendar)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();
        }
        datePicker.show(false);
    }


    /**
     * The hint is visible only when the adapter holds no rows; for example, a refresh returning
     * zero rows leaves size 0 and shows mHint.
     */
    public void updateEmptyHint() {
        mHint.setVisibility((reconAdapter.getItems().size() > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find views, and the bound views must
        // exist before setUpListeners uses them.
        setContentView(R.layout.activity_reconciliiation);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FDE629"), false);
        ButterKnife.bind(this);
        // The first radio button's label is picked between two strings by StringUtils.isMealMode.
        activityReconRb.setText(getString(StringUtils.isMealMode(getHostActivity()) ? R.string.main_order : R.string.main_order2));
        activityPrint.setVisibility(StringUtils.isPrintEnabled() ? View.VISIBLE : View.GONE);
        setUpListeners();
        long todayTime = System.currentTimeMillis();
        // reconDate must be set before autoRefresh, because the refresh callback reads it.
        reconDate = StringUtils.formatDate(todayTime, "yyyyMMdd");
        activityReconDate.setText(StringUtils.formatDate(todayTime, "yyyy年MM月dd日"));
        // autoRefresh fires the onRefresh listener, which starts the first load.
        activityReconRefreshLayout.autoRefresh();
    }


    /**
     * Wires the list and the listeners that drive loading; it reads bound views, so it must run
     * after ButterKnife.bind.
     */
    public final void setUpListeners() {
        reconAdapter = new ReconciliationAdapter(null, this, activityReconRv);
        activityReconRv.setLayoutManager(new LinearLayoutManager(this));
        activityReconRv.setAdapter(reconAdapter);
        activityReconRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//对账类型
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Matches by position: the first child selects "1" and the second "2", and any
                // other id loads nothing. Both branches reload with the third argument true, as a
                // refresh does.
                if (radioGroup.getChildAt(0).getId() == checkedId) {
                    reconType = "1";
                    presenter.loadReconciliation(reconDate, reconType, true, false);
                } else if (radioGroup.getChildAt(1).getId() == checkedId) {
                    reconType = "2";
                    presenter.loadReconciliation(reconDate, reconType, true, false);
                }
            }
        });

        // Pull-down and pull-up both reload the current reconDate and reconType; only the third
        // argument differs.
        activityReconRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                presenter.loadReconciliation(reconDate, reconType, false, false);//加载更多
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                presenter.loadReconciliation(reconDate, reconType, true, false);//刷新
            }
        });

    }




    @Override
    public Activity getHostActivity() {
        return ReconciliationActivity.this;
    }

    /**
     * Returns the loadingDialog field inherited from BaseActivity.
     */
    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }


    /**
     * calendar is set before reconDate because reconDate is derived from it; the reload then uses
     * the new day.
     */
    private void onDateSelected(Date date, View v) {
        activityReconDate.setText(StringUtils.formatDate(date.getTime(), "yyyy年MM月dd日"));
        calendar.setTime(date);
        reconDate = StringUtils.formatDate(calendar.getTimeInMillis(), "yyyyMMdd");
        presenter.loadReconciliation(reconDate, reconType, true, false);
    }


    /**
     * Receives the clicks that the binding class forwards for the five ids listed.
     */
    @OnClick({R.id.activity_recon_date, R.id.activity_recon_last, R.id.activity_recon_next, R.id.activity_print, R.id.title_bar_left_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.activity_recon_last:
                // Calendar.add carries across months and years, so stepping back from the first of
                // a month lands on the previous month's last day. reconDate and the label are both
                // rebuilt from the moved calendar.
                calendar.add(Calendar.DATE, -1);
                reconDate = StringUtils.formatDate(calendar.getTimeInMillis(), "yyyyMMdd");
                activityReconDate.setText(StringUtils.formatDate(calendar.getTimeInMillis(), "yyyy年MM月dd日"));
                presenter.loadReconciliation(reconDate, reconType, true, false);
                break;
            case R.id.activity_recon_date:
                showDatePicker();
                break;
            case R.id.activity_recon_next:
                // Mirrors the previous-day case, one day forward.
                calendar.add(Calendar.DATE, 1);
                reconDate = StringUtils.formatDate(calendar.getTimeInMillis(), "yyyyMMdd");
                activityReconDate.setText(StringUtils.formatDate(calendar.getTimeInMillis(), "yyyy年MM月dd日"));
                presenter.loadReconciliation(reconDate, reconType, true, false);
                break;
            case R.id.activity_print:
                //打印
                reconDate = StringUtils.formatDate(calendar.getTimeInMillis(), "yyyyMMdd");
                // This is the only call passing true as the fourth argument; the third is false,
                // as for load-more.
                presenter.loadReconciliation(reconDate, reconType, false, true);
                break;

        }

    }


}
