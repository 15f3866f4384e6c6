/*
 * Shows a product's spec groups as rows, each with its own nested three-column grid of value
 * chips. The chips are driven by a ValueAdapter kept in the row's holder. On bind, the row's name,
 * the visibility of add and delete by mode, and the nested adapter's group position and values are
 * all refreshed. Group taps and value taps both go to one ItemListener, and value taps carry the
 * group row and the chip index. Mode is read at click time, so changing it affects new taps at
 * once, but add and delete visibility changes only after a rebind.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.params.GoodsInfoEntity;

import java.util.List;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

/**
 * Spec groups of a product: each row shows the group name and its values as chips. Mode 0 edits
 * (tap the name, add a value, delete the group, tap a value); mode 1 only shows them.
 */
public class GoodStandardAdapter extends BaseListAdapter<GoodsInfoEntity.Prop, GoodStandardAdapter.VH> {

    /**
     * 0 means edit and any other value means show only; the three-argument constructor uses 0.
     */
    public int mode;
    public ItemListener itemListener;

    public GoodStandardAdapter(List<GoodsInfoEntity.Prop> items, Context context, RecyclerView recyclerView) {
        this(items, context, recyclerView, 0);
    }

    public GoodStandardAdapter(List<GoodsInfoEntity.Prop> items, Context context, RecyclerView recyclerView, int mode) {
        super(items, context);
        this.mode = mode;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_good_standard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        GoodsInfoEntity.Prop prop = items.get(position);
        holder.name.setText(StringUtils.nullToEmpty(prop.getName()));
        // Add and delete are hidden outside mode 0, which is how those taps are kept out of
        // display mode. Their click handlers do not check mode themselves.
        holder.add.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        // Set before the values so that the chips of this recycled holder report the group they
        // now belong to.
        holder.valueAdapter.mainPosition = position;
        holder.valueAdapter.setItems(prop.getValues());
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView delete;
        public TextView add;
        public RecyclerView valueRv;
        public ValueAdapter valueAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_good_standard_name);
            delete = itemView.findViewById(R.id.item_good_standard_delete);
            add = itemView.findViewById(R.id.item_good_standard_add);
            valueRv = itemView.findViewById(R.id.item_good_standard_rv);
            // One nested adapter and grid per holder, created once and reused when the row is
            // recycled. It is created with a null list and gets its values on the first bind.
            valueAdapter = new ValueAdapter(null, context);
            valueRv.setLayoutManager(new GridLayoutManager(context, 3));
            valueRv.setAdapter(valueAdapter);
            name.setOnClickListener(v -> {
                if (mode == 0 && itemListener != null && getAdapterPosition() >= 0) itemListener.onMainItemClick(getAdapterPosition());
            });
            add.setOnClickListener(v -> {
                if (itemListener != null && getAdapterPosition() >= 0) itemListener.onMainItemAdd(getAdapterPosition());
            });
            delete.setOnClickListener(v -> {
                if (itemListener != null && getAdapterPosition() >= 0) itemListener.onMainItemDelete(getAdapterPosition());
            });
        }
    }

    /**
     * The values of one group; mainPosition is the group's row, set on each bind.
     */
    public class ValueAdapter extends BaseListAdapter<GoodsInfoEntity.Prop.Values, ValueAdapter.ValueVH> {
        public int mainPosition = -1;

        public ValueAdapter(List<GoodsInfoEntity.Prop.Values> items, Context context) {
            super(items, context);
        }

        @NonNull
        @Override
        public ValueVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ValueVH(LayoutInflater.from(context).inflate(R.layout.item_good_standard_value, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ValueVH holder, int position) {
            holder.value.setText(StringUtils.nullToEmpty(items.get(position).getName()));
        }

        public class ValueVH extends RecyclerView.ViewHolder {
            public TextView value;

            public ValueVH(@NonNull View itemView) {
                super(itemView);
                // The root of the value layout must itself be a TextView, or this cast fails.
                value = (TextView) itemView;
                value.setOnClickListener(v -> {
                    // Example: tapping the third chip of the group in row 2 calls
                    // onSubItemClick(2, 2). Only mode 0 passes the tap on.
                    if (mode == 0 && itemListener != null && getAdapterPosition() >= 0) itemListener.onSubItemClick(mainPosition, getAdapterPosition());
                });
            }
        }
    }

    /**
     * Callback for group and value taps. Positions are adapter positions at tap time, except the
     * group row of a value tap, which is taken from the last bind.
     */
    public interface ItemListener {
        void onMainItemClick(int position);

        void onMainItemAdd(int position);

        void onMainItemDelete(int position);

        void onSubItemClick(int mainPosition, int position);
    }
}
