/*
 * Shows one group settlement: its status, its amount, an information list and, when present, a
 * list of steps. onCreate binds views and creates both adapters, then asks the presenter for the
 * detail by the "settleId" extra. showOrderDetail fills the screen and keeps the detail for the
 * phone button. The buttons close the screen, export the statement, ask for confirmation or open a
 * call dialog.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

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
import app.util.StatusBarUtils;
import app.util.StringUtils;

public class FinancialGroupDetailActivity extends BaseActivity<StatementView, StatementPresenter> implements StatementView {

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
    public FinancialOrderDetailStepAdapter stepAdapter;
    public DayFinancialAdapter infoAdapter;
    /**
     * Last detail shown; it is null until showOrderDetail receives a non-null one, and the phone
     * button reads it.
     */
    public OrderDetail orderDetail;

    @Override
    public StatementPresenter createPresenter() {
        return new StatementPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_financial_group_detail);
        ButterKnife.bind(this);
        // Both adapters exist before the load starts, so showOrderDetail can fill them.
        setupInfoRecyclerView();
        setupStepRecyclerView();
        // Without this extra nothing is loaded and the views keep their layout defaults.
        if (getIntent().hasExtra("settleId")) {
            presenter.loadOrderDetailById(getIntent().getStringExtra("settleId"));
        }
    }

    public final void setupInfoRecyclerView() {
        infoAdapter = new DayFinancialAdapter(null, this, -1, detailRecyclerView);
        detailRecyclerView.setAdapter(infoAdapter);
    }


    public final void setupStepRecyclerView() {
        stepAdapter = new FinancialOrderDetailStepAdapter(null, this, stepRecyclerView);
        stepRecyclerView.setAdapter(stepAdapter);
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // A null detail leaves the screen and the stored orderDetail as they were.
        if (orderDetail == null) {
            return;
        }
        this.orderDetail = orderDetail;
        detailStatusTV.setText(StringUtils.nullToEmpty(orderDetail.getStatusText()));
        // Example: an amount of "12.50" shows as "$12.50", and a null amount shows "$" alone.
        detailPriceTV.setText("$" + StringUtils.nullToEmpty(orderDetail.getAmount()));
        infoAdapter.setData(orderDetail.getOrderInfos(), -1);
        // Steps appear only for a numeric status of 1 or more with at least one action. A status
        // of "0" hides the step list, and so does an empty action list with status "2".
        if (Integer.valueOf(orderDetail.getStatus()) >= 1 && orderDetail.getActions() != null && !orderDetail.getActions().isEmpty()) {
            stepAdapter.setItems(orderDetail.getActions());
            stepRecyclerView.setVisibility(View.VISIBLE);
        } else {
            stepRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUser(User user) {
        // Opens a call dialog for the business contact of the given user.
        new CallDialog(getHostActivity()).setBusinessMan(user.getBusinessMan());
    }

    @OnClick({R.id.activity_financial_order_detail_back, R.id.activity_financial_order_detail_confirm, R.id.activity_financial_order_detail_bill, R.id.activity_financial_order_detail_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_financial_order_detail_back:
                finish();
                break;
            case R.id.activity_financial_order_detail_bill:
                presenter.exportStatement(getIntent().getStringExtra("settleId"));
                break;
            case R.id.activity_financial_order_detail_confirm:
                // The confirmation dialog opens only when the screen was started with a settleId,
                // and its listener dismisses it.
                if (getIntent().hasExtra("settleId")) {
                    new DecideDialog(getHostActivity())
                            .setListener((dialog, data, tag) -> dialog.dismiss())
                            .showWithTag(getString(R.string.confirm_question), null, null, null);
                }
                break;
            case R.id.activity_financial_order_detail_tel:
                // Before a detail has loaded, or when the detail has no service contact, the tap
                // does nothing.
                if (orderDetail != null && orderDetail.getServiceMan() != null){
                    new CallDialog(getHostActivity()).setBusinessMan(orderDetail.getServiceMan());
                }
                break;

        }
    }
}
