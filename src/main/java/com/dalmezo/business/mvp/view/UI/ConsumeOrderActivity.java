/*
 * Shows a single order looked up by the pick code from the "pick" intent extra. The user can
 * verify (consume) the order, print it, or call the rider or customer. onCreate binds the views,
 * registers with EventBus and builds the adapter and dialogs in initView, then asks the presenter
 * to load the order. showOrder, refreshOrder and showOrderStatus implement the ConsumeOrderView
 * callbacks. showOrder stores orderId and expectAmount, which the "consume" dialog action and
 * showOrderStatus later read. Pull-to-refresh reloads the order using the same pickCode.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.OrderAdapter;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.DialDialog;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseBusActivity;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter.OrderPresenter2;

import view.ConsumeOrderView;

import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.dalmezo.business.event.BusEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConsumeOrderActivity extends BaseBusActivity<ConsumeOrderView, OrderPresenter2> implements ConsumeOrderView {
    @BindView(R.id.title)
    public TitleBarView title;
    @BindView(R.id.activity_consume_rv)
    public RecyclerView activityConsumeRv;
    @BindView(R.id.activity_consume_btn)
    public TextView activityConsumeBtn;
    @BindView(R.id.activity_consume_srl)
    public SmartRefreshLayout consumeSrl;

    public OrderAdapter orderAdapter;
    /**
     * Shared confirm dialog; the action tag ("print" or "consume") passed to showWithTag chooses
     * what its listener does.
     */
    public DecideDialog decideDialog;

    /**
     * Empty until showOrder copies these values from the loaded order.
     */
    public String orderId = "";
    /**
     * Set only when the "pick" extra is present; a refresh without that extra reloads with an
     * empty code.
     */
    public String pickCode = "";
    public String expectAmount = "";

    /**
     * Created in onCreate, so showOrder must not run before onCreate; after each showOrder the
     * list holds exactly one order.
     */
    public List<OrderEntity.Order> orders;


    @Override
    public OrderPresenter2 createPresenter() {
        return new OrderPresenter2();
    }


    @Override
    public void showOrder(OrderEntity.Order order) {
        // A null order leaves the previous list and button state untouched.
        if (order==null){
            return;
        }
        expectAmount = order.getExpectAmount();
        orderId = order.getOrderId();
        // Clearing before adding means the screen only ever shows the latest loaded order, already
        // expanded by setOpen(true).
        orders.clear();
        order.setOpen(true);
        orders.add(order);
        // A non-empty viewSwitch map marks the order as verifiable. The button is selected, which
        // onViewClicked requires before it opens the confirm dialog. The label comes from
        // "confirmVerify" when that key exists; otherwise the previous text stays.
        if (order.getViewSwitch() != null && !order.getViewSwitch().isEmpty()) {
            activityConsumeBtn.setSelected(true);
            if (order.getViewSwitch().containsKey("confirmVerify")){
                activityConsumeBtn.setText(order.getViewSwitch().get("confirmVerify"));
            }

        } else {
            // Deselected, so taps on the button do nothing, and it shows the fixed "not
            // selectable" label.
            activityConsumeBtn.setSelected(false);
            activityConsumeBtn.setText(getString(R.string.pick_un_sel));
        }

        orderAdapter.setItems(orders);


    }

    @Override
    public void showOrderStatus(String data) {
        // Verification is done: the stored expectAmount is sent as "count" along with orderId, and
        // finish() removes this screen so Back does not return to it; data is not used.
        Intent intent = new Intent(getHostActivity(), PickupFinishActivity.class);
        intent.putExtra("count", expectAmount);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();

    }

    @Override
    public void refreshOrder() {
        // Stops the spinner that pull-to-refresh started.
        consumeSrl.finishRefresh();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_order);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy; without it, onSubscribe receives no events.
        EventBus.getDefault().register(this);

        initView();


        orders = new ArrayList<>();
        // Without the "pick" extra nothing is loaded and the list stays empty.
        if (getIntent().hasExtra("pick")) {
            pickCode = getIntent().getStringExtra("pick");
            presenter.loadOrder(pickCode);
        }


    }


    public final void initView() {

        // Starts with no items; showOrder supplies them later through setItems.
        orderAdapter = new OrderAdapter(null, this, activityConsumeRv, true);
        activityConsumeRv.setAdapter(orderAdapter);
        activityConsumeRv.setLayoutManager(new LinearLayoutManager(this));

        decideDialog = new DecideDialog(this).setListener(new DecideDialog.OnDecideListener() {
            @Override
            public void onDecide(Dialog dialog, Object data, String action) {
                // The dialog is dismissed first. "print" submits the tag data as a string.
                // "consume" ignores data and queries the stored orderId.
                dialog.dismiss();
                switch (action) {
                    case "print" :
                            presenter.submitCode(data.toString(), dialog); break; // 打印单
                    case "consume":
                        presenter.queryOrder(orderId);
                        break;
                }
            }
        });

        orderAdapter.setListener(new OrderAdapter.OrderListener() {
            @Override
            public void onItemClick(OrderAdapter.ClickType type, int pos) {
                // Any exception here is shown as a toast instead of crashing. This covers null
                // rider or consignee info, which nullToEmpty does not guard, and a bad position.
                try {

                    switch (type) {
                        // Both call cases open DialDialog with name, an empty second field, area
                        // code and phone; the final flag is false for the rider and true for the
                        // customer.
                        case RIDER_TEL:
                            new DialDialog(getHostActivity())
                                    .showDetails(StringUtils.nullToEmpty(orderAdapter.getItems().get(pos).getRiderInfo().getName()), "",
                                            StringUtils.nullToEmpty(orderAdapter.getItems().get(pos).getRiderInfo().getAreaCode()),
                                            StringUtils.nullToEmpty(orderAdapter.getItems().get(pos).getRiderInfo().getPhone()), false);
                            break;
                        case CALL_CUSTOMER:
                            new DialDialog(getHostActivity())
                                    .showDetails(StringUtils.nullToEmpty(orderAdapter.getItems().get(pos).getConsigneeInfo().getConsignee()), "",
                                            StringUtils.nullToEmpty(orderAdapter.getItems().get(pos).getConsigneeInfo().getAreaCode()),
                                            StringUtils.nullToEmpty(orderAdapter.getItems().get(pos).getConsigneeInfo().getPhone()), true);
                            break;
                        case PRINT:
                            // Printing is allowed only when status is above 1: for example, status
                            // 2 opens the confirm dialog, while 0 or 1 only shows a tip.
                            if (orderAdapter.getItems().get(pos).getStatus() > 1) {
                                decideDialog.showWithTag(getString(R.string.are_confirm_print), null, "print", orderAdapter.getItems().get(pos).getOrderId());
                            } else {
                                showTip(getString(R.string.are_is_print), false);
                            }
                            break;

                    }
                } catch (Exception e) {
                    ToastUtils.show(getHostActivity(), e.getMessage());
                }
            }

            @Override
            public void onScrollEvent(String isLoadMore, int count) {

            }

            @Override
            public void onItemExpired(int pos) {

            }
        });


        consumeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Reloads with the same pick code; refreshOrder later ends the spinner.
                presenter.loadOrder(pickCode);
            }
        });


    }

    @OnClick({R.id.title_bar_left_im, R.id.activity_consume_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.activity_consume_btn:
                // Taps are ignored while the button is unselected, i.e. while the order has no
                // viewSwitch entries.
                if (activityConsumeBtn.isSelected())
                    decideDialog.showWithTag(getString(R.string.activity_comsumer_off), null, "consume", "");
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 仅识别 ORDER_COPY 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        // Every other event type is ignored, and exceptions are swallowed silently.
        try {
            switch (event.getType()) {
                case ORDER_COPY:
                    showTip(getString(R.string.copy), true);
                    break;
            }
        } catch (Exception e) {
        }
    }


}
