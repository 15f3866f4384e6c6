/*
 * Shows reconciliation rows, one per order record, with no header, so adapter positions index the
 * list directly. The constructor adds spacing above each row in the given RecyclerView, and
 * onCreateViewHolder inflates item_reconciliation. onBindViewHolder writes the order id, estimated
 * time, consignee, goods count, the two amounts and the order number. It then picks the refund
 * tags and a delivery-type tag from string codes in the record.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ReconiliationBean;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

/**
 * 对账适配器
 */
public class ReconciliationAdapter extends BaseListAdapter<ReconiliationBean.RowsBean, ReconciliationAdapter.VH> {

    public ReconciliationAdapter(List<ReconiliationBean.RowsBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (null != recyclerView) {
            // Only the top offset is set. getDimensionPixelOffset truncates the pixel value
            // instead of rounding it.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReconciliationAdapter.VH holder, int position) {
        // Any exception during binding ends the rest of this row's updates and is discarded. Views
        // after the failing step keep their previous content.
        try {
            ReconiliationBean.RowsBean rowsBean = items.get(position);
            holder.includeStateState.setText(StringUtils.nullToEmpty(rowsBean.getOrderId()));
            holder.includeStateTime.setText(StringUtils.colorText(StringUtils.nullToEmpty(rowsBean.getEstimateTimeText()), Color.parseColor("#FE5703")));

            // Emphasises the bracketed part of the consignee text. For "Ann (3)" the span runs
            // from index 4 to 7 and covers "(3)", with factor 0.7f and a fixed color.
            if (null != rowsBean.getConsigneeText() && rowsBean.getConsigneeText().contains("("))
                holder.includeReconName.setText(StringUtils.highlight(StringUtils.nullToEmpty(rowsBean.getConsigneeText()), rowsBean.getConsigneeText().indexOf("("), rowsBean.getConsigneeText().indexOf(")") + 1, 0.7f, Color.parseColor("#1A1A1A")));
            else
                holder.includeReconName.setText(StringUtils.nullToEmpty(rowsBean.getConsigneeText()));

            // The goods count is inserted into the recon_goods_num format string.
            holder.includeReconGoods.setText(String.format(context.getString(R.string.recon_goods_num), StringUtils.nullToEmpty(rowsBean.getGoodsCount())));
            holder.includeReconBusMoney.setText(StringUtils.formatAmount(rowsBean.getRevenueAmount()));
            holder.includeReconIncomeMoney.setText(StringUtils.formatAmount(rowsBean.getSettleAmount()));
            // The label shows "#" before the order number, and the bare number is passed for
            // emphasis with factor 1.5f.
            holder.includeStateNum.setText(StringUtils.highlight("#" + StringUtils.nullToEmpty(rowsBean.getOrderNo()), StringUtils.nullToEmpty(rowsBean.getOrderNo()), 1.5f, Color.parseColor("#1A1A1A")));
            // Order type "1" hides both the refund tag and the reason row, and any other type
            // shows them. A null type throws here, and the catch then stops the binding.
            if (rowsBean.getOrderType().equals("1")) {
                holder.includeStateType.setVisibility(View.GONE);
                holder.includeReconReason.setVisibility(View.GONE);
            } else {
                holder.includeStateType.setVisibility(View.VISIBLE);
                holder.includeReconReason.setVisibility(View.VISIBLE);
                // Back type "1" selects the item_bill_part label with its color and background.
                // Every other value gets the ad_recon_all_refund label with its own pair.
                if (rowsBean.getBackType().equals("1")) {
                    holder.includeStateType.setText(context.getString(R.string.item_bill_part));
                    holder.includeStateType.setTextColor(context.getResources().getColor(R.color.color_01B100));
                    holder.includeStateType.setBackgroundResource(R.drawable.bg_5_e3ffe1);
                } else {
                    holder.includeStateType.setText(context.getString(R.string.ad_recon_all_refund));
                    holder.includeStateType.setTextColor(context.getResources().getColor(R.color.color_ff0000));
                    holder.includeStateType.setBackgroundResource(R.drawable.bg_5_ffe5e5);
                }
                // The reason text is written only for order types other than "1", so a type "1"
                // row keeps any earlier reason in its hidden view.
                holder.includeStateReason.setText(rowsBean.getBackReason());
            }

            // Only a non-empty shipping type reaches the switch. Codes other than 1, 2 and 3 leave
            // the tag's text and background as they were.
            if (!StringUtils.isEmpty(rowsBean.getShippingType())) {
                switch (rowsBean.getShippingType()) {
                    case "1":
                        holder.shipTypeTV.setText(context.getString(R.string.special_delivery));
                        holder.shipTypeTV.setBackgroundResource(R.drawable.bg_pro_send);
                        break;
                    case "2":
                        //商家自配
                        holder.shipTypeTV.setText(context.getString(R.string.self_delivery));
                        holder.shipTypeTV.setBackgroundResource(R.drawable.bg_self_send);
                        break;
                    case "3":
                        //到店取货
                        holder.shipTypeTV.setText(context.getString(R.string.take_oneself));
                        holder.shipTypeTV.setBackgroundResource(R.drawable.bg_walk_in);
                        break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_reconciliation, parent, false));
    }

    /**
     * Holder for one reconciliation row. ButterKnife fills these fields from item_reconciliation
     * in the constructor.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.include_state_ship_type)
        public TextView shipTypeTV;
        @BindView(R.id.include_state_num)
        public TextView includeStateNum;
        @BindView(R.id.include_state_state)
        public TextView includeStateState;
        @BindView(R.id.include_state_time)
        public TextView includeStateTime;
        @BindView(R.id.include_recon_name)
        public TextView includeReconName;
        @BindView(R.id.include_recon_goods)
        public TextView includeReconGoods;
        @BindView(R.id.include_recon_bus)
        public TextView includeReconBus;
        @BindView(R.id.include_recon_bus_money)
        public TextView includeReconBusMoney;
        @BindView(R.id.include_recon_income)
        public TextView includeReconIncome;
        @BindView(R.id.include_recon_income_money)
        public TextView includeReconIncomeMoney;
        @BindView(R.id.include_state_type)
        public TextView includeStateType;
        @BindView(R.id.include_state_reason)
        public TextView includeStateReason;
        @BindView(R.id.include_recon_reason)
        public LinearLayout includeReconReason;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
