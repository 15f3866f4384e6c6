/*
 * Shows product types as a vertical list of labels, each with a count badge, and tracks one
 * selected row by index. A full bind draws the text, the badge and the selected state from
 * selectedPosition. A click on a label sends payload 1 to the old row and payload 2 to the new
 * row, so only those two rows are restyled, and the payload-2 bind moves selectedPosition.
 * setSelectedPosition instead rebinds every row and scrolls. Clicks are also passed to the base
 * adapter's listener.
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
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ProductTypeBean;

import ui.adapter.BaseListAdapter;

import java.util.List;

public class ProductTypeAdapter extends BaseListAdapter<ProductTypeBean, ProductTypeAdapter.ViewHolder> {

    /**
     * Index of the highlighted row, starting at the first row; changed by the payload-2 bind and
     * by setSelectedPosition.
     */
    public int selectedPosition = 0;

    /**
     * Stays null when the constructor gets no RecyclerView; setSelectedPosition needs it set
     * whenever items exist.
     */
    public RecyclerView recyclerView;

    public ProductTypeAdapter(List<ProductTypeBean> items, Context context, RecyclerView recyclerView, int mode) {
        super(items, context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.recyclerView = recyclerView;
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // In mode 1 the last item gets sw_60dp of extra bottom space; other modes add
                    // no offset.
                    if (mode == 1) {
                        // The layout position is compared with the total item count, so only the
                        // final adapter row matches.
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

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        ProductTypeBean bean = items.get(position);
        // An empty payload list means a full bind; payload values 1 and 2 come from onViewClicked.
        if (payloads.isEmpty()) {
            viewHolder.itemProductType.setText(bean.getName());
            // The badge is hidden when the count is zero or below, but its text is still set.
            viewHolder.itemProductSel.setVisibility(bean.getCount() > 0 ? View.VISIBLE : View.GONE);
            viewHolder.itemProductSel.setText(bean.getCount()+"");
            // Stored so that onViewClicked and the payload-2 branch know which row this holder
            // shows.
            viewHolder.position = position;
            boolean isSel = position==selectedPosition;
            viewHolder.itemProductType.setSelected(isSel);
        } else {
            // Every payload is cast to Integer, so any other payload type throws
            // ClassCastException here.
            for (int payload : (List<Integer>) (List) payloads) {
                switch (payload) {
                    case 1:  // 设置为未选中
                        viewHolder.itemProductType.setSelected(false);
                        break;
                    case 2:  // 设置为选中
                        viewHolder.itemProductType.setSelected(true);
                        // The selection moves only when RecyclerView runs this partial bind, so
                        // selectedPosition holds the old index between the click and the rebind.
                        selectedPosition = viewHolder.position;
                        break;
                    case 3:
                        // Payload 3 is handed to BaseListAdapter's payload bind with the same
                        // payload list.
                        super.onBindViewHolder(viewHolder, position, payloads);
                        break;
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_type, parent, false));
    }

    /**
     * The index is stored even for an empty list, but the refresh and scroll happen only when
     * items exist.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (items.isEmpty())
            return;
        notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(selectedPosition);
    }

    /**
     * Left empty because the payload overload above does all the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_type)
        public TextView itemProductType;
        @BindView(R.id.item_product_sel)
        public TextView itemProductSel;
        public int position ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_product_type)
        public void onViewClicked() {
            // Tapping the row that is already selected sends no payloads. Example: with row 0
            // selected, tapping row 3 sends 1 to row 0 and 2 to row 3.
            if(position!=selectedPosition) {
                notifyItemChanged(selectedPosition, 1);
                notifyItemChanged(position, 2);
            }
            // Uses the live adapter position rather than the stored field, and skips the listener
            // when the holder has no adapter position.
            int pos = getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(items.get(pos), pos);
            }
        }
    }
}
