/*
 * Shows a single-choice list of types, one label per entry with its merchant name, highlighting
 * the chosen row. A tap updates selectedPosition, redraws the list so only that row shows as
 * selected, then reports the item and its position to the listener from BaseListAdapter.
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
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PeerContentEntity;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class PeerTypeAdapter extends BaseListAdapter<PeerContentEntity, PeerTypeAdapter.VH> {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition = 0;
    public int typeIndex = -1;
    public int subtypeIndex = -1;
    public boolean showAll = true;


    public PeerTypeAdapter(List<PeerContentEntity> itemList, Context context) {
        super(itemList, context);
    }

    public PeerTypeAdapter(List<PeerContentEntity> itemList, Context context, boolean showAll, int typeIndex, int subtypeIndex) {
        this(itemList, context);
        this.typeIndex = typeIndex;
        this.subtypeIndex = subtypeIndex;
        this.showAll = showAll;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Highlighting uses the view's selected state. Only the row whose position equals
        // selectedPosition is selected.
        holder.typeTV.setSelected(selectedPosition == position);

        PeerContentEntity item = items.get(position);
        holder.typeTV.setText(StringUtils.nullToEmpty(item.getMchName()));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_peer_high_type, parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_type_tv)
        public TextView typeTV;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_type_tv)
        public void onViewClicked() {
            // Tapping the row that is already selected does nothing: no redraw and no listener
            // call.
            if (selectedPosition == getAdapterPosition()) {
                return;
            }
            selectedPosition = getAdapterPosition();
            // A full redraw is needed so that the old row clears its selected state as well as the
            // new row setting it.
            notifyDataSetChanged();

            if (listener != null) {
                // The listener receives the tapped item together with its position, and only when
                // one is set.
                listener.onItemClick(getItems().get(selectedPosition), selectedPosition);
            }
        }
    }
}
