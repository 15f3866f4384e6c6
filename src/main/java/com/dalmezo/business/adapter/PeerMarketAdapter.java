/*
 * Lists market entries, each showing an icon, a type label and a value. A display mode chosen by
 * the caller decides whether every row's blur overlay is shown. updateData sets the mode and the
 * items together, and each bind reads the mode to toggle the overlay.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PeerContentEntity;
import com.dalmezo.business.views.blur.ShapeBlurView;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;
import app.util.ImageLoader;

import app.decoration.SpaceItemDecoration;

public class PeerMarketAdapter extends BaseListAdapter<PeerContentEntity.ListBean, PeerMarketAdapter.ViewHolder> {
    /**
     * Mode 1 or lower shows the blur overlay on every row. Any higher mode hides it.
     */
    public int displayMode = 1;

    public PeerMarketAdapter(List<PeerContentEntity.ListBean> itemList, Context context, RecyclerView recyclerView) {
        super(itemList, context);
        if (recyclerView != null) {
            // The spacing decoration is added once, when the adapter is built, and only if a list
            // was passed in.
            recyclerView.addItemDecoration(new SpaceItemDecoration().createDecoration());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // With displayMode 1 the overlay is visible. With 2 it is gone. The check runs before
            // the item lookup, so it still applies if that lookup throws.
            holder.makeSbv.setVisibility(displayMode > 1 ? View.GONE : View.VISIBLE);
            PeerContentEntity.ListBean data = items.get(position);
            // The icon is loaded through ImageLoader using the item's icon value.
            ImageLoader.load(holder.marketImg, data.getIcon());
            holder.marketName.setText(StringUtils.nullToEmpty(data.getTypeText()));
            holder.marketDesc.setText(StringUtils.nullToEmpty(data.getValue()));
            // A TextView has to be selected for marquee scrolling to run when its layout uses that
            // ellipsize mode.
            holder.marketDesc.setSelected(true);
        } catch (Exception ignored) {

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peer_market, parent, false));
    }

    public void updateData(List<PeerContentEntity.ListBean> itemList, int displayMode) {
        // The mode is stored before the items are replaced, so it is already in place when the new
        // rows bind.
        this.displayMode = displayMode;
        super.setItems(itemList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_peer_market_img)
        public ImageView marketImg;
        @BindView(R.id.item_peer_market_name)
        public TextView marketName;
        @BindView(R.id.item_peer_market_desc)
        public TextView marketDesc;
        @BindView(R.id.item_analyse_sbv)
        public ShapeBlurView makeSbv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
