/*
 * Shows a list of DayOrderEntity records, one row each, with the user name, the formatted create
 * time, the amount coloured by its sign, and a refund hint. BaseListAdapter supplies the items,
 * the context and the click listener. onCreateViewHolder inflates item_financial_day, ViewHolder
 * binds its views through ButterKnife, and onBindViewHolder fills them for each position. A tap on
 * a row goes to the base adapter's listener with the item and its position.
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

public class FinancialDayAdapter extends BaseListAdapter<DayOrderEntity, FinancialDayAdapter.ViewHolder> {


    public FinancialDayAdapter(List< DayOrderEntity> items, Context context,RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            // Every row gets a bottom gap of sw_10dp; when no RecyclerView is passed, no spacing
            // is added but the adapter still works.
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
                .inflate(R.layout.item_financial_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DayOrderEntity item = items.get(position);
        setTextFormatted(holder.nameTV, item.getUserName());
        // The create time is parsed and shown only when it is non-empty and all digits; otherwise
        // the date is left empty.
        if (!StringUtils.isEmpty(item.getCreateTime())&& TextUtils.isDigitsOnly(item.getCreateTime())) {
            // isDigitsOnly rejects signs and dots, so values such as "-5" or "12.5" take the else
            // branch and never reach Long.valueOf.
            Long time = Long.valueOf(item.getCreateTime());
            setTextFormatted(holder.dateTV, StringUtils.formatDate(time, "yyyy-MM-dd HH:mm"));
        } else {
            // The reset is needed because holders are recycled; without it a row with an unusable
            // time would keep the date of an earlier item.
            holder.dateTV.setText("");
        }
        setTextFormatted(holder.priceTV, StringUtils.formatAmount(item.getAmount()));
        // Any minus sign in the raw amount string, as in "-20.00", picks color_FF554F, and "20.00"
        // gets color_01B100; both branches set a colour so a recycled holder never keeps an old
        // one.
        if (item.getAmount().contains("-")) {
            holder.priceTV.setTextColor(context.getColor(R.color.color_FF554F));
        } else {
            holder.priceTV.setTextColor(context.getColor(R.color.color_01B100));
        }
        // The hint shows only for a positive parsed refund: "3.50" shows it, while "0", "0.00" or
        // an empty string hide it.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The handler reads the adapter position when the tap happens, not at bind time, so it
            // follows items that have moved in the list.
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // If no listener is set on the base adapter, row taps do nothing.
            if (FinancialDayAdapter.this.listener != null) {
                FinancialDayAdapter.this.listener
                        .onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
