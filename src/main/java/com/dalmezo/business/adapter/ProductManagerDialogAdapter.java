/*
 * Shows a list of categories as selectable text rows and reports two kinds of events to a
 * ProductListener: a tap that moves the selected row, and a scroll that brings one of the
 * configured section positions to the top of the list. updateData swaps the categories together
 * with the positions and product types that the scroll check reads. Callers turn scroll reporting
 * off through disableScrollTracking before moving the list themselves, and the scroll listener
 * turns it back on once scrolling goes idle, so those jumps are not reported as scroll events.
 * selectedPosition is shared by binding and clicks so a click can clear the previous pick.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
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
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.views.LayouManager.TopLayoutManager;

import java.util.List;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

public class ProductManagerDialogAdapter extends BaseListAdapter<CateGory, ProductManagerDialogAdapter.ViewHolder> {

    public ProductListener productListener;

    public List<Integer> positions;

    public List<ProductTypeBean> productTypes;

    public volatile ViewHolder cachedHolder = null;
    /**
     * Written by the idle-state callback and by disableScrollTracking; while it is false,
     * onScrolled reports nothing.
     */
    public volatile boolean scrollEnabled = true;
    /**
     * -1 means no row is selected yet, so the first click has no previous row to clear.
     */
    public int selectedPosition = -1;

    public ProductManagerDialogAdapter(List<CateGory> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new TopLayoutManager(context));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //滚动停止的时候才允许监听滚动
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollEnabled = true;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!scrollEnabled) return;
                    int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Reports only when the first visible row is one of the listed positions; e.g.
                    // with positions [0, 5, 12], scrolling row 5 to the top reports 5, while rows
                    // 6 to 11 at the top report nothing.
                    if (positions != null && positions.contains(firstVisibleItem) && productListener != null) {
                        productListener.onVisiblePositionChanged(positions, "scroll", firstVisibleItem);
                    }
                }
            });
        }
    }

    public List<Integer> getPositions(){
        return positions;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CateGory category = items.get(position);
        String name = category.getName();
        holder.selectedItem.setText(name);
        holder.selectedItem.setSelected(category.isSelected());
        if (category.isSelected()) {
            // Only set here for a bound selected row; Type2Dialog resets it to -1 when it shows
            // another parent's children. It keeps the last selected index that was bound or clicked.
            selectedPosition = position;
        }
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 直接创建ViewHolder，viewType在这里不相关
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_product_item, parent, false));
    }

    /**
     * The new positions list replaces the one the scroll listener checks, so later scrolls are
     * matched against these categories' section starts.
     */
    public void updateData(List<CateGory> categories, List<Integer> positions, List<ProductTypeBean> productTypes) {
        super.setItems(categories);
        this.positions = positions;
        this.productTypes = productTypes;
    }

    public void setProductListener(ProductListener listener) {
        this.productListener = listener;
    }

    public void disableScrollTracking() {
        scrollEnabled = false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dialog_item_selected)
        public TextView selectedItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row clicks are consumed without action; selection goes through the text view
            itemView.setOnClickListener(v -> {
            });
        }

        @OnClick(R.id.dialog_item_selected)
        public void onViewClicked() {
            // The tapped category is read before the selection changes, so the listener receives
            // the object of the row that was touched.
            CateGory category = getItems().get(getAdapterPosition());
            // 直接更新选中位置和状态
            if (selectedPosition != -1) {
                getItems().get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = getAdapterPosition();
            getItems().get(selectedPosition).setSelected(true);
            notifyItemChanged(selectedPosition);
            if (productListener != null) {
                productListener.onCategorySelected(category, getAdapterPosition());
            }
        }
    }

    /**
     * Callbacks for the host; source is the string "scroll" when the change comes from scrolling.
     */
    public interface ProductListener extends ItemListener {

        void onVisiblePositionChanged(List<Integer> positions, String source, int position);

        void onCategorySelected(CateGory category, int position);
    }
}
