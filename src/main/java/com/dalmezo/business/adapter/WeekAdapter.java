/*
 * Shows week entries as toggle cells, with each WeekItem holding its own selected flag. A click
 * flips the item's flag, refreshes that one row and reports the item to the listener.
 * isAllSelected and selectAll read or write every flag at once. The constructor also adds grid
 * spacing to the list it is given.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.decoration.GridSpacingDecoration;

public class WeekAdapter extends BaseListAdapter<WeekAdapter.WeekItem, WeekAdapter.VH> {

    public WeekAdapter(List<WeekAdapter.WeekItem> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if(recyclerView != null){
            // Each construction adds a new decoration, so building two adapters for the same list
            // stacks the spacing.
            recyclerView.addItemDecoration(new GridSpacingDecoration(3, context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp)));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_week, parent, false));
    }

    /**
     * Left empty because the payload overload below does all the binding. RecyclerView calls the
     * three-argument overload, and since that overload is overridden, it no longer forwards here.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored: every bind, full or partial, sets both the text and the selected
        // state.
        WeekItem item = getItems().get(position);
        holder.itemTimeTextView.setText(item.getText());
        holder.itemTimeTextView.setSelected(WeekItem.isSelected(item));
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_time_textView)
        public TextView itemTimeTextView;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            WeekItem item = getItems().get(getAdapterPosition());
            // Toggles rather than sets, so a second tap on the same cell clears it.
            item.setSelected(!WeekItem.isSelected(item));
            // A payload makes the partial-bind overload run for this item.
            notifyItemChanged(getAdapterPosition(), 1);
            if (listener != null) {
                listener.onItemClick(item, getAdapterPosition());
            }
        }
    }

    //是否全部选中.
    public boolean isAllSelected() {
        // An empty list returns true, since no item fails the check.
        for (WeekItem item : getItems()) {
            if (!WeekItem.isSelected(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: selectAll(false) on five cells clears all five flags, then one full refresh redraws
     * them.
     */
    public void selectAll(boolean select) {
        for (WeekItem item : getItems()) {
            item.setSelected(select);
        }
        notifyDataSetChanged();
    }

    /**
     * Plain holder for one cell: text is its label, selected is its toggle state, and value is an
     * int the adapter stores but does not draw.
     */
    public static class WeekItem {
        public int value;
        public String text;
        public boolean selected;

        public static boolean isSelected(WeekItem weekItem) {
            return weekItem.selected;
        }

        public String getText() {
            return text;
        }

        public int getValue() {
            return value;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
