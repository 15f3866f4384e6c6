/*
 * Shows control entries as cells with an icon over a name. Each entry holds a drawable resource id
 * and a label. A tapped entry is forwarded with its position to the listener inherited from
 * BaseListAdapter. The arrangement of the cells comes from the RecyclerView's layout manager,
 * which this adapter does not set.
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

import java.util.List;

import ui.adapter.BaseListAdapter;

/**
 * Grid of control buttons, each an icon over a name. A tap reports the entry and its position.
 */
public class ControlAdapter extends BaseListAdapter<ControlAdapter.ControlEntity, ControlAdapter.VH> {

    public ControlAdapter(List<ControlEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_control, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ControlEntity entity = items.get(position);
        // drawRes must be a drawable resource id; the entry holds it as a plain int with no check.
        holder.icon.setImageResource(entity.getDrawRes());
        holder.name.setText(entity.getName());
    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public VH(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_control_icon);
            name = itemView.findViewById(R.id.item_control_name);
            itemView.setOnClickListener(v -> {
                // The entry and the position are read at tap time. A position of -1 means the
                // holder is detached, and the tap is dropped.
                if (listener != null && getAdapterPosition() >= 0) {
                    listener.onItemClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }

    /**
     * Plain holder for one cell, filled through its setters; name may be null.
     */
    public static class ControlEntity {
        private int drawRes;
        private String name;

        public int getDrawRes() {
            return drawRes;
        }

        public void setDrawRes(int drawRes) {
            this.drawRes = drawRes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
