/*
 * Shows menu entries in a RecyclerView and reports row clicks, drags and scroll position to an
 * OnItemActionListener. The constructor decorates the given RecyclerView with spacing. When
 * scrollMode is 0 it adds a scroll watcher that compares visible rows with the stored section
 * start positions. It then attaches an ItemTouchHelper whose callback drives moveItem,
 * isDragEnabled and onDragCleared. Section positions come from setItemsWithSelection or
 * refreshSections, and both the scroll watcher and getSectionPositions read them. Checked state
 * lives on the entities themselves, and the counting and joining helpers read it from there.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.ProductTypeBean;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

import app.drag.DragListener;
import app.drag.ItemDragCallback;

public class SelectTuanAdapter extends BaseListAdapter<MenuListEntity, SelectTuanAdapter.VH> implements DragListener {

    /**
     * When true, every row shows the select icon and hides the placed icon, and isDragEnabled
     * turns dragging off.
     */
    public boolean selectMode;
    public boolean multiSelect = false;
    /**
     * Written by setItems and setItemsWithSelection and returned by getMaxSelect. Nothing else in
     * this class reads it.
     */
    public int selectedIndex = -1;
    /**
     * The scroll listener reads this on every onScrolled. Once disableScrollListening sets it
     * false, onListChanged stops firing, and nothing in this class sets it back to true.
     */
    public volatile boolean scrollListening = true;
    public RecyclerView recyclerView;
    /**
     * Row indexes where sections start. While this is null the scroll watcher reports nothing.
     * setItems resets it to null, and refreshSections rebuilds it.
     */
    public List<Integer> selectedPositions;
    public List<ProductTypeBean> productTypes;
    public OnItemActionListener selectListener;

    /**
     * With a null recyclerView, no decoration, scroll watcher or drag helper is attached. Only
     * scrollMode 0 adds the scroll watcher.
     */
    public SelectTuanAdapter(List<MenuListEntity> items, Context context,
                             RecyclerView recyclerView, int scrollMode, boolean selectMode) {
        super(items, context);
        this.selectMode = selectMode;
        this.recyclerView = recyclerView;

        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    // The base implementation zeroes all four sides. As a result, every row except
                    // the last gets no bottom gap, and the last row gets sw_60dp.
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildLayoutPosition(view);
                    if (position == 0) {
                        outRect.top = context.getResources()
                                .getDimensionPixelSize(R.dimen.sw_5dp);
                    } else {
                        outRect.top = 0;
                    }
                    outRect.left = context.getResources()
                            .getDimensionPixelSize(R.dimen.sw_5dp);
                    outRect.right = context.getResources()
                            .getDimensionPixelSize(R.dimen.sw_5dp);
                    if (position == state.getItemCount() - 1) {
                        outRect.bottom = context.getResources()
                                .getDimensionPixelSize(R.dimen.sw_60dp);
                    }
                }
            });

            if (scrollMode == 0) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView,
                                           int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (!scrollListening) return;
                        // The cast requires the RecyclerView to use a LinearLayoutManager or one
                        // of its subclasses. Otherwise it throws on the first scroll.
                        LinearLayoutManager lm = (LinearLayoutManager)
                                recyclerView.getLayoutManager();
                        int lastVisibleItem = lm.findLastVisibleItemPosition();
                        int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();

                        // A section hit takes priority. If the first visible row is a section
                        // start, the report is "scroll" even when the list is at its bottom. For
                        // example, with sections [0,4,9] and first visible row 4, the watcher
                        // calls onListChanged(sections, "scroll", 4). The check repeats on every
                        // scroll event, so the listener can get the same report many times.
                        if (selectedPositions != null
                                && selectedPositions.contains(firstVisibleItemPosition)) {
                            if (selectListener != null) {
                                selectListener.onListChanged(
                                        selectedPositions, "scroll", firstVisibleItemPosition);
                            }
                        } else if (selectedPositions != null
                                && lastVisibleItem == lm.getItemCount() - 1) {
                            if (selectListener != null) {
                                selectListener.onListChanged(
                                        selectedPositions, "bottom", firstVisibleItemPosition);
                            }
                        }
                    }
                });
            }
            new ItemTouchHelper(new ItemDragCallback(this)).attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public @NonNull VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context)
                .inflate(R.layout.item_menu_manager, parent, false));
    }

    /**
     * RecyclerView calls this payload overload, so all binding is done here and the two-argument
     * overload is left empty.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        try {
            MenuListEntity item = items.get(position);
            // Row 0 never shows the placed icon, and select mode hides it on every row.
            holder.placedIcon.setVisibility(selectMode || position == 0 ? View.GONE : View.VISIBLE);
            holder.selectIcon.setVisibility(selectMode ? View.VISIBLE : View.GONE);

            ImageLoader.load(holder.logo,
                    StringUtils.nullToEmpty(item.getCover()),
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_6dp));
            holder.price.setText(StringUtils.formatAmount(item.getPrice()));
            holder.deposit.setText(item.getTitle());
            // The icon's selected state follows the entity's checked flag. Clicks do not change
            // that flag here, so the listener must update it and rebind.
            holder.selectIcon.setSelected(item.isChecked());
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

    }

    /**
     * Passes null for the section positions and product types, so any previously stored sections
     * are dropped.
     */
    public void setItems(List<MenuListEntity> items, int selectedIndex, boolean multiSelect) {
        setItemsWithSelection(items, null, selectedIndex, multiSelect, null);
    }

    public void setItemsWithSelection(List<MenuListEntity> items, List<Integer> selectedPositions,
                                      int selectedIndex, boolean multiSelect,
                                      List<ProductTypeBean> productTypes) {
        super.setItems(items);
        this.selectedPositions = selectedPositions;
        this.selectedIndex = selectedIndex;
        this.multiSelect = multiSelect;
        this.productTypes = productTypes;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.selectListener = listener;
    }

    public void appendData(List<MenuListEntity> items) {
        addItems(items);
    }

    /**
     * Recomputes the section starts: each row whose categoryId differs from the row before starts
     * a section.
     */
    public void refreshSections() {
        List<Integer> sections = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i == 0 || !String.valueOf(items.get(i).getCategoryId()).equals(String.valueOf(items.get(i - 1).getCategoryId()))) {
                sections.add(i);
            }
        }
        selectedPositions = sections;
    }

    public void disableScrollListening() {
        this.scrollListening = false;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also affect what the scroll
     * watcher sees.
     */
    public List<Integer> getSectionPositions() {
        return selectedPositions;
    }

    public int getMaxSelect() {
        return selectedIndex;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_select)
        public ImageView selectIcon;

        @BindView(R.id.item_menu_pic)
        public ImageView logo;

        @BindView(R.id.item_menu_name)
        public TextView deposit;

        @BindView(R.id.item_menu_price)
        public TextView price;

        @BindView(R.id.item_menu_del)
        public TextView delBtn;

        @BindView(R.id.item_menu_edit)
        public TextView editBtn;

        @BindView(R.id.item_product_placed)
        public ImageView placedIcon;

        @BindView(R.id.item_product_sub_button)
        public View layout;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layout.setVisibility(View.GONE);
        }

        @OnClick({R.id.item_product_layout, R.id.item_product_placed})
        public void onClickedView(View view) {
            int viewId = view.getId();
            if (viewId == R.id.item_product_layout) {
                if (selectListener != null) {
                    selectListener.onItemChecked(multiSelect, getItems().get(getAdapterPosition()),
                            getAdapterPosition());
                }
            } else if (viewId == R.id.item_product_placed) {
                if (selectListener != null) {
                    selectListener.onItemMovedToTop(getAdapterPosition());
                }
            }
        }
    }

    @Override
    public boolean moveItem(int from, int to) {
        if (from < items.size() && to < items.size()) {
            Collections.swap(items, from, to);
            notifyItemMoved(from, to);
            if (selectListener != null) {
                selectListener.onItemMoved(from, to);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void animateItem(View view, int position, boolean isMoving) {
    }

    @Override
    public boolean isDragEnabled() {
        return !selectMode;
    }

    @Override
    public void onDragCleared() {
        notifyDataSetChanged();
    }

    public static boolean isEntityChecked(MenuListEntity entity) {
        return entity.isChecked();
    }

    public static boolean isItemChecked(MenuListEntity entity) {
        return entity.isChecked();
    }

    /**
     * Returns 0 for a null or empty list.
     */
    public int countChecked() {
        int count = 0;
        if (items != null && !items.isEmpty()) {
            for (MenuListEntity entity : items) {
                if (entity.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Example: checked ids 5 and 8 build "5,8," and the last comma is cut to give "5,8". When
     * nothing is checked the result is "". getCheckedIdString below works the same way.
     */
    public String joinCheckedIds() {
        String result = "";
        if (items != null && !items.isEmpty()) {
            for (MenuListEntity entity : items) {
                if (entity.isChecked()) {
                    result += entity.getId() + ",";
                }
            }
        }
        if (result.length() > 0 && result.lastIndexOf(",") > 0) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Unlike countChecked, this has no null guard, so a null item list throws.
     */
    public List<MenuListEntity> getCheckedItems() {
        return items.stream()
                .filter(SelectTuanAdapter::isEntityChecked)
                .collect(Collectors.toList());
    }

    public String getCheckedIdString() {
        String result = "";
        if (items != null && !items.isEmpty()) {
            for (MenuListEntity entity : items) {
                if (entity.isChecked()) {
                    result += entity.getId() + ",";
                }
            }
        }
        if (result.length() > 0 && result.lastIndexOf(",") > 0) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    // -1: nothing checked, -3: more than one checked, otherwise the index of the checked item
    public int findSingleCheckedIndex() {
        // Counts first and scans only when exactly one item is checked. The scan is then certain
        // to find that item, so the -2 start value is always overwritten.
        long count = getItems().stream()
                .filter(SelectTuanAdapter::isItemChecked)
                .count();
        if (count == 0) return -1;
        if (count == 1) {
            int index = -2;
            for (int i = 0; i < getItems().size(); i++) {
                if (getItems().get(i).isChecked()) {
                    index = i;
                    break;
                }
            }
            return index;
        }
        return -3;
    }

    /**
     * Of the methods declared here, only onItemChecked and onListChanged must be implemented.
     * The other two have empty defaults.
     */
    public interface OnItemActionListener {
        default void onItemClick(Object item, int position) {}

        void onItemChecked(boolean multiSelect, MenuListEntity item, int position);

        void onListChanged(List<Integer> selectedPositions, String source,
                             int firstVisibleItemPosition);

        default void onItemMovedToTop(int position) {
        }

        default void onItemMoved(int fromPosition, int toPosition) {
        }
    }
}
