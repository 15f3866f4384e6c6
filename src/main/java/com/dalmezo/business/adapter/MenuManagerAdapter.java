/*
 * Binds each MenuListEntity into a row layout shared with a product selection screen. The row
 * shows cover, title and formatted price, and hides the parts only that other screen uses. Row
 * taps and the edit and delete buttons all resolve the row at click time. Each then forwards the
 * current item from items to the listener inherited from BaseListAdapter.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MenuListEntity;

import java.util.List;

import app.util.ImageLoader;
import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

/**
 * Dish rows of the group-buy menu management screen; edit and delete are reported through
 * onItemEvent as "edit" and "delete", a row tap through onItemClick.
 */
public class MenuManagerAdapter extends BaseListAdapter<MenuListEntity, MenuManagerAdapter.VH> {

    public MenuManagerAdapter(List<MenuListEntity> items, Context context) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_menu_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        MenuListEntity item = items.get(position);
        // The third argument is the sw_6dp dimension converted to whole pixels by
        // getDimensionPixelOffset, which drops any fraction.
        ImageLoader.load(holder.logo, StringUtils.nullToEmpty(item.getCover()),
                context.getResources().getDimensionPixelOffset(R.dimen.sw_6dp));
        holder.name.setText(StringUtils.nullToEmpty(item.getTitle()));
        // The price text comes entirely from StringUtils.formatAmount; nothing is added here.
        holder.price.setText(StringUtils.formatAmount(item.getPrice()));
    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;
        public TextView price;

        public VH(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.item_menu_pic);
            name = itemView.findViewById(R.id.item_menu_name);
            price = itemView.findViewById(R.id.item_menu_price);
            // The select, placed and sub-button parts of the shared row belong to the select screen.
            itemView.findViewById(R.id.item_product_select).setVisibility(View.GONE);
            itemView.findViewById(R.id.item_product_placed).setVisibility(View.GONE);
            itemView.findViewById(R.id.item_product_sub_button).setVisibility(View.GONE);
            // Hidden once per holder here. Binding never shows these parts again, so recycled rows
            // stay hidden too.
            itemView.findViewById(R.id.item_product_layout).setVisibility(View.GONE);
            // The strings edit and delete are what the listener receives as the event, so renaming
            // them changes what the receiving screen sees.
            itemView.findViewById(R.id.item_menu_edit).setOnClickListener(v -> onEvent("edit"));
            itemView.findViewById(R.id.item_menu_del).setOnClickListener(v -> onEvent("delete"));
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Skips the tap while the holder has no adapter position (-1) or no listener is
                // set.
                if (position < 0 || listener == null) return;
                listener.onItemClick(items.get(position), position);
            });
        }

        /**
         * Shared by edit and delete. The item is fetched from items at click time, so after list
         * changes the tapped row's current item is reported.
         */
        private void onEvent(String event) {
            int position = getAdapterPosition();
            if (position < 0 || listener == null) return;
            listener.onItemEvent(event, items.get(position), position);
        }
    }
}
