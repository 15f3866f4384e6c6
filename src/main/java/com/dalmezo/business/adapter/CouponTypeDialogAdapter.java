/*
 * Shows a vertical list of category names in a dialog, highlighting the row at selectedPosition
 * and setting each row's second view from the entity's own selected flag. The constructor gives
 * the RecyclerView a linear layout and, in mode 1, extra space under the last row. It keeps the
 * view so that selectAndScrollTo can redraw the list and scroll it. A tap on a name is passed,
 * with its bind-time position, to the listener held by BaseListAdapter.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CategoryEntity;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

public class CouponTypeDialogAdapter extends BaseListAdapter<CategoryEntity, CouponTypeDialogAdapter.ViewHolder> {

    /** 当前选中的位置 **/
    public int selectedPosition = 0;

    public RecyclerView recyclerView;

    /**
     * RecyclerView calls the payload overload below, so all binding happens there and this one
     * stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {}

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.position = position;
        CategoryEntity data = items.get(position);
        holder.itemProductType.setText(data.getName());
        // There are two separate selection sources: the name highlight follows selectedPosition,
        // while itemSel follows data.isSelected(), so changing one leaves the other as it was.
        holder.itemProductType.setSelected(position == selectedPosition);
        holder.itemSel.setSelected(data.isSelected());

        // The lambda captures this bind's position, and each rebind replaces it with a fresh
        // listener.
        holder.itemProductType.setOnClickListener(v -> dispatchItemClick(position, v));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dialog_item_selected)
        public TextView itemProductType;
        @BindView(R.id.dialog_item_sel)
        public TextView itemSel;

        public int position = 0;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public CouponTypeDialogAdapter(List<CategoryEntity> items, Context context, RecyclerView recyclerView, int mode) {
        super(items, context);
        if ( recyclerView != null ) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.recyclerView = recyclerView;
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Example: with 5 items in mode 1, only the child at layout position 4 gets
                    // the sw_60dp bottom offset; other modes add nothing.
                    if (mode == 1 && parent.getChildLayoutPosition(view) == state.getItemCount()-1){
                        outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_60dp);
                    }
                }
            });
        }
    }

    private void dispatchItemClick(int position, View view) {
        ItemListener<CategoryEntity> listener = this.listener;
        if (listener != null) listener.onItemClick(items.get(position), position);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @NonNull
    @Override
    public CouponTypeDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponTypeDialogAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_type, parent, false));
    }

    public void setDataAndSelect(List<CategoryEntity> items, int selectedPosition) {
        super.setItems(items);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Stores the new selection even when the list is empty, but redraws and scrolls only when
     * there are items.
     */
    public void selectAndScrollTo(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (items.isEmpty()) return;
        notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(selectedPosition);
    }
}
