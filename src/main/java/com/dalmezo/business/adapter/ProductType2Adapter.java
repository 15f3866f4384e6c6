/*
 * Shows product types as a vertical list of labels, each with a count badge that appears only when
 * the count is positive, and highlights the row at selectedPosition. Clicks are forwarded to the
 * base adapter's listener with the item and its position; the adapter does not move the highlight
 * itself, so the host calls selectPosition to change it, which redraws every row. The constructor
 * installs the layout manager and, when space is 1, a decoration that adds bottom padding under
 * the last row.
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

import java.util.List;

import ui.adapter.BaseListAdapter;

public class ProductType2Adapter extends BaseListAdapter<ProductTypeBean, ProductType2Adapter.ViewHolder> {
    public RecyclerView recyclerView;
    /**
     * Starts at 0, so the first row is highlighted before any selectPosition call.
     */
    public int selectedPosition = 0;// 保存当前选中的位置
    public ProductType2Adapter(List<ProductTypeBean> items, Context context, RecyclerView recyclerView, int space) {
        super(items, context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.recyclerView = recyclerView;
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 判断是否是最后一个 item
                    if (space == 1) {
                        // The state's item count is the list size at layout time; e.g. with 8
                        // types only layout position 7 gets the 60dp bottom offset.
                        if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                            outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_60dp); // 设置底部边距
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is swallowed, leaving the row with whatever it showed
        // before.
        try {
            ProductTypeBean item = items.get(position);

            holder.itemProductType.setText(item.getName());
            holder.itemProductSel.setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
            holder.itemProductSel.setText(item.getCount() + "");
            // The bound index is stored on the holder, while onViewClicked reads
            // getAdapterPosition instead.
            holder.position = position;
            holder.itemProductType.setSelected(position == selectedPosition);
        } catch (Exception ignore) {
        }
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_type, parent, false));
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        // The new index is stored even for an empty list, so it applies once items are bound; only
        // the redraw is skipped.
        if (items.isEmpty()) return;
        notifyDataSetChanged();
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

        @OnClick(R.id.item_product_type)
        public void onViewClicked() {
            int pos = getAdapterPosition();
            // NO_POSITION guards a tap that lands while the row is being removed or before layout
            // has placed it.
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(items.get(pos), pos);
            }
        }
    }
}
