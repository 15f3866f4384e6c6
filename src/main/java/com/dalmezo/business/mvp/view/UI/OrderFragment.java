package com.dalmezo.business.mvp.view.UI;

import top.zibin.luban.OnCompressListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.OrderAdapter;
import com.dalmezo.business.adapter.OrderIndexAdapter;
import com.dalmezo.business.bean.CheckPhotoBean;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.bean.params.CancelParam;
import com.dalmezo.business.bean.params.PageParam;
import com.dalmezo.business.dialog.Decide2Dialog;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.DialDialog;
import com.dalmezo.business.dialog.ReasonDialog;
import com.dalmezo.business.dialog.RefundDialog;
import com.dalmezo.business.dialog.ShowAdvance2Dailog;
import com.dalmezo.business.dialog.TakePhotoDialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.event.BusEnum;

import androidx.annotation.NonNull;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;

import app.net2.OssConfig;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.mvp.BaseFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.hjq.permissions.XXPermissions;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter.OrderDetailPresenter;

import view.OrderDetailView;

import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.util.DateUtils;
import app.util.PickerOptions;
import app.util.StringUtils;
import app.util.ToastUtils;

import ui.adapter.ItemListener;

/**
 * The view fields are injected by ButterKnife from the views in R.layout.fragment_order. The
 * presenter comes from createPresenter and holds the paging state that the date filters edit.
 */
public class OrderFragment extends BaseFragment<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {
    /**
     * Order category read from the arguments in lazyLoad. It is compared with "all" and "book"
     * when results arrive, and mapped to a label for the empty hint in onLoadComplete.
     */
    public String type;
    /**
     * Stays null until lazyLoad reads it, which is why getTabValue checks for null.
     */
    public Tab tab;
    /**
     * Owns the list of orders that every callback searches by order id; it is created with null
     * items and filled by showOrderInfo.
     */
    public OrderAdapter orderAdapter;
    /**
     * reasonDialog, refundDialog and decideDialog are built once in initDialogs. Their listeners
     * route on the tag string given each time a dialog is shown.
     */
    public ReasonDialog reasonDialog;
    public RefundDialog refundDialog;
    public DecideDialog decideDialog;
    /**
     * Created lazily on the first showTipDialog call and reused after that.
     */
    public DecideDialog tipDialog2;
    /**
     * Loaded in lazyLoad and run on the refresh button by startRefreshAnimation.
     */
    public Animation refreshAnimation;
    /**
     * Created on the first END_SEND tap and reused for later orders; each setupTexts call gives it
     * the current order id.
     */
    public TakePhotoDialog takePhotoDialog;
    @BindView(R.id.fragment_order_hint)
    public TextView mHint;
    @BindView(R.id.fragment_order_Recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fragment_order_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.bottom_view_refresh)
    public ImageView mRefresh;
    @BindView(R.id.fragment_order_refresh_ll)
    public RelativeLayout mRefreshLl;
    @BindView(R.id.fragment_order_Recycler_index)
    public RecyclerView recyclerIndex;
    public OrderIndexAdapter indexAdapter;
    public List<Data.ChoiceItem> indexItems = new ArrayList<>();

    /**
     * The string value is what getTabValue returns; SEARCH carries an empty string.
     */
    public enum Tab {
        /**
         * These values are what getTabValue reports outward.
         */
        TODO("Todo"),
        HISTORY("History"),
        SEARCH("");

        private String value;

        Tab(String value) {
            this.value = value;
        }

        public String getValues() {
            return value;
        }
    }

    /**
     * Same as newInstanceWithTime with a time of 0.
     */
    public static OrderFragment newInstance(String type, Tab tab) {
        return OrderFragment.newInstanceWithTime(type, tab, 0L);
    }

    /**
     * The three values are stored under fixed keys in the arguments bundle. lazyLoad reads the
     * type and tab back under the same keys, so renaming a key here breaks that lookup.
     */
    public static OrderFragment newInstanceWithTime(String type, Tab tab, Long timeInMillis) {
        final OrderFragment fragment = new OrderFragment();

        Bundle arguments = new Bundle();
        arguments.putString("OrderFragment_type", type);
        arguments.putSerializable("OrderFragment_tab", tab);
        arguments.putLong("OrderFragment_timeInMillis", timeInMillis);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Empty strings clear both ends of the date range on the presenter's shared page parameter.
     * autoRefresh then fires onRefresh, which reloads page one without the filter.
     */
    public void clearDateFilter() {
        presenter.mPage.setStartDate("");
        presenter.mPage.setEndDate("");
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Returns the presenter's own page object, so a caller who changes it changes the next
     * request.
     */
    public PageParam getPageParam() {
        return presenter.mPage;
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        // Steps run in a fixed order: the adapter and dialogs exist before any result can arrive,
        // the arguments are read before tab is tested, and initRefresh installs the listener
        // before the first autoRefresh fires it.
        refreshAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotate_anim);
        initAdapter();
        initDialogs();

        tab = (Tab) getArguments().getSerializable("OrderFragment_tab");
        type = getArguments().getString("OrderFragment_type");
        EventBus.getDefault().register(this);
        initRefresh();
        presenter.initPageParam();
        // The SEARCH tab starts empty. It loads only when a refresh is triggered later, for
        // example by setDateRange or clearDateFilter.
        if (tab != Tab.SEARCH) {
            mSmartRefreshLayout.autoRefresh(200);
        }

        if (tab == Tab.TODO) {
            mSmartRefreshLayout.setEnableAutoLoadMore(false);
            indexAdapter = new OrderIndexAdapter(null, getHostActivity(), recyclerIndex);
            recyclerIndex.setLayoutManager(new LinearLayoutManager(getHostActivity()));
            recyclerIndex.setAdapter(indexAdapter);
            indexAdapter.setListener(new ItemListener<Data.ChoiceItem>() {
                @Override
                public void onItemClick(Data.ChoiceItem item, int pos) {
                    try {
                        orderAdapter.stopAutoScroll();
                        if (pos<orderAdapter.getItemCount()) {
                            mRecyclerView.smoothScrollToPosition(pos);
                        }
                    } catch (Exception e) {}
                }
            });
        }else {
            mSmartRefreshLayout.setEnableAutoLoadMore(true);
        }

        mRefreshLl.setVisibility(tab==Tab.TODO?View.VISIBLE:View.GONE);

        // Ends any refresh or load-more still running so the layout is idle before the new
        // autoRefresh. It scrolls to the top and posts REFRESH_STATE for other subscribers.
        mRefresh.setOnClickListener(v -> {
            finishRefreshing();
            startRefreshAnimation();
            mRecyclerView.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh(200);
            BusEvent busEvent = new BusEvent<>();
            busEvent.setType(BusEnum.REFRESH_STATE);
            EventBus.getDefault().post(busEvent);
        });
    }

    public final void initAdapter() {
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new OrderAdapter(null, activity, mRecyclerView);
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setListener(new OrderAdapter.OrderListener() {
            @Override
            public void onItemClick(OrderAdapter.ClickType type, int position) {
                try {
                    // The order is read before the switch. A stale position throws here, and the
                    // catch at the bottom shows the message as a toast.
                    OrderEntity.Order order = orderAdapter.getItems().get(position);
                    switch (type) {
                        // The order id travels as the dialog data. Tag "startSend" leads, in
                        // initDialogs, to updateOrderStatus with status "1".
                        case START_SEND:
                            //开始配送
                            decideDialog.showWithTag(getString(R.string.are_delivery), null, "startSend", orderAdapter.getItems().get(position).getOrderId());
                            break;
                        case CHANGE_SELF:
                            //改变配送方式
                            new Decide2Dialog(getHostActivity()).setListener(new Decide2Dialog.OnDecideListener() {
                                @Override
                                public void onDecide(Dialog dialog, Object data, String tag) {
                                    presenter.confirmOrder(data.toString(), data.toString(), dialog);
                                    dialog.dismiss();
                                }
                            }).setContent(getString(R.string.are_change_self), null, "changeSelf", orderAdapter.getItems().get(position).getOrderId(),getString(R.string.shop_self),getString(R.string.wait_rider));
                            break;
                        case PRINT:
                            //打印订单
                            if (orderAdapter.getItems().get(position).getStatus() > 1) {
                                decideDialog.showWithTag(getString(R.string.are_confirm_print), null, "print", orderAdapter.getItems().get(position).getOrderId());
                            } else {
                                showTip(getString(R.string.are_is_print), false);
                            }
                            break;
                        case RECYCLER:
                            //协商期回收商品
                            if (orderAdapter.getItems().get(position).getBackInfo() == null) {
                                return;
                            }
                            // Packs "backId;orderId", which decideDialog's listener splits on ';'.
                            // For example "B7;O42" becomes auditReturn("B7", "1", "O42").
                            String ids = orderAdapter.getItems().get(position).getBackInfo().get(0).getId() + ";" + orderAdapter.getItems().get(position).getOrderId();
                            decideDialog.showWithTag(getString(R.string.are_confirm_goods), getString(R.string.refund_to_customer), "recycler", ids);
                            break;
                        case RECYCLER_NOT:
                            //协商期不回收商品
                            if (orderAdapter.getItems().get(position).getBackInfo() == null) {
                                return;
                            }
                            String ids1 = orderAdapter.getItems().get(position).getBackInfo().get(0).getId() + ";" + orderAdapter.getItems().get(position).getOrderId();
                            // Same "backId;orderId" data as RECYCLER; the listener sends audit
                            // result "2" instead of "1".
                            decideDialog.showWithTag(getString(R.string.are_confirm_no_goods), getString(R.string.refuse_refund_customer), "recycler_No", ids1);
                            break;
                        case CALL_RIDER:
                            //呼叫骑手
                            decideDialog.showWithTag(getString(R.string.are_call_rider), null, "callRider", orderAdapter.getItems().get(position).getOrderId());
                            break;
                        case PACK_FOOD:
                            //拣货打包
                            String packTitle = StringUtils.isMealMode(getHostActivity()) ? getString(R.string.are_dining) : getString(R.string.please_choiced);
                            decideDialog.showWithTag(packTitle, null, "packFood", orderAdapter.getItems().get(position).getOrderId());
                            break;
                        case CALL_CUSTOMER:
                            //呼叫顾客
                            new DialDialog(getHostActivity()).showDetails(StringUtils.nullToEmpty(order.getConsigneeInfo().getConsignee()), order.getConsigneeInfo().isPrivacy() ? getString(R.string.fragment_order_virtually) : getString(R.string.dialog_dial_phone), StringUtils.nullToEmpty(order.getConsigneeInfo().getAreaCode()), StringUtils.nullToEmpty(order.getConsigneeInfo().getPhone()), true);
                            break;
                        case RIDER_TEL:
                            //呼叫骑手
                            new DialDialog(getHostActivity()).showDetails(StringUtils.nullToEmpty(order.getRiderInfo().getName()), "", StringUtils.nullToEmpty(order.getRiderInfo().getAreaCode()), StringUtils.nullToEmpty(order.getRiderInfo().getPhone()), false);
                            break;
                        case NAVIGATION:
                            //顾客导航
                            Intent intent = new Intent(getHostActivity(), LocationActivity.class);
                            intent.putExtra("ConsigneeInfo", order.getConsigneeInfo());
                            intent.putExtra("consignee", true);
                            startActivity(intent);
                            break;
                        case RIDER_POISTION:
                            //骑手定位
                            OrderEntity.Order.ConsigneeInfo consigneeInfo = buildConsigneeInfo(order.getConsigneeInfo(), order.getRiderInfo());
                            intent = new Intent(getHostActivity(), LocationActivity.class);
                            intent.putExtra("ConsigneeInfo", consigneeInfo);
                            intent.putExtra("consignee", false);
                            startActivity(intent);
                            break;
                        case REFUND_DETAILS:
                            //退款详情
                            Intent intent2 = new Intent(getHostActivity(), RefundDetailsActivity.class);
                            // Opens the first back-info entry; an order without one throws and
                            // ends in the toast.
                            intent2.putExtra("backId", order.getBackInfo().get(0).getId());
                            startActivity(intent2);
                            break;
                        case RECYCLER_ICON:
                            //协商期提示
                            showTipDialog("", getString(R.string.order_exp_tip));
                            break;
                        case END_SEND:
                            //配送结束
                            if (takePhotoDialog == null) {
                                takePhotoDialog = new TakePhotoDialog(getHostActivity());
                                takePhotoDialog.setListener(takePhotoListener);
                            }
                            // The order id passed here comes back as data in
                            // takePhotoListener.onSubmit.
                            takePhotoDialog.setupTexts(getString(R.string.fragment_order_take), getString(R.string.fragment_order_finish),  orderAdapter.getItems().get(position).getOrderId());
                            break;
                        case RIGHT_BUTTON:
                            // The view-switch keys are checked in a fixed priority: confirmRefund,
                            // confirm, pack, then pickupFinish. Only the first key present acts.
                            // Under confirmRefund, stage "1" confirms directly, stages "2" and "3"
                            // open the refund dialog with their option sets, and any other stage
                            // does nothing.
                            if (order.getViewSwitch().containsKey("confirmRefund")) {
                                if (order.getStage().equals("1")) {
                                    //同意退款
                                    String id = orderAdapter.getItems().get(position).getBackInfo().get(0).getId() + ";" + orderAdapter.getItems().get(position).getOrderId();
                                    decideDialog.showWithTag(getString(R.string.are_agree_refund), null, "refund_accept", id);
                                } else if (order.getStage().equals("2")) {
                                    String id = orderAdapter.getItems().get(position).getBackInfo().get(0).getId() + ";" + orderAdapter.getItems().get(position).getOrderId();
                                    refundDialog.show(buildRefundOptions("2"), getString(R.string.refund_goods_action), "returnOrFee_guest", id);
                                } else if (order.getStage().equals("3")) {
                                    String id = orderAdapter.getItems().get(position).getBackInfo().get(0).getId() + ";" + orderAdapter.getItems().get(position).getOrderId();
                                    refundDialog.show(buildRefundOptions("3"), getString(R.string.refund_goods_action), "returnOrFee_rider", id);
                                }
                            } else if (order.getViewSwitch().containsKey("confirm")) {
                                decideDialog.showWithTag(getString(R.string.are_receive_order), null, "confirm", orderAdapter.getItems().get(position).getOrderId());
                            } else if (order.getViewSwitch().containsKey("pack")) {
                                String prepareTitle = StringUtils.isMealMode(getHostActivity()) ? getString(R.string.are_prepare) : getString(R.string.please_choice);
                                decideDialog.showWithTag(prepareTitle, null, "packFood2", orderAdapter.getItems().get(position).getOrderId());
                            } else if (order.getViewSwitch().containsKey("pickupFinish")) {
                                String pickupTitle = StringUtils.isMealMode(getHostActivity()) ? getString(R.string.are_meal_taken) : getString(R.string.are_take_choiced);
                                decideDialog.showWithTag(pickupTitle, null, "pickupFinish", orderAdapter.getItems().get(position).getOrderId());
                            }
                            break;
                        case LEFT_BUTTON:
                            // The keys are checked as refund, then cancel or minCancel, then
                            // rejectRefund. The last two ask the presenter for a reason list;
                            // showOrderMap, the view callback for reason lists, opens the reason
                            // dialog with tag "refund_reject" for type "refund" and "cancel" for
                            // anything else.
                            if (order.getViewSwitch().containsKey("refund")) {
                                //退款处理
                                Intent handleIntent = new Intent(getHostActivity(), RefundHandleActivity.class);
                                handleIntent.putExtra("orderId", order.getOrderId());
                                startActivity(handleIntent);
                            } else if (order.getViewSwitch().containsKey("cancel") || order.getViewSwitch().containsKey("minCancel")) {
                                //取消订单
                                String orderId = orderAdapter.getItems().get(position).getOrderId();
                                presenter.loadMapList("cancel", orderId);
                            } else if (order.getViewSwitch().containsKey("rejectRefund")) {
                                //拒绝退款
                                String id = orderAdapter.getItems().get(position).getBackInfo().get(0).getId() + ";" + orderAdapter.getItems().get(position).getOrderId();
                                presenter.loadMapList("refund", id);
                            }
                            break;
                        case RECYCLER_FEE:
                            //退回费说明
                            presenter.loadConfig();
                            break;
                    }

                } catch (Exception e) {
                    // Any failure in a click handler, such as a stale position or missing back
                    // info, is shown as a toast with the exception message.
                    ToastUtils.show(getHostActivity(), e.getMessage());
                }
            }

            @Override
            public void onItemExpired(int position) {
                // 移除结束的订单
                scheduleRemoveAt(position);
            }

            @Override
            public void onScrollEvent(String direction, int firstVisiblePosition) {
                // The index highlight follows the first visible order row only while the index
                // list is shown.
                if (recyclerIndex.getVisibility() == View.VISIBLE){
                    try {
                        indexAdapter.setSelectedPosition(firstVisiblePosition);
                    } catch (Exception e) {}
                }
            }
        });
    }

    /**
     * Adding a photo starts the permission flow, which can open the camera. Tapping or deleting a
     * photo does nothing here.
     */
    public TakePhotoDialog.PhotoSubmitListener takePhotoListener = new TakePhotoDialog.PhotoSubmitListener() {
        @Override
        public void onAddClick(CheckPhotoBean photoBean) {
            requestPermission();
        }

        @Override
        public void onItemClick(CheckPhotoBean photoBean, int position) {

        }

        @Override
        public void onDeleteClick(CheckPhotoBean photoBean) {

        }

        @Override
        public void onSubmit(List<String> photos, String tag, Object data, Dialog dialog) {
            // Joins the photo strings with commas and no trailing comma, so ["a","b","c"] becomes
            // "a,b,c". A null or empty list gives "". data is the order id set in setupTexts, and
            // status "2" marks the end of delivery where START_SEND used "1".
            StringBuilder builder = new StringBuilder();
            if (photos != null && !photos.isEmpty()){
                for (int i = 0; i < photos.size(); i++) {
                    builder.append(i != (photos.size() - 1) ? photos.get(i) + "," : photos.get(i));
                }
            }
            presenter.updateOrderStatus(data.toString(),"2",builder.toString(),dialog);
        }
    };

    public final void initRefresh() {
        // A single listener serves both gestures; the presenter keeps the page counter.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true means reload from the first page, false means append the next page.
                presenter.loadOrderList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadOrderList(false);
            }
        });
    }

    @Override
    public void showOrderInfo(boolean refresh, OrderEntity orderList) {
        try {
            if (orderList == null) {
                return;
            }
            BusEvent busEvent = new BusEvent<>();
            busEvent.setType(BusEnum.REFRESH_COUNT);
            busEvent.setData(orderList.getHeaders());
            EventBus.getDefault().post(busEvent);

            if (orderAdapter == null) {
                return;
            }

            // A refresh replaces both lists. Load-more appends the same new orders to the order
            // adapter and the index, so their positions stay aligned.
            if (refresh) {
                orderAdapter.setItems(orderList.getList());
                if (tab == Tab.TODO){
                    indexItems.clear();
                    for (int i = 0; i < orderList.getList().size(); i++) {
                        Data.ChoiceItem item = new Data.ChoiceItem();
                        item.setName(orderList.getList().get(i).getOrderNo());
                        item.setValue(orderList.getList().get(i).getOrderId());
                        indexItems.add(item);
                    }
                    // Hides the index column when no orders were loaded.
                    recyclerIndex.setVisibility(indexItems.isEmpty() ? View.GONE : View.VISIBLE);
                    indexAdapter.setItems(indexItems);
                }
            } else {
                orderAdapter.addItems(orderList.getList());
                if (tab == Tab.TODO){
                    // The new entries are collected once and added to both indexItems and
                    // indexAdapter.
                    List<Data.ChoiceItem> list = new ArrayList<>();
                    for (int i = 0; i < orderList.getList().size(); i++) {
                        Data.ChoiceItem item = new Data.ChoiceItem();
                        item.setName(orderList.getList().get(i).getOrderNo());
                        item.setValue(orderList.getList().get(i).getOrderId());
                        list.add(item);
                    }
                    indexItems.addAll(list);
                    indexAdapter.addItems(list);
                }
            }
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    @Override
    public void showOrderMessage(String orderId) {
        try {
            // A pushed order id is removed from every type except "all", which keeps it. An id not
            // in the list changes nothing.
            if (!type.equals("all")) {
                int index = -1;
                for (int i = 0; i < orderAdapter.getItems().size(); i++) {
                    if (orderAdapter.getItems().get(i).getOrderId().equals(orderId)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    //移除推送，重新请求订单数量
                    orderAdapter.removeOrder(index);
                    presenter.refreshOrderCount();
                    if (tab == Tab.TODO) {
                        removeIndexById(orderId);
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    @Override
    public void setLoading(boolean finished) {
        if (finished) {
            mSmartRefreshLayout.finishRefresh();
            if (tab != Tab.TODO || mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        onLoadComplete();
    }

    @Override
    public void onLoadComplete() {
        try {
            // Returns early when the host activity is finishing or destroyed, so no strings or
            // views are touched.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            String typeName;
            // For example type "new" fills the no_order format with the order_new text. "all" and
            // unknown types fill it with an empty label.
            switch (type) {
                case "inDo":
                    typeName = getString(R.string.in_progress);
                    break;
                case "new":
                    typeName = getString(R.string.order_new);
                    break;
                case "back":
                    typeName = getString(R.string.refund);
                    break;
                case "book":
                    typeName = getString(R.string.order_book);
                    break;
                case "all":
                    typeName = "";
                    break;
                case "cancel":
                    typeName = getString(R.string.cancel);
                    break;
                default:
                    typeName = "";
                    break;
            }
            mHint.setText(String.format(getString(R.string.no_order), typeName));
            // The hint is shown only when the adapter has no orders; any exception here is
            // ignored.
            mHint.setVisibility(orderAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {}
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Each listener switches on the tag passed when its dialog was shown, so the tags used in
     * initAdapter and showOrderMap must match these cases.
     */
    public final void initDialogs() {
        try {
            // Ids with ';' arrive as "backId;orderId": index 0 is the back id and index 1 the
            // order id.
            decideDialog = new DecideDialog(getHostActivity()).setListener((dialog, data, tag) -> {
                switch (tag) {
                    case "startSend":
                        presenter.updateOrderStatus(data.toString(), "1", null, dialog);
                        break;
                    case "changeSelf":
                        presenter.confirmOrder(data.toString(), data.toString(), dialog);
                        break;
                    case "callRider":
                        presenter.deliverOrder(data.toString(), data.toString(), dialog);
                        break;
                    case "recycler":
                        String[] ids = data.toString().split(";");
                        presenter.auditReturn(ids[0], "1", ids[1], dialog);
                        break;
                    case "recycler_No":
                        String[] ids1 = data.toString().split(";");
                        presenter.auditReturn(ids1[0], "2", ids1[1], dialog);
                        break;
                    case "print":
                        presenter.printOrder(data.toString(), dialog);
                        break;

                    case "pickupFinish":
                        presenter.signOrder(data.toString(), data.toString(), dialog);
                        break;
                    case "refund_accept":
                    case "cancel":
                        String[] ids2=data.toString().split(";");
                        // Arguments are back id, "1" to agree, an empty reason, back type "0" and
                        // the order id. The refund dialog sends back type 1 or 2, and a rejection
                        // sends "2" with a reason.
                        presenter.submitReturn(ids2[0],"1","","0", ids2[1],dialog);
                        break;
                    case "confirm":
                        presenter.loadOrderDetail(data.toString(), data.toString(), dialog);
                        break;
                    case "packFood":
                        presenter.checkOrder(data.toString(), "2", data.toString(), dialog);
                        break;
                    case "packFood2":
                        presenter.checkOrder(data.toString(), "1", data.toString(), dialog);
                        break;
                }

                // Runs after every tag, including unknown ones, so the decide dialog always closes
                // after a choice.
                dialog.dismiss();
            });

            reasonDialog = new ReasonDialog(getHostActivity()).setListener(new ReasonDialog.OnReasonListener() {
                @Override
                public void onConfirm(Dialog dialog, String tag, Object data, MapEntity checkedData) {
                    switch (tag) {
                        case "cancel":
                            //订单取消
                            CancelParam param = new CancelParam();
                            param.setOrderId(data.toString());
                            param.setReason(checkedData.getName());
                            param.setReasonType(checkedData.getValue());
                            presenter.cancelOrder(param, data.toString(), dialog);
                            break;
                        case "refund_reject":
                            //退款被拒绝
                            String[] ids = data.toString().split(";");
                            // Rejection sends "2", the picked reason's name, an empty back type,
                            // and the order id.
                            presenter.submitReturn(ids[0], "2", checkedData.getName(),"",ids[1], dialog);
                            break;
                    }
                    dialog.dismiss();
                }

                @Override
                public void onError(String tip) {
                    // The reason dialog reports its own validation message as a tip.
                    showTip(tip, false);
                }
            });

            refundDialog = new RefundDialog(getHostActivity()).setListener(new RefundDialog.RefundListener() {
                @Override
                public void onLimitReached() {

                }

                @Override
                public void onConfirm(String tag, List<Integer> checkPosition, Dialog dialog, Object data) {
                    // The first option (index 0) maps to back type 1 and any other option to 2.
                    // For stage "3" that means not collecting goods gives 1 and recovering them
                    // gives 2.
                    switch (tag) {
                        case "returnOrFee_guest":
                        case "returnOrFee_rider":
                            // With nothing selected a tip is shown and the method returns before
                            // dismiss, so the dialog stays open.
                            if (checkPosition.isEmpty()) {
                                showTip(getString(R.string.refund_select_goods), false);
                                return;
                            }
                            //商家同意退货费或退货（返货）
                            String[] ids = data.toString().split(";");
                            int backType = checkPosition.get(0) == 0 ? 1 : 2;
                            presenter.submitReturn(ids[0], "1","",String.valueOf(backType), ids[1], dialog);
                            break;
                    }
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {}
    }

    @Override
    public void showOrderMap(String type, String reson, List<MapEntity> mapList) {
        if (type.equals("refund")) {
            // The reason string from the presenter is passed through as the dialog's last
            // argument.
            reasonDialog.showWithReason("refund_reject", mapList, getString(R.string.refund_refuse), reson);
        } else {
            reasonDialog.showWithReason("cancel", mapList, getString(R.string.order_cancel_reason), reson);
        }
    }

    @Override
    public void showOrderStatus(String orderId, OrderEntity.Order orderList, boolean remove) {
        // When the presenter asks for removal, a "book" list replaces the order in place instead.
        // Other lists drop it, refresh the counts and clear its index entry. Without removal the
        // order is replaced in place.
        try {
            int index;
            if (remove) {
                if (type.equals("book")) {
                    index = -1;
                    for (int i = 0; i < orderAdapter.getItems().size(); i++) {
                        if (orderAdapter.getItems().get(i).getOrderId().equals(orderId)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        // Collections.replaceAll swaps every element equal to the found order for
                        // the new one, then the whole list is redrawn.
                        Collections.replaceAll(orderAdapter.getItems(), orderAdapter.getItems().get(index), orderList);
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    index = -1;
                    for (int i = 0; i < orderAdapter.getItems().size(); i++) {
                        if (orderAdapter.getItems().get(i).getOrderId().equals(orderId)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        orderAdapter.removeOrder(index);
                        presenter.refreshOrderCount();
                        if (tab == Tab.TODO) {
                            removeIndexById(orderId);
                        }
                    }
                }
            } else {
                index = -1;
                for (int i = 0; i < orderAdapter.getItems().size(); i++) {
                    if (orderAdapter.getItems().get(i).getOrderId().equals(orderId)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    Collections.replaceAll(orderAdapter.getItems(), orderAdapter.getItems().get(index), orderList);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void showOrderResult(String orderId, OrderEntity.Order order, boolean remove) {
        // Same lookup as showOrderStatus but with no special case for "book": removal drops the
        // order, otherwise it is replaced. An unknown id is ignored.
        try {
            int index = -1;
            for (int i = 0; i < orderAdapter.getItems().size(); i++) {
                if (orderAdapter.getItems().get(i).getOrderId().equals(orderId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                if (remove) {
                    orderAdapter.removeOrder(index);
                    presenter.refreshOrderCount();
                    if (tab == Tab.TODO) {
                        removeIndexById(orderId);
                    }
                } else {
                    Collections.replaceAll(orderAdapter.getItems(), orderAdapter.getItems().get(index), order);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void showConfig(ConfigEntity entity) {
        try {
            // The title and text are always empty. A null entity or a blank rule text falls back
            // to the built-in rider-fee string.
            String title = "";
            String text = "";
            if (entity == null) {
                new ShowAdvance2Dailog(getHostActivity()).showAdvanceMessage(title, text, getString(R.string.order_rider_fee));
                return;
            }
            if (!StringUtils.isBlank(entity.getRIDER_PSF_RULE_INFO())) {
                new ShowAdvance2Dailog(getHostActivity()).showAdvanceMessage(title, text, entity.getRIDER_PSF_RULE_INFO());
            } else {
                new ShowAdvance2Dailog(getHostActivity()).showAdvanceMessage(title, text, getString(R.string.order_rider_fee));
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("CheckResult")
    public void requestPermission() {
        try {
            // The picker opens only if every permission from getPermissions is granted; a partial
            // grant shows permission_msg.
            XXPermissions.with(getHostActivity())
                    .permission(getPermissions())
                    .request((permissions, allGranted) -> {
                        // allGranted is true when all requested permissions were granted. Only then
                        // does the picker open.
                        if (allGranted) {
                            try {
                                openPictureSelector();
                            } catch (Exception e) {
                                ToastUtils.show(getContext(), e.getMessage());
                            }
                        } else {
                            ToastUtils.show(getContext(), R.string.permission_msg);
                        }
                    });
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.getMessage());
        }
    }

    public final void openPictureSelector() {
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofAll())
                .imageEngine(PickerOptions.create())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first captured item is used. From Android Q on, the picker's Q
                        // path is read instead of the plain path.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            File file;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                file = new File(media.getAndroidQToPath());
                            } else {
                                file = new File(media.getPath());
                            }
                            Luban
                                    .with(getActivity())
                                    .load(file)
                                    .ignoreBy(1024)
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                            getDialog().show();
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // The compressed file goes to the presenter, which
                                            // receives takePhotoDialog as the dialog for this
                                            // upload.
                                            presenter.uploadPhoto(file, OssConfig.imageDir, takePhotoDialog);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.show(getHostActivity(), e.toString());
                                            getDialog().dismiss();
                                        }
                                    }).launch();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public final String[] getPermissions() {
        // From Android 13 on, media images and camera are requested. Older versions also request
        // external-storage write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent busEvent) {
        try {
            // PUSH refreshes only when no refresh or load is running. JUMP scrolls to the top and
            // refreshes regardless, REFUND_SUC refreshes after 50 ms, and ORDER_COPY shows a tip.
            // REFRESH_DATE and any other type are ignored.
            switch (busEvent.getType()) {
                case PUSH:
                    if (!mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
                        mSmartRefreshLayout.autoRefresh(300);
                    }
                    break;
                case JUMP:
                    mRecyclerView.scrollToPosition(0);
                    mSmartRefreshLayout.autoRefresh(300);
                    break;
                case REFUND_SUC:
                    mSmartRefreshLayout.autoRefresh(50);
                    break;
                case ORDER_COPY:
                    showTip(getString(R.string.copy), true);
                    break;
                case REFRESH_DATE:
                    break;
            }
        } catch (Exception e) {
        }
    }

    public void scrollToTopAndRefresh() {
        try {
            mRecyclerView.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        } catch (Exception e) {
        }
    }

    /**
     * DateUtils.getDayRange gives a two-element range for the day of the given time: index 0 is
     * stored as the start date and index 1 as the end. A reload follows.
     */
    public void setDateRange(Long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        String[] dateRange = DateUtils.getDayRange(calendar);

        presenter.mPage.setStartDate(dateRange[0]);
        presenter.mPage.setEndDate(dateRange[1]);
        mSmartRefreshLayout.autoRefresh();
    }

    public final void removeIndexById(String orderId) {
        try {
            int toRemove = -1;
            // Index entries carry the order id as their value. Only the first match is removed,
            // and a missing id changes nothing.
            for (int i = 0; i < indexAdapter.getItems().size(); i++) {
                if (indexAdapter.getItems().get(i).getValue().equals(orderId)) {
                    toRemove = i;
                    break;
                }
            }
            if (toRemove != -1) {
                indexAdapter.removeItem(toRemove);
            }
        } catch (Exception e) {}
    }

    public static String readAsset(Context context, String fileName) {
        try {
            AssetManager assetManager = context.getAssets();
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8. Any IOException gives an empty string.
            InputStream inputStream = assetManager.open(fileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            return new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onOrderEmpty() {
        try {
            // Skipped while the host is finishing. The view fields are null-checked because the
            // list can be emptied after its views are gone.
            if (getHostActivity().isFinishing()) return;
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.autoRefresh(300);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The adapter teardown and dialog clearing sit inside the try. Unregistering is
            // outside it, so this fragment leaves the bus even when that teardown throws.
            orderAdapter.cancelCallbacks();
            if (decideDialog != null) {
                decideDialog = null;
            }
            if (reasonDialog != null) {
                reasonDialog = null;
            }
            if (refundDialog != null) {
                refundDialog = null;
            }
        } catch (Exception e) { }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getTabValue() {
        // Returns "" before lazyLoad has set the tab.
        return tab!=null?tab.getValues():"";
    }

    /**
     * 启动刷新动画
     */
    public final void startRefreshAnimation() {
        mRefresh.setAnimation(refreshAnimation);
        mRefresh.startAnimation(refreshAnimation);
    }

    /**
     * 安排延迟移除订单
     */
    public final void scheduleRemoveAt(int position) {
        // The position is fixed when the tap is scheduled. removeOrderAt checks it again after 350
        // ms because the list may have changed in between.
        mRecyclerView.postDelayed(() -> removeOrderAt(position), 350);
    }

    /**
     * 完成刷新状态
     */
    public void finishRefreshing() {
        // Each gesture is finished only if it is running.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 移除指定位置的订单
     */
    private void removeOrderAt(int position) {
        try {
            // Out-of-range positions and any removal during a refresh or load are skipped, since
            // the list is about to be replaced anyway. ORDER_END is posted before the row is
            // removed.
            if (position < orderAdapter.getItems().size() && position >= 0) {
                if (!mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
                    BusEvent busEvent = new BusEvent<>();
                    busEvent.setType(BusEnum.ORDER_END);
                    EventBus.getDefault().post(busEvent);
                    orderAdapter.getItems().remove(position);
                    orderAdapter.notifyItemRemoved(position);
                    // If the removed row was the last one, no rows follow it. Otherwise the rows
                    // after it are notified as changed: with 5 items, removing position 2 leaves 4
                    // items and notifies the range (2, 2).
                    if (position != orderAdapter.getItems().size()) {
                        orderAdapter.notifyItemRangeChanged(position, orderAdapter.getItems().size() - position);
                    }
                    // Removing by position only works because index entries stay aligned with
                    // order rows.
                    if (tab == Tab.TODO && position<indexAdapter.getItemCount()){
                        indexAdapter.removeItem(position);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * 构建退款选项
     */
    public final Data buildRefundOptions(String type) {
        // Type "1" maps to index 0, which adds no options. "2" offers rider or business return,
        // both unchecked. "3" offers two options with the first preselected. A null or unknown
        // type gives an empty single-choice list.
        List<Data.ChoiceItem> items = new ArrayList<>(2);
        if (type != null) {
            int index = -1;
            try {
                switch (type) {case "1": index=0; break;case "2": index=1; break;case "3": index=2;break;}
                switch (index) {
                    case 1:
                        items.add(new Data.ChoiceItem(false, getString(R.string.refund_goods_rider)));
                        items.add(new Data.ChoiceItem(false, getString(R.string.refund_goods_business)));
                        break;
                    case 2:
                        items.add(new Data.ChoiceItem(true, getString(R.string.refund_goods_no_customer)));
                        items.add(new Data.ChoiceItem(false, getString(R.string.refund_recovery_goods)));
                        break;
                }
            } catch (Exception e) {}
        }
        return new Data(Data.Type.SINGLE, 1, items);
    }

    /**
     * 显示提示对话框
     */
    public final void showTipDialog(String title, String tip) {
        // Built once with a listener that only dismisses. Both branches show the same confirm
        // text.
        try {
            if (tipDialog2 == null) {
                tipDialog2 = new DecideDialog(getHostActivity()).setListener((dialog, data, tag) -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
                tipDialog2.showWithIcon(title, tip, getString(R.string.location_tip5));
            } else {
                tipDialog2.showWithIcon(title, tip, getString(R.string.location_tip5));
            }
        } catch (Exception ignored) {}
    }

    /**
     * 构建ConsigneeInfo
     */
    public final OrderEntity.Order.ConsigneeInfo buildConsigneeInfo(OrderEntity.Order.ConsigneeInfo consigneeInfo, OrderEntity.Order.RiderInfo riderInfo) {
        // Returns a new object and leaves both arguments unchanged. A null rider or consignee
        // throws, and the click handler's catch turns that into a toast.
        OrderEntity.Order.ConsigneeInfo info = new OrderEntity.Order.ConsigneeInfo();
        info.setConsignee(riderInfo.getName());
        info.setLat(riderInfo.getLat());
        info.setLng(riderInfo.getLng());
        info.setUserAvatar(riderInfo.getAvatar());
        info.setStoreLat(consigneeInfo.getStoreLat());
        info.setStoreLng(consigneeInfo.getStoreLng());
        info.setAddress(consigneeInfo.getAddress());
        info.setAreaName(consigneeInfo.getAreaName());
        info.setDistanceText(consigneeInfo.getDistanceText());
        return info;
    }

}
