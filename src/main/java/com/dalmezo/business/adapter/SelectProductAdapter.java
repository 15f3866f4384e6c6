/*
 * Shows a list of Good rows for choosing or reordering products, with group headers drawn over the
 * list. The constructor attaches an item decoration, an optional scroll listener and a drag helper
 * to the given RecyclerView. setGoodsWithSelection supplies the goods together with
 * selectedPositions, the rows that start a group, and productTypes, the header texts; the
 * decoration and the scroll listener read both on every pass. The selectable flag switches modes:
 * when true, rows show a check icon and headers are drawn; when false, the placed icon appears and
 * dragging is enabled. Row clicks, placed-icon taps, moves and group scrolling are reported
 * through SelectProductListener.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductTypeBean;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;
import app.util.ImageLoader;

import app.drag.DragListener;
import app.drag.ItemDragCallback;

public class SelectProductAdapter extends BaseListAdapter<Good, SelectProductAdapter.VH> implements DragListener {
    /**
     * May be null; every call site checks it first, so events are simply dropped until setListener
     * is called.
     */
    public SelectProductListener listener;
    /**
     * Adapter positions that start a group; entry i pairs with productTypes.get(i). When null, no
     * header space, no header drawing and no scroll reports happen.
     */
    public List<Integer> selectedPositions;
    /**
     * Stored by setGoodsWithSelection and returned by getSelectedIndex; binding does not read it.
     */
    public int selectedIndex = -1;
    public List<ProductTypeBean> productTypes;
    /**
     * Passed unchanged as the first argument of every onItemClick call.
     */
    public boolean selectAll = false;
    /**
     * The row whose managerCancelLayout is open; when a drag or fling starts, the scroll listener
     * hides that layout and clears this field.
     */
    public volatile VH openedHolder = null;
    public RecyclerView recyclerView;
    /**
     * lockScrollHandling sets this to false so that onScrolled stops reporting group changes; it
     * becomes true again only when scrolling reaches SCROLL_STATE_IDLE.
     */
    public volatile boolean canHandleScroll = true;
    public boolean selectable=true;

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent supplies layout params but RecyclerView
        // adds the view itself.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_product_manager, parent, false));
    }

    /**
     * RecyclerView calls the payload overload below, which is overridden without delegating here,
     * so all binding lives there.
     */
    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {
        // 此处逻辑在下面实现
    }

    /**
     * Payloads are ignored: every bind, partial or full, resets every view, because a recycled
     * holder still shows the previous row's state.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Good item = items.get(position);
        holder.selectIcon.setVisibility(selectable?View.VISIBLE:View.GONE);
        // The placed icon appears only in non-selectable mode and never on adapter position 0.
        holder.placedIcon.setVisibility(selectable||position==0?View.GONE:View.VISIBLE);
        // Disabled goods get a fixed not_selected image; other goods get a selector drawable that
        // follows the selected state set from isChecked just below.
        holder.selectIcon.setImageResource(item.isDisabled()?R.mipmap.not_selected:R.drawable.selector_view_selected);
        holder.reasonTv.setText(StringUtils.nullToEmpty(item.getDisabledReason()));
        // The disabled reason shows only in selectable mode and only when the text is non-empty.
        holder.reasonTv.setVisibility(StringUtils.isEmpty(item.getDisabledReason())||!selectable?View.GONE:View.VISIBLE);

        // 赋值
        holder.selectIcon.setSelected(item.isChecked());
        ImageLoader.load(holder.icon,StringUtils.nullToEmpty(item.getCover()),context.getResources().getDimensionPixelOffset(R.dimen.sw_6dp));
        holder.name.setText(item.getName());

        // Posted so it runs after layout, when getLineCount reflects the wrapped name; before
        // layout the count is not yet known. Both branches set the margin, because a recycled
        // holder may carry the other value. The cast assumes layout's parent is a RelativeLayout.
        holder.name.post(new Runnable() {
            @Override
            public void run() {
                if(holder.name.getLineCount()>=2){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.layout.getLayoutParams();
                    layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sw_0dp);
                    holder.layout.setLayoutParams(layoutParams);
                }else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.layout.getLayoutParams();
                    layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sw_23dp);
                    holder.layout.setLayoutParams(layoutParams);
                }
            }
        });

        // Stock is a numeric string; text that is not an integer is treated as no stock value. 0
        // or sold out shows the sold-out badge, 1 to 10 shows the low-stock badge (e.g. 7 gives
        // "only 7"), and anything else, including negatives, hides the badge.
        Integer stockValue = SelectProduct2Adapter.parseStock(item.getStock());
        // isSellOut is consulted only when the stock parses; an unparseable stock hides the badge
        // even for a sold-out good.
        if(stockValue != null){
            int stock = stockValue;
            // The sold-out flag wins over the count, so stock "5" with isSellOut true shows the
            // sold-out badge, not "only 5".
            if(stock == 0 || item.isSellOut()){
                holder.stockTv.setVisibility(View.VISIBLE);
                holder.stockTv.setBackgroundResource(R.drawable.bg_6_bottom_left_right_000000);
                holder.stockTv.setText(context.getString(R.string.sold_out));
            } else if (stock <= 10 && stock > 0) {
                holder.stockTv.setVisibility(View.VISIBLE);
                holder.stockTv.setBackgroundResource(R.drawable.bg_6_bottom_left_right_fa220a);
                holder.stockTv.setText(String.format(context.getString(R.string.only),""+stock));
            }else{
                holder.stockTv.setVisibility(View.GONE);
            }
        }else{
            holder.stockTv.setVisibility(View.GONE);
        }
        // An empty or non-numeric stock value or a value at or below -1 is shown as infinite.
        // Otherwise the raw stock string is shown.
        holder.monthTv.setText(
                StringUtils.nullToEmpty(item.getMsaleCountText())+context.getString(R.string.stock_text)+
                        (stockValue == null||stockValue<=-1?context.getString(R.string.infinite):StringUtils.nullToEmpty(item.getStock()))
        );
        holder.priceTv.setText(StringUtils.highlight("$"+StringUtils.formatAmount(item.getPrice()),StringUtils.formatAmount(item.getPrice()),1.5f,-1));
        // setPaintFlags replaces all paint flags, so anti-aliasing is set again together with
        // strike-through.
        holder.priceFullTv.setPaintFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
        holder.priceFullTv.setText("$"+StringUtils.nullToEmpty(item.getOrgPrice()));
        // The original price is hidden only when the two values are equal as strings, with null
        // read as empty. So "12.00" against "12" still shows the struck-through price.
        holder.priceFullTv.setVisibility(StringUtils.nullToEmpty(item.getOrgPrice()).equals(StringUtils.nullToEmpty(item.getPrice()))?View.GONE:View.VISIBLE);
        holder.priceTagTv.setVisibility(item.isIsMorePrice()?View.VISIBLE:View.GONE);
        // The tag icon stays visible for any non-null tag; an unrecognised tag leaves tagType at 0
        // below, and setImageResource(0) shows no image.
        holder.type.setVisibility(item.getTag()==null?View.GONE:View.VISIBLE);
        // 可选择模式下调整标签图标的边距
        if (selectable) {
            ViewGroup.LayoutParams layoutParams = holder.type.getLayoutParams();
            if (layoutParams == null) {
                layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The cast assumes the icon's params are RelativeLayout params; the fallback created
            // above already is one.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.sw_50dp),
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp), 0, 0);
            holder.type.setLayoutParams(params);

        }
        int tagType = 0;
        switch (StringUtils.nullToEmpty(item.getTag())) {
            case "2":
                tagType = R.mipmap.signature1;
                break;
            case "1":
                tagType = R.mipmap.new_product;
                break;
        }
        holder.type.setImageResource(tagType);
        // Without promote info the promote text is hidden; with it, the text shows only when
        // non-empty.
        if (item.getPromoteInfo()!=null) {
            // 促销类型对应的文案
            String type = StringUtils.nullToEmpty(item.getPromoteInfo().getType());
            String typeStr="";
            switch (type){
                case "1":
                    typeStr=context.getString(R.string.discount);
                    break;
                case "2":
                    typeStr=context.getString(R.string.toast_21);
                    break;
                case "3":
                    typeStr=context.getString(R.string.toast_22);
                    break;
            }
            holder.promoteTextTv.setVisibility(StringUtils.isEmpty(item.getPromoteInfo().getText())?View.GONE:View.VISIBLE);
            holder.promoteTextTv.setText(StringUtils.nullToEmpty(item.getPromoteInfo().getText()));
        }else{
            holder.promoteTextTv.setVisibility(View.GONE);
        }

    }

    /**
     * scrollMode == 0 adds the scroll listener that reports group changes. The decoration and drag
     * helper are attached whenever recyclerView is not null. Adding decorations in the constructor
     * means that creating a new adapter for the same RecyclerView stacks another decoration.
     */
    public SelectProductAdapter(List<Good> items, Context context, RecyclerView recyclerView, int scrollMode,boolean selectable) {
        super(items, context);
        this.selectable=selectable;
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                // Created on first draw and reused for every later frame.
                Paint paint = null;

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildLayoutPosition(view);
                    if (position == 0) {
                        outRect.top = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp); // 为第一项添加顶部偏移
                    } else if (selectedPositions != null && selectedPositions.contains(parent.getLayoutManager().getPosition(view))) {
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(context).inflate(R.layout.include_group, null, false));
                        outRect.top = bitmapDescriptor.getBitmap().getHeight(); // 为分组首项留出分组标题的高度
                        // 释放内存
                        bitmapDescriptor.recycle();
                        bitmapDescriptor.clearCache();
                    } else {
                        outRect.top = 0; // 为其他项不添加偏移
                    }
                    // Every row gets the same left and right inset; onDrawOver adds the left
                    // decoration width to place headers.
                    outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                    outRect.right = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                    // state.getItemCount() is called on RecyclerView.State as written. The result is treated
                    // as the item count, so minus one is the last position.
                    if (position == state.getItemCount() - 1) {
                        // Extra bottom space only after the last row.
                        outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_60dp);
                    }
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    // In non-selectable mode no headers are drawn, but the space from
                    // getItemOffsets remains.
                    if(!selectable){
                        return;
                    }
                    if (paint == null) {
                        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    }

                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    // 遍历子视图以找出可见的 Positions
                    int itemCount = parent.getChildCount();
                    for (int i = 0; i < itemCount; i++) {
                        // i counts attached children, so this skips whichever row is currently
                        // first on screen, not adapter position 0.
                        if (i == 0) continue;  // 跳过第一项

                        View childView = parent.getChildAt(i);
                        int position = parent.getLayoutManager().getPosition(childView);

                        if (selectedPositions != null && selectedPositions.contains(position)) {

                            // The index into selectedPositions also indexes productTypes, so
                            // productTypes needs at least as many entries as selectedPositions or
                            // the lookups below throw.
                            int index = selectedPositions.indexOf(position);
                            if (index == -1) {
                                continue;
                            }
                            String name = productTypes.get(selectedPositions.indexOf(position)).getName();
                            String desc = productTypes.get(selectedPositions.indexOf(position)).getDesc();
                            // The header is indented by the row's left decoration inset plus
                            // another sw_5dp.
                            int left = layoutManager.getLeftDecorationWidth(childView) + context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                            BitmapDescriptor bitmapDescriptor;
                            View group = LayoutInflater.from(context).inflate(R.layout.include_group, null, false);
                            TextView tv = group.findViewById(R.id.include_group_tv);
                            TextView include_des_tv = group.findViewById(R.id.include_des_tv);
                            tv.setText(name);
                            // A blank description shows nothing; otherwise it is wrapped in
                            // full-width parentheses after the name.
                            include_des_tv.setText(StringUtils.isEmpty(desc) ? "" : "（" + desc + "）");
                            bitmapDescriptor = BitmapDescriptorFactory.fromView(group);
                            // The header is drawn in the gap above the row: with a row top of 300
                            // px and a header bitmap 80 px tall, the bitmap is drawn at y 220.
                            int top = childView.getTop() - bitmapDescriptor.getBitmap().getHeight();
                            c.drawBitmap(bitmapDescriptor.getBitmap(), left, top, paint);
                            // 释放内存
                            bitmapDescriptor.recycle();
                            bitmapDescriptor.clearCache();
                        }
                    }
                }
            });
            // Only mode 0 reports group changes; other modes still get the decoration and the drag
            // helper.
            if (scrollMode == 0) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (!canHandleScroll) return;  // 仅在 canHandleScroll 为 true 时处理事件
                        // The layout manager must be a LinearLayoutManager, or this cast throws.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // "scroll" is reported when the first visible row starts a group. With
                        // selectedPositions [0, 4, 9] and row 4 at the top, the call is
                        // onSelectionScrolled(list, "scroll", 4). It repeats on every onScrolled
                        // callback while that holds.
                        if (selectedPositions != null && selectedPositions.contains(firstVisibleItemPosition)) {
                            if (listener != null) {
                                listener.onSelectionScrolled(selectedPositions, "scroll",firstVisibleItemPosition);
                            }
                        } else {
                            // "bottom" is reported when the last row is visible and the top row
                            // starts no group; it still passes the first visible position.
                            if (selectedPositions != null && lastVisibleItemPosition == linearLayoutManager.getItemCount() - 1) {
                                if (listener != null) {
                                    listener.onSelectionScrolled(selectedPositions, "bottom",firstVisibleItemPosition);
                                }
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        switch (newState) {
                            // Idle re-enables reporting after lockScrollHandling.
                            case RecyclerView.SCROLL_STATE_IDLE:
                                canHandleScroll = true;  // 恢复滚动事件监听
                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                            case RecyclerView.SCROLL_STATE_SETTLING:
                                // Any drag or fling closes the open cancel layout.
                                if (openedHolder != null) {
                                    openedHolder.managerCancelLayout.setVisibility(View.GONE);
                                    openedHolder = null;
                                }
                                break;
                        }
                    }

                });
            }
            // ItemDragCallback receives this adapter as its DragListener; isDragEnabled turns
            // dragging on only when not selectable.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragCallback(this));
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }

    }

    public void setGoods(List<Good> goods, int selectedIndex, boolean selectAll) {
        // The selection and product types are passed as null, so no header space is reserved, no
        // headers are drawn and no scroll reports are sent.
        setGoodsWithSelection(goods, null, selectedIndex, selectAll, null);
    }

    /**
     * productTypes.get(i) supplies the header for the row at selectedPositions.get(i); both lists
     * are read on the next decoration pass and scroll event.
     */
    public void setGoodsWithSelection(List<Good> goods, List<Integer> selectedPositions, int selectedIndex, boolean selectAll, List<ProductTypeBean> productTypes) {
        // 调用父类的 setItems 方法来设置商品数据
        super.setItems(goods);
        this.selectedPositions = selectedPositions;
        // 设置选中分类的索引
        this.selectedIndex = selectedIndex;
        // 设置是否全选
        this.selectAll = selectAll;
        // 设置商品的分类信息
        this.productTypes = productTypes;
    }

    /**
     * Bound rows do not refresh until the adapter is notified.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Implementers must provide the three-argument onItemClick and onSelectionScrolled; the other
     * methods have empty defaults.
     */
    public interface SelectProductListener {
        default void onItemClick(Object item, int position) {}

        /**
         * Row clicks in this adapter call only this overload; the Object overload is not called
         * here.
         */
        void onItemClick(boolean selectAll, Good good, int position);

        default void onPlacedClick(int position){}

        default void onItemMoved(int fromPosition, int toPosition){}

        void onSelectionScrolled(List<Integer> values, String sign, int position);
    }

    public void lockScrollHandling() {
        // Reporting stays off until the list next reaches SCROLL_STATE_IDLE.
        canHandleScroll = false;
    }

    public class VH extends RecyclerView.ViewHolder {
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

        public VH(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class, which also wires
            // onClickedView to the placed icon.
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row goes to onContainerClick.
            itemView.setOnClickListener(this::onContainerClick);
            name.setSingleLine(false);
            name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,null,null);
            type.setVisibility(View.GONE);
            // buttonRecyclerView is hidden here and nothing in this adapter shows it again; type's
            // visibility is set again on every bind.
            buttonRecyclerView.setVisibility(View.GONE);
        }

        private void onContainerClick(View view) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // getAdapterPosition may be -1 (NO_POSITION) while a change is pending. Such a
                // click is ignored.
                listener.onItemClick(selectAll, getItems().get(position), position);
            }
        }

        @OnClick(value = {R.id.item_product_placed})
        public void onClickedView(View v) {
            // This listener does not check for NO_POSITION, so onPlacedClick can receive -1 while
            // an adapter change is pending.
            switch (v.getId()) {
                case R.id.item_product_placed:
                    if (listener != null) {
                        listener.onPlacedClick(getAdapterPosition());
                    }
                    break;
            }
        }

    }

    @Override
    public boolean isDragEnabled() {
        // Dragging is allowed only in non-selectable mode.
        return !selectable;
    }


    @Override
    public void onItemSelected(int pos) {

    }

    @Override
    public void animateItem(View v, int pos, boolean touch) {

    }

    @Override
    public void onDragCleared() {
        // A full rebind after dragging updates position-dependent state, such as the placed icon
        // hidden on position 0, for rows that moved.
        notifyDataSetChanged();
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Positions are checked only against the upper bound. Each call swaps two items: moving 0
        // to 1 turns [A, B, C] into [B, A, C]. The listener hears every swap, so a long drag gives
        // a series of calls.
        if (fromPosition < items.size() && toPosition < items.size()) {
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            // 通知监听器拖动完成
            if (listener != null) {
                listener.onItemMoved(fromPosition, toPosition);
            }
            return true;
        }
        return false;
    }

    public void setListener(SelectProductListener listener) {
        this.listener = listener;
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getCheckedCount() {
        // A null or empty list gives 0.
        int count = 0;
        if (items != null && !items.isEmpty()) {
            for (Good item : items) {
                if (item.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

    public String getCheckedIds() {
        // Each checked id is appended with a trailing comma, which is then removed: ids 3 and 7
        // give "3,7,", then "3,7". No checked goods give an empty string.
        String ids = "";
        if (items != null && !items.isEmpty()) {
            for (Good item : items) {
                if (item.isChecked()) {
                    ids = ids + item.getId() + ",";
                }
            }
        }
        if (ids.length() > 0 && ids.lastIndexOf(",") > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    public List<Good> getCheckedGoods() {
        // Returns a new list in adapter order.
        return items.stream()
                .filter(Good::isChecked)
                .collect(Collectors.toList());
    }

    public String getCheckedProductIds() {
        // Same joining as getCheckedIds, but uses each checked good's productId.
        String ids = "";
        if (items != null && !items.isEmpty()) {
            for (Good item : items) {
                if (item.isChecked()) {
                    ids = ids + item.getProductId() + ",";
                }
            }
        }
        if (ids.length() > 0 && ids.lastIndexOf(",") > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }
// 仅有一个商品被选中时返回其下标；无选中返回-1，多个选中返回-3
public int getSingleCheckedIndex() {
    // The count decides the result first; the index is searched for only when exactly one good is
    // checked.
    long checkedCount = getItems().stream().filter(good -> good.isChecked()).count();
    if (checkedCount == 0) {
        return -1;
    } else if (checkedCount == 1) {
        // -2 is only a placeholder: with exactly one checked good the loop finds it, so a check at
        // index 3 returns 3.
        int checkedIndex = -2;
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).isChecked()) {
                checkedIndex = i;
                break;
            }
        }
        return checkedIndex;
    } else {
        return -3;
    }
}

}
