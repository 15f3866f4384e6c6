/*
 * Lists an order's service fee entries as name and value rows. A row whose entry has sub-items
 * shows a trailing icon, and tapping its name opens a ShowListDialog of those sub-items. Rows of
 * type PLATFORM_FEE also show their sub-items inline, in a nested list driven by the inner
 * ServiceFeeSubAdapter. Each outer holder creates that nested adapter once and reuses it on later
 * binds by replacing its items. The nested adapter repeats the same row pattern, with no further
 * nesting.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.dialog.ShowListDialog;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class ServiceFeeAdapter extends BaseListAdapter<OrderEntity.Order.ServiceFeeItems, ServiceFeeAdapter.VH> {

    public ServiceFeeAdapter(List<OrderEntity.Order.ServiceFeeItems> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null)
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater
                .from(context)
                .inflate(R.layout.item_service_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        OrderEntity.Order.ServiceFeeItems item = items.get(position);
        holder.name.setText(StringUtils.nullToEmpty(item.getName()));
        holder.value.setText(StringUtils.nullToEmpty(item.getValue()));

        // The icon is cleared explicitly in the else branch because holders are recycled and could
        // still show it from an earlier row.
        if (item.getSubItems() != null && item.getSubItems().size() > 0) {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.problem, 0);
        } else {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // getType must not be null, because equals is called on it rather than on the constant.
        boolean isPlatformFee = item.getType().equals("PLATFORM_FEE");
        holder.recyclerView.setVisibility(isPlatformFee ? View.VISIBLE : View.GONE);

        if (isPlatformFee && item.getSubItems() != null) {
            if (holder.subAdapter == null) {
                // Built with null items and then filled by setItems. Passing the holder's
                // RecyclerView makes the nested adapter give it a linear layout manager.
                holder.subAdapter = new ServiceFeeSubAdapter(null, context, holder.recyclerView);
            }
            holder.recyclerView.setAdapter(holder.subAdapter);
            holder.subAdapter.setItems(item.getSubItems());
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.include_products_total_hint)
        public TextView name;

        @BindView(R.id.include_products_total_actAmount)
        public TextView value;

        @BindView(R.id.include_products_total_rv)
        public RecyclerView recyclerView;
        /**
         * Null until this holder first binds a PLATFORM_FEE row that has sub-items. After that it
         * is reused for the holder's lifetime.
         */
        public ServiceFeeSubAdapter subAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder, and the tapped entry is found from the position
            // at click time.
            name.setOnClickListener(this::onNameClicked);
        }
        private void onNameClicked(View view) {
            OrderEntity.Order.ServiceFeeItems serviceFeeItems = items.get(getAdapterPosition());
            if (serviceFeeItems.getSubItems() != null && serviceFeeItems.getSubItems().size() > 0) {
                ShowListDialog dialog = new ShowListDialog(context);
                // Opens a new dialog on each tap, passing the entry's name, an empty string, "1"
                // and the sub-items.
                dialog.showServiceFeesWithType(serviceFeeItems.getName(), "", "1", serviceFeeItems.getSubItems());
            }
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its outer adapter. Its items
     * and context are its own, through BaseListAdapter.
     */
    public class ServiceFeeSubAdapter extends BaseListAdapter<OrderEntity.Order.ServiceFeeItems, ServiceFeeSubAdapter.VH> {

        public ServiceFeeSubAdapter(List<OrderEntity.Order.ServiceFeeItems> items, Context context, RecyclerView recyclerView) {
            super(items, context);
            if (recyclerView != null)
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_service_fee_sub, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            OrderEntity.Order.ServiceFeeItems item = items.get(position);
            holder.name.setText(StringUtils.nullToEmpty(item.getName()));
            holder.value.setText(StringUtils.nullToEmpty(item.getValue()));
            if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.problem, 0);
            } else {
                holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.include_products_total_hint)
            public TextView name;

            @BindView(R.id.include_products_total_actAmount)
            public TextView value;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                name.setOnClickListener(this::onNameClicked);
            }
            private void onNameClicked(View view) {
                // items here is the nested adapter's own list, so the tap opens the sub-items of
                // the nested entry.
                OrderEntity.Order.ServiceFeeItems serviceFeeItems = items.get(getAdapterPosition());
                if (serviceFeeItems.getSubItems() != null && serviceFeeItems.getSubItems().size() > 0) {
                    ShowListDialog dialog = new ShowListDialog(context);
                    dialog.showServiceFeesWithType(serviceFeeItems.getName(), "", "1", serviceFeeItems.getSubItems());
                }
            }
        }
    }
}
