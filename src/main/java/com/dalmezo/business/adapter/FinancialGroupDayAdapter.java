/*
 * Lists DayOrderEntity records in rows that show the item name, a coupon-code line, the formatted
 * create time, the amount coloured by its sign, and a refund hint. BaseListAdapter supplies the
 * items, the context and the listener. onCreateViewHolder inflates item_financial_group_day,
 * ViewHolder binds six views and forwards row taps, and onBindViewHolder fills them for each
 * position. It differs from FinancialDayAdapter by showing the item name instead of the user name
 * and by the extra description line.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.DayOrderEntity;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class FinancialGroupDayAdapter extends BaseListAdapter<DayOrderEntity, FinancialGroupDayAdapter.ViewHolder> {


    public FinancialGroupDayAdapter(List< DayOrderEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            // Each row gets a bottom gap of sw_10dp; a null RecyclerView means no spacing is
            // added.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                }
            });
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_financial_group_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DayOrderEntity item = items.get(position);
        setTextFormatted(holder.nameTV, item.getItemName());
        // ad_financial_code is used as a format pattern with the coupon code as its argument; a
        // null code becomes "", so the line still shows the pattern's fixed text.
        setTextFormatted(holder.descTv, String.format( context.getString(R.string.ad_financial_code), StringUtils.nullToEmpty(item.getCouponCode())));
        // getCreateTime() is checked and parsed; a non-numeric create time leaves the date empty.
        if (!StringUtils.isEmpty(item.getCreateTime())&& TextUtils.isDigitsOnly(item.getCreateTime())) {
            // Only a non-empty, all-digit string gets here, so Long.valueOf receives no sign or
            // decimal point.
            Long time = Long.valueOf(item.getCreateTime());
            setTextFormatted(holder.dateTV, StringUtils.formatDate(time, "yyyy-MM-dd HH:mm"));
        } else {
            // Holders are recycled, so without this reset a row with an unusable time would show
            // the previous row's date.
            holder.dateTV.setText("");
        }
        setTextFormatted(holder.priceTV, StringUtils.formatAmount(item.getAmount()));
        // Any "-" in the raw amount, such as "-8.00", picks color_FF554F; otherwise color_01B100
        // is used. Setting a colour in both branches keeps recycled rows from showing an old one.
        if (item.getAmount().contains("-")) {
            holder.priceTV.setTextColor(context.getColor(R.color.color_FF554F));
        } else {
            holder.priceTV.setTextColor(context.getColor(R.color.color_01B100));
        }
        // Empty refund amounts and those that parse to zero or less hide the hint; "1.2" shows it.
        if (!StringUtils.isEmpty(item.getRefundAmount()) && Double.valueOf(item.getRefundAmount()) > 0) {
            holder.refundHintTV.setVisibility(View.VISIBLE);
        } else {
            holder.refundHintTV.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_financial_icon)
        public ImageView iconIM;
        @BindView(R.id.item_financial_name)
        public TextView nameTV;
        @BindView(R.id.item_financial_date)
        public TextView dateTV;
        @BindView(R.id.item_financial_price)
        public TextView priceTV;
        @BindView(R.id.item_financial_refund_hints)
        public TextView refundHintTV;
        @BindView(R.id.item_financial_desc)
        public TextView descTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click handler reads the adapter position at tap time, so it follows items that
            // have moved.
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // If no listener is set on the base adapter, row taps are ignored.
            if (FinancialGroupDayAdapter.this.listener != null) {
                FinancialGroupDayAdapter.this.listener
                        .onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
