/*
 * Shows product types in a dialog list where the selected row and the rows just above and below it
 * get distinct backgrounds. Each bind reads selectedPosition to pick the background and attaches a
 * click listener that passes the item at the bound index to the base adapter's listener. Clicks
 * here do not change the selection. Callers set it with setSelectedPosition, which redraws all
 * rows and scrolls, or with setItemsAndSelection, which replaces the data together with the index.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ProductTypeBean;

import ui.adapter.BaseListAdapter;

import java.util.List;

public class ProductTypeDialogAdapter extends BaseListAdapter<ProductTypeBean, ProductTypeDialogAdapter.ViewHolder> {

    /**
     * Index of the highlighted row; the backgrounds of its neighbours are chosen relative to it.
     */
    public int selectedPosition = 0;

    public RecyclerView recyclerView;


    public ProductTypeDialogAdapter(List<ProductTypeBean> items, Context context, RecyclerView recyclerView, int mode) {
        super(items, context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.recyclerView = recyclerView;
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // As in the other product type list, mode 1 adds sw_60dp below the last item
                    // only.
                    if (mode == 1) {
                        if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                            outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_60dp);
                        }
                    }

                }
            });
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Looks up the item at the position captured at bind time; with a null listener the click is
     * dropped.
     */
    private void notifyItemClick(int position, View view) {
        if (listener != null)
            listener.onItemClick(items.get(position), position);
    }

    /**
     * Left empty; the payload overload does the work.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // Payload contents are ignored, so every bind, full or partial, redraws the whole row.
        viewHolder.position = position;
        ProductTypeBean bean = items.get(position);
        viewHolder.itemProductType.setText(bean.getName());
        boolean isSel = position==selectedPosition;
        if(isSel)
            viewHolder.itemProductType.setBackgroundResource(R.drawable.selector_product_type_sel);
        else{
            // Rows that are not selected start from the normal background, and the checks below
            // override it next to the selection. Example: with selectedPosition 2, row 2 gets the
            // selected drawable, row 3 the top variant, row 1 the bottom variant, and all other
            // rows stay normal.
            viewHolder.itemProductType.setBackgroundResource(R.drawable.selector_product_type_nomal);
            if(position==selectedPosition+1)
                viewHolder.itemProductType.setBackgroundResource(R.drawable.selector_product_type2_top);
            if(position==selectedPosition-1)
                viewHolder.itemProductType.setBackgroundResource(R.drawable.selector_product_type2_bottom);
        }
        // The lambda captures the position passed to this bind, not getAdapterPosition, so a click
        // reports the index from this holder's latest bind.
        viewHolder.itemProductType.setOnClickListener(view -> notifyItemClick(position, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_type2, parent, false));
    }

    /**
     * The index is stored after the base setItems call, with no notify or scroll of its own.
     */
    public void setItemsAndSelection(List<ProductTypeBean> dataSet, int selectedPosition) {
        super.setItems(dataSet);
        this.selectedPosition = selectedPosition;
    }

    /**
     * A full refresh is used because a change of selection also changes the backgrounds of the
     * rows next to both the old and the new index.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (items.isEmpty())
            return;
        notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(selectedPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_type)
        public TextView itemProductType;
        @BindView(R.id.item_product_sel)
        public TextView itemProductSel;
        public int position = 0;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
