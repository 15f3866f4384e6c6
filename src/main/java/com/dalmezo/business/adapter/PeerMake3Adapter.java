/*
 * Lists rows, one per entity, each showing a shop name, a show count and two rates with a percent
 * sign, all in one layout. layoutMode, set together with the items through updateItems, only
 * decides whether rows after the first show the blur view. The RecyclerView passed in gets a
 * spacing decoration once, at construction.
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
import com.dalmezo.business.views.blur.ShapeBlurView;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.SpaceItemDecoration;

/**
 * 同行-流量分析
 */
public class PeerMake3Adapter extends BaseListAdapter<PeerContentEntity, PeerMake3Adapter.ViewHolder> {

    /**
     * The default of 1 makes rows after the first show the blur view until updateItems sets a
     * larger mode.
     */
    public int layoutMode = 1;


    public PeerMake3Adapter(List<PeerContentEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null)
            recyclerView.addItemDecoration(new SpaceItemDecoration().createDecoration());

    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Exceptions during binding are caught and dropped, so a failing row keeps whatever
        // content it had before.
        try {
            PeerContentEntity entity = items.get(position);
            // Row 0 never shows the blur; other rows show it while layoutMode is 1 or less. With
            // layoutMode 2, row 3 hides it; with layoutMode 1, row 3 shows it.
            if (position > 0) {
                holder.makeSbv.setVisibility(layoutMode <= 1 ? View.VISIBLE : View.GONE);
            } else {
                holder.makeSbv.setVisibility(View.GONE);
            }

            // Index 1 gets color_ff6400 on all four texts, every other row color_1A1A1A.
            int color = position == 1 ? context.getColor(R.color.color_ff6400) : context.getColor(R.color.color_1A1A1A);
            holder.makeShop.setTextColor(color);
            holder.makeShop.setText(StringUtils.nullToEmpty(entity.getMchName()));
            holder.makeDelivery.setTextColor(color);
            holder.makeDelivery.setText(StringUtils.nullToEmpty(entity.getShowCount()));
            holder.makeEven.setTextColor(color);
            holder.makeEven.setText(StringUtils.formatAmount((entity.getClickRate())) + "%");
            holder.makeTime.setTextColor(color);
            holder.makeTime.setText(StringUtils.formatAmount((entity.getOrderRate())) + "%");

        } catch (Exception e) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peer_flow, parent, false));
    }

    public void updateItems(List<PeerContentEntity> items, int layoutMode) {
        // The mode is stored before the items are replaced, so it is already in place whenever the
        // new rows are bound.
        this.layoutMode = layoutMode;
        setItems(items);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_peer_make_shop)
        public TextView makeShop;
        @BindView(R.id.item_peer_make_delivery)
        public TextView makeDelivery;
        @BindView(R.id.item_peer_make_even)
        public TextView makeEven;
        @BindView(R.id.item_peer_make_time)
        public TextView makeTime;
        @BindView(R.id.item_peer_make_sbv)
        public ShapeBlurView makeSbv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
