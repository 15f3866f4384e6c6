/*
 * Shows a list of Good products in a RecyclerView, one card per item, in either a select mode or
 * an arranging mode. Select mode shows the select icon and disabled reasons and blocks dragging;
 * arranging mode shows the placed icon and allows drag reordering. The constructor hooks scroll
 * tracking and a drag helper onto the given RecyclerView, and onBindViewHolder fills each row from
 * its Good and the group-heading map set by setGoods. Row taps, placed-icon taps, visible-range
 * changes and drag moves are reported through ItemEventListener. reset and the scroll listener
 * share scrollEnabled, and the checked-state queries read isChecked on the current items.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.Good;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

import app.util.StringUtils;
import app.util.ImageLoader;

import app.drag.DragListener;
import app.drag.ItemDragCallback;

public class SelectProduct2Adapter extends BaseListAdapter<Good, SelectProduct2Adapter.VH> implements DragListener {

    public ItemEventListener listener;
    /**
     * Starts at -1, is stored by setGoods and returned by getMaxSelect; nothing else here reads
     * it.
     */
    public int currentPosition = -1;
    /**
     * Passed unchanged to onItemChecked with every row tap.
     */
    public boolean multiple = false;
    /**
     * Maps a Good's row number to a heading; a row whose getRowNum is a key shows that heading
     * above it, and a null map hides all headings.
     */
    public HashMap<Integer, String> groupNames;
    /**
     * Only read and cleared here: when a drag or fling starts, this row's cancel layout is hidden
     * and the reference dropped.
     */
    public volatile VH cancelHolder = null;
    public volatile boolean scrollEnabled = true;
    /**
     * Also decides drag: isDragEnabled returns its negation.
     */
    public boolean selectMode = true;
    public RecyclerView recyclerView;

    /**
     * The scroll listener is added only when scrollMode is 0; any other value skips range reporting but
     * still attaches drag support. A null recyclerView skips both.
     */
    public SelectProduct2Adapter(List<Good> items, Context context, RecyclerView recyclerView, int scrollMode, boolean isSelect) {
        super(items, context);
        selectMode = isSelect;
        this.recyclerView = recyclerView;

        if (recyclerView != null) {
            if (scrollMode == 0) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE:// 滚动停止
                                scrollEnabled = true;
                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING:// 手指拖动滚动
                            case RecyclerView.SCROLL_STATE_SETTLING:// 惯性滚动
                                // Hiding on DRAGGING and SETTLING closes an open cancel panel as
                                // soon as the list starts moving, whether the user drags it or it
                                // flings.
                                if (cancelHolder != null) {
                                    cancelHolder.managerCancelLayout.setVisibility(View.GONE);
                                    cancelHolder = null;
                                }
                                break;
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Calling reset mutes range reports during a programmatic
                        // scroll; the next SCROLL_STATE_IDLE re-enables them.
                        if (!scrollEnabled) {
                            return;
                        }
                        // 获取RecyclerView的布局管理器
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // 找到最后一个可见的item
                        int end = layoutManager.findLastVisibleItemPosition();
                        // Both positions are NO_POSITION (-1) when no item is visible, and such
                        // values are passed on unchanged.
                        int start = layoutManager.findFirstVisibleItemPosition();
                        // listener is not null-checked here, so setItemEventListener must be called before
                        // the first scroll when i was 0.
                        listener.onVisibleRangeChanged(start, end);
                    }
                });
            }

            // Attached whatever scrollMode is, with this adapter handed in as the DragListener.
            new ItemTouchHelper(new ItemDragCallback(this)).attachToRecyclerView(recyclerView);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewTypes) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_product_manager2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {}

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position, @NonNull List<Object> list) {
        // Any exception thrown while binding is swallowed; a non-numeric stock string is treated as no stock value.
        // The row then keeps whatever state the recycled view held before.
        try {
            Good good = items.get(position);
            // The heading lookup uses getRowNum of the item at this position.
            if (groupNames != null && groupNames.containsKey(getItems().get(position).getRowNum())) {
                vh.itemGroupTv.setVisibility(View.VISIBLE);
                vh.itemGroupTv.setText(groupNames.get(getItems().get(position).getRowNum()));
            } else {
                vh.itemGroupTv.setVisibility(View.GONE);
            }
            vh.selectIcon.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            // The placed icon shows only outside select mode and never on position 0.
            vh.placedIcon.setVisibility((selectMode || position == 0) ? View.GONE : View.VISIBLE);
            // Disabled items get the fixed not_selected image; other items get the selector, whose
            // state setSelected below picks from isChecked.
            vh.selectIcon.setImageResource(good.isDisabled() ? R.mipmap.not_selected : R.drawable.selector_view_selected);
            vh.reasonTv.setText(StringUtils.nullToEmpty(good.getDisabledReason()));
            // The reason line shows only in select mode and only when a reason is present.
            vh.reasonTv.setVisibility((StringUtils.isEmpty(good.getDisabledReason()) || !selectMode) ? View.GONE : View.VISIBLE);
            vh.selectIcon.setSelected(good.isChecked());
            ImageLoader.load(vh.icon,
                    StringUtils.nullToEmpty(good.getCover()),
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_6dp)
            );
            vh.name.setText(good.getName());
            // 名称换行后调整底部边距
            vh.name.post(new Runnable() {
                @Override
                public void run() {
                    if (vh.name.getLineCount() >= 2) {
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) vh.layout.getLayoutParams();
                        rlp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sw_0dp);
                        vh.layout.setLayoutParams(rlp);
                    } else {
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) vh.layout.getLayoutParams();
                        rlp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sw_23dp);
                        vh.layout.setLayoutParams(rlp);
                    }
                }
            });

            // Examples: "5" gives the red "only" badge with 5; "0", or any parsed value with
            // isSellOut true, gives sold out; "25" or "-1" hides the badge; "abc" or null hides it
            // and isSellOut is not consulted.
            Integer stockValue = parseStock(good.getStock());
            if (stockValue != null) {
                int stock = stockValue;
                if (stock == 0 || good.isSellOut()) {
                    vh.stockTv.setVisibility(View.VISIBLE);
                    vh.stockTv.setBackgroundResource(R.drawable.bg_6_bottom_left_right_000000);
                    vh.stockTv.setText(context.getString(R.string.sold_out));
                } else if (stock <= 10 && stock > 0) {
                    vh.stockTv.setVisibility(View.VISIBLE);
                    vh.stockTv.setBackgroundResource(R.drawable.bg_6_bottom_left_right_fa220a);
                    vh.stockTv.setText(String.format(context.getString(R.string.only), "" + stock));
                } else {
                    vh.stockTv.setVisibility(View.GONE);
                }
            } else {
                vh.stockTv.setVisibility(View.GONE);
            }
            // The stock string is appended only when it parsed to 0 or more; "-1", "abc" or null
            // show the infinite text instead.
            vh.monthTv.setText(StringUtils.nullToEmpty(good.getMsaleCountText()) + context.getString(R.string.stock_text)
                    + (stockValue != null && stockValue > -1 ? StringUtils.nullToEmpty(good.getStock()) : context
                    .getString(R.string.infinite)));
            vh.priceTv.setText(StringUtils.highlight("$" + StringUtils.formatAmount(good.getPrice()), StringUtils.formatAmount(good.getPrice()), 1.5f, -1));
            // Struck through as the original price; hidden when it equals the price after
            // null-to-empty, so two null prices also hide it.
            vh.priceFullTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            vh.priceFullTv.setText("$" + StringUtils.nullToEmpty(good.getOrgPrice()));
            vh.priceFullTv
                    .setVisibility(StringUtils.nullToEmpty(good.getOrgPrice()).equals(StringUtils.nullToEmpty(good.getPrice())) ? View.GONE : View.VISIBLE);
            vh.priceTagTv.setVisibility(good.isIsMorePrice() ? View.VISIBLE : View.GONE);
            // Visible for any non-null tag; a tag other than "1" or "2", such as "3", keeps the
            // view visible but clears its image in the switch below.
            vh.type.setVisibility(null == good.getTag() ? View.GONE : View.VISIBLE);
            // Select mode moves the tag icon to 50dp left and 5dp top, creating wrap-content
            // params if none exist; outside select mode its margins are left as they are.
            if (selectMode) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.type.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.sw_50dp),
                        context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp),
                        0,
                        0);
                vh.type.setLayoutParams(layoutParams);
            }

            switch (StringUtils.nullToEmpty(good.getTag())) {
                case "1":
                    vh.type.setImageResource(R.mipmap.new_product);
                    break;
                case "2":
                    vh.type.setImageResource(R.mipmap.signature1);
                    break;
                default:
                    vh.type.setImageResource(0);
                    break;
            }
            // Promotion text shows only when promote info is present and its text is non-empty.
            if (null != good.getPromoteInfo()) {
                switch (StringUtils.nullToEmpty(good.getPromoteInfo().getType())) {
                    case "1":
                        context.getString(R.string.discount);
                        break;
                    case "2":
                        context.getString(R.string.toast_21);
                        break;
                    case "3":
                        context.getString(R.string.toast_22);
                        break;
                }
                vh.promoteTextTv.setVisibility(StringUtils.isEmpty(good.getPromoteInfo().getText()) ? View.GONE : View.VISIBLE);
                vh.promoteTextTv.setText(StringUtils.nullToEmpty(good.getPromoteInfo().getText()));
            } else {
                vh.promoteTextTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /** The stock as a number; null when it is missing or not a whole number. */
    static Integer parseStock(String stock) {
        try {
            return Integer.valueOf(stock);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Replaces the list through the base setItems and stores the value returned by getMaxSelect,
     * the flag sent with tap callbacks, and the heading map used in binding.
     */
    public void setGoods(List<Good> items, int position, boolean multiple, HashMap<Integer, String> groupNames) {
        super.setItems(items);
        this.currentPosition = position;
        this.multiple = multiple;
        this.groupNames = groupNames;
    }

    /**
     * Only stores the flag; rows already on screen change on their next bind.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setItemEventListener(ItemEventListener listener) {
        this.listener = listener;
    }

    public void reset() {
        this.scrollEnabled = false;
    }

    @Override
    public boolean isDragEnabled() {
        // Dragging is allowed only outside select mode.
        return !selectMode;
    }

    @Override
    public void animateItem(View view, int postion, boolean dragFlag) {}

    @Override
    public void onItemSelected(int pos) {}

    @Override
    public void onDragCleared() {
        // A full refresh after a drag rebinds every row, so position-dependent state such as the
        // placed icon hidden on row 0 is recomputed for the new order.
        notifyDataSetChanged();
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Either position at or past the list end returns false and leaves the list unchanged.
        if (fromPosition >= items.size() || toPosition >= items.size()) {
            return false;
        }
        // Swapping, not removing and inserting, means a drag from 2 to 3 exchanges exactly those
        // two items, and the listener hears the same pair.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (listener != null) {
            listener.onItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Implementers must provide onVisibleRangeChanged and onItemChecked; moves and move-to-top
     * requests default to doing nothing.
     */
    public interface ItemEventListener extends ItemListener {
        void onVisibleRangeChanged(int startPostion, int endPostion);

        default void onItemMoved(int formPosition, int toPosition) {
        }

        default void onMoveToTop(int position) {
        }

        void onItemChecked(boolean multiple, Good bean, int position);

    }

    public int getMaxSelect() {
        // Returns the position last passed to setGoods, or -1 before the first call.
        return this.currentPosition;
    }

    public int getCheckedCount() {
        // Counts items whose isChecked is true; a null or empty list gives 0.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (Good item : items) {
            if (item.isChecked()) {
                count += 1;
            }
        }
        return count;
    }

    public String getCheckedIds() {
        // Checked ids are joined by commas in list order and the trailing comma is cut, so checked
        // ids 4 and 9 give "4,9"; no checked item gives "".
        String ids = "";
        if (items == null || items.isEmpty()) {
            return ids;
        }
        for (Good item : items) {
            if (item.isChecked()) {
                ids += item.getId() + ",";
            }
        }
        if (ids.length() > 0 && ids.lastIndexOf(",") > 0) {
            ids = ids.substring(0, ids.length() - 1);

        }
        return ids;
    }

    public List<Good> getCheckedGoods() {
        // Returns a new list of the checked items in list order.
        return items.stream().filter(item -> isCheckedItem(item)).collect(Collectors.toList());
    }

    public static boolean isCheckedItem(Good item) {
        return item.isChecked();
    }


    /**
     * Builds the same comma-joined string as getCheckedIds, but from getProductId.
     */
    public String getCheckedProductIds() {
        String ids = "";
        if (items == null || items.isEmpty()) {
            return ids;
        }
        for (Good item : items) {
            if (item.isChecked()) {
                ids += item.getProductId() + ",";
            }
        }
        if (ids.length() > 0 && ids.lastIndexOf(",") > 0) {
            ids = ids.substring(0, ids.length() - 1);

        }
        return ids;

    }

    public int getSingleCheckedIndex() {
        // Returns -1 when nothing is checked, the index when exactly one item is checked, and -3
        // for two or more. For example, with only item 2 checked it returns 2.
        long count = getItems().stream().filter(o -> isCheckedGood(o)).count();
        if(count == 0){
            return -1;
        }
        if(count == 1){
            int result = -2;
            for (int i = 0; i < getItems().size(); i++) {
                if(getItems().get(i).isChecked()){
                    result = i;
                    break;
                }
            }
            return result;
        }
        return -3;
    }

    public static boolean isCheckedGood(Good o) {
        return o.isChecked();
    }

    /**
     * Row holder whose widget fields are filled by ButterKnife.bind, so none may be touched before
     * that call.
     */
    public class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row click uses getAdapterPosition. It can be NO_POSITION (-1) during layout
            // changes, in which case the click is ignored.
            itemView.setOnClickListener(this::onRowClicked);
            // Fixed per holder rather than per bind: a multi-line name without compound drawables,
            // and hidden tag and button views. onBindViewHolder may show the tag view again later.
            name.setSingleLine(false);
            name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            type.setVisibility(View.GONE);
            buttonRecyclerView.setVisibility(View.GONE);
        }

        private void onRowClicked(View view) {
            // The position is read at click time, so it reflects any moves since the row was
            // bound.
            int position = this.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemChecked(multiple, getItems().get(position), position);
            }
        }

        @BindView(R.id.item_product_select)
        public ImageView selectIcon;

        @BindView(R.id.item_product_manger_icon)
        public ImageView icon;

        @BindView(R.id.item_product_manager_name)
        public TextView name;

        @BindView(R.id.item_product_manager_layout)
        public CardView managerLayout;

        @BindView(R.id.item_product_manager_type)
        public ImageView type;

        @BindView(R.id.item_product_manager_cancel)
        public TextView managerCancel;

        @BindView(R.id.item_product_manager_cancel_layout)
        public RelativeLayout managerCancelLayout;

        @BindView(R.id.item_product_manager_month)
        public TextView monthTv;

        @BindView(R.id.item_product_manager_price)
        public TextView priceTv;

        @BindView(R.id.item_product_manager_price_full)
        public TextView priceFullTv;

        @BindView(R.id.item_product_manager_price_tag)
        public TextView priceTagTv;

        @BindView(R.id.item_product_manager_promoteInfo_type)
        public TextView promoteInfoTv;

        @BindView(R.id.item_product_manager_promoteInfo_text)
        public TextView promoteTextTv;

        @BindView(R.id.item_product_manger_stock)
        public TextView stockTv;

        @BindView(R.id.item_product_manager_button_recyclerView)
        public RecyclerView buttonRecyclerView;

        @BindView(R.id.item_product_manager_reason)
        public TextView reasonTv;

        @BindView(R.id.item_product_placed)
        public ImageView placedIcon;

        @BindView(R.id.layout)
        public LinearLayout layout;

        @BindView(R.id.include_group_tv)
        public TextView itemGroupTv;

        /**
         * Reached through the binding's debounced listener on the placed icon, and reports the
         * holder's current adapter position to onMoveToTop.
         */
        @OnClick({R.id.item_product_placed})
        public void onClickedView(View view) {
            switch (view.getId()) {
                case R.id.item_product_placed:
                    if (null != listener) {
                        listener.onMoveToTop(this.getAdapterPosition());
                    }
                    break;
            }
        }
    }

}
