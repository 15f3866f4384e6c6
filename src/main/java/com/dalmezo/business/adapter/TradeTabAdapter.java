/*
 * Shows a grid of string tabs with one tab highlighted. selectedPosition starts at 0, so the first
 * tab is highlighted at first. A click moves the highlight only when a TabSelectionInterceptor has
 * been set through setSelectionInterceptor and its canSelect returns true.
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
import butterknife.OnClick;

import com.dalmezo.business.R;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.decoration.GridSpacingDecoration;

public class TradeTabAdapter extends BaseListAdapter<String, TradeTabAdapter.VH> {

    private TabSelectionInterceptor selectionInterceptor;

    private int selectedPosition = 0;

    public TradeTabAdapter(List<String> items, Context context, RecyclerView recyclerView) {
        super(items, context);

        if (recyclerView != null) {
            // The span count here is fixed at 3, so the spacing matches only when the
            // RecyclerView's grid uses three columns.
            recyclerView.addItemDecoration(new GridSpacingDecoration(3, context.getResources().getDimensionPixelOffset(R.dimen.sw_8dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_8dp)));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new VH(LayoutInflater.from(context).inflate(R.layout.item_same_trade_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        String tab = getItems().get(position);
        // The selected state is set on every bind, so recycled views drop a stale highlight.
        holder.itemSameTradeTabTextView.setSelected(position == selectedPosition);
        holder.itemSameTradeTabTextView.setText(tab);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_same_trade_tab_TextView)
        TextView itemSameTradeTabTextView;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_same_trade_tab_TextView)
        public void onViewClicked() {
            // Clicks are ignored when no interceptor is set. notifyDataSetChanged rebinds every
            // tab so the old highlight is cleared: clicking tab 2 while tab 0 is selected rebinds
            // both, leaving only tab 2 selected.
            if (selectionInterceptor != null && selectionInterceptor.canSelect()) {
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }

    public void setSelectionInterceptor(TabSelectionInterceptor interceptor) {
        this.selectionInterceptor = interceptor;
    }


    public interface TabSelectionInterceptor {
        boolean canSelect();
    }
}
