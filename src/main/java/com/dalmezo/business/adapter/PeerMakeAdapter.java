/*
 * Shows a list of groups. Each group row has a title and its own nested RecyclerView of entries.
 * The outer adapter gives each holder one PeerMakeSubAdapter and, on every bind, hands it the
 * group's list plus the group position. The sub adapter uses that position to choose one of two
 * row layouts for the whole nested list, and it colours the entry at index 1 differently from the
 * rest.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PeerContentEntity;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.SpaceItemDecoration;

public class PeerMakeAdapter extends BaseListAdapter<PeerContentEntity, PeerMakeAdapter.ViewHolder> {

    public PeerMakeAdapter(List<PeerContentEntity> itemList, Context context, RecyclerView recyclerView) {
        super(itemList, context);
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty, so no rows are created.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is caught and dropped. The row then keeps whatever it last
        // displayed.
        try {
            PeerContentEntity data = items.get(position);
            holder.makeTitle.setText(data.getName());
            // The sub adapter is created once per holder and reused when the holder is recycled.
            // Its spacing decoration is therefore added to the nested list only once. The null
            // list means it starts empty until updateData fills it.
            if (holder.subAdapter == null) {
                holder.subAdapter = new PeerMakeSubAdapter(null, context, holder.makeRv);
            }
            // The nested list is pointed at the holder's sub adapter on every bind.
            holder.makeRv.setAdapter(holder.subAdapter);
            // the group position selects the sub list's layout
            holder.subAdapter.updateData(data.getList(), position);
        } catch (Exception ignored) {

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peer_make_nest, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_peer_con_make_title)
        public TextView makeTitle;
        @BindView(R.id.activity_peer_con_make_rv)
        public RecyclerView makeRv;
        public PeerMakeSubAdapter subAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class PeerMakeSubAdapter extends BaseListAdapter<PeerContentEntity.ListBean, RecyclerView.ViewHolder> {
        /**
         * Holds the group position passed in by the outer adapter. 0 selects ViewHolder and
         * item_peer_make. Any other value selects ViewHolder2 and item_peer_make2.
         */
        public int viewType = 0;

        public PeerMakeSubAdapter(List<PeerContentEntity.ListBean> itemList, Context context, RecyclerView recyclerView) {
            super(itemList, context);
            if (recyclerView != null) {
                recyclerView.addItemDecoration(new SpaceItemDecoration().createDecoration());
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row of one nested list shares a type. Group 0 gives type 0 for all of its
            // rows; group 3 gives type 1 for all of its rows.
            return viewType == 0 ? 0 : 1;
        }

        /**
         * Replaces the rows and records the layout selector. Both take effect for the whole nested
         * list.
         */
        public void updateData(List<PeerContentEntity.ListBean> data, int viewType) {
            super.setItems(data);
            this.viewType = viewType;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            try {
                PeerContentEntity.ListBean data = items.get(position);
                // Only the entry at index 1 gets color_ff6400. For rows 0, 1, 2 the colours come
                // out dark, highlight, dark.
                int color = (position == 1 ? context.getColor(R.color.color_ff6400) : context.getColor(R.color.color_1A1A1A));
                // The cast is valid because onCreateViewHolder picked the holder class from the
                // same type value.
                if (getItemViewType(position) == 0) {
                    ViewHolder holder = (ViewHolder) viewHolder;
                    holder.makeShop.setTextColor(color);
                    holder.makeShop.setText(StringUtils.nullToEmpty(data.getMchName()));
                    holder.makeOrder.setTextColor(color);
                    holder.makeOrder.setText(StringUtils.nullToEmpty(data.getOrderCount()));
                } else {
                    ViewHolder2 holder = (ViewHolder2) viewHolder;
                    holder.makeShop.setTextColor(color);
                    holder.makeShop.setText(StringUtils.nullToEmpty(data.getMchName()));
                    holder.makeDelivery.setTextColor(color);
                    holder.makeDelivery.setText(StringUtils.nullToEmpty(data.getPsName()));
                    holder.makeEven.setTextColor(color);
                    // The shipping fee goes through formatAmount, unlike the other columns, which
                    // only turn null into an empty string.
                    holder.makeEven.setText(StringUtils.formatAmount(data.getShippingFee()));
                    holder.makeTime.setTextColor(color);
                    holder.makeTime.setText(StringUtils.nullToEmpty(data.getTime()));
                }
            } catch (Exception ignored) {

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Type 0 inflates the two-column row (shop, order). Any other type inflates the
            // four-column row (shop, delivery, even, time).
            if (viewType == 0) {
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peer_make, viewGroup, false));
            } else {
                return new ViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_peer_make2, viewGroup, false));
            }
        }

        /**
         * Holder for type-0 rows, used by the group at position 0.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_peer_make_shop)
            public TextView makeShop;
            @BindView(R.id.item_peer_make_order)
            public TextView makeOrder;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holder for rows of every other group. It shares the item_peer_make_shop id with
         * ViewHolder, but each looks it up in its own layout.
         */
        public class ViewHolder2 extends RecyclerView.ViewHolder {
            @BindView(R.id.item_peer_make_shop)
            public TextView makeShop;
            @BindView(R.id.item_peer_make_delivery)
            public TextView makeDelivery;
            @BindView(R.id.item_peer_make_even)
            public TextView makeEven;
            @BindView(R.id.item_peer_make_time)
            public TextView makeTime;

            public ViewHolder2(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
