/*
 * Lists shop management entries, one row per ShopItem with an icon resource, name and description,
 * plus a sub label for marketing entries. Rows come from item_shop_manager_item with views bound
 * by ButterKnife in VH, and a tap anywhere on a row reports its item and position to the listener
 * inherited from BaseListAdapter.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ShopItem;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.decoration.DividerDecoration;

public class shopManagerAdapter extends BaseListAdapter<ShopItem, shopManagerAdapter.VH> {
    public shopManagerAdapter(List<ShopItem> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // Passing null builds the adapter without adding the divider decoration.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new DividerDecoration(context));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ShopItem item = items.get(position);

        holder.itemIconIM .setImageResource(item.getIconResID());
        setTextFormatted(holder.itemShopManagerItemTitle, item.getName());
        setTextFormatted(holder.itemShopManagerItemDesc, item.getDescription());
        // Only a type equal to marketing shows the label; any other type uses INVISIBLE, which
        // keeps the label's space in the layout.
        holder.itemShopManagerItemSub.setVisibility(item.getType().equals("marketing")?View.VISIBLE:View.INVISIBLE);

    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_shop_manager_item, parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_shop_manager_item_icon)
        public ImageView itemIconIM;

        @BindView(R.id.item_shop_manager_item_title)
        public TextView itemShopManagerItemTitle;

        @BindView(R.id.item_shop_manager_item_desc)
        public TextView itemShopManagerItemDesc;

        @BindView(R.id.item_shop_manager_item_sub)
        public TextView itemShopManagerItemSub;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is on the whole row view and is set once per holder, not on each bind.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            if (listener != null) {
                // Reads the holder's current adapter position at tap time, so it stays correct
                // after notified inserts or removals.
                listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
