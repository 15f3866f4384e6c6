/*
 * Shows one tab of a paged order list, chosen by the header value passed in its arguments, and
 * turns each row action into a dialog whose confirmation calls the presenter. lazyLoad reads the
 * header, builds the adapter and the refresh listeners, fetches the reason list and starts a
 * refresh. Page results come back through appendOrderList, and setLoading then ends the refresh
 * and load-more animations and updates the empty hint. A single changed order comes back through
 * showOrderList and replaces its row in place. The reason list stored by showMapList is shared by
 * the reject and book dialogs.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.OrderListAdapter;
import com.dalmezo.business.adapter.OrderReservationAdapter;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderListEntity;
import com.dalmezo.business.bean.params.RevokeCodeParam;
import com.dalmezo.business.dialog.CalendarsDialog;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.ReasonDialog;
import com.dalmezo.business.dialog.RevokeDialog;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import app.mvp.BaseFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.presenter.OrderPresenter;

import view.OrderListCallback;

import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * The fragment is both the view handed to OrderPresenter and the receiver of its OrderListCallback
 * results.
 */
public class AllOrderFragment extends BaseFragment<OrderListCallback, OrderPresenter> implements OrderListCallback {
    @BindView(R.id.fragment_order_Recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fragment_order_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fragment_order_hint)
    public TextView mHint;
    /**
     * Stays null until showMapList runs; the reject and book dialogs receive whatever is stored at
     * the moment they open.
     */
    public List<MapEntity> reasonList;

    /**
     * Set once in lazyLoad and sent with every page request, so each fragment instance keeps
     * loading the same tab.
     */
    public String headerText;

    public OrderListAdapter orderAdapter;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initData() {
    }

    /**
     * The fragment must be created here, because lazyLoad reads the tab back from the arguments
     * under the same "header" key and calls getString on them without a null check.
     */
    public static AllOrderFragment newInstance(String type) {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle args = new Bundle();
        args.putString("header", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // headerText must be set before the refresh starts, because onRefresh sends it with the
        // first page request.
        headerText = getArguments().getString("header");
        // setupList has to run before autoRefresh, since it creates the adapter and installs the
        // listener that the refresh triggers.
        setupList();
        presenter.loadMapList();
        // Starts the refresh after a 300 ms delay, which ends in onRefresh and loads the first
        // page.
        mSmartRefreshLayout.autoRefresh(300);
    }

    @Override
    public void onLoadComplete() {
        mHint.setText(getString(R.string.no_equipment));
        // The hint is shown only when the adapter holds zero rows, for example after a refresh
        // that returned an empty list.
        mHint.setVisibility(orderAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    public final void setupList() {
        // The adapter starts without items; rows arrive only through appendOrderList.
        orderAdapter = new OrderListAdapter(null, getHostActivity(), mRecyclerView, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setListener(new OrderReservationAdapter.OrderActionListener() {
            @Override
            public void onItemAction(String tag, int position) {
                // The order is looked up once, at tap time, so every dialog below acts on that
                // object even if the list changes while the dialog is open.
                OrderListEntity order = orderAdapter.getItems().get(position);
                // Tags are matched as exact strings, and a tag that matches no case does nothing.
                switch (tag) {
                    case "print"://打印
                        new DecideDialog(getHostActivity()).setListener((dialog, decide, content) -> {
                            dialog.dismiss();
                            presenter.printCoupon(order.getOrderId());
                        }).showWithTag(getString(R.string.are_group_print), "", "", position);
                        break;
                    case "pass"://通过退款
                        new DecideDialog(getHostActivity()).setListener((dialog, decide, content) -> {
                            dialog.dismiss();
                            Map<String, Object> params = new HashMap<>(2);
                            params.put("orderId", order.getOrderId());
                            // The refund id comes from the order's refund info, which is read with
                            // no null check.
                            params.put("refundId", order.getRefundInfo().getId());
                            presenter.settleOrder(params, dialog);
                        }).showWithTag(getString(R.string.are_pass_all), "", "", position);
                        break;
                    case "reject"://拒绝退款
                        new ReasonDialog(getHostActivity()).setListener(new ReasonDialog.OnReasonListener() {
                            @Override
                            public void onError(String message) {
                                ToastUtils.show(getHostActivity(), message);
                            }

                            @Override
                            public void onConfirm(Dialog dialog, String option, Object extra, MapEntity type) {
                                dialog.dismiss();
                                Map<String, Object> params = new HashMap<>(3);
                                params.put("orderId", order.getOrderId());
                                params.put("refundId", order.getRefundInfo().getId());
                                // The cause of the reason chosen in the dialog is sent as the
                                // reject note.
                                params.put("rejectNote", type.getCause());
                                presenter.refundOrder(params, dialog);
                            }
                        }).showWithTitle(reasonList, getString(R.string.refund_refuse), null);
                        break;
                    case "update"://改期预约
                        new CalendarsDialog(getHostActivity()).setListener(new CalendarsDialog.OnDateSelectListener() {
                            @Override
                            public void onConfirm(String date, int position, Dialog dialog) {
                                dialog.dismiss();
                                Map<String, Object> params = new HashMap<>(2);
                                params.put("orderId", order.getOrderId());
                                // The date string picked in the calendar dialog is sent unchanged
                                // as dateTime.
                                params.put("dateTime", date);
                                presenter.updateOrderStatus(params, dialog);
                            }
                        }).setData(null, getString(R.string.update_book_title), null);
                        break;
                    case "book":
                        new ReasonDialog(getHostActivity()).setListener(new ReasonDialog.OnReasonListener() {
                            @Override
                            public void onError(String message) {
                                ToastUtils.show(getHostActivity(), message);
                            }

                            @Override
                            public void onConfirm(Dialog dialog, String option, Object extra, MapEntity type) {
                                dialog.dismiss();
                                Map<String, Object> params = new HashMap<>(3);
                                params.put("orderId", order.getOrderId());
                                // book, cancel and confirm all call loadOrderDetail and differ
                                // only in the status code they send ("3", "9" and "2"); book also
                                // sends the chosen cause as remark.
                                params.put("status", "3");
                                params.put("remark", type.getCause());
                                presenter.loadOrderDetail(params, dialog);
                            }
                        }).showWithTitle(reasonList, getString(R.string.refund_refuse), null);
                        break;
                    case "tel":
                        // Dials the phone number from the order's booking info.
                        StringUtils.dial(getHostActivity(), order.getBookInfo().getPhone());
                        break;
                    case "cancel"://取消
                        new DecideDialog(getHostActivity()).setListener((dialog, decide, content) -> {
                            dialog.dismiss();
                            Map<String, Object> params = new HashMap<>(2);
                            params.put("orderId", order.getOrderId());
                            params.put("status", "9");
                            presenter.loadOrderDetail(params, dialog);
                        }).showWithTag(getString(R.string.are_book_cancel), getString(R.string.are_book_cancel_sub), "", position);
                        break;
                    case "revoke"://验证码撤销
                        new RevokeDialog(getHostActivity()).setListener(new RevokeDialog.OnRevokeListener() {
                            @Override
                            public void onRevoke(String orderId, Dialog dialog, String num) {
                                dialog.dismiss();
                                RevokeCodeParam revokeCodeParam = new RevokeCodeParam();
                                revokeCodeParam.setOrderId(orderId);
                                // Integer.parseInt throws NumberFormatException if the dialog
                                // returns text that is not a whole number.
                                revokeCodeParam.setRevokeNum(Integer.parseInt(num));
                                RevokeCodeParam params = new Gson().fromJson(new Gson().toJson(revokeCodeParam), RevokeCodeParam.class);
                                presenter.revokeCode(params, dialog);
                            }
                        }).showWithKey(order.getOrderId(), order.getItemList().size());
                        break;
                    case "confirm"://通过预约
                        new DecideDialog(getHostActivity()).setListener((dialog, decide, content) -> {
                            dialog.dismiss();
                            Map<String, Object> params = new HashMap<>(2);
                            params.put("orderId", order.getOrderId());
                            params.put("status", "2");
                            presenter.loadOrderDetail(params, dialog);
                        }).showWithTag(getString(R.string.are_book_all), "", "", position);
                        break;
                }
            }
        });
        // Both listeners go through loadOrderPage; results come back in appendOrderList and
        // setLoading.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks for the first page for this tab (true); load-more passes false to
                // continue from the current page.
                presenter.loadOrderPage(headerText, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadOrderPage(headerText, false);
            }
        });
    }

    /**
     * Scrolls to the first row and starts a delayed refresh. Any exception, for example one thrown
     * while the views are not bound, is swallowed, so the call then has no effect.
     */
    public void scrollToTop() {
        try {
            mRecyclerView.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh(300);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void showOrderList(OrderListEntity entity) {
        // A null result leaves the list untouched.
        if (entity == null) {
            return;
        }
        try {
            // replace the listed order that has the same id
            int index = -1;
            // Example: rows with ids A, B, C and an updated B give index 1. An id that matches no
            // row leaves the list unchanged.
            for (int i = 0; i < orderAdapter.getItems().size(); i++) {
                if (entity.getOrderId().equals(orderAdapter.getItems().get(i).getOrderId())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                // replaceAll swaps every element equal to the old row for the new entity, and
                // notifyDataSetChanged then redraws the whole list. An exception here, such as a
                // null order id, is swallowed.
                Collections.replaceAll(orderAdapter.getItems(), orderAdapter.getItems().get(index), entity);
                orderAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void showMapList(List<MapEntity> list) {
        // Each call replaces the stored list; dialogs that are already open keep the list they
        // were given.
        this.reasonList = list;
    }

    @Override
    public void setLoading(boolean loading) {
        // The flag is ignored: every call ends both animations and rechecks the empty hint.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        onLoadComplete();
    }

    /**
     * isRefresh true (first page) replaces the list, false appends to it.
     */
    @Override
    public void appendOrderList(List<OrderListEntity> list, boolean isRefresh) {
        // A null page leaves the current rows and the empty hint as they are.
        if (list == null) {
            return;
        }
        if (isRefresh) {
            orderAdapter.setItems(list);
        } else {
            orderAdapter.addItems(list);
        }
    }
}
