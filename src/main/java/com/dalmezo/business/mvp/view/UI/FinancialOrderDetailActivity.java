/*
 * Shows one settlement's detail: its status, amount, an info list and an optional list of steps.
 * The presenter loads it from the "settleId" extra and reports back through showOrderDetail and
 * showUser. Clicks are dispatched by view ID to close the screen, open a call dialog, load the
 * bill, or ask for confirmation before the settle detail is loaded. The confirm button is visible
 * only while the status equals 1.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.DayFinancialAdapter;
import com.dalmezo.business.adapter.FinancialOrderDetailStepAdapter;
import com.dalmezo.business.bean.OrderDetail;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.CallDialog;
import com.dalmezo.business.dialog.DecideDialog;

import app.mvp.BaseActivity;

import app.presenter.StatementPresenter;

import view.StatementView;

import app.util.StringUtils;
import app.util.StatusBarUtils;

public class FinancialOrderDetailActivity extends BaseActivity<StatementView, StatementPresenter> implements StatementView {

    @BindView(R.id.activity_financial_order_detail_back)
    public ImageView activityFinancialOrderDetailBack;
    @BindView(R.id.activity_financial_order_detail_status)
    public TextView detailStatusTV;
    @BindView(R.id.activity_financial_order_detail_price)
    public TextView detailPriceTV;
    @BindView(R.id.activity_financial_order_detail_Infor_recyclerView)
    public RecyclerView detailRecyclerView;
    @BindView(R.id.activity_financial_order_detail_bill)
    public TextView activityFinancialOrderDetailBill;
    @BindView(R.id.activity_financial_order_detail_confirm)
    public TextView detailConfirmBTN;
    @BindView(R.id.activity_financial_order_detail_step_recyclerView)
    public RecyclerView stepRecyclerView;

    /**
     * Holds the last detail shown; it is null until showOrderDetail runs, and the call button
     * checks for that.
     */
    public OrderDetail orderDetail;
    public FinancialOrderDetailStepAdapter stepAdapter;
    public DayFinancialAdapter dayAdapter;

    @Override
    public StatementPresenter createPresenter() {
        return new StatementPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_financial_order_detail);
        ButterKnife.bind(this);
        // Both adapters are installed before the load starts, so showOrderDetail has something to
        // fill.
        initInfoRecycler();
        initStepRecycler();
        if (getIntent().hasExtra("settleId")) {
            presenter.loadOrderDetail(getIntent().getStringExtra("settleId"));
        }
    }

    @OnClick({R.id.activity_financial_order_detail_back, R.id.activity_financial_order_detail_bill, R.id.activity_financial_order_detail_confirm, R.id.activity_financial_order_detail_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_financial_order_detail_back:
                finish();
                break;
            case R.id.activity_financial_order_detail_tel:
                // Does nothing until a detail that has a service person has arrived.
                if (orderDetail != null && orderDetail.getServiceMan() != null)
                    new CallDialog(getHostActivity()).setBusinessMan(orderDetail.getServiceMan());
                break;
            case R.id.activity_financial_order_detail_bill:
                // Passes the "settleId" extra as is; getStringExtra gives null when the extra is
                // absent.
                presenter.loadBillDetail(getIntent().getStringExtra("settleId"));
                break;
            case R.id.activity_financial_order_detail_confirm:
                if (getIntent().hasExtra("settleId"))
                    new DecideDialog(getHostActivity()).setListener(this::onSettleConfirmed).showWithTag(getString(R.string.confirm_question), null, null, null);
                break;
        }
    }

    private void onSettleConfirmed(Dialog dialog, Object data, String tag) {
        dialog.dismiss();
        presenter.loadSettleDetail(getIntent().getStringExtra("settleId"));
    }

    public final void initInfoRecycler() {
        dayAdapter = new DayFinancialAdapter(null, this, -1, detailRecyclerView);
        detailRecyclerView.setAdapter(dayAdapter);
    }

    public final void initStepRecycler() {
        stepAdapter = new FinancialOrderDetailStepAdapter(null, this, stepRecyclerView);
        stepRecyclerView.setAdapter(stepAdapter);
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // A null detail leaves both the screen and the stored orderDetail unchanged.
        if (orderDetail == null)
            return;
        this.orderDetail = orderDetail;
        detailStatusTV.setText(StringUtils.nullToEmpty(orderDetail.getStatusText()));
        detailPriceTV.setText("$" + StringUtils.nullToEmpty(orderDetail.getAmount()));
        dayAdapter.setData(orderDetail.getOrderInfos(), -1);
        // The status controls both the step list and the confirm button. For example, status 1
        // with two actions shows the steps and the button, status 2 shows the steps but hides the
        // button, and status 0 hides both.
        int status = Integer.valueOf(orderDetail.getStatus());
        if (status >= 1 && orderDetail.getActions() != null && !orderDetail.getActions().isEmpty()) {
            stepAdapter.setItems(orderDetail.getActions());
            stepRecyclerView.setVisibility(View.VISIBLE);
        } else
            stepRecyclerView.setVisibility(View.GONE);
        detailConfirmBTN.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUser(User user) {
        // Opens a call dialog using user.getBusinessMan(); user is dereferenced without a null
        // check.
        new CallDialog(getHostActivity()).setBusinessMan(user.getBusinessMan());
    }
}
