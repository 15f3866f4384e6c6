/*
 * Shows a list of appealed orders as cards in a RecyclerView and turns taps on a card into
 * ClickType actions for an OnOrderActionListener. onBindViewHolder reads each item's OrderBean and
 * sets visibility, text and colours from its shippingType, timeType, status and the viewSwitch
 * map; the keys of that map decide which buttons appear and with which labels. Nested lists are
 * filled through child adapters that the bind helpers create lazily, one set per holder. An
 * order-confirm countdown runs on the adapter's single main-thread Handler, with one Runnable per
 * holder, and is cancelled when the holder is recycled.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderAppealBean;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.dialog.ShowAdvanceDailog;
import com.dalmezo.business.dialog.ShowList2Dialog;
import com.dalmezo.business.dialog.StepDialog;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

/**
 * Items are OrderAppealBean.ListBean. Row order data comes from getOrder(), while the appeal
 * status, times and texts are read from the ListBean itself.
 */
public class OrderAppealAdapter extends BaseListAdapter<OrderAppealBean.ListBean, OrderAppealAdapter.ViewHolder> {

    /**
     * A single Handler on the main looper, shared by every holder for countdown ticks. cancelTick
     * removes only one holder's Runnable, while clearCallbacks empties the queue for all holders.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept from the constructor. It may be null, in which case no spacing decoration was added.
     */
    public RecyclerView recyclerView;

    /**
     * Receives row actions and countdown expiry. It may stay null; every call site checks for
     * that, so without a listener a tap only does what the holder handles itself: dialogs and
     * copying the order id.
     */
    public OnOrderActionListener onActionListener;

    /**
     * @param items       数据集合
     * @param mContext    上下文
     * @param recyclerView 列表
     *                    条目分割线
     */
    public OrderAppealAdapter(List<OrderAppealBean.ListBean> items, Context mContext, RecyclerView recyclerView) {
        super(items, mContext);
        // The decoration is added once per constructed adapter. RecyclerView adds the offsets of
        // all its decorations together, so creating another adapter with the same RecyclerView
        // doubles the spacing.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = mContext.getResources().getDimensionPixelOffset(R.dimen.sw_15dp);
                    outRect.left = mContext.getResources().getDimensionPixelOffset(R.dimen.sw_15dp);
                    outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.sw_15dp);
                    // Compared with the item count at layout time. With 5 items, only position 4
                    // gets the 20dp bottom gap and every other card gets 0, so cards are separated
                    // only by their 15dp top offsets.
                    if (parent.getChildAdapterPosition(view) == getItems().size() - 1) {
                        outRect.bottom = mContext.getResources().getDimensionPixelOffset(R.dimen.sw_20dp);
                    } else {
                        outRect.bottom = 0;
                    }
                }
            });
        }
        this.recyclerView = recyclerView;
    }

    /**
     * Everything runs inside one try whose catch discards the exception. A failure, such as a null
     * orderType or a non-numeric hastenTime, stops binding at that step. The remaining views then
     * keep whatever an earlier row set on this reused holder, so any view one branch shows needs
     * another branch that hides or resets it.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            OrderAppealBean.ListBean.OrderBean bean = getItems().get(position).getOrder();

            // Overtime text replaces the shipping title. For shipping type "3", the switch below
            // can show OrderShippingTypeTv again when a shipping title exists, so this step has to
            // stay before that switch.
            if (!StringUtils.isEmpty(bean.getOutTimeText())) {
                holder.OrderShippingTypeTv.setVisibility(View.GONE);
                holder.includeStateOvertime.setVisibility(View.VISIBLE);
                holder.includeStateOvertime.setText(bean.getOutTimeText());
            } else {
                holder.OrderShippingTypeTv.setVisibility(View.VISIBLE);
                holder.includeStateOvertime.setVisibility(View.GONE);
            }

            // Only orderType "2" shows the remark. equals on a null orderType throws and ends the
            // bind through the outer catch.
            holder.typeRemark.setVisibility(bean.getOrderType().equals("2") ? View.VISIBLE : View.GONE);

            // The numeric status is used later to grey the delivery button while status is in the
            // range 5 to 19.
            int status = bean.getStatus();      //订单状态

            // Sets the badge text and drawable for shipping type "1", "2" or "3". Any other value
            // leaves the badge, the address row and stateTitleLayout as the previous bind left
            // them.
            if (!StringUtils.isEmpty(bean.getShippingType())) {
                switch (bean.getShippingType()) {
                    case "1":
                        holder.shipTypeTV.setText(context.getString(R.string.special_delivery));
                        holder.shipTypeTV.setBackgroundResource(R.drawable.bg_pro_send);
                        holder.OrderShippingTypeTv.setVisibility(View.GONE);
                        holder.addressLayout.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        holder.shipTypeTV.setText(context.getString(R.string.self_delivery));
                        holder.shipTypeTV.setBackgroundResource(R.drawable.bg_self_send);
                        holder.stateTitleLayout.setVisibility(View.VISIBLE);
                        holder.OrderShippingTypeTv.setVisibility(View.GONE);
                        holder.addressLayout.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        holder.stateTitleLayout.setVisibility(View.VISIBLE);
                        holder.shipTypeTV.setText(context.getString(R.string.take_oneself));
                        holder.shipTypeTV.setBackgroundResource(R.drawable.bg_walk_in);

                        if (!StringUtils.isEmpty(bean.getShippingTitle())) {
                            holder.OrderShippingTypeTv.setVisibility(View.VISIBLE);
                            holder.OrderShippingTypeTv.setText(bean.getShippingTitle());
                        }

                        // Self-pickup has no delivery address, so both the address row and the
                        // dispatch area are hidden.
                        holder.addressLayout.setVisibility(View.GONE);
                        holder.dispatchLayout.setVisibility(View.GONE);

                        break;
                }
            }

            // Runs after the shipping switch and overrides its stateTitleLayout choice. For
            // timeType "1" the title shows only for shipping type "3" or when overtime text
            // exists. Example: shipping "2" with timeType "1" and no overtime text sets the title
            // VISIBLE in the switch above, then GONE here.
            if (!StringUtils.isEmpty(bean.getTimeType())) {
                switch (bean.getTimeType()) {
                    case "1": {   //及时
                        holder.typeTv.setVisibility(View.GONE);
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

            // Both buttons are reset to the selected look on every bind, because a reused holder
            // may still carry the greyed in-shipping state from another row.
            holder.dispatchConfirm.setSelected(true);
            holder.includeDispatchAskConfirm.setSelected(true);

            //按钮
            if (bean.getViewSwitch() != null) {
                if (!StringUtils.isEmpty(bean.getShippingType())) {
                    switch (bean.getShippingType()) {
                        case "1":   //配送订单
                            // The button shows when the "send" key exists or status is 5 to 19.
                            // Example: status 7 with no "send" key first sets the label to
                            // get("send"), which is null, then replaces it with the in-shipping
                            // string and the greyed style.
                            if (bean.getViewSwitch().containsKey("send") || (status >= 5 && status < 20)) {//发货按钮
                                holder.dispatchConfirm.setVisibility(View.VISIBLE);
                                holder.dispatchConfirm.setText(bean.getViewSwitch().get("send"));
                                if (status >= 5 && status < 20) { //配送中置灰按
                                    holder.dispatchConfirm.setSelected(false);
                                    holder.dispatchConfirm.setTextColor(context.getColor(R.color.color_1A1A1A));
                                    holder.dispatchConfirm.setText(context.getString(R.string.in_shipping));
                                }

                                holder.dispatchConfirm.setBackgroundResource(R.drawable.bg_100_ffe60f);

                            } else if (bean.getViewSwitch().containsKey("changeSelf")) {
                                // Reached only when "send" is absent and status is outside 5 to
                                // 19. "changeSelf" gives the button white text on a red
                                // background.
                                holder.dispatchConfirm.setVisibility(View.VISIBLE);
                                holder.dispatchConfirm.setText(bean.getViewSwitch().get("changeSelf"));
                                holder.dispatchConfirm.setTextColor(context.getColor(R.color.color_FFFFFF));
                                holder.dispatchConfirm.setBackgroundResource(R.drawable.bg_100_e71a42);
                            } else {
                                holder.dispatchConfirm.setVisibility(View.GONE);
                            }

                            break;
                        case "2":   //自配订单
                            // Defaults are set first, and then each key that is present overwrites
                            // the label in turn, so the last one checked wins. "startSend"
                            // together with "endSend" shows the "endSend" label, and
                            // "pickupFinish" beats both.
                            holder.dispatchConfirm.setTextColor(context.getColor(R.color.color_1A1A1A));
                            holder.dispatchConfirm.setBackgroundResource(R.drawable.bg_100_ffe60f);
                            holder.dispatchConfirm.setText(context.getString(R.string.in_shipping));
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
                            } else {
                                holder.dispatchConfirm.setVisibility(View.GONE);
                            }
                            break;
                        // Self-pickup leaves dispatchConfirm untouched. Its dispatch layout was
                        // already hidden in the shipping switch.
                        case "3"://自提
                            break;
                    }
                }

                // "packFinish" takes priority over "pack" for the confirm label. Only when both
                // keys are absent is the button hidden.
                if (bean.getViewSwitch().containsKey("packFinish")) {
                    holder.countTimeConfirmTv.setVisibility(View.VISIBLE);
                    holder.countTimeConfirmTv.setText(bean.getViewSwitch().get("packFinish"));
                } else if (bean.getViewSwitch().containsKey("pack")) {    //商家确认出餐
                    holder.countTimeConfirmTv.setVisibility(View.VISIBLE);
                    holder.countTimeConfirmTv.setText(bean.getViewSwitch().get("pack"));
                } else {
                    holder.countTimeConfirmTv.setVisibility(View.GONE);
                }

                // Both checks write the same card. "refund" takes priority over "minCancel" when
                // both are present, and the card is hidden only when neither is present.
                if (bean.getViewSwitch().containsKey("minCancel")) {
                    holder.infoCancelCard.setVisibility(View.VISIBLE);
                    holder.infoCancel.setText(bean.getViewSwitch().get("minCancel"));
                } else {
                    holder.infoCancelCard.setVisibility(View.GONE);
                }
                if (bean.getViewSwitch().containsKey("refund")) {
                    holder.infoCancelCard.setVisibility(View.VISIBLE);
                    holder.infoCancel.setText(bean.getViewSwitch().get("refund"));
                } else if (!bean.getViewSwitch().containsKey("minCancel")) {
                    holder.infoCancelCard.setVisibility(View.GONE);
                }


                // The bottom button bar shows only for "cancel" or "rejectRefund". These two keys
                // also pick which of the branches below fills the buttons.
                holder.buttonLayout.setVisibility(bean.getViewSwitch().containsKey("cancel") || bean.getViewSwitch().containsKey("rejectRefund") ? View.VISIBLE : View.GONE);

                // The "cancel" branch gives the right button a layout weight of 1.5. The refund
                // branch sets it back to 1, so the weight always matches the branch taken on this
                // bind.
                if (bean.getViewSwitch().containsKey("cancel")) { //待接单
                    holder.buttonLeftTv.setText(bean.getViewSwitch().get("cancel"));
                    holder.buttonLeftTv.setTextColor(context.getColor(R.color.color_1A1A1A));
                    holder.buttonLeftTv.setBackgroundResource(R.drawable.bg_100_1_bdbdbd);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.buttonRightTv.getLayoutParams();
                    layoutParams.weight = 1.5f;
                    holder.buttonRightTv.setLayoutParams(layoutParams);
                    // A "confirm" key turns the right button into a countdown. startCountdown
                    // computes the time left from the order's expireTime, and refreshCountdown
                    // then rewrites this label every second with the remaining time appended.
                    if (bean.getViewSwitch().containsKey("confirm")) {
                        try {
                            holder.buttonRightTv.setText(bean.getViewSwitch().get("confirm"));
                            holder.buttonRightTv.setTextColor(context.getColor(R.color.color_FFFFFF));
                            holder.buttonRightTv.setBackgroundResource(R.drawable.bg_100_52db2a_06b814);
                            holder.buttonRightTv.setVisibility(View.VISIBLE);

                            holder.startCountdown(bean);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
                        holder.buttonRightTv.setText("");
                        holder.buttonRightTv.setVisibility(View.GONE);
                    }
                } else if (bean.getViewSwitch().containsKey("rejectRefund")) {//退款待审核
                    holder.buttonLeftTv.setText(bean.getViewSwitch().get("rejectRefund"));
                    holder.buttonLeftTv.setTextColor(context.getColor(R.color.color_FFFFFF));
                    holder.buttonLeftTv.setBackgroundResource(R.drawable.bg_100_ff7b81_ff2539);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.buttonRightTv.getLayoutParams();
                    layoutParams.weight = 1;
                    holder.buttonRightTv.setLayoutParams(layoutParams);
                    // Without "confirmRefund", only the text is cleared. The right button's
                    // visibility and colours are not changed here.
                    if (bean.getViewSwitch().containsKey("confirmRefund")) {
                        holder.buttonRightTv.setText(bean.getViewSwitch().get("confirmRefund"));
                        holder.buttonRightTv.setTextColor(context.getColor(R.color.color_FFFFFF));
                        holder.buttonRightTv.setBackgroundResource(R.drawable.bg_100_52db2a_06b814);
                        holder.buttonRightTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.buttonRightTv.setText("");
                    }

                }


                // The recycling warning block shows when "showRecWarnTip" exists, with that key's
                // value as its title.
                if (bean.getViewSwitch().containsKey("showRecWarnTip")) {
                    holder.recyclerLayout.setVisibility(View.VISIBLE);
                    holder.recyclerTitleTV.setText(bean.getViewSwitch().get("showRecWarnTip"));
                } else {
                    holder.recyclerLayout.setVisibility(View.GONE);
                }

            }


            // Prefixes the order number with "#". The same number is passed to
            // StringUtils.highlight as the part to emphasise, with scale 2F and white colour.
            holder.numTv.setText(StringUtils.highlight("#" + StringUtils.nullToEmpty(bean.getOrderNo()), StringUtils.nullToEmpty(bean.getOrderNo()), 2F, Color.WHITE));


            // stateTV shows the order id with a copy icon at its end. Tapping it copies the id in
            // onClick.
            holder.stateTV.setText(StringUtils.nullToEmpty(bean.getOrderId()));
            holder.stateTV.setTextColor(context.getColor(R.color.color_71768C));
            holder.stateTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.copy3, 0);

            holder.shippingDescTv.setText(StringUtils.colorText(StringUtils.nullToEmpty(bean.getShippingDesc()), Color.parseColor("#FE5703")));

            // A non-empty hastenTime must parse as an int. "3" shows the urgent tag and "0" hides
            // it, while a non-numeric value throws and ends the bind.
            holder.urgentTv.setVisibility(StringUtils.isEmpty(bean.getHastenTime()) ? View.GONE : (Integer.valueOf(bean.getHastenTime()) > 0 ? View.VISIBLE : View.GONE));

            //退款明细
            bindRefundList(null, holder);
            // The unconditional bindRefundList(null) just before this line clears the previous
            // row's refunds. A non-empty backInfo is then bound again and the section is shown.
            if (bean.getBackInfo() != null && bean.getBackInfo().size() > 0) {
                holder.refundLayout.setVisibility(View.VISIBLE);
                bindRefundList(bean.getBackInfo(), holder);
            } else {
                holder.refundLayout.setVisibility(View.GONE);
            }

            // Tags are cleared the same way and refilled only when the consignee has tags. When
            // consigneeInfo is null, the name, phone and address texts keep the previous row's
            // values.
            bindTagList(null, holder);

            //收货人信息
            if (bean.getConsigneeInfo() != null) {
                holder.consigneeTv.setText(StringUtils.nullToEmpty(bean.getConsigneeInfo().getConsignee()));
                holder.phoneLastTv.setText(StringUtils.nullToEmpty(bean.getConsigneeInfo().getPhoneLast()));
                // Example: distance "1.2km", area "Area" and address "Street 5" give "1.2km ∣ Area
                // Street 5"; a null part becomes empty text.
                holder.addressTv.setText(StringUtils.nullToEmpty(bean.getConsigneeInfo().getDistanceText()) + " ∣ " + StringUtils.nullToEmpty(bean.getConsigneeInfo().getAreaName()) + " " + StringUtils.nullToEmpty(bean.getConsigneeInfo().getAddress()));

                if (bean.getConsigneeInfo().getUserTags() != null && !bean.getConsigneeInfo().getUserTags().isEmpty()) {
                    bindTagList(bean.getConsigneeInfo().getUserTags(), holder);
                    holder.tagRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    holder.tagRecyclerView.setVisibility(View.GONE);
                }
            }

            //时效时间
            if (bean.getPackInfo() != null) {
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.countTimeTv.setText(StringUtils.nullToEmpty(bean.getPackInfo().getTitle()));
                holder.countTimeDescTv.setText(StringUtils.colorText(StringUtils.nullToEmpty(bean.getPackInfo().getDesc()), Color.parseColor("#FF7800")));

                // The live timer needs a non-empty stime that parses to 0 or more, and pack status
                // "1". stime "0" starts the count at zero; otherwise the count starts at now minus
                // stime seconds. Example: a stime 90 seconds in the past gives 90000 ms.
                if (!StringUtils.isEmpty(bean.getPackInfo().getStime()) && Long.valueOf(bean.getPackInfo().getStime()) > -1
                        && !StringUtils.isEmpty(bean.getPackInfo().getStatus()) && bean.getPackInfo().getStatus().equals("1")) {
                    long timestamp = bean.getPackInfo().getStime().equals("0") ? 0 : System.currentTimeMillis() - Long.valueOf(bean.getPackInfo().getStime()) * 1000;
                    holder.meter.setVisibility(View.VISIBLE);
                    // Each bind installs a fresh listener that keeps its own counter, adding 1000
                    // ms per tick instead of reading the clock. From a 90000 ms start, the first
                    // tick shows formatElapsed(91). The Chronometer fires this listener after
                    // writing its own formatted text, so the listener's text is what appears.
                    holder.meter.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                        long elapsedMillis = timestamp;

                        @Override
                        public void onChronometerTick(Chronometer chronometer) {
                            elapsedMillis += 1000;

                            holder.meter.setText("：" + StringUtils.formatElapsed(elapsedMillis / 1000));
                        }
                    });
                    // 开始计时
                    holder.meter.start();
                    holder.meter.setVisibility(View.VISIBLE);
                    holder.timeTipTV.setVisibility(View.GONE);
                } else if ("2".equals(bean.getPackInfo().getStatus())) {
                    holder.meter.setVisibility(View.GONE);
                    holder.meter.stop();
                    holder.timeTipTV.setVisibility(View.VISIBLE);
                    holder.timeTipTV.setText("：" + StringUtils.formatElapsed(Long.valueOf(bean.getPackInfo().getTime())));
                } else {
                    holder.timeTipTV.setVisibility(View.GONE);
                    holder.meter.setVisibility(View.GONE);
                    holder.meter.stop();
                }
            } else {
                holder.timeLayout.setVisibility(View.GONE);
            }
            // These three sections are hidden for every row here, after the shipping and button
            // logic above and regardless of its result.
            holder.dispatchLayout.setVisibility(View.GONE);
            holder.includeDispatchAskLayout.setVisibility(View.GONE);
            holder.riderLayout.setVisibility(View.GONE);

            holder.orderRemarksLayout.setVisibility(StringUtils.isEmpty(bean.getRemarks()) ? View.GONE : View.VISIBLE);
            holder.remarksTv.setText(StringUtils.nullToEmpty(bean.getRemarks()));

            holder.productCountTv.setText(String.format(context.getString(R.string.count_hints2), StringUtils.nullToEmpty(bean.getGoodsCount())));
            // isOpen toggles between the full product list and the compact price line, so exactly
            // one of them is visible.
            holder.productLayout.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
            holder.productPricel.setVisibility(bean.isOpen() ? View.GONE : View.VISIBLE);
            holder.productPriceTv.setText(StringUtils.formatAmount(bean.getExpectAmount()));

            // isRefund is true whenever backInfo is non-null, even if it is empty. The refund
            // section above additionally requires at least one entry.
            bindProductList(bean, holder, bean.getBackInfo() != null);

            //商品费用明细
            bindProductDetails(bean, holder);
            // The subtotal is prefixed with "$" after StringUtils.formatAmount.
            holder.subTotal.setText("$" + StringUtils.formatAmount(bean.getFeeSubtotal()));

            //服务费
            if (bean.getServiceFeeItems() != null) {
                holder.serviceFeeRecyclerView.setVisibility(View.VISIBLE);
                bindServiceFeeList(bean.getServiceFeeItems(), holder);
            } else {
                holder.serviceFeeRecyclerView.setVisibility(View.GONE);
            }

            holder.expectAmountTv.setText(StringUtils.formatAmount(bean.getExpectAmount()));

            holder.userRealAmountTv.setText(String.format(context.getString(R.string.customer_pay), StringUtils.formatAmount(bean.getUserRealAmount())));
            // The refund total shows whenever backInfo is non-null, following the same test as
            // isRefund above.
            holder.refundAmountTv.setVisibility(bean.getBackInfo() != null ? View.VISIBLE : View.GONE);
            holder.refundAmountTv.setText(String.format(context.getString(R.string.total_refund), StringUtils.formatAmount(bean.getBackAmount())));


            bindInfoList(bean.getOrderInfos(), holder);
            // Status 0, 1 and 2 disable the appeal button, and Android delivers no clicks to a
            // disabled view, so ORDER_APPEAL can fire only from the default case. Status 0 shows
            // the creation time, while 1 and 2 show the check time. Status 2 shows the appeal
            // result instead of the appeal content.
            switch (getItems().get(position).getAppealStatus()) {
                case 0:
                    holder.appealTime.setVisibility(View.VISIBLE);
                    holder.appeal.setEnabled(false);
                    holder.appealTime.setText(StringUtils.nullToEmpty(getItems().get(position).getAppealCreateTime()));
                    holder.appealDesc.setText(StringUtils.nullToEmpty(getItems().get(position).getAppealContent()));
                    holder.appealDesc.setTextColor(Color.parseColor("#FA220A"));
                    holder.appeal.setText(context.getString(R.string.ad_appeal_have));
                    break;
                case 1:
                    holder.appealTime.setVisibility(View.VISIBLE);
                    holder.appeal.setEnabled(false);
                    holder.appealTime.setText(StringUtils.nullToEmpty(getItems().get(position).getAppealCheckTime()));
                    holder.appealDesc.setText(StringUtils.nullToEmpty(getItems().get(position).getAppealContent()));
                    holder.appealDesc.setTextColor(Color.parseColor("#FA220A"));
                    holder.appeal.setText(context.getString(R.string.ad_appeal_success));
                    break;
                case 2:
                    holder.appealTime.setVisibility(View.VISIBLE);
                    holder.appeal.setEnabled(false);
                    holder.appealTime.setText(StringUtils.nullToEmpty(getItems().get(position).getAppealCheckTime()));
                    holder.appealDesc.setText(StringUtils.nullToEmpty(getItems().get(position).getAppealResult()));
                    holder.appealDesc.setTextColor(Color.parseColor("#FA220A"));
                    holder.appeal.setText(context.getString(R.string.ad_appeal_reject));
                    break;
                default:
                    holder.appeal.setEnabled(true);
                    holder.appealDesc.setText(context.getString(R.string.item_order_desc));
                    holder.appealTime.setVisibility(View.GONE);
                    holder.appealDesc.setTextColor(Color.parseColor("#71768C"));
                    holder.appeal.setText(context.getString(R.string.appeal));
                    break;

            }

        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_appeal, parent, false));
    }


    /**
     * Replaces the item at position and asks RecyclerView to rebind that row.
     */
    public void updateItem(OrderAppealBean.ListBean bean, int position) {
        try {
            // Ignores a null list, a position past the end and -1, which is
            // RecyclerView.NO_POSITION. Other negative values reach get, throw, and end in the
            // empty catch.
            if (items == null || position >= items.size() || position == -1) {
                return;
            }

            OrderAppealBean.ListBean entity = items.get(position);
            // replaceAll swaps every element equal to the old one, not only this slot, but only
            // position is notified. With equal duplicates, other rows get new data without being
            // rebound.
            Collections.replaceAll(items, entity, bean);
            notifyItemChanged(position);
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops this holder's countdown so a pending tick cannot rewrite the right button after
        // the holder is reused for another row.
        holder.release();
    }

    /**
     * 初始化订单信息
     */
    public final void bindInfoList(List<OrderEntity.Order.Detail> orderInfos, ViewHolder holder) {
        // Each bind helper creates its child adapter once per holder and keeps it. Later binds
        // reuse it and only replace its items.
        if (holder.infoAdapter == null) {
            holder.infoAdapter = new InfoAdapter(null, context, holder.infoRecyclerView);
        }
        holder.infoRecyclerView.setAdapter(holder.infoAdapter);
        holder.infoAdapter.setItems(orderInfos);
    }

    /**
     * Replaces any previous listener. Clicks made while it is null do nothing beyond the
     * holder-local actions.
     */
    public void setOnActionListener(OnOrderActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnOrderActionListener {
        /**
         * position is the holder's adapter position at the time of the click, already checked to
         * lie inside the list.
         */
        void onItemAction(ClickType clickType, int position);

        /**
         * Called once the countdown reaches zero or less, after this holder's pending tick has
         * been removed.
         */
        void onCountdownFinished(int position);
    }

    //点击类型
    public enum ClickType {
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
        RIDER_TEL("騎手電話"),
        RIDER_POISTION("騎手位置"),
        RIDER_ADVANCE("預訂單"),
        ORDER_APPEAL("申訴");

        /**
         * The label passed to each constant is not stored. Listeners receive only the constant
         * itself.
         */
        ClickType(String name) {
        }
    }

    /**
     * The last flag is orderType "2"; a null orderType throws here.
     */
    public final void bindProductList(OrderAppealBean.ListBean.OrderBean bean, ViewHolder holder, boolean isRefund) {
        if (holder.productAdapter == null) {
            holder.productAdapter = new ProductItemAdapter(null, context);
        }
        holder.productRecyclerView.setAdapter(holder.productAdapter);
        holder.productAdapter.setBagItems(bean.getBagItems(), isRefund, bean.getOrderType().equals("2"));
    }

    /**
     * The detail list is rebuilt on every bind from fee items and activity entries through
     * buildDetailList.
     */
    public final void bindProductDetails(OrderAppealBean.ListBean.OrderBean bean, ViewHolder holder) {
        if (holder.detailAdapter == null) {
            holder.detailAdapter = new ProductDetailAdapter(null, context, holder.detailRecyclerView);
        }
        holder.detailRecyclerView.setAdapter(holder.detailAdapter);
        holder.detailAdapter.setItems(buildDetailList(bean.getFeeItems(), bean.getActList()));
    }

    /**
     * Unlike the other helpers, items are replaced before setAdapter. Passing null is how
     * onBindViewHolder clears the refund list.
     */
    public final void bindRefundList(List<OrderEntity.Order.BackInfo> backInfo, ViewHolder holder) {
        if (holder.refundAdapter == null) {
            holder.refundAdapter = new OrderRefundAdapter(null, context, holder.refundDetailsRv);
        }
        holder.refundAdapter.replaceBackInfos(backInfo);
        holder.refundDetailsRv.setAdapter(holder.refundAdapter);
    }

    /**
     * Called only when the service fee list is non-null; the adapter is then reused for later
     * rows.
     */
    public final void bindServiceFeeList(List<OrderEntity.Order.ServiceFeeItems> serviceFeeList, ViewHolder holder) {
        if (holder.serviceFeeAdapter == null) {
            holder.serviceFeeAdapter = new ServiceFeeAdapter(null, context, holder.serviceFeeRecyclerView);
        }
        holder.serviceFeeRecyclerView.setAdapter(holder.serviceFeeAdapter);
        holder.serviceFeeAdapter.setItems(serviceFeeList);
    }

    /**
     * Passing null clears the tag list, as onBindViewHolder does before refilling it.
     */
    public final void bindTagList(List<OrderEntity.Order.ConsigneeInfo.UserTags> tags, ViewHolder holder) {
        if (holder.tagAdapter == null) {
            holder.tagAdapter = new TagAdapter(null, context, holder.tagRecyclerView);
        }
        holder.tagRecyclerView.setAdapter(holder.tagAdapter);
        holder.tagAdapter.setItems(tags);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.include_state_num)
        public TextView numTv;
        @BindView(R.id.include_rider_position)
        public ImageView riderPositionTv;
        @BindView(R.id.include_state_recycler_goodLayout)
        public View recyclerLayout;
        @BindView(R.id.include_state_recycler_title)
        public TextView recyclerTitleTV;
        @BindView(R.id.include_state_type)
        public TextView typeTv;
        @BindView(R.id.include_state_time)
        public TextView shippingDescTv;
        @BindView(R.id.include_products_total)
        public TextView subTotal;
        @BindView(R.id.include_info_print)
        public ImageView printIM;
        @BindView(R.id.include_products_userRealAmount)
        public TextView userRealAmountTv;
        @BindView(R.id.include_info_tags_recyclerView)
        public RecyclerView tagRecyclerView;
        @BindView(R.id.include_rider_name)
        public TextView riderNameTv;
        @BindView(R.id.include_info_telephone)
        public ImageView tel;
        @BindView(R.id.include_state_state)
        public TextView stateTV;
        @BindView(R.id.include_state_make)
        public View stateMake;
        @BindView(R.id.include_state_title)
        public View stateTitleLayout;
        @BindView(R.id.include_products_list_info)
        public View productLayout;
        @BindView(R.id.include_state_refund_layout)
        public View refundLayout;
        @BindView(R.id.include_products_remarks)
        public TextView remarksTv;
        @BindView(R.id.include_rider_state)
        public TextView riderStateTv;
        @BindView(R.id.include_info_name)
        public TextView consigneeTv;
        @BindView(R.id.include_info_phoneLast)
        public TextView phoneLastTv;
        @BindView(R.id.include_rider_describe)
        public TextView riderDescTv;
        @BindView(R.id.include_rider_telephone)
        public ImageView rideRtelIv;
        @BindView(R.id.include_order_time_confirm)
        public TextView countTimeConfirmTv;
        @BindView(R.id.include_dispatch_confirm)
        public TextView dispatchConfirm;
        @BindView(R.id.include_dispatch_layout)
        public View dispatchLayout;
        @BindView(R.id.include_order_time_describe)
        public TextView countTimeDescTv;
        @BindView(R.id.include_order_time_count)
        public Chronometer meter;
        @BindView(R.id.include_info_address)
        public TextView addressTv;
        @BindView(R.id.include_dispatch_send)
        public TextView dispatchSendTv;
        @BindView(R.id.include_state_refund_rv)
        public RecyclerView refundDetailsRv;
        @BindView(R.id.include_state_ship_type)
        public TextView shipTypeTV;
        @BindView(R.id.include_dispatch_desc)
        public TextView dispatchDescTv;
        @BindView(R.id.include_products_count)
        public TextView productCountTv;
        @BindView(R.id.include_products_expectAmount)
        public TextView expectAmountTv;
        @BindView(R.id.include_button_left)
        public TextView buttonLeftTv;
        @BindView(R.id.include_products_detail_recyclerView)
        public RecyclerView detailRecyclerView;
        @BindView(R.id.include_state_urgent)
        public TextView urgentTv;
        @BindView(R.id.include_products_pricel)
        public LinearLayout productPricel;
        @BindView(R.id.include_service_fee_rv)
        public RecyclerView serviceFeeRecyclerView;
        @BindView(R.id.include_button_layout)
        public View buttonLayout;
        @BindView(R.id.type_remark)
        public TextView typeRemark;
        @BindView(R.id.item_order_appeal_desc)
        public TextView appealDesc;
        @BindView(R.id.item_order_appeal_tv)
        public TextView appeal;
        @BindView(R.id.item_order_appeal_time)
        public TextView appealTime;
        @BindView(R.id.include_order_info_cancel)
        public TextView infoCancel;
        @BindView(R.id.include_button_right)
        public TextView buttonRightTv;
        @BindView(R.id.include_info_address_layout)
        public View addressLayout;
        @BindView(R.id.include_state_overtime)
        public TextView includeStateOvertime;
        @BindView(R.id.include_dispatch_ask_send)
        public TextView includeDispatchAskSend;
        @BindView(R.id.include_dispatch_ask_confirm)
        public TextView includeDispatchAskConfirm;
        @BindView(R.id.include_dispatch_ask_layout)
        public RelativeLayout includeDispatchAskLayout;
        @BindView(R.id.include_order_info_recyclerView)
        public RecyclerView infoRecyclerView;
        @BindView(R.id.include_rider_layout)
        public View riderLayout;
        @BindView(R.id.include_products_remarks_layout)
        public View orderRemarksLayout;
        @BindView(R.id.include_products_price)
        public TextView productPriceTv;
        @BindView(R.id.include_state_self)
        public TextView OrderShippingTypeTv;
        @BindView(R.id.include_order_time_layout)
        public View timeLayout;
        @BindView(R.id.include_order_time_tip)
        public TextView timeTipTV;
        @BindView(R.id.include_products_refundAmount)
        public TextView refundAmountTv;
        @BindView(R.id.include_products_RecyclerView)
        public RecyclerView productRecyclerView;
        @BindView(R.id.include_order_info_card)
        public CardView infoCancelCard;
        @BindView(R.id.include_order_time_title)
        public TextView countTimeTv;

        /**
         * Created lazily by the bind helpers and then reused for every row this holder shows.
         */
        public ProductItemAdapter productAdapter;
        public ProductDetailAdapter detailAdapter;
        public OrderRefundAdapter refundAdapter;
        public InfoAdapter infoAdapter;
        public TagAdapter tagAdapter;
        public ServiceFeeAdapter serviceFeeAdapter;

        /**
         * Remaining time in milliseconds. startCountdown sets it, and each tick lowers it by 1000.
         */
        public long countdownMillis = 0; // 倒计时剩余毫秒
        /**
         * Created once per holder, so removeCallbacks can find the same instance that postDelayed
         * queued.
         */
        public Runnable tickRunnable;

        /**
         * ButterKnife.bind must run before any field is read. The print and telephone icons are
         * hidden here, and onBindViewHolder never shows them again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            printIM.setVisibility(View.GONE);
            tel.setVisibility(View.GONE);

            setMeterFormat();

            tickRunnable = this::tick;
        }

        /**
         * Subtracts a fixed second instead of rereading the clock. When the main thread delays a
         * tick, the displayed time runs behind real time.
         */
        private void tick() {
            countdownMillis -= 1000;
            refreshCountdown();
        }

        // 启动方法带订单过期时间
        public void startCountdown(OrderAppealBean.ListBean.OrderBean order) {
            try {
                // expireTime is in seconds. Example: an expiry 120 seconds ahead gives 120000 ms,
                // while one already past gives a value of 0 or less, and refreshCountdown reports
                // the end at once. A null or non-numeric expireTime throws into the empty catch,
                // and the button keeps its plain confirm label.
                countdownMillis = Long.valueOf(order.getExpireTime()) * 1000 - System.currentTimeMillis(); // 从传进来的数据计算得到
                refreshCountdown();
            } catch (Exception e) {

            }
        }

        /**
         * Removes only this holder's Runnable from the shared handler. Other rows' countdowns
         * continue.
         */
        public void cancelTick() {
            try {
                uiHandler.removeCallbacks(tickRunnable);
            } catch (Exception e) {

            }
        }

        /**
         * The only cleanup a holder needs when recycled is stopping its tick chain.
         */
        public void release() {
            cancelTick();
        }

        /**
         * Opens an advance-order dialog with the given text under the book_explain title.
         */
        public final void showBookExplain(String content) {
            new ShowAdvanceDailog(context).showAdvanceMessage(context.getString(R.string.book_explain), "", content);
        }


        /**
         * Reached through the binding listeners for the nineteen ids listed. The position is read
         * at click time, so rows that moved since binding still act on the right item. NO_POSITION
         * (-1) or an index past the list returns early.
         */
        @OnClick({R.id.include_button_left, R.id.include_button_right, R.id.include_dispatch_ask_confirm, R.id.include_products_userRealAmount, R.id.include_rider_position, R.id.include_rider_telephone, R.id.include_info_address_layout, R.id.include_info_telephone, R.id.include_dispatch_desc, R.id.include_info_print, R.id.include_rider_describe, R.id.include_dispatch_confirm, R.id.include_state_recycler_button_recycler, R.id.include_state_recycler_button_no_recycler, R.id.include_order_time_confirm, R.id.item_order_appeal_tv, R.id.include_state_type, R.id.include_order_info_cancel, R.id.include_state_state})
        public void onClick(View v) {

            try {
                int pos = getAdapterPosition();

                if (pos >= getItems().size() || pos < 0) {
                    return;
                }

                switch (v.getId()) {
                    case R.id.include_state_state:
                        // Copies the same order id that onBindViewHolder put into stateTV.
                        StringUtils.copyToClipboard(context, getItems().get(pos).getOrderId());
                        break;
                    case R.id.include_state_type:
                        // The explanation shows the order's estimated time, formatted by
                        // StringUtils.formatDate.
                        showBookExplain(StringUtils.formatDate(items.get(pos).getOrder().getEstimateTime()));
                        break;
                    case R.id.include_info_print:
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.PRINT, pos);
                        }
                        break;
                    case R.id.include_info_telephone:
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.CALL_CUSTOMER, pos);
                        }
                        break;
                    case R.id.item_order_appeal_tv:
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.ORDER_APPEAL, pos);
                        }
                        break;
                    case R.id.include_dispatch_confirm:
                        if (onActionListener != null) {
                            OrderAppealBean.ListBean.OrderBean bean = items.get(pos).getOrder();
                            // The dispatch button's meaning follows the keys that onBindViewHolder
                            // used to build it. For type "1", "send" calls a rider and "changeSelf"
                            // switches to self-delivery; the greyed in-shipping button without
                            // either does nothing.
                            switch (bean.getShippingType()) {
                                case "1":
                                    if (bean.getViewSwitch().containsKey("send")) {
                                        onActionListener.onItemAction(ClickType.CALL_RIDER, pos);
                                    } else if (bean.getViewSwitch().containsKey("changeSelf")) {
                                        onActionListener.onItemAction(ClickType.CHANGE_SELF, pos);
                                    }
                                    break;
                                case "2":
                                    if (bean.getViewSwitch().containsKey("startSend")) { //开始配送
                                        onActionListener.onItemAction(ClickType.START_SEND, pos);
                                    } else if (bean.getViewSwitch().containsKey("endSend")) { //结束配送
                                        onActionListener.onItemAction(ClickType.END_SEND, pos);
                                    }
                                    break;
                            }

                        }
                        break;
                    // bean is declared here in the scope of the whole switch block. Later cases
                    // reuse the name but must assign it before use, since a jump to them skips
                    // this initializer.
                    case R.id.include_dispatch_desc:
                    case R.id.include_rider_describe:
                        OrderAppealBean.ListBean.OrderBean bean = items.get(pos).getOrder();
                        // Shows the rider and order progress steps, with null texts passed as
                        // empty strings.
                        new StepDialog(context)
                                .showRider(bean.getActions(), bean.getRiderInfo(), StringUtils.nullToEmpty(bean.getOrderNo()), StringUtils.nullToEmpty(bean.getStatusText()), StringUtils.nullToEmpty(bean.getShippingDesc()));

                        break;

                    case R.id.refund_details_jump: //退款信息查看
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.REFUND_DETAILS, pos);
                        }
                        break;
                    case R.id.include_products_userRealAmount: //实付说明
                        bean = items.get(pos).getOrder();
                        // The fee dialog opens only when the order has at least one user fee
                        // entry; otherwise the tap does nothing.
                        if (bean.getUserFees() != null && bean.getUserFees().size() > 0) {
                            new ShowList2Dialog(context).showFeesWithType(context.getString(R.string.ad_order_pay_ins), "", "1", bean.getUserFees());
                        }
                        break;
                    case R.id.include_rider_position: //骑手位置
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.RIDER_POISTION, pos);
                        }
                        break;
                    case R.id.include_rider_telephone: //骑手电话
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.RIDER_TEL, pos);
                        }
                        break;
                    case R.id.include_info_address_layout: //配送地址
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.NAVIGATION, pos);
                        }
                        break;
                    case R.id.include_button_right:
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.RIGHT_BUTTON, pos);
                        }
                        break;
                    // The left button and the cancel text in infoCancelCard send the same
                    // LEFT_BUTTON action.
                    case R.id.include_button_left:
                    case R.id.include_order_info_cancel:
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.LEFT_BUTTON, pos);
                        }
                        break;
                    case R.id.include_state_recycler_button_no_recycler://未回收
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.RECYCLER_NOT, pos);
                        }
                        break;
                    case R.id.include_state_recycler_button_recycler: //已回收
                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.RECYCLER, pos);
                        }
                        break;
                    // The dispatch-ask confirm is reported as RIGHT_BUTTON, like the bottom right
                    // button.
                    case R.id.include_dispatch_ask_confirm:

                        if (onActionListener != null) {
                            onActionListener.onItemAction(ClickType.RIGHT_BUTTON, pos);
                        }

                        break;
                    case R.id.include_order_time_confirm:     //确认出餐
                        if (onActionListener != null) {
                            bean = items.get(pos).getOrder();

                            // Checks only "pack". A row whose label came from "packFinish" alone
                            // sends PACK_FOOD, while one holding "pack" sends RIGHT_BUTTON.
                            if (bean.getViewSwitch().containsKey("pack")) {
                                onActionListener.onItemAction(ClickType.RIGHT_BUTTON, pos);
                            } else {
                                onActionListener.onItemAction(ClickType.PACK_FOOD, pos);
                            }

                        }
                        break;
                }

            } catch (Exception e) {
            }
        }

        /**
         * The Chronometer puts its elapsed time in place of %s; the tick listener set in
         * onBindViewHolder then overwrites this text.
         */
        public final void setMeterFormat() {
            meter.setFormat("： %s");
        }

        /**
         * Queues one tick a second later. Each refresh queues the next one, so the chain runs
         * until countdownMillis reaches 0 or cancelTick removes it.
         */
        public void scheduleTick() {
            try {
                uiHandler.postDelayed(tickRunnable, 1000);
            } catch (Exception e) {

            }
        }

        /**
         * Each call either ends the countdown or updates the label and schedules the next tick.
         * Example: 65000 ms shows the confirm label plus formatElapsed(65), and the tick a second
         * later leaves 64000.
         */
        public void refreshCountdown() {

            try {

                // At 0 or below, the pending tick is removed first, so onCountdownFinished is
                // reported once per chain. If the holder is detached, no report is sent.
                if (countdownMillis <= 0) {
                    cancelTick();

                    int pos = getAdapterPosition();

                    if (pos >= getItems().size() || pos < 0) {
                        return;
                    }

                    if (onActionListener != null) {
                        onActionListener.onCountdownFinished(pos);
                    }

                    return;
                }

                // A holder no longer in the list stops here before scheduleTick, which ends its
                // tick chain.
                int pos = getAdapterPosition();

                if (pos >= getItems().size() || pos < 0) {
                    return;
                }

                // The "confirm" label is reread from the current item each tick, so an updated
                // item shows its new label on the next second.
                buttonRightTv.setText(getItems().get(pos).getOrder().getViewSwitch().get("confirm") + StringUtils.formatElapsed(countdownMillis / 1000));

                scheduleTick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Activity entries come first, typed "1", followed by fee entries typed "0", all copied into
     * new Detail objects. Example: 2 activities and 3 fees give 5 entries, the first two of type
     * "1". A null list is skipped, and two null lists give an empty list.
     */
    public static List<OrderEntity.Order.Detail> buildDetailList(List<OrderEntity.Order.FeeItems> feeItems, List<OrderEntity.Order.Detail> actList) {
        List<OrderEntity.Order.Detail> list = new ArrayList<>();
        if (actList != null) {
            //满减以及优惠信息
            for (OrderEntity.Order.Detail fi : actList) {
                OrderEntity.Order.Detail order = new OrderEntity.Order.Detail();
                order.setName(fi.getName());
                order.setValue(fi.getValue());
                order.setType("1");
                list.add(order);
            }
        }
        //普通费用
        if (feeItems != null) {
            for (OrderEntity.Order.FeeItems fi : feeItems) {
                OrderEntity.Order.Detail order = new OrderEntity.Order.Detail();
                order.setName(fi.getName());
                order.setValue(fi.getValue());
                order.setType("0");
                list.add(order);
            }
        }
        return list;
    }

    /**
     * Removes every pending Runnable on the shared handler, which stops all holders' countdowns at
     * once. Their countdownMillis values remain; a countdown starts again only through a new
     * startCountdown.
     */
    public void clearCallbacks() {
        try {
            uiHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
    }

}
