/*
 * Runs a refund screen for one order. The order id from the launching intent seeds a shared
 * RefundHandleParam, and each user change (whole or partial refund, item checks, item counts,
 * select-all) edits that param and resends it through presenter.submitRefund. The presenter
 * answers through showRefundHandle, which keeps the returned RefundHandleBean, redraws the
 * amounts, selection icons and goods and fee lists, and copies the returned items back into the
 * param. Confirming needs a reason type and reason text, then a DecideDialog whose callback calls
 * presenter.confirmRefund. On success, onHandleSuccess posts a REFUND_SUC bus event and closes the
 * screen.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.RefundFeeAdapter;
import com.dalmezo.business.adapter.RefundHandleAdapter;
import com.dalmezo.business.bean.RefundHandleBean;
import com.dalmezo.business.bean.params.RefundHandleParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.Reason2Dialog;
import com.dalmezo.business.event.BusEnum;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;

import app.mvp.BaseActivity;

import app.presenter.RefundPresenter;

import view.RefundHandleView;

import app.text.SimpleTextWatcher;

import app.util.StringUtils;
import app.util.StatusBarUtils;

public class RefundHandleActivity extends BaseActivity<RefundHandleView, RefundPresenter> implements RefundHandleView {
    @BindView(R.id.activity_handle_all_rb)
    public TextView activityHandleAllRb;
    @BindView(R.id.activity_handle_part_rb)
    public TextView activityHandlePartRb;
    @BindView(R.id.activity_handle_reason)
    public TextView activityHandleReason;
    @BindView(R.id.activity_handle_reason_et)
    public EditText activityHandleReasonEt;
    @BindView(R.id.refund_handle_goods)
    public TextView refundHandleGoods;
    @BindView(R.id.refund_handle_goods_rv)
    public RecyclerView refundHandleGoodsRv;
    @BindView(R.id.refund_handle_goods_all)
    public TextView refundHandleGoodsAll;
    @BindView(R.id.refund_handle_amount)
    public TextView refundHandleAmount;
    @BindView(R.id.refund_handle_amount_money)
    public TextView refundHandleAmountMoney;
    @BindView(R.id.refund_handle_tack)
    public TextView refundHandleTack;
    @BindView(R.id.refund_handle_part)
    public TextView refundHandlePart;
    @BindView(R.id.refund_handle_money)
    public TextView refundHandleMoney;
    @BindView(R.id.refund_handle_confirm)
    public TextView refundHandleConfirm;
    @BindView(R.id.activity_handle_goods)
    public RelativeLayout activityHandleGoods;
    @BindView(R.id.refund_handle_fee_rv)
    public RecyclerView refundHandleFeeRv;
    public Reason2Dialog reasonDialog;
    /**
     * Request state shared by every listener below and by checkAndConfirm. It is created at the
     * start of initEvents, so all of them depend on initEvents having run first.
     */
    public RefundHandleParam refundParam;
    /**
     * Last response from the presenter. It stays null until showRefundHandle first runs, which is
     * why the reason click checks it. checkAndConfirm reads its amount for the confirmation text.
     */
    public RefundHandleBean refundBean;
    public RefundHandleAdapter goodsAdapter;
    public RefundFeeAdapter feeAdapter;
    public DecideDialog decideDialog;

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter();
    }

    /**
     * The whole setup sits in one try with an empty catch, so an exception here silently ends
     * setup and leaves any later listeners and dialogs unassigned.
     */
    public final void initEvents() {
        try {
            refundParam = new RefundHandleParam();
            // Without an orderId extra, no first request is sent and neither refund option is
            // preselected.
            if (getIntent().hasExtra("orderId")) {
                refundParam.setOrderId(getIntent().getStringExtra("orderId"));
                // Starts in whole-order mode, matching the all button being marked selected just
                // below.
                refundParam.setBackAll(true);
                presenter.submitRefund(refundParam);
                activityHandleAllRb.setSelected(true);
                activityHandleAllRb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_select, 0, 0, 0);
            }
            // Copies the text into the param on every edit, so checkAndConfirm can read the reason
            // without touching the view.
            activityHandleReasonEt.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    refundParam.setReason(s.toString());
                }
            });
            reasonDialog = new Reason2Dialog(getHostActivity()).setListener(new Reason2Dialog.ReasonListener() {
                @Override
                public void onReasonError(String reason) {
                    showTip(reason, false);
                }

                @Override
                public void onReasonSelected(Dialog dialog, String id, Object obj, RefundHandleBean.ReasonTypesBean entity) {
                    // Only the "cancel" id stores the chosen type and label. It matches the tag
                    // that onViewClicked passes to showReasons, and the dialog is dismissed in
                    // every case.
                    switch (id) {
                        case "cancel":
                            refundParam.setReasonType(entity.getType());
                            activityHandleReason.setText(entity.getValue());
                            break;
                    }
                    dialog.dismiss();
                }
            });
            // The button does not redraw its own icon or selection; showRefundHandle does that
            // from isBackAll once the response arrives.
            activityHandleAllRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refundParam.setBackAll(true);
                    activityHandleGoods.setVisibility(View.GONE);
                    presenter.submitRefund(refundParam);
                }
            });
            activityHandlePartRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activityHandleGoods.setVisibility(View.VISIBLE);
                    refundParam.setBackAll(false);
                    // Sends the items the adapter currently shows, so the presenter can price a
                    // partial refund.
                    refundParam.setOrderItems(goodsAdapter.getItems());
                    presenter.submitRefund(refundParam);
                }
            });
            refundHandleGoodsAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles all items. If the select-all control is selected, every item is
                    // unchecked, otherwise every item is checked. The loop is bounded by the
                    // adapter's list but indexes the param's list; showRefundHandle sets both to
                    // the same list.
                    if (refundHandleGoodsAll.isSelected()) {
                        for (int i = 0; i < goodsAdapter.getItems().size(); i++) {
                            refundParam.getOrderItems().get(i).setChecked(false);
                        }
                        presenter.submitRefund(refundParam);
                    } else {
                        for (int i = 0; i < goodsAdapter.getItems().size(); i++) {
                            refundParam.getOrderItems().get(i).setChecked(true);
                        }
                        presenter.submitRefund(refundParam);
                    }
                }
            });
            // On confirmation, whole mode sends no items and partial mode sends the adapter's
            // items. The mode comes from the all button's selected state, which showRefundHandle
            // keeps equal to the param's isBackAll.
            decideDialog = new DecideDialog(getHostActivity()).setListener((dialog, id, value) -> {
                dialog.dismiss();
                boolean all = activityHandleAllRb.isSelected();
                if (all) {
                    refundParam.setOrderItems(null);
                } else {
                    refundParam.setOrderItems(goodsAdapter.getItems());
                }
                refundParam.setBackAll(all);
                presenter.confirmRefund(refundParam);
            });
        } catch (Exception e) {
        }
    }

    @Override
    public Dialog getDialog() {
        // Exposes the loading dialog inherited from BaseActivity through the view interface.
        return loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so the bound fields resolve. initEvents then
        // creates refundParam and may send the first request, and initAdapters follows.
        setContentView(R.layout.activity_refund_handle);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        initEvents();
        initAdapters();

    }

    public final void initAdapters() {
        goodsAdapter = new RefundHandleAdapter(null, this);
        refundHandleGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        refundHandleGoodsRv.setAdapter(goodsAdapter);
        feeAdapter = new RefundFeeAdapter(null, this, refundHandleFeeRv);
        refundHandleFeeRv.setLayoutManager(new LinearLayoutManager(this));
        refundHandleFeeRv.setAdapter(feeAdapter);
        goodsAdapter.setListener(new RefundHandleAdapter.OnHandleListener() {
            @Override
            public void onCheckClicked(RefundHandleParam.OrderItemsBean entity, int position) {
                // Inverts the row's current check in the param list and re-requests, so the totals
                // and select-all icon are recalculated from the response.
                refundParam.getOrderItems().get(position).setChecked(!entity.isChecked());
                presenter.submitRefund(refundParam);
            }

            @Override
            public void onCountChanged(RefundHandleParam.OrderItemsBean entity, int position, int handle) {
                // A handle of 0 subtracts one and any other value adds one; for example, a count
                // of 3 with handle 0 sends 2. No bound is applied to the count here.
                if (handle == 0) {
                    Integer count = entity.getItemCount();
                    refundParam.getOrderItems().get(position).setItemCount(count - 1);
                } else {
                    Integer count = entity.getItemCount();
                    refundParam.getOrderItems().get(position).setItemCount(count + 1);
                }
                presenter.submitRefund(refundParam);
            }
        });
    }

    @OnClick({R.id.activity_handle_reason, R.id.refund_handle_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_handle_reason:
                if (refundBean != null) {
                    // The "cancel" tag routes the pick back to the "cancel" case in
                    // onReasonSelected. The label is cleared until a new reason is chosen.
                    reasonDialog.showReasons("cancel", refundBean.getReasonTypes(),
                            getString(R.string.order_cancel_reason), null);
                    activityHandleReason.setText("");
                }
                break;
            case R.id.refund_handle_confirm:
                checkAndConfirm();
                break;
        }
    }

    /**
     * Checks the chosen reason type before the typed reason. Each failure shows a tip and returns
     * before the dialog is shown.
     */
    public final void checkAndConfirm() {
        if (StringUtils.isEmpty(refundParam.getReasonType())) {
            showTip(getString(R.string.activity_refund_reason), false);
            return;
        }
        if (StringUtils.isEmpty(refundParam.getReason())) {
            showTip(getString(R.string.activity_refund_fill), false);
            return;
        }
        // Fills the checkout_text template with the last returned amount, formatted by
        // StringUtils.formatAmount.
        decideDialog.showWithTag(String.format(getString(R.string.checkout_text), StringUtils.formatAmount(refundBean.getAmount())),
                "", "", null);
    }

    @Override
    public void showRefundHandle(RefundHandleBean entity) {
        // A null response is ignored and the previous screen state kept.
        if (entity == null) return;
        try {
            this.refundBean = entity;
            refundHandleTack.setText(StringUtils.nullToEmpty(entity.getRefundLabel()));
            refundHandlePart.setText(StringUtils.nullToEmpty(entity.getRefundDesc()));
            refundHandleMoney.setText(StringUtils.formatAmount(entity.getAmount()));
            refundHandleAmountMoney.setText(StringUtils.formatAmount(entity.getAmount()));
            // Icons and selected flags come from the param rather than from the clicked view, so
            // the screen matches the request that produced this response.
            if (refundParam.isBackAll()) {
                activityHandleAllRb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_select, 0, 0, 0);
                activityHandlePartRb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_not_selected, 0, 0, 0);
            } else {
                activityHandlePartRb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_select, 0, 0, 0);
                activityHandleAllRb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_not_selected, 0, 0, 0);
            }
            activityHandleAllRb.setSelected(refundParam.isBackAll());
            activityHandlePartRb.setSelected(!refundParam.isBackAll());
            // Server items are adopted only in partial mode. The param gets the same list the
            // adapter shows, so the adapter callbacks' position-based edits reach the row the user
            // touched.
            if (entity.getOrderItems() != null && !refundParam.isBackAll()) {
                goodsAdapter.setItems(entity.getOrderItems());
                refundParam.setOrderItems(entity.getOrderItems());
                // Scans for any unchecked item. An empty list leaves all true, so select-all shows
                // as selected.
                boolean all = true;
                for (int i = 0; i < entity.getOrderItems().size(); i++) {
                    if (!entity.getOrderItems().get(i).isChecked()) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    refundHandleGoodsAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.select3,
                            0, 0, 0);
                } else {
                    refundHandleGoodsAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_selected2,
                            0, 0, 0);
                }
                refundHandleGoodsAll.setSelected(all);
            }
            if (entity.getFeeList() != null) {
                // The fee list is replaced only when present; a null list leaves the previous fees
                // shown.
                feeAdapter.setItems(entity.getFeeList());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onHandleSuccess() {
        // Interval equals duration, so onTick does no work and onFinish runs once after 1500 ms.
        // It posts REFUND_SUC to EventBus subscribers and then finishes the activity.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                BusEvent busEvent = new BusEvent();
                busEvent.setType(BusEnum.REFUND_SUC);
                EventBus.getDefault().post(busEvent);
                finish();
            }
        }.start();
    }

    @Override
    public Activity getHostActivity() {
        // The activity itself is the host for the reason and decide dialogs built in initEvents.
        return this;
    }
}
