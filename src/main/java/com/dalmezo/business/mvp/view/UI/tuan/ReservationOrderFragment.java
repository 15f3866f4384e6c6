/*
 * Shows a paged list of reservation orders for one category string and lets the merchant reject or
 * pass their refunds. lazyLoad reads the category, builds the list, asks the presenter for
 * rejection reasons and starts a refresh. Pull-to-refresh and load-more both go to
 * presenter.loadOrderPage, whose rows come back through appendOrderList; setLoading then ends the
 * spinners and toggles the empty hint. Row actions open a dialog and, on confirm, send the order
 * and refund ids to refundOrder or settleOrder, and showOrderList later swaps an updated order
 * into the list by its orderId.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.OrderReservationAdapter;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderListEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.ReasonDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.mvp.BaseFragment;
import app.presenter.OrderPresenter;
import app.util.ToastUtils;
import view.OrderListCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReservationOrderFragment extends BaseFragment<OrderListCallback, OrderPresenter> implements OrderListCallback {
    @BindView(R.id.fragment_order_Recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fragment_order_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fragment_order_hint)
    public TextView mHint;
    /**
     * Created in initList; every callback below reads its items, so they rely on lazyLoad having
     * run first.
     */
    public OrderReservationAdapter adapter;
    /**
     * Category passed to each loadOrderPage call; read from the arguments in lazyLoad.
     */
    public String header;
    /**
     * Rejection reasons delivered by showMapList and offered by the reject dialog; it holds
     * whatever the last delivery stored.
     */
    public List<MapEntity> reasons;


    @Override
    public void initData() {

    }


    /**
     * Stores header in the arguments Bundle under "header", the key lazyLoad reads back.
     */
    public static ReservationOrderFragment newInstance(String header) {
        ReservationOrderFragment fragment = new ReservationOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("header", header);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initList() {
        adapter = new OrderReservationAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new OrderReservationAdapter.OrderActionListener() {
            @Override
            public void onItemAction(String action, int position) {
                // The row is looked up once, when the action fires, and both dialogs' confirm
                // callbacks use this captured entity.
                OrderListEntity entity = adapter.getItems().get(position);
                switch (action) {
                    case "reject": {
                        ReasonDialog dialog = new ReasonDialog(getHostActivity()).setListener(new ReasonDialog.OnReasonListener() {
                            @Override
                            public void onError(String msg) {
                                ToastUtils.show(getHostActivity(), msg);
                            }

                            @Override
                            public void onConfirm(Dialog dialog, String reasonCode, Object extra, MapEntity mapEntity) {
                                dialog.dismiss();
                                // The request carries the order id, the refund id from the order's
                                // refund info, and the cause text of the reason picked in the
                                // dialog as rejectNote.
                                Map<String, Object> params = new HashMap<>(3);
                                params.put("orderId", entity.getOrderId());
                                params.put("refundId", entity.getRefundInfo().getId());
                                params.put("rejectNote", mapEntity.getCause());
                                presenter.refundOrder(params, dialog);
                            }
                        });
                        // Offers the current reasons list under the refund-refusal title.
                        dialog.showWithTitle(reasons, getString(R.string.refund_refuse), null);
                        break;
                    }
                    case "pass":
                        // Pass asks for confirmation first; on confirm it sends only the order id
                        // and refund id to settleOrder.
                        new DecideDialog(getHostActivity()).setListener(((dialog, data, tag) -> {
                            dialog.dismiss();
                            Map<String, Object> params = new HashMap<>(2);
                            params.put("orderId", entity.getOrderId());
                            params.put("refundId", entity.getRefundInfo().getId());
                            presenter.settleOrder(params, dialog);
                        })).showWithTagStyled(getString(R.string.are_pass_all), getString(R.string.are_pass_all_content), "", position);
                        break;
                }
            }
        });
        // Load-more calls loadOrderPage with true and refresh with false, both for the current
        // header.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadOrderPage(header, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadOrderPage(header, false);
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Reads the value newInstance stored; it is set before the list is built so the first
        // refresh uses it.
        header = getArguments().getString("header");
        initList();
        // Requests the rejection reasons, which arrive later through showMapList.
        presenter.loadMapList();
        // The list is built before this call, so the listener set by initList is in place when it runs.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_reservation_order;
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is not consulted: both the refresh and the load-more indicators are
        // closed on every call, whichever was running, and the empty hint is then updated.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        onLoadComplete();
    }

    @Override
    public void appendOrderList(List<OrderListEntity> entities, boolean isRefresh) {
        // A null page leaves the current rows untouched.
        if (entities == null) {
            return;
        }
        // A refresh replaces all rows; otherwise the page is appended after the existing ones.
        if (isRefresh) {
            adapter.setItems(entities);
        } else {
            adapter.addItems(entities);
        }
    }

    @Override
    public void showOrderList(OrderListEntity entity) {
        // Finds the first row whose orderId equals the incoming entity's; if none matches, the
        // update is dropped.
        int pos = -1;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (entity.getOrderId().equals(adapter.getItems().get(i).getOrderId())) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            // replaceAll swaps every element equal to the found row for the new entity, then the
            // whole list is redrawn. Example: rows A, B, C with B's id matching give A, B', C.
            Collections.replaceAll(adapter.getItems(), adapter.getItems().get(pos), entity);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadComplete() {
        mHint.setText(getString(R.string.no_equipment));
        // The hint is visible only while the adapter holds no rows.
        mHint.setVisibility(adapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMapList(List<MapEntity> entities) {
        // Only stored for later reject dialogs; nothing is redrawn here.
        reasons = entities;
    }
}
