/*
 * Lists agreement entries by name and passes a tapped entry with its position to the listener
 * inherited from BaseListAdapter.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MineItem;

import java.util.List;

import ui.adapter.BaseListAdapter;

/**
 * List of agreement links. A tap reports the item and its index to the listener.
 */
public class AgreementAdapter extends BaseListAdapter<MineItem, AgreementAdapter.VH> {

    public AgreementAdapter(List<MineItem> items, Context context) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_agreement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Only the name is shown; the rest of the MineItem reaches the listener when the row is
        // tapped.
        holder.name.setText(items.get(position).getName());
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView name;

        public VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_agreement_name);
            itemView.setOnClickListener(v -> {
                // Both the item and the position are read when the row is tapped, so they match
                // the list at that moment. A position of -1 means the row is detached, and the tap
                // is dropped.
                if (listener != null && getAdapterPosition() >= 0) {
                    listener.onItemClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }
}
