/*
 * Binds each order from the backing list into one inflated order card and turns taps on the card
 * into ClickType callbacks on the registered OrderListener, always with the holder's current
 * adapter position. onBindViewHolder first resets visibilities to defaults and then turns sections
 * on from the order's fields and from the keys of its viewSwitch map, so a recycled card never
 * keeps another order's buttons. Each ViewHolder owns its nested list adapters and a countdown
 * runnable posted on the adapter's single main-thread uiHandler. cancelTick, release and
 * cancelCallbacks stop that countdown per row, on recycle, or for all rows at once. When a
 * RecyclerView is passed in, the constructor also installs card spacing and a scroll listener that
 * reports the scroll direction and the first fully visible row.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.dialog.ShowAdvanceDailog;
import com.dalmezo.business.dialog.ShowList2Dialog;
import com.dalmezo.business.dialog.StepDialog;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

/**
 * 外卖订单列表。每行一张订单卡片：状态、收货人、配送/骑手、备餐时效、商品与费用、退款、按钮，
 * 点击按 ClickType 交给 OrderListener，位置为适配器位置。
 */
public class OrderAdapter extends BaseListAdapter<OrderEntity.Order, OrderAdapter.ViewHolder> {

    /**
     * 主线程 Handler，驱动每行的接单倒计时；cancelCallbacks() 一次停掉全部。
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept only for stopAutoScroll; stays null when the two-argument or four-argument constructor
     * gets null, and then no decoration or scroll listener is installed either.
     */
    public RecyclerView recyclerView;

    /**
     * Read lazily on every scroll, click and expiry, so it can be set or replaced after
     * construction; while it is null, scroll reports, expiry notices and ClickType callbacks are
     * dropped.
     */
    public OrderListener orderListener;

    /**
     * 核销页只看单：不显示接单、出餐、配送、退款等操作按钮。
     */
    public boolean isConsume;

    /**
     * Same as the four-argument constructor with isConsume false, so every order action button can
     * appear.
     */
    public OrderAdapter(List<OrderEntity.Order> items, Context mContext, RecyclerView recyclerView) {
        this(items, mContext, recyclerView, false);
    }

    /**
     * The decoration and scroll listener are added to the given RecyclerView here, but the adapter
     * itself is not set on it; the caller still has to call setAdapter.
     */
    public OrderAdapter(List<OrderEntity.Order> items, Context mContext, RecyclerView recyclerView, boolean isConsume) {
        super(items, mContext);
        this.isConsume = isConsume;
        if (recyclerView != null) {
            // Each card gets 15dp on top, left and right; the bottom is 0, so the gap between
            // cards comes only from the next card's top offset.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = mContext.getResources().getDimensionPixelOffset(R.dimen.sw_15dp);
                    outRect.left = mContext.getResources().getDimensionPixelOffset(R.dimen.sw_15dp);
                    outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.sw_15dp);
                    // Only the last card gets a 20dp bottom margin. The list size is read at
                    // layout time, so after removeOrder the new last card gets the extra space on
                    // its next layout pass.
                    if (parent.getChildAdapterPosition(view) == getItems().size() - 1) {
                        outRect.bottom = mContext.getResources().getDimensionPixelOffset(R.dimen.sw_20dp);
                    } else {
                        outRect.bottom = 0;
                    }
                }
            });
            // 滚动时报告方向和第一个完整可见的位置（订单页据此同步右侧序号栏）
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);
                    // Horizontal-only scrolls (dy 0) are ignored, and so is any layout manager
                    // that is not a LinearLayoutManager, because the cast below needs one.
                    if (dy == 0 || orderListener == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                        return;
                    }
                    // A positive dy means the content moved up under the finger, which is reported
                    // as "down". The position can be RecyclerView.NO_POSITION when no card is
                    // fully visible, for example when one card is taller than the screen.
                    orderListener.onScrollEvent(dy > 0 ? "down" : "up", ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
                }
            });
        }
        // Assigned after the listeners are attached; the anonymous listeners never read this
        // field, so the order does not matter to them.
        this.recyclerView = recyclerView;
    }

    /**
     * Rebuilds the whole card from the order at position: header and shipping type, action buttons
     * chosen from viewSwitch keys, order number and id, consignee, rider, refund, prep timer,
     * goods, fees and info rows. Most sections are first hidden or cleared and then shown only
     * when their data is present, because the holder may still show a different order. Any
     * exception ends the bind at that point and leaves the rest of the card as it was.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // 上一张订单的倒计时不能写进这一行
        holder.cancelTick();

        // A failure anywhere below, for example a non-numeric hastenTime or stime, is caught here;
        // the views already set keep their new values and the rest keep the values of the previous
        // bind.
        try {
            OrderEntity.Order bean = getItems().get(position);

            // An overtime text takes the place of the shipping-type label in the header; the
            // shipping-type switch below can hide that label again.
            if (!StringUtils.isEmpty(bean.getOutTimeText())) {
                holder.OrderShippingTypeTv.setVisibility(View.GONE);
                holder.includeStateOvertime.setVisibility(View.VISIBLE);
                holder.includeStateOvertime.setText(bean.getOutTimeText());
            } else {
                holder.OrderShippingTypeTv.setVisibility(View.VISIBLE);
                holder.includeStateOvertime.setVisibility(View.GONE);
            }

            // The type remark appears only for orderType "2", the same flag that is passed to the
            // product adapter as its last argument.
            holder.typeRemark.setVisibility("2".equals(bean.getOrderType()) ? View.VISIBLE : View.GONE);

            // A null status becomes 0, which falls outside the 5 to 19 "in shipping" range checked
            // for delivery orders.
            int status = bean.getStatus() == null ? 0 : bean.getStatus();      //订单状态

            // Hidden by default so that an order with an unknown or empty shippingType shows no
            // dispatch section; only types "1" and "2" show it.
            holder.dispatchLayout.setVisibility(View.GONE);
            // Type "1" and "2" cards show the address and dispatch rows and hide the shipping-type
            // label; type "3" hides the address and shows shippingTitle in that label when one is
            // present. Any other value changes nothing here.
            if (!StringUtils.isEmpty(bean.getShippingType())) {
                switch (bean.getShippingType()) {
                    case "1":
                        holder.shipTypeTV.setText(context.getString(R.string.special_delivery));
                        holder.shipTypeTV.setBackgroundResource(R.drawable.bg_pro_send);
                        holder.OrderShippingTypeTv.setVisibility(View.GONE);
                        holder.addressLayout.setVisibility(View.VISIBLE);
                        holder.dispatchLayout.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        holder.shipTypeTV.setText(context.getString(R.string.self_delivery));
                        holder.shipTypeTV.setBackgroundResource(R.drawable.bg_self_send);
                        holder.stateTitleLayout.setVisibility(View.VISIBLE);
                        holder.OrderShippingTypeTv.setVisibility(View.GONE);
                        holder.addressLayout.setVisibility(View.VISIBLE);
                        holder.dispatchLayout.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        holder.stateTitleLayout.setVisibility(View.VISIBLE);
                        holder.shipTypeTV.setText(context.getString(R.string.take_oneself));
                        holder.shipTypeTV.setBackgroundResource(R.drawable.bg_walk_in);
                        if (!StringUtils.isEmpty(bean.getShippingTitle())) {
                            holder.OrderShippingTypeTv.setVisibility(View.VISIBLE);
                            holder.OrderShippingTypeTv.setText(bean.getShippingTitle());
                        }
                        holder.addressLayout.setVisibility(View.GONE);
                        break;
                }
            }

            // Runs after the shipping switch, so it decides the final visibility of the title row:
            // for timeType "2" the title row and type tag are always visible.
            if (!StringUtils.isEmpty(bean.getTimeType())) {
                switch (bean.getTimeType()) {
                    case "1": {   //及时
                        holder.typeTv.setVisibility(View.GONE);
                        // For timeType "1" the title row stays only for type "3" orders or when
                        // there is an overtime text, which overrides the VISIBLE set by the
                        // shipping-type "2" case.
                        holder.stateTitleLayout.setVisibility("3".equals(bean.getShippingType()) || !StringUtils.isEmpty(bean.getOutTimeText()) ? View.VISIBLE : View.GONE);
                    }
                    break;
                    case "2": {   //预售
                        holder.typeTv.setVisibility(View.VISIBLE);
                        holder.stateTitleLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }

            // Every action view is hidden here, and the dispatch button is reset to its selected,
            // non-grey state, before the viewSwitch checks; if viewSwitch is null the card ends up
            // with no actions at all.
            holder.dispatchConfirm.setSelected(true);
            holder.dispatchConfirm.setVisibility(View.GONE);
            holder.countTimeConfirmTv.setVisibility(View.GONE);
            holder.infoCancelCard.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.recyclerLayout.setVisibility(View.GONE);

            //按钮
            if (bean.getViewSwitch() != null) {
                // The dispatch button is driven by shippingType; type "3" orders never show it.
                if (!StringUtils.isEmpty(bean.getShippingType())) {
                    switch (bean.getShippingType()) {
                        case "1":   //配送订单
                            // The button appears either for a "send" key or for a status from 5 up
                            // to 19 even without that key; in the second case the text from
                            // get("send") is null until the in-shipping text below replaces it.
                            if (bean.getViewSwitch().containsKey("send") || (status >= 5 && status < 20)) {//发货按钮
                                holder.dispatchConfirm.setVisibility(View.VISIBLE);
                                holder.dispatchConfirm.setText(bean.getViewSwitch().get("send"));
                                holder.dispatchConfirm.setTextColor(context.getColor(R.color.color_1A1A1A));
                                // Example: status 10 shows the in-shipping text with the button
                                // deselected (grey), whatever "send" holds; status 20 without
                                // "send" falls through to the changeSelf check.
                                if (status >= 5 && status < 20) { //配送中置灰按
                                    holder.dispatchConfirm.setSelected(false);
                                    holder.dispatchConfirm.setText(context.getString(R.string.in_shipping));
                                }
                                holder.dispatchConfirm.setBackgroundResource(R.drawable.bg_100_ffe60f);
                            } else if (bean.getViewSwitch().containsKey("changeSelf")) {
                                // changeSelf is shown in white on red and is only checked when the
                                // send branch did not match.
                                holder.dispatchConfirm.setVisibility(View.VISIBLE);
                                holder.dispatchConfirm.setText(bean.getViewSwitch().get("changeSelf"));
                                holder.dispatchConfirm.setTextColor(context.getColor(R.color.color_FFFFFF));
                                holder.dispatchConfirm.setBackgroundResource(R.drawable.bg_100_e71a42);
                            }
                            break;
                        case "2":   //自配订单
                            // Style and the in-shipping text are set before the key check so that
                            // the button has a defined look whenever it becomes visible.
                            holder.dispatchConfirm.setTextColor(context.getColor(R.color.color_1A1A1A));
                            holder.dispatchConfirm.setBackgroundResource(R.drawable.bg_100_ffe60f);
                            holder.dispatchConfirm.setText(context.getString(R.string.in_shipping));
                            // When several keys are present, the later calls overwrite the text,
                            // so pickupFinish wins over endSend, and endSend wins over startSend.
                            if (bean.getViewSwitch().containsKey("startSend") || bean.getViewSwitch().containsKey("endSend") || bean.getViewSwitch().containsKey("pickupFinish")) {
                                holder.dispatchConfirm.setVisibility(View.VISIBLE);
                                if (bean.getViewSwitch().containsKey("startSend")) { //开始配送
                                    holder.dispatchConfirm.setText(bean.getViewSwitch().get("startSend"));
                                }
                                if (bean.getViewSwitch().containsKey("endSend")) { //结束配送
                                    holder.dispatchConfirm.setText(bean.getViewSwitch().get("endSend"));
                                }
                                if (bean.getViewSwitch().containsKey("pickupFinish")) {
                                    holder.dispatchConfirm.setText(bean.getViewSwitch().get("pickupFinish"));
                                }
                            }
                            break;
                    }
                }

                // The confirm view under the prep timer shows packFinish when present and
                // otherwise pack; a tap there is routed by onClick according to whether pack is
                // present.
                if (bean.getViewSwitch().containsKey("packFinish")) {
                    holder.countTimeConfirmTv.setVisibility(View.VISIBLE);
                    holder.countTimeConfirmTv.setText(bean.getViewSwitch().get("packFinish"));
                } else if (bean.getViewSwitch().containsKey("pack")) {    //商家确认出餐
                    holder.countTimeConfirmTv.setVisibility(View.VISIBLE);
                    holder.countTimeConfirmTv.setText(bean.getViewSwitch().get("pack"));
                }

                // The cancel card under the info list shows the refund label first, falling back
                // to minCancel; both send LEFT_BUTTON when tapped.
                if (bean.getViewSwitch().containsKey("refund")) {
                    holder.infoCancelCard.setVisibility(View.VISIBLE);
                    holder.infoCancel.setText(bean.getViewSwitch().get("refund"));
                } else if (bean.getViewSwitch().containsKey("minCancel")) {
                    holder.infoCancelCard.setVisibility(View.VISIBLE);
                    holder.infoCancel.setText(bean.getViewSwitch().get("minCancel"));
                }

                // The button row appears if any key that drives the left or right button exists;
                // pickupFinish counts here as well as in the type "2" dispatch button above.
                holder.buttonLayout.setVisibility(bean.getViewSwitch().containsKey("cancel") || bean.getViewSwitch().containsKey("rejectRefund")
                        || bean.getViewSwitch().containsKey("confirmRefund") || bean.getViewSwitch().containsKey("confirm") || bean.getViewSwitch().containsKey("pickupFinish") ? View.VISIBLE : View.GONE);
                // Without cancel or rejectRefund the left button is hidden but its text is still
                // set below, from get("cancel"), which is then null.
                holder.buttonLeftTv.setVisibility(bean.getViewSwitch().containsKey("cancel") || bean.getViewSwitch().containsKey("rejectRefund") ? View.VISIBLE : View.GONE);

                // The right button's weight is tuned to the left button: 1 next to the
                // reject-refund button, 1.5 next to the plain cancel button, so the right one is
                // wider in the latter case.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.buttonRightTv.getLayoutParams();
                if (bean.getViewSwitch().containsKey("rejectRefund")) {//退款待审核
                    holder.buttonLeftTv.setText(bean.getViewSwitch().get("rejectRefund"));
                    holder.buttonLeftTv.setTextColor(context.getColor(R.color.color_FFFFFF));
                    holder.buttonLeftTv.setBackgroundResource(R.drawable.bg_100_ff7b81_ff2539);
                    layoutParams.weight = 1;
                } else {
                    holder.buttonLeftTv.setText(bean.getViewSwitch().get("cancel"));
                    holder.buttonLeftTv.setTextColor(context.getColor(R.color.color_1A1A1A));
                    holder.buttonLeftTv.setBackgroundResource(R.drawable.bg_100_1_bdbdbd);
                    layoutParams.weight = 1.5f;
                }
                // The params object is changed in place and then set back so the LinearLayout lays
                // out again with the new weight.
                holder.buttonRightTv.setLayoutParams(layoutParams);

                // 右按钮与 OrderFragment 的 RIGHT_BUTTON 取同一顺序：confirmRefund, confirm, pack, pickupFinish
                if (bean.getViewSwitch().containsKey("confirmRefund")) {
                    holder.buttonRightTv.setText(bean.getViewSwitch().get("confirmRefund"));
                    holder.buttonRightTv.setTextColor(context.getColor(R.color.color_FFFFFF));
                    holder.buttonRightTv.setBackgroundResource(R.drawable.bg_100_52db2a_06b814);
                    holder.buttonRightTv.setVisibility(View.VISIBLE);
                } else if (bean.getViewSwitch().containsKey("confirm")) {
                    holder.buttonRightTv.setText(bean.getViewSwitch().get("confirm"));
                    holder.buttonRightTv.setTextColor(context.getColor(R.color.color_FFFFFF));
                    holder.buttonRightTv.setBackgroundResource(R.drawable.bg_100_52db2a_06b814);
                    holder.buttonRightTv.setVisibility(View.VISIBLE);
                    // 接单倒计时，到期后 onItemExpired
                    holder.startCountdown(bean);
                } else if (bean.getViewSwitch().containsKey("pack")) { //商家确认出餐
                    holder.buttonRightTv.setText(bean.getViewSwitch().get("pack"));
                    holder.buttonRightTv.setTextColor(context.getColor(R.color.color_1A1A1A));
                    holder.buttonRightTv.setBackgroundResource(R.drawable.bg_100_ffe60f);
                    holder.buttonRightTv.setVisibility(View.VISIBLE);
                } else if (bean.getViewSwitch().containsKey("pickupFinish")) { //自取订单完成
                    holder.buttonRightTv.setText(bean.getViewSwitch().get("pickupFinish"));
                    holder.buttonRightTv.setTextColor(context.getColor(R.color.color_FFFFFF));
                    holder.buttonRightTv.setBackgroundResource(R.drawable.bg_100_52db2a_06b814);
                    holder.buttonRightTv.setVisibility(View.VISIBLE);
                } else {
                    // With none of the four keys the right button is emptied and hidden, even if
                    // the row is visible for the left button.
                    holder.buttonRightTv.setText("");
                    holder.buttonRightTv.setVisibility(View.GONE);
                }

                // Shows the recycle warning block with the tip text; the block is hidden again
                // above on every bind.
                if (bean.getViewSwitch().containsKey("showRecWarnTip")) {
                    holder.recyclerLayout.setVisibility(View.VISIBLE);
                    holder.recyclerTitleTV.setText(bean.getViewSwitch().get("showRecWarnTip"));
                }
            }

            // 核销页不做订单操作
            if (isConsume) {
                // Applied after all viewSwitch handling, so the consume page hides every action,
                // including the recycle buttons, whatever keys the order carries.
                holder.dispatchConfirm.setVisibility(View.GONE);
                holder.countTimeConfirmTv.setVisibility(View.GONE);
                holder.infoCancelCard.setVisibility(View.GONE);
                holder.buttonLayout.setVisibility(View.GONE);
                holder.recyclerButtons.setVisibility(View.GONE);
            }

            // The text is "#" plus the order number, with the order number itself passed as the
            // part to highlight at scale 2 in white; a null number gives just "#".
            holder.numTv.setText(StringUtils.highlight("#" + StringUtils.nullToEmpty(bean.getOrderNo()), StringUtils.nullToEmpty(bean.getOrderNo()), 2F, Color.WHITE));

            // Shows the order id with a copy icon on the right; tapping it copies the id in
            // onClick.
            holder.stateTV.setText(StringUtils.nullToEmpty(bean.getOrderId()));
            holder.stateTV.setTextColor(context.getColor(R.color.color_71768C));
            holder.stateTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.copy3, 0);

            // The whole shipping description is drawn in one orange colour.
            holder.shippingDescTv.setText(StringUtils.colorText(StringUtils.nullToEmpty(bean.getShippingDesc()), Color.parseColor("#FE5703")));

            // hastenTime is parsed as an Integer: "3" shows the urgent tag, "0" or a negative
            // value hides it, and an empty value hides it without parsing.
            holder.urgentTv.setVisibility(StringUtils.isEmpty(bean.getHastenTime()) ? View.GONE : (Integer.valueOf(bean.getHastenTime()) > 0 ? View.VISIBLE : View.GONE));

            //配送状态
            holder.dispatchSendTv.setText(StringUtils.nullToEmpty(bean.getStatusText()));
            // The dispatch description falls back to an empty string when there is no
            // shippingInfo.
            holder.dispatchDescTv.setText(bean.getShippingInfo() != null ? StringUtils.nullToEmpty(bean.getShippingInfo().getLastStatus()) : "");

            //骑手信息
            if (bean.getRiderInfo() != null && !StringUtils.isEmpty(bean.getRiderInfo().getName())) {
                // The rider block needs both a riderInfo and a non-empty rider name; it repeats
                // the order's statusText as the rider state.
                holder.riderLayout.setVisibility(View.VISIBLE);
                holder.riderNameTv.setText(bean.getRiderInfo().getName());
                holder.riderStateTv.setText(StringUtils.nullToEmpty(bean.getStatusText()));
                holder.riderDescTv.setText(StringUtils.nullToEmpty(bean.getRiderInfo().getLastStatus()));
            } else {
                holder.riderLayout.setVisibility(View.GONE);
            }

            //退款明细
            bindRefundList(null, holder);
            // The refund adapter is first cleared with null so that an order without back info
            // never shows the refunds of the previously bound order.
            if (bean.getBackInfo() != null && bean.getBackInfo().size() > 0) {
                holder.refundLayout.setVisibility(View.VISIBLE);
                bindRefundList(bean.getBackInfo(), holder);
            } else {
                holder.refundLayout.setVisibility(View.GONE);
            }

            // Tags are cleared and hidden first for the same reason; they return only when the
            // consignee has a non-empty tag list.
            bindTagList(null, holder);
            holder.tagRecyclerView.setVisibility(View.GONE);

            //收货人信息
            if (bean.getConsigneeInfo() != null) {
                // The consignee's telephone icon is tied to consigneeInfo being present; without
                // it, the name, phone suffix and address are blanked.
                holder.tel.setVisibility(View.VISIBLE);
                holder.consigneeTv.setText(StringUtils.nullToEmpty(bean.getConsigneeInfo().getConsignee()));
                holder.phoneLastTv.setText(StringUtils.nullToEmpty(bean.getConsigneeInfo().getPhoneLast()));
                // Example: distance "1.2km", area "A", address "B" gives "1.2km ∣ A B"; missing
                // parts become empty strings, not "null".
                holder.addressTv.setText(StringUtils.nullToEmpty(bean.getConsigneeInfo().getDistanceText()) + " ∣ " + StringUtils.nullToEmpty(bean.getConsigneeInfo().getAreaName()) + " " + StringUtils.nullToEmpty(bean.getConsigneeInfo().getAddress()));
                if (bean.getConsigneeInfo().getUserTags() != null && !bean.getConsigneeInfo().getUserTags().isEmpty()) {
                    bindTagList(bean.getConsigneeInfo().getUserTags(), holder);
                    holder.tagRecyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tel.setVisibility(View.GONE);
                holder.consigneeTv.setText("");
                holder.phoneLastTv.setText("");
                holder.addressTv.setText("");
            }

            //时效时间
            holder.meter.stop();
            // The chronometer is stopped before every rebind so that a ticking timer from an
            // earlier order does not keep running on this card.
            if (bean.getPackInfo() != null) {
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.countTimeTv.setText(StringUtils.nullToEmpty(bean.getPackInfo().getTitle()));
                holder.countTimeDescTv.setText(StringUtils.colorText(StringUtils.nullToEmpty(bean.getPackInfo().getDesc()), Color.parseColor("#FF7800")));

                // The running timer needs a numeric stime greater than -1 and packInfo status "1";
                // stime is read as epoch seconds, since it is multiplied by 1000 before being
                // subtracted from the current time in milliseconds.
                if (!StringUtils.isEmpty(bean.getPackInfo().getStime()) && Long.valueOf(bean.getPackInfo().getStime()) > -1
                        && "1".equals(bean.getPackInfo().getStatus())) {
                    // Example: stime 90 seconds in the past gives 90000 ms; stime "0" starts from
                    // zero instead of counting from the epoch.
                    long timestamp = bean.getPackInfo().getStime().equals("0") ? 0 : System.currentTimeMillis() - Long.valueOf(bean.getPackInfo().getStime()) * 1000;
                    holder.meter.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                        // Each listener keeps its own elapsed value, starting from the value
                        // computed at bind time, so rebinding restarts from a freshly computed
                        // value.
                        long elapsedMillis = timestamp;

                        @Override
                        public void onChronometerTick(Chronometer chronometer) {
                            // Adds one second per chronometer tick, which fires about once a
                            // second, instead of reading the clock again. In the example above,
                            // the first tick shows formatElapsed(91).
                            elapsedMillis += 1000;

                            holder.meter.setText("：" + StringUtils.formatElapsed(elapsedMillis / 1000));
                        }
                    });
                    // 开始计时
                    holder.meter.start();
                    holder.meter.setVisibility(View.VISIBLE);
                    holder.timeTipTV.setVisibility(View.GONE);
                } else if ("2".equals(bean.getPackInfo().getStatus())) {
                    // Status "2" shows a fixed duration from packInfo time, passed to
                    // formatElapsed in the same unit as the running timer uses (seconds); the
                    // chronometer is hidden and stays stopped.
                    holder.meter.setVisibility(View.GONE);
                    holder.timeTipTV.setVisibility(View.VISIBLE);
                    holder.timeTipTV.setText("：" + StringUtils.formatElapsed(Long.valueOf(bean.getPackInfo().getTime())));
                } else {
                    // Any other status, or an stime that is empty, -1 or lower, hides both timer
                    // views but keeps the title and description.
                    holder.timeTipTV.setVisibility(View.GONE);
                    holder.meter.setVisibility(View.GONE);
                }
            } else {
                holder.timeLayout.setVisibility(View.GONE);
            }

            // The remarks row is hidden when the remarks are empty, but the text is still
            // refreshed so a recycled card never shows old remarks.
            holder.orderRemarksLayout.setVisibility(StringUtils.isEmpty(bean.getRemarks()) ? View.GONE : View.VISIBLE);
            holder.remarksTv.setText(StringUtils.nullToEmpty(bean.getRemarks()));

            // 商品列表展开/收起
            holder.productCountTv.setText(String.format(context.getString(R.string.count_hints2), StringUtils.nullToEmpty(bean.getGoodsCount())));
            // The open flag lives on the order, not the holder, so the expanded state follows the
            // order when the card is recycled or rebound.
            holder.productCountTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, bean.isOpen() ? R.mipmap.manger_up : R.mipmap.manger_down, 0);
            holder.productLayout.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
            holder.productPricel.setVisibility(bean.isOpen() ? View.GONE : View.VISIBLE);
            // The collapsed price summary and the expectAmountTv further down both show
            // expectAmount.
            holder.productPriceTv.setText(StringUtils.formatAmount(bean.getExpectAmount()));

            // isRefund is true whenever backInfo is non-null, even for an empty list, unlike the
            // refund section above, which also needs at least one entry.
            bindProductList(bean, holder, bean.getBackInfo() != null);

            //商品费用明细
            bindProductDetails(bean, holder);
            // The subtotal is prefixed with "$" here, while the other amounts take their currency
            // from string resources or show none.
            holder.subTotal.setText("$" + StringUtils.formatAmount(bean.getFeeSubtotal()));

            //服务费
            if (bean.getServiceFeeItems() != null) {
                // An empty but non-null service fee list still shows the (empty) list.
                holder.serviceFeeRecyclerView.setVisibility(View.VISIBLE);
                bindServiceFeeList(bean.getServiceFeeItems(), holder);
            } else {
                holder.serviceFeeRecyclerView.setVisibility(View.GONE);
            }

            holder.expectAmountTv.setText(StringUtils.formatAmount(bean.getExpectAmount()));

            // The refund total line below uses the same non-null backInfo test as bindProductList,
            // so an empty refund list still shows a total.
            holder.userRealAmountTv.setText(String.format(context.getString(R.string.customer_pay), StringUtils.formatAmount(bean.getUserRealAmount())));
            holder.refundAmountTv.setVisibility(bean.getBackInfo() != null ? View.VISIBLE : View.GONE);
            holder.refundAmountTv.setText(String.format(context.getString(R.string.total_refund), StringUtils.formatAmount(bean.getBackAmount())));

            // Bound last and always, even when orderInfos is null, which is passed straight to the
            // info adapter.
            bindInfoList(bean.getOrderInfos(), holder);

        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, as RecyclerView requires; the decoration from
        // the constructor adds the margins.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Stops the countdown and the prep chronometer when a card leaves the screen for the pool,
        // so neither keeps running against a detached view.
        super.onViewRecycled(holder);
        holder.release();
    }

    /**
     * 移除一单并刷新其后各行的位置。越界忽略。
     */
    public void removeOrder(int index) {
        // Indexes outside the list are ignored, so a stale position from a delayed callback
        // changes nothing.
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
        notifyItemRemoved(index);
        // Rows after the removed one are rebound so their holders see their new positions.
        // Example: 5 orders, remove index 1; 4 remain and rows 1 to 3 (count 3) are rebound.
        notifyItemRangeChanged(index, items.size() - index);
    }

    /**
     * 停下列表正在进行的滚动（点序号栏跳转前调用）。
     */
    public void stopAutoScroll() {
        // Does nothing when the adapter was built without a RecyclerView.
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
    }

    /**
     * 清掉共享 Handler 上的全部回调，所有行的倒计时一起停。
     */
    public void cancelCallbacks() {
        try {
            // The null token removes every callback and message on this handler, which includes
            // every holder's tick runnable; countdowns resume only when their cards are bound
            // again.
            uiHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
    }

    /**
     * Can be called before or after the adapter is attached; the scroll listener and clicks read
     * the field at the time of the event.
     */
    public void setListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    /**
     * Callbacks from the adapter to its host screen; every position is the adapter position at the
     * time of the event.
     */
    public interface OrderListener {
        /**
         * Sent only for ClickType values; taps that are handled inside the adapter (copy, dialogs,
         * expanding the goods) never reach this.
         */
        void onItemClick(ClickType type, int position);

        /**
         * Sent at most once per countdown, when the confirm countdown of the card at that position
         * reaches zero.
         */
        void onItemExpired(int position);

        /**
         * direction is "down" or "up"; position may be RecyclerView.NO_POSITION.
         */
        void onScrollEvent(String direction, int position);
    }

    //点击类型
    public enum ClickType {
        /**
         * Each tapped view in onClick maps to one value; PAID_DESC and PACK_FOOD's neighbours are
         * listed here even where onClick handles the tap itself.
         */
        PAID_DESC("实付说明"),
        REFUND_DETAILS("退款詳情"),
        NAVIGATION("导航"),
        CALL_CUSTOMER("電話客戶"),
        LEFT_BUTTON("左按钮"),
        RIGHT_BUTTON("右按钮"),
        PRINT("打印"),
        CALL_RIDER("呼叫騎手"),
        CHANGE_SELF("商家自送"),
        PACK_FOOD("確認出餐"),
        START_SEND("開始配送"),
        END_SEND("配送完成"),
        RECYCLER("已回收"),
        RECYCLER_NOT("未回收"),
        RECYCLER_ICON("協商期提示"),
        RECYCLER_FEE("退回費說明"),
        RIDER_TEL("騎手電話"),
        RIDER_POISTION("騎手位置");

        ClickType(String name) {
        }
    }

    /**
     * 初始化订单信息
     */
    public final void bindInfoList(List<OrderEntity.Order.Detail> orderInfos, ViewHolder holder) {
        // Each holder creates its nested adapter once and keeps it across binds; it is set on its
        // RecyclerView again each time before the new items are loaded.
        if (holder.infoAdapter == null) {
            holder.infoAdapter = new InfoAdapter(null, context, holder.infoRecyclerView);
        }
        holder.infoRecyclerView.setAdapter(holder.infoAdapter);
        holder.infoAdapter.setItems(orderInfos);
    }

    /**
     * Passes the order's bag items, the refund flag and whether orderType is "2" to the product
     * adapter.
     */
    public final void bindProductList(OrderEntity.Order bean, ViewHolder holder, boolean isRefund) {
        if (holder.productAdapter == null) {
            holder.productAdapter = new ProductItemAdapter(null, context);
        }
        holder.productRecyclerView.setAdapter(holder.productAdapter);
        holder.productAdapter.setBagItems(bean.getBagItems(), isRefund, "2".equals(bean.getOrderType()));
    }

    /**
     * Fee and activity rows are merged into one list by OrderAppealAdapter.buildDetailList before
     * being shown.
     */
    public final void bindProductDetails(OrderEntity.Order bean, ViewHolder holder) {
        if (holder.detailAdapter == null) {
            holder.detailAdapter = new ProductDetailAdapter(null, context, holder.detailRecyclerView);
        }
        holder.detailRecyclerView.setAdapter(holder.detailAdapter);
        holder.detailAdapter.setItems(OrderAppealAdapter.buildDetailList(bean.getFeeItems(), bean.getActList()));
    }

    /**
     * Unlike the other bind helpers, this one replaces the data before setting the adapter;
     * onBindViewHolder calls it with null first to clear the list.
     */
    public final void bindRefundList(List<OrderEntity.Order.BackInfo> backInfo, ViewHolder holder) {
        if (holder.refundAdapter == null) {
            holder.refundAdapter = new OrderRefundAdapter(null, context, holder.refundDetailsRv);
        }
        holder.refundAdapter.replaceBackInfos(backInfo);
        holder.refundDetailsRv.setAdapter(holder.refundAdapter);
    }

    /**
     * Called only with a non-null list; visibility is handled by the caller.
     */
    public final void bindServiceFeeList(List<OrderEntity.Order.ServiceFeeItems> serviceFeeList, ViewHolder holder) {
        if (holder.serviceFeeAdapter == null) {
            holder.serviceFeeAdapter = new ServiceFeeAdapter(null, context, holder.serviceFeeRecyclerView);
        }
        holder.serviceFeeRecyclerView.setAdapter(holder.serviceFeeAdapter);
        holder.serviceFeeAdapter.setItems(serviceFeeList);
    }

    /**
     * Called with null to clear the tags on every bind, then again with the consignee's tags when
     * there are any.
     */
    public final void bindTagList(List<OrderEntity.Order.ConsigneeInfo.UserTags> tags, ViewHolder holder) {
        if (holder.tagAdapter == null) {
            holder.tagAdapter = new TagAdapter(null, context, holder.tagRecyclerView);
        }
        holder.tagRecyclerView.setAdapter(holder.tagAdapter);
        holder.tagAdapter.setItems(tags);
    }

    /**
     * Inner (non-static) so that it can read the adapter's items, context, uiHandler and
     * orderListener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife fills these fields in the constructor; every id must exist in the item_order
         * layout or binding fails.
         */
        @BindView(R.id.include_state_num)
        public TextView numTv;
        @BindView(R.id.include_state_recycler_goodLayout)
        public View recyclerLayout;
        @BindView(R.id.include_state_recycler_title)
        public TextView recyclerTitleTV;
        @BindView(R.id.include_state_recycler_buttons)
        public View recyclerButtons;
        @BindView(R.id.include_state_type)
        public TextView typeTv;
        @BindView(R.id.include_state_time)
        public TextView shippingDescTv;
        @BindView(R.id.include_state_state)
        public TextView stateTV;
        @BindView(R.id.include_state_title)
        public View stateTitleLayout;
        @BindView(R.id.include_state_refund_layout)
        public View refundLayout;
        @BindView(R.id.include_state_refund_rv)
        public RecyclerView refundDetailsRv;
        @BindView(R.id.include_state_ship_type)
        public TextView shipTypeTV;
        @BindView(R.id.include_state_urgent)
        public TextView urgentTv;
        @BindView(R.id.include_state_self)
        public TextView OrderShippingTypeTv;
        @BindView(R.id.include_state_overtime)
        public TextView includeStateOvertime;
        @BindView(R.id.type_remark)
        public TextView typeRemark;
        @BindView(R.id.include_info_print)
        public ImageView printIM;
        @BindView(R.id.include_info_telephone)
        public ImageView tel;
        @BindView(R.id.include_info_tags_recyclerView)
        public RecyclerView tagRecyclerView;
        @BindView(R.id.include_info_name)
        public TextView consigneeTv;
        @BindView(R.id.include_info_phoneLast)
        public TextView phoneLastTv;
        @BindView(R.id.include_info_address)
        public TextView addressTv;
        @BindView(R.id.include_info_address_layout)
        public View addressLayout;
        @BindView(R.id.include_dispatch_layout)
        public View dispatchLayout;
        @BindView(R.id.include_dispatch_send)
        public TextView dispatchSendTv;
        @BindView(R.id.include_dispatch_desc)
        public TextView dispatchDescTv;
        @BindView(R.id.include_dispatch_confirm)
        public TextView dispatchConfirm;
        @BindView(R.id.include_rider_layout)
        public View riderLayout;
        @BindView(R.id.include_rider_name)
        public TextView riderNameTv;
        @BindView(R.id.include_rider_state)
        public TextView riderStateTv;
        @BindView(R.id.include_rider_describe)
        public TextView riderDescTv;
        @BindView(R.id.include_order_time_layout)
        public View timeLayout;
        @BindView(R.id.include_order_time_title)
        public TextView countTimeTv;
        @BindView(R.id.include_order_time_count)
        public Chronometer meter;
        @BindView(R.id.include_order_time_tip)
        public TextView timeTipTV;
        @BindView(R.id.include_order_time_describe)
        public TextView countTimeDescTv;
        @BindView(R.id.include_order_time_confirm)
        public TextView countTimeConfirmTv;
        @BindView(R.id.include_products_count)
        public TextView productCountTv;
        @BindView(R.id.include_products_pricel)
        public LinearLayout productPricel;
        @BindView(R.id.include_products_price)
        public TextView productPriceTv;
        @BindView(R.id.include_products_list_info)
        public View productLayout;
        @BindView(R.id.include_products_RecyclerView)
        public RecyclerView productRecyclerView;
        @BindView(R.id.include_products_detail_recyclerView)
        public RecyclerView detailRecyclerView;
        @BindView(R.id.include_products_total)
        public TextView subTotal;
        @BindView(R.id.include_service_fee_rv)
        public RecyclerView serviceFeeRecyclerView;
        @BindView(R.id.include_products_expectAmount)
        public TextView expectAmountTv;
        @BindView(R.id.include_products_userRealAmount)
        public TextView userRealAmountTv;
        @BindView(R.id.include_products_refundAmount)
        public TextView refundAmountTv;
        @BindView(R.id.include_products_remarks_layout)
        public View orderRemarksLayout;
        @BindView(R.id.include_products_remarks)
        public TextView remarksTv;
        @BindView(R.id.include_order_info_recyclerView)
        public RecyclerView infoRecyclerView;
        @BindView(R.id.include_order_info_card)
        public CardView infoCancelCard;
        @BindView(R.id.include_order_info_cancel)
        public TextView infoCancel;
        @BindView(R.id.include_button_layout)
        public View buttonLayout;
        @BindView(R.id.include_button_left)
        public TextView buttonLeftTv;
        @BindView(R.id.include_button_right)
        public TextView buttonRightTv;

        /**
         * Nested adapters owned by this holder, created on first use by the bind helpers and
         * reused for every order the card shows.
         */
        public ProductItemAdapter productAdapter;
        public ProductDetailAdapter detailAdapter;
        public OrderRefundAdapter refundAdapter;
        public InfoAdapter infoAdapter;
        public TagAdapter tagAdapter;
        public ServiceFeeAdapter serviceFeeAdapter;

        /**
         * Remaining time of the confirm countdown; it goes down by 1000 per tick and the countdown
         * ends at zero or below.
         */
        public long countdownMillis = 0; // 倒计时剩余毫秒
        /**
         * Created once so that the same instance is posted and later removed; a new method
         * reference on every call would not match in removeCallbacks.
         */
        public Runnable tickRunnable;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The chronometer keeps this format, although the prep timer's tick listener writes
            // its own text with the same prefix.
            meter.setFormat("： %s");
            tickRunnable = this::tick;
        }

        /**
         * Runs on the main looper through uiHandler; it lowers the remaining time by one second
         * and lets refreshCountdown redraw and schedule the next tick.
         */
        private void tick() {
            countdownMillis -= 1000;
            refreshCountdown();
        }

        // expireTime 为秒；0 或空表示不限时，不倒计时
        public void startCountdown(OrderEntity.Order order) {
            // A non-numeric expireTime is caught here and leaves the countdown off.
            try {
                if (StringUtils.isEmpty(order.getExpireTime()) || Long.valueOf(order.getExpireTime()) <= 0) {
                    return;
                }
                // expireTime is taken as epoch seconds. Example: an expiry 300 seconds from now
                // gives 300000 ms and the button shows the confirm text plus formatElapsed(300). A
                // time already past goes straight to the expiry handling.
                countdownMillis = Long.valueOf(order.getExpireTime()) * 1000 - System.currentTimeMillis();
                refreshCountdown();
            } catch (Exception e) {

            }
        }

        /**
         * Removes only this holder's pending tick; other cards keep counting.
         */
        public void cancelTick() {
            try {
                uiHandler.removeCallbacks(tickRunnable);
            } catch (Exception e) {

            }
        }

        /**
         * Stops both timers on this card; the caller is onViewRecycled.
         */
        public void release() {
            cancelTick();
            meter.stop();
        }

        /**
         * 每秒一次：到期停表并通知一次，否则右按钮显示 接单文字 + 剩余时间。
         */
        public void refreshCountdown() {
            // The tick loop continues only by reposting itself, so each path that returns without
            // posting ends the countdown.
            try {
                // Read fresh on every tick, so after removeOrder or other changes the button text
                // and expiry notice use the card's current position.
                int pos = getAdapterPosition();
                // On expiry the pending tick is removed, and the listener is told once if the card
                // still has a valid position; with no position the expiry is dropped.
                if (countdownMillis <= 0) {
                    cancelTick();
                    if (pos >= getItems().size() || pos < 0) {
                        return;
                    }
                    if (orderListener != null) {
                        orderListener.onItemExpired(pos);
                    }
                    return;
                }
                // While the card has no valid position the countdown keeps ticking without
                // touching the button, so the remaining time stays correct once a position
                // appears.
                if (pos >= getItems().size() || pos < 0) {
                    // 首次绑定时还没有位置，只写文字不读列表
                    uiHandler.postDelayed(tickRunnable, 1000);
                    return;
                }
                // Reads the confirm label from the order currently at this position and appends
                // the remaining whole seconds, for example 61500 ms gives formatElapsed(61).
                buttonRightTv.setText(getItems().get(pos).getViewSwitch().get("confirm") + StringUtils.formatElapsed(countdownMillis / 1000));
                // Posting after the text update keeps one pending tick per holder; a missing
                // confirm key shows "null" plus the time rather than stopping.
                uiHandler.postDelayed(tickRunnable, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @OnClick({R.id.include_button_left, R.id.include_button_right, R.id.include_products_userRealAmount, R.id.include_rider_position, R.id.include_rider_telephone, R.id.include_info_address_layout, R.id.include_info_telephone, R.id.include_dispatch_desc, R.id.include_info_print, R.id.include_rider_describe, R.id.include_dispatch_confirm, R.id.include_state_recycler_button_recycler, R.id.include_state_recycler_button_no_recycler, R.id.include_state_recycler_icon, R.id.include_state_recycler_fee, R.id.include_order_time_confirm, R.id.include_state_type, R.id.include_order_info_cancel, R.id.include_state_state, R.id.include_state_refund_layout, R.id.include_products_count, R.id.include_products_pricel})
        public void onClick(View v) {
            // Every listed view id goes through here; an exception while handling a tap is
            // swallowed and the tap does nothing.
            try {
                // Taps on a card that is being removed or animated have no valid position and are
                // ignored.
                int pos = getAdapterPosition();
                if (pos >= getItems().size() || pos < 0) {
                    return;
                }
                // The order is looked up at tap time, so the action uses the order now shown at
                // this position, not the one from the original bind.
                OrderEntity.Order bean = items.get(pos);
                // Stays null for taps handled inside the adapter and for dispatch taps with no
                // matching key; only a non-null type reaches the listener.
                ClickType type = null;
                switch (v.getId()) {
                    case R.id.include_state_state:
                        // Copies the order id and posts an ORDER_COPY event on the default
                        // EventBus, so any subscriber can react, for example by showing a notice.
                        StringUtils.copyToClipboard(context, bean.getOrderId());
                        BusEvent event = new BusEvent<>();
                        event.setType(BusEnum.ORDER_COPY);
                        EventBus.getDefault().post(event);
                        break;
                    case R.id.include_state_type:
                        // Shows the pre-order explanation dialog with the formatted estimate time.
                        new ShowAdvanceDailog(context).showAdvanceMessage(context.getString(R.string.book_explain), "", StringUtils.formatDate(bean.getEstimateTime()));
                        break;
                    case R.id.include_products_count:
                    case R.id.include_products_pricel:
                        // Toggles the order's open flag and rebinds only this card, which swaps
                        // the goods list and the collapsed price summary.
                        bean.setOpen(!bean.isOpen());
                        notifyItemChanged(pos);
                        break;
                    case R.id.include_dispatch_desc:
                    case R.id.include_rider_describe:
                        // Both the dispatch description and the rider description open the same
                        // step dialog with the order's actions, rider, number, status and shipping
                        // description.
                        new StepDialog(context)
                                .showRider(bean.getActions(), bean.getRiderInfo(), StringUtils.nullToEmpty(bean.getOrderNo()), StringUtils.nullToEmpty(bean.getStatusText()), StringUtils.nullToEmpty(bean.getShippingDesc()));
                        break;
                    case R.id.include_products_userRealAmount: //实付说明
                        // The paid-amount explanation opens only when there are user fee rows;
                        // otherwise the tap does nothing.
                        if (bean.getUserFees() != null && bean.getUserFees().size() > 0) {
                            new ShowList2Dialog(context).showFeesWithType(context.getString(R.string.ad_order_pay_ins), "", "1", bean.getUserFees());
                        }
                        break;
                    case R.id.include_info_print:
                        type = ClickType.PRINT;
                        break;
                    case R.id.include_info_telephone:
                        type = ClickType.CALL_CUSTOMER;
                        break;
                    case R.id.include_dispatch_confirm:
                        // Shipping type "1" checks send before changeSelf, as in the bind. A
                        // greyed in-shipping button without a send key leaves the type null.
                        if ("1".equals(bean.getShippingType())) {
                            if (bean.getViewSwitch().containsKey("send")) {
                                type = ClickType.CALL_RIDER;
                            } else if (bean.getViewSwitch().containsKey("changeSelf")) {
                                type = ClickType.CHANGE_SELF;
                            }
                        } else if ("2".equals(bean.getShippingType())) {
                            // Shipping type "2" checks startSend first, then endSend, then
                            // pickupFinish, which is sent as RIGHT_BUTTON.
                            if (bean.getViewSwitch().containsKey("startSend")) { //开始配送
                                type = ClickType.START_SEND;
                            } else if (bean.getViewSwitch().containsKey("endSend")) { //结束配送
                                type = ClickType.END_SEND;
                            } else if (bean.getViewSwitch().containsKey("pickupFinish")) {
                                type = ClickType.RIGHT_BUTTON;
                            }
                        }
                        break;
                    case R.id.include_state_refund_layout: //退款信息查看
                        type = ClickType.REFUND_DETAILS;
                        break;
                    case R.id.include_rider_position: //骑手位置
                        type = ClickType.RIDER_POISTION;
                        break;
                    case R.id.include_rider_telephone: //骑手电话
                        type = ClickType.RIDER_TEL;
                        break;
                    case R.id.include_info_address_layout: //配送地址
                        type = ClickType.NAVIGATION;
                        break;
                    case R.id.include_button_right:
                        type = ClickType.RIGHT_BUTTON;
                        break;
                    case R.id.include_button_left:
                    case R.id.include_order_info_cancel:
                        type = ClickType.LEFT_BUTTON;
                        break;
                    case R.id.include_state_recycler_button_no_recycler://未回收
                        type = ClickType.RECYCLER_NOT;
                        break;
                    case R.id.include_state_recycler_button_recycler: //已回收
                        type = ClickType.RECYCLER;
                        break;
                    case R.id.include_state_recycler_icon:
                        type = ClickType.RECYCLER_ICON;
                        break;
                    case R.id.include_state_recycler_fee:
                        type = ClickType.RECYCLER_FEE;
                        break;
                    case R.id.include_order_time_confirm:     //确认出餐
                        // "pack" 与右按钮同一动作；只有 "packFinish" 走 PACK_FOOD
                        type = bean.getViewSwitch().containsKey("pack") ? ClickType.RIGHT_BUTTON : ClickType.PACK_FOOD;
                        break;
                }
                // Only a resolved type and a registered listener produce a callback, with the
                // position checked above.
                if (type != null && orderListener != null) {
                    orderListener.onItemClick(type, pos);
                }
            } catch (Exception e) {
            }
        }
    }
}
