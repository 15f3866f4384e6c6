/*
 * Lists product types vertically and highlights one selected row. selectedPosition picks each
 * row's background in the payload bind, and the rows directly above and below it get their own
 * edge backgrounds. selectPosition and updateData change the selection. Row taps pass through
 * dispatchItemClick to the listener inherited from BaseListAdapter, along with the item and its
 * position. When type is 1, a decoration adds a bottom gap under the last row.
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

import java.util.List;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

public class CategTypeDialogAdapter extends BaseListAdapter<ProductTypeBean, CategTypeDialogAdapter.ViewHolder> {
    public int selectedPosition = 0;
    public RecyclerView recyclerView;
    /**
     * selectPosition scrolls through the stored list view, so a non-null one is needed if that
     * method will be called on a non-empty list.
     */
    public CategTypeDialogAdapter(List<ProductTypeBean> items, Context context, RecyclerView mRecyclerView,final int type){
        super(items, context);
        if(mRecyclerView!=null){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.recyclerView=mRecyclerView;
            this.recyclerView.addItemDecoration(
                    new RecyclerView.ItemDecoration() {

                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // type 1 leaves extra space below the last item
                            if(type==1&&parent.getChildLayoutPosition(view)==state.getItemCount()-1){
                                outRect.bottom=context.getResources().getDimensionPixelSize(R.dimen.sw_60dp);
                            }
                        }
                    });
        }
    }
    private void dispatchItemClick(int position,View v) {
            // The listener is inherited from BaseListAdapter; when it is null, a tap does nothing.
            ItemListener<ProductTypeBean> itemListener = this.listener;
            if (itemListener != null) {
                itemListener.onItemClick(items.get(position), position);
            }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_type2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.position = position;
        ProductTypeBean productTypeBean = items.get(position);

        holder.itemProductType.setText(productTypeBean.getName());

        // For example, with selectedPosition 2, row 2 gets the sel background, row 3 the top one,
        // row 1 the bottom one, and every other row the normal one.
        if (position == selectedPosition) {
            holder.itemProductType.setBackgroundResource(R.drawable.selector_product_type_sel);
        } else {
            // The normal background is set first so the two neighbour checks below can override
            // it.
            holder.itemProductType.setBackgroundResource(R.drawable.selector_product_type_nomal);
            if (position == (selectedPosition + 1)) {
                holder.itemProductType.setBackgroundResource(R.drawable.selector_product_type2_top);
            }
            if (position == (selectedPosition - 1)) {
                holder.itemProductType.setBackgroundResource(R.drawable.selector_product_type2_bottom);
            }
        }
        // The lambda captures the position at bind time; each bind replaces the listener, so the
        // position stays current only while rows are rebound after list changes.
        holder.itemProductType.setOnClickListener(v->dispatchItemClick(position,v));
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    public void selectPosition(int position) {
        // The index is stored even for an empty list, so it applies once items arrive.
        selectedPosition = position;
        if (items.isEmpty()) {
            return;
        }
        // The whole list is redrawn because the old highlight, the new one and their neighbours
        // all change background.
        notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_type)
        public TextView itemProductType;



        @BindView(R.id.item_product_sel)
        public TextView itemProductSel;
        public int position;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateData(List<ProductTypeBean> newsList, int selectedPosition){
        super.setItems(newsList);
        // Only the index is stored here; unlike selectPosition, this method calls no notify and
        // does not scroll.
        this.selectedPosition=selectedPosition;
    }

}
