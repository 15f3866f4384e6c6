/*
 * Shows a header row of three badge counts followed by one row per shop item, and reports taps to
 * an ItemActionListener. Layout position 0 is always the header, so getItemCount adds one to the
 * list size and getDataPosition subtracts one to map a layout position back to a list index.
 * updateCounts refreshes the header badges, and each tap reports a type string with that mapped
 * position.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ShopItem;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class GroupManagerAdapter extends BaseListAdapter<ShopItem, RecyclerView.ViewHolder> {

    public ItemActionListener actionListener;

    /**
     * Badge count strings for the header. They start at "0" and are read only when position 0 is
     * bound.
     */
    public String expensingValue = "0", cancelValue = "0", refundValue = "0";

    public void updateCounts(String expensingValue, String cancelValue, String refundValue) {
        this.expensingValue = expensingValue;
        this.cancelValue = cancelValue;
        this.refundValue = refundValue;
        // Only the header row is rebound, since it is the only row that reads these values.
        notifyItemChanged(0);
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_group_img)
        public ImageView itemIcon;
        @BindView(R.id.item_group_title)
        public BGABadgeTextView itemItemTitle;

        public VH(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class VH2 extends RecyclerView.ViewHolder {

        @BindView(R.id.item_group_expensing)
        public BGABadgeImageView itemExpensing;
        @BindView(R.id.item_group_expensing_ll)
        public LinearLayout itemExpensingLl;
        @BindView(R.id.item_group_cancel)
        public BGABadgeImageView itemCancel;
        @BindView(R.id.item_group_cancel_ll)
        public LinearLayout itemCancelLl;
        @BindView(R.id.item_group_refund)
        public BGABadgeImageView itemRefund;
        @BindView(R.id.item_group_refund_ll)
        public LinearLayout itemRefundLl;

        public VH2(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public GroupManagerAdapter(List<ShopItem> items, Context context, RecyclerView parent) {
        super(items, context);
    }

    /**
     * The position is read from the holder at tap time, so it follows the row's current layout
     * position rather than the one it had when bound.
     */
    private void onItemClicked(ShopItem shopItem, VH holder, View v) {
        if (null != actionListener) {
            int realPos = getDataPosition(holder);
            actionListener.onAction(shopItem.getType(), realPos);
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 an item; onCreateViewHolder inflates the head layout for any
        // type other than 1.
        return position == 0 ? 0 : 1;
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        return viewType == 1 ?
                new VH(LayoutInflater.from(context).inflate(R.layout.item_group_manager, parent, false)) :
                new VH2(LayoutInflater.from(context).inflate(R.layout.item_group_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            VH vh = (VH) holder;
            int realPos = getDataPosition(vh);
            // Example: with three items, the row at layout position 2 reads items.get(1).
            ShopItem shopItem = items.get(realPos);

            vh.itemIcon.setImageResource(shopItem.getIconResID());
            setTextFormatted(vh.itemItemTitle, shopItem.getName());

            // A new listener is attached on every bind. It captures the item bound now, while the
            // position it reports is computed when tapped.
            vh.itemView.setOnClickListener(v -> onItemClicked(shopItem, vh, v));
        } else {
            VH2 vh2 = (VH2) holder;
            showBadge(vh2.itemExpensing, expensingValue);
            showBadge(vh2.itemCancel, cancelValue);
            showBadge(vh2.itemRefund, refundValue);

            vh2.itemExpensingLl.setOnClickListener(v -> onExpensingClicked(vh2, v));
            vh2.itemCancelLl.setOnClickListener(v -> onCancelClicked(vh2, v));
            vh2.itemRefundLl.setOnClickListener(v -> onRefundClicked(vh2, v));
        }
    }

    private void onExpensingClicked(VH2 holder, View v) {
        if (null != actionListener) {
            // The header sits at layout position 0, so the position reported here is 0 - 1 = -1,
            // which is not a list index.
            int realPos = getDataPosition(holder);
            actionListener.onAction("pending", realPos);
        }
    }

    private void onCancelClicked(VH2 holder, View v) {
        if (null != actionListener) {
            int realPos = getDataPosition(holder);
            actionListener.onAction("verified", realPos);
        }
    }

    private void onRefundClicked(VH2 holder, View v) {
        if (null != actionListener) {
            int realPos = getDataPosition(holder);
            actionListener.onAction("refund", realPos);
        }
    }


    public interface ItemActionListener {
        /**
         * type is the item's getType() for item rows, and "pending", "verified" or "refund" for
         * the header's three counts.
         */
        void onAction(String type, int position);
    }

    public final void showBadge(BGABadgeImageView view, String strNum) {
        // Hands the count string to StringUtils.setBadge with fixed size, colours and top-right
        // placement; how the string is displayed is decided there.
        StringUtils.setBadge(view, strNum, 15, context.getColor(R.color.color_FFFFFF), Color.parseColor("#F0201F"), false, 3, BGABadgeViewHelper.BadgeGravity.RightTop, 0, 0);
    }

    public int getDataPosition(RecyclerView.ViewHolder vh) {
        // Returns -1 for the header; item rows at layout positions 1..n map to list indices
        // 0..n-1.
        return vh.getLayoutPosition() - 1;
    }

    public void setListener(ItemActionListener listener) {
        this.actionListener = listener;
    }
}
