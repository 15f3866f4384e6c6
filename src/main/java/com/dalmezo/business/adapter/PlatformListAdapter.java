/*
 * Shows promotion platforms in a RecyclerView whose position 0 is a header row instead of a
 * platform. getItemViewType gives type 0 to position 0 and type 1 to the rest; onCreateViewHolder
 * inflates a VH2 header or a VH platform row to match, and onBindViewHolder fills it. The header
 * reads the count, mode and surplusAmount fields written by setHeaderData, while platform rows
 * read items at their own position. Clicks in both holder types, and the header's highlight
 * request, go to the single OnItemActionListener set by setListener, told apart by action strings.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PlatformEntity;

import app.util.ImageLoader;
import app.util.StringUtils;

import app.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台列表适配器
 */
public class PlatformListAdapter extends RecyclerView.Adapter {
    /**
     * The list given to the constructor is kept, not copied, so addItems and setItems change the
     * caller's list too. Element 0 is never shown: the header takes position 0 and getItemCount is
     * items.size(), not size plus one.
     */
    public List<PlatformEntity> items;
    /**
     * Position sent with the header's call and extension actions; it starts at -1 and changes only
     * if a caller writes this public field.
     */
    public int selectedPosition = -1;
    public OnItemActionListener listener;
    public Context context;
    /**
     * Rebuilt on every header bind, as is surplusText, so neither carries anything from one bind
     * to the next.
     */
    public SpannableString itemCountText;
    /**
     * Header count as text; the promotion header parses it with Integer.parseInt, and its first
     * occurrence in the formatted header text is coloured.
     */
    public String count = "0";
    /**
     * 1 selects the sign-up header; any other value selects the promotion header with its surplus
     * line.
     */
    public int mode = 1;
    public SpannableString surplusText;
    /**
     * Formatted amount from setHeaderData, null until that is called; the promotion header
     * overwrites it with a mask when wallet access is missing.
     */
    public String surplusAmount;

    public PlatformListAdapter(Context context, List<PlatformEntity> list, RecyclerView recyclerView) {
        this.context = context;
        this.items = (list == null) ? new ArrayList<>() : list;
        if (recyclerView != null) {
            // Each adapter built with the same RecyclerView adds one more decoration rather than
            // replacing an earlier one.
            recyclerView.addItemDecoration(new SpacingItemDecoration(context, context.getResources().getDimensionPixelOffset(R.dimen.sw_15dp), 0, context.getResources().getDimensionPixelOffset(R.dimen.sw_15dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_15dp)));
        }
    }

    public List<PlatformEntity> getItems() {
        return items;
    }

    public void addItems(List<PlatformEntity> items) {
        // A null list returns without a refresh; otherwise every row, header included, is redrawn.
        if (items == null) return;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The new entries are copied before the list is cleared, so the list returned by getItems()
     * may be passed back.
     */
    public void setItems(List<PlatformEntity> platformListEntities) {
        List<PlatformEntity> newItems = platformListEntities == null ? null : new ArrayList<>(platformListEntities);
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Used when an item has a btnStatus: the button shows btnText, and statuses "0", "1" and "2"
     * choose its background and text colour. A null status returns before the text is set; any
     * other status sets the text but keeps the colours from the view's last bind.
     */
    public final void setStatusButton(TextView itemPlatformButton, String btnText, String btnStatus) {
        if (btnStatus == null) return;

        setTextSafe(itemPlatformButton, btnText);

        switch (btnStatus) {
            case "0":
                itemPlatformButton.setBackgroundResource(R.drawable.bg_8_ffe60f);
                itemPlatformButton.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
                break;
            case "1":
                itemPlatformButton.setBackgroundResource(R.drawable.bg_8_11bb9a_62c76d);
                itemPlatformButton.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                break;
            case "2":
                itemPlatformButton.setBackgroundResource(R.drawable.bg_8_71768c);
                itemPlatformButton.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                break;
        }
    }

    /**
     * Fallback when btnStatus is empty: the status alone picks label, background and text colour
     * for "0", "1" and "2"; null or any other value leaves the view as its last bind set it.
     */
    public final void setStatusText(TextView itemPlatformStatus, String status) {
        if (status == null) return;
        switch (status) {
            case "0":
                itemPlatformStatus.setBackgroundResource(R.drawable.bg_8_ffe60f);
                itemPlatformStatus.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
                itemPlatformStatus.setText(context.getString(R.string.item_platform_up));
                break;
            case "1":
                itemPlatformStatus.setBackgroundResource(R.drawable.bg_8_11bb9a_62c76d);
                itemPlatformStatus.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                itemPlatformStatus.setText(context.getString(R.string.in_progress));
                break;
            case "2":
                itemPlatformStatus.setBackgroundResource(R.drawable.bg_8_71768c);
                itemPlatformStatus.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                itemPlatformStatus.setText(R.string.ad_platform_registered);
                break;
        }
    }

    /**
     * Only stores values and notifies nothing, so the header changes on its next bind, for example
     * after notifyItemChanged(0); surplus passes through StringUtils.formatAmount first.
     */
    public void setHeaderData(String orderCount, String surplus, int mode) {
        this.count = orderCount;
        this.mode = mode;
        this.surplusAmount = StringUtils.formatAmount(surplus);
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_platform_icon)
        public ImageView itemPlatformIcon;
        @BindView(R.id.item_platform_name)
        public TextView itemPlatformName;
        @BindView(R.id.item_platform_button)
        public TextView itemPlatformButton;
        @BindView(R.id.item_promotion_list_desc)
        public TextView itemPlatforDesc;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields and routes the two @OnClick views to onClick through
            // PlatformListAdapter$VH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_platform_icon, R.id.item_platform_button})
        public void onClick(View view) {
            // Platform rows report getAdapterPosition, which is also their index into items; it is
            // RecyclerView.NO_POSITION if the row is no longer bound to a position.
            switch (view.getId()) {
                case R.id.item_platform_icon:
                    if (listener != null) {
                        listener.onAction("icon", getAdapterPosition());
                    }
                    break;
                case R.id.item_platform_button:
                    if (listener != null) {
                        listener.onAction("button", getAdapterPosition());
                    }
                    break;
            }
        }

    }

    public class VH2 extends RecyclerView.ViewHolder {

        @BindView(R.id.item_count)
        public TextView itemCount;
        @BindView(R.id.title)
        public TextView itemTitle;
        @BindView(R.id.item_platform_heard_ext)
        public CardView itemHeardExt;
        @BindView(R.id.item_ad_call_button)
        public TextView itemHeardPla;
        @BindView(R.id.icon)
        public ImageView mIcon;
        @BindView(R.id.icon2)
        public ImageView mIcon2;
        @BindView(R.id.title2)
        public TextView mTitle2;
        @BindView(R.id.item_count2)
        public TextView mItemCount2;
        @BindView(R.id.item_platform_heard_sign)
        public View heardSign;

        public VH2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_platform_heard_sign, R.id.item_ad_call_button, R.id.item_platform_heard_ext})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_platform_heard_sign:
                case R.id.item_ad_call_button:
                    if (listener != null) {
                        // The sign view and the call button both report "call"; header actions
                        // send selectedPosition, not an adapter position.
                        listener.onAction("call", selectedPosition);
                    }
                    break;
                case R.id.item_platform_heard_ext:
                    if (listener != null) {
                        listener.onAction("extension", selectedPosition);
                    }
                    break;
            }
        }

    }

    public void loadIcon(ImageView imageView, String cover) {
        ImageLoader.load(imageView, cover);
    }

    public final void setTextSafe(TextView textView, String text) {
        textView.setText(StringUtils.nullToEmpty(text));
    }

    /**
     * Both row types are bound inside one try block whose catch ignores every exception, so a
     * failure part way leaves the rest of that row with its earlier content.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            int itemViewType = getItemViewType(position);

            // Type 1 rows read items.get(position) directly, so the platform drawn at position 2
            // is items.get(2).
            if (itemViewType == 1) {
                //列表的推广平台用的布局
                PlatformEntity item = getItems().get(position);
                loadIcon(((VH) holder).itemPlatformIcon, item.getCover());
                setTextSafe(((VH) holder).itemPlatformName, item.getName());
                //如果描述不等于空的
                ((VH) holder).itemPlatforDesc.setVisibility(StringUtils.isEmpty(item.getWeightDesc()) ? View.GONE : View.VISIBLE);
                ((VH) holder).itemPlatforDesc.setText(StringUtils.nullToEmpty(item.getWeightDesc()));



                //根据按钮文字状态是否为空处理按钮文字
                if (StringUtils.isEmpty(item.getBtnStatus())) {
                    // An empty btnStatus means the row shows a status label instead of the item's
                    // own button text.
                    setStatusText(((VH) holder).itemPlatformButton, item.getStatus());
                } else {
                    setStatusButton(((VH) holder).itemPlatformButton, item.getBtnText(), item.getBtnStatus());
                }
            } else {

                ((VH2) holder).itemHeardExt.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
                ((VH2) holder).itemHeardPla.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);


                // Filled from a different format string per mode, each given count, and coloured
                // after the branch.
                String targetText = "";
                //列表第一个可报名的活动
                if (mode == 1) {
                    ((VH2) holder).mIcon.setImageResource(R.mipmap.yxhd1);
                    // The sign-up header sets neither mIcon2 nor mItemCount2, so they keep what
                    // the layout or an earlier promotion bind left there.
                    targetText = String.format(context.getString(R.string.registration_active), count);
                    setTextSafe(((VH2) holder).itemTitle, context.getString(R.string.me_sign));
                    ((VH2) holder).itemTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    ((VH2) holder).mIcon.setImageResource(R.mipmap.wdtg);
                    ((VH2) holder).mIcon2.setImageResource(R.mipmap.wdtgj);
                    setTextSafe(((VH2) holder).itemTitle, context.getString(R.string.me_popularize));
                    targetText = String.format(context.getString(R.string.partake_extension), count);
                    ((VH2) holder).itemTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.more2, 0);

                    //数量大于0时，给出提示
                    if (Integer.parseInt(count) > 0 && listener != null) {
                        // count must parse as an integer here; a value such as "" or "1.5" throws
                        // NumberFormatException, the catch swallows it, and the surplus line and
                        // count span are skipped. The highlight is requested on every bind with a
                        // positive count, not once.
                        listener.onHighlight(((VH2) holder).heardSign);
                    }

                    // getAccessForWm is called twice; both calls must return the saved access for the
                    // amount to be shown.
                    if (StringUtils.getAccessForWm(context) != null && StringUtils.getAccessForWm(context).isROLE_MANAGE_WALLET()) {
                        //有钱包管理权限时显示金额
                        String surplus = String.format(context.getString(R.string.surplus_text), surplusAmount);
                        surplusText = new SpannableString(surplus);
                        // The span starts one character before the amount and ends after it: with
                        // an amount of length 5 found at index 5 it covers indices 4 to 10. If the
                        // amount is null, absent or at index 0, indexOf or setSpan throws and the
                        // catch ends the bind.
                        surplusText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6300")), surplus.indexOf(surplusAmount) - 1, surplus.indexOf(surplusAmount) + surplusAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((VH2) holder).mItemCount2.setText(surplusText);
                    } else {
                        //无钱包管理权限时隐藏金额
                        surplusAmount = "*****";
                        // surplusAmount itself now holds the mask, so later binds keep showing it
                        // until setHeaderData supplies a new amount.
                        String surplus = String.format(context.getString(R.string.surplus_text), surplusAmount);
                        surplusText = new SpannableString(surplus);
                        surplusText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6300")), surplus.indexOf(surplusAmount) - 1, surplus.indexOf(surplusAmount) + surplusAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((VH2) holder).mItemCount2.setText(surplusText);
                    }
                }
                itemCountText = new SpannableString(targetText);
                // Colours the first occurrence of count in targetText; with count "3" the span
                // covers that one character, but if the format text holds the same digits earlier,
                // that earlier match is coloured instead.
                itemCountText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6300")), targetText.indexOf(count), targetText.indexOf(count) + count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((VH2) holder).itemCount.setText(itemCountText);
            }
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every view type other than 1 gets the header layout, which matches getItemViewType's
        // type 0.
        if (viewType == 1) {
            //列表的推广平台用的布局
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_platform_item, parent, false));
        }

        //列表第一项的头部布局
        return new VH2(LayoutInflater.from(context).inflate(R.layout.item_ad_call, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        //第一项为头部布局，其余为推广平台布局

        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * onAction receives "icon" or "button" with an adapter position, or "call" or "extension" with
     * selectedPosition; onHighlight receives the header's sign view when the promotion count is
     * positive.
     */
    public interface OnItemActionListener {

        void onHighlight(View highlightView);

        void onAction(String action, int position);

    }

}
