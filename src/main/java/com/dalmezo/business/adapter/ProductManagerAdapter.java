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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

import app.decoration.GridSpacingDecoration;

/**
 * Product list adapter for the management screen. Items are Goods; each row shows status, stock,
 * price, tag, promotion and a nested grid of action buttons. groupTitles maps a row number to a
 * header title drawn above the first item of that group.
 */
public class ProductManagerAdapter extends BaseListAdapter<Good, ProductManagerAdapter.ViewHolder> {

    public List<ProductEntity.MenuBean> menus;
    public HashMap<Integer, String> groupTitles;
    public List<Integer> groupPositions = new ArrayList<>();
    public OnProductActionListener listener;
    /**
     * At most one row has its cancel layout shown; this holds that row so a new long press or a
     * scroll can hide it again.
     */
    public volatile ViewHolder openHolder = null;
    /**
     * While false, scrolling does not report the visible range. pauseScrollHandling clears it and the
     * next idle scroll state sets it again, so a programmatic scroll can run without echoing range
     * changes back to the listener.
     */
    public volatile boolean scrollSyncEnabled = true;

    public List<ProductEntity.MenuBean> getMenus() {
        return menus;
    }

    public interface OnProductActionListener {
        void onEditClick(Good item, int position);
        void onCancelClick(Good item, int position);
        default void onSwitchClick(Good.ViewSwitch item, int menuPosition) { onViewSwitch(item, menuPosition); }
        default void onViewSwitch(Good.ViewSwitch item, int menuPosition) {}
        default void onGroupScroll(List<Integer> groupPositions, String edge, int firstVisible) {}
        default void onItemClick(Object item, int position) {}
        default void onItemExtra(Object item, int position) {}
        default void onSelect(List<Integer> checkedPositions, String totalPrice, int checkedCount) {}
    }

    /**
     * When recyclerView is null, no layout manager, header decoration or scroll listener is
     * installed, and the caller must set those up itself.
     */
    public ProductManagerAdapter(List<Good> products, Context context, RecyclerView recyclerView) {
        super(products, context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public Paint decorPaint;

                // 分组首项上方留出标题的高度
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // pos indexes getItems() directly, so the decoration assumes adapter positions
                    // match the item list one to one.
                    int pos = parent.getLayoutManager().getPosition(view);
                    // A row gets header space only when its position is a key in groupTitles; a
                    // null map or list means no headers at all.
                    if (groupTitles != null && getItems() != null && groupTitles.containsKey(pos)) {
                        // The header layout is inflated and rendered to a bitmap only to measure
                        // its height. It runs on every offset query, and the bitmap is released at
                        // once.
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(context).inflate(R.layout.include_group, null, false));
                        outRect.top = bitmapDescriptor.getBitmap().getHeight();
                        bitmapDescriptor.recycle();
                        bitmapDescriptor.clearCache();
                    } else {
                        outRect.top = 0;
                    }
                    // Both sides get the same sw_5dp inset whether or not a header is present.
                    outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                    outRect.right = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                }

                // 在分组首项上方绘制分组标题
                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    // The paint is created lazily once and reused on every later draw.
                    if (decorPaint == null) decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    int count = parent.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = parent.getChildAt(i);
                        int pos = parent.getLayoutManager().getPosition(view);
                        // Only attached children are checked, so headers are drawn only for group
                        // starts that are on screen.
                        if (groupTitles != null && getItems() != null && groupTitles.containsKey(pos)) {
                            String title = groupTitles.get(pos);
                            View titleView = LayoutInflater.from(context).inflate(R.layout.include_group, null, false);
                            TextView tv = titleView.findViewById(R.id.include_group_tv);
                            tv.setText(title);
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(titleView);
                            // The x offset adds sw_5dp to the decoration width so the title lines
                            // up with the inset set in getItemOffsets.
                            int left = layoutManager.getLeftDecorationWidth(view) + context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                            // The bitmap is drawn in the gap above the row that getItemOffsets
                            // reserved, using the same layout height.
                            int top = view.getTop() - bitmapDescriptor.getBitmap().getHeight();
                            c.drawBitmap(bitmapDescriptor.getBitmap(), left, top, decorPaint);
                            bitmapDescriptor.recycle();
                            bitmapDescriptor.clearCache();
                        }
                    }
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (scrollSyncEnabled) {
                        // This cast needs a LinearLayoutManager, which the constructor installs.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int last = layoutManager.findLastVisibleItemPosition();
                        int first = layoutManager.findFirstVisibleItemPosition();
                        // first or last can be NO_POSITION (-1) when no item is visible, and the
                        // listener gets it unchanged.
                        if (listener != null) listener.onGroupScroll(groupPositions, recyclerView.canScrollVertically(1) ? "scroll" : "bottom", first);
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Reaching idle turns range syncing back on after pauseScrollHandling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollSyncEnabled = true;
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (openHolder != null) {
                            openHolder.managerCancelLayout.setVisibility(View.GONE);
                            openHolder = null;
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every exception during binding is swallowed. A bad stock or price string makes the row
        // stop part way, keeping whatever the earlier steps or a recycled row left.
        try {
            Good good = getItems().get(position);
            int status = good.getCheckStatus();
            // Check status 0 or 2 shows the submission banner and hides price and buttons; 0 uses
            // the waiting text and icon, 2 the failed ones.
            if (status == 0 || good.getCheckStatus() == 2) {
                holder.itemProductSubDec.setVisibility(View.VISIBLE);
                holder.layout.setVisibility(View.INVISIBLE);
                holder.buttonRecyclerView.setVisibility(View.GONE);
                holder.itemProductSubButton.setVisibility(View.VISIBLE);
                holder.itemProductEdit.setSelected(true);
                if (good.getCheckStatus() == 0) {
                    holder.itemProductSubDec.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.shz, 0, 0, 0);
                    holder.itemProductSubDec.setText(context.getString(R.string.products_manager_sub_wait));
                    holder.itemProductSubDec.setTextColor(context.getColor(R.color.color_3375fe));
                } else {
                    holder.itemProductSubDec.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.btg, 0, 0, 0);
                    holder.itemProductSubDec.setText(context.getString(R.string.products_manager_sub_fail));
                    holder.itemProductSubDec.setTextColor(context.getColor(R.color.color_ff0000));
                }
            } else {
                holder.itemProductSubDec.setVisibility(View.GONE);
                holder.layout.setVisibility(View.VISIBLE);
                holder.buttonRecyclerView.setVisibility(View.VISIBLE);
                holder.itemProductSubButton.setVisibility(View.GONE);
            }
            ImageLoader.load(holder.icon, StringUtils.nullToEmpty(good.getCover()), context.getResources().getDimensionPixelOffset(R.dimen.sw_6dp));
            holder.name.setText(good.getName());
            if (StringUtils.isEmpty(good.getStock())) {
                holder.stockTv.setVisibility(View.GONE);
            } else {
                // Integer.valueOf throws on a non-numeric stock string, which ends binding through
                // the catch above.
                int stock = Integer.valueOf(good.getStock());
                // Stock 0 or the sold-out flag shows the sold-out badge; stock from 1 to 10 shows
                // the low-stock count, e.g. 3 gives the "only" text with 3. Negative or larger
                // stock hides the badge.
                if (stock == 0 || good.isSellOut()) {
                    holder.stockTv.setVisibility(View.VISIBLE);
                    holder.stockTv.setBackgroundResource(R.drawable.bg_6_bottom_left_right_000000);
                    holder.stockTv.setText(context.getString(R.string.sold_out));
                } else if (stock <= 10 && stock > 0) {
                    holder.stockTv.setVisibility(View.VISIBLE);
                    holder.stockTv.setBackgroundResource(R.drawable.bg_6_bottom_left_right_fa220a);
                    holder.stockTv.setText(String.format(context.getString(R.string.only), "" + stock));
                } else {
                    holder.stockTv.setVisibility(View.GONE);
                }
            }
            bindButtons(holder, good.getViewSwitch(), position);
            // An empty or negative stock shows as unlimited; e.g. "-1" shows "無限" and "25" shows
            // "25".
            holder.monthTv.setText(StringUtils.nullToEmpty(good.getMsaleCountText()) + context.getString(R.string.stock_text) + (StringUtils.isEmpty(good.getStock()) ? "無限" : (Integer.valueOf(good.getStock()) > -1 ? StringUtils.nullToEmpty(good.getStock()) : "無限")));

            holder.priceTv.setText(StringUtils.highlight("$" + StringUtils.formatAmount(good.getPrice()), StringUtils.formatAmount(good.getPrice()), 1.5f, -1));
            holder.priceFullTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The strike-through range appears only when both prices are present and the original
            // price is below the maximum.
            if (StringUtils.isEmpty(good.getOrgPrice()) || StringUtils.isEmpty(good.getMaxPrice())) {
                holder.priceFullTv.setVisibility(View.GONE);
            } else {
                Double orgPrice = Double.valueOf(good.getOrgPrice());
                if (orgPrice < Double.valueOf(good.getMaxPrice())) {
                    holder.priceFullTv.setVisibility(View.VISIBLE);
                } else {
                    holder.priceFullTv.setVisibility(View.GONE);
                }
            }
            holder.priceTagTv.setVisibility(good.isIsMorePrice() ? View.VISIBLE : View.GONE);

            String maxPrice = StringUtils.formatAmount(good.getMaxPrice());
            String orgPrice = StringUtils.formatAmount(good.getOrgPrice());
            holder.priceFullTv.setText("$" + orgPrice + "~$" + maxPrice);
            holder.priceTagTv.setText(StringUtils.highlight("~$" + maxPrice, maxPrice, 1.5f, -1));
            // A non-null tag makes the icon visible even when it is not "1" or "2"; the image
            // resource is then 0, so nothing is shown.
            holder.type.setVisibility(good.getTag() == null ? View.GONE : View.VISIBLE);
            int drawable = 0;
            switch (StringUtils.nullToEmpty(good.getTag())) {
                case "1":
                    drawable = R.mipmap.new_product;
                    break;
                case "2":
                    drawable = R.mipmap.signature1;
                    break;
            }
            holder.type.setImageResource(drawable);
            if (good.getPromoteInfo() != null) {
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
                holder.promoteTextTv.setVisibility(StringUtils.isEmpty(good.getPromoteInfo().getText()) ? View.GONE : View.VISIBLE);
                holder.promoteTextTv.setText(StringUtils.nullToEmpty(good.getPromoteInfo().getText()));
            } else {
                holder.promoteTextTv.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Inner class so a button click can reach the outer adapter's listener. One instance is
     * created per row holder and reused across binds.
     */
    public class ProductButtonAdapter extends BaseListAdapter<Good.ViewSwitch, ProductButtonAdapter.ProductButtonViewHolder> {

        /**
         * Holds the outer row position for the buttons now shown; -1 until setButtons runs.
         */
        public int selectedRow = -1;

        public ProductButtonAdapter(List<Good.ViewSwitch> items, Context context, RecyclerView recyclerView) {
            super(items, context);
            if (recyclerView != null) {
                // The cast needs the nested RecyclerView's layout manager to be a
                // GridLayoutManager already set, likely from the layout, or this throws.
                recyclerView.addItemDecoration(new GridSpacingDecoration(((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount(), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp)));
            }
        }

        @NonNull
        @Override
        public ProductButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductButtonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_button, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProductButtonViewHolder holder, int position) {
            Good.ViewSwitch viewSwitch = items.get(position);
            holder.buttonView.setText(viewSwitch.getLabel());
            // A primary style overrides the type; among the rest, "stock" buttons get the orange
            // gradient and all others the outlined style.
            if (StringUtils.nullToEmpty(viewSwitch.getStyle()).equals("primary")) {
                holder.buttonView.setBackgroundResource(R.drawable.bg_100_ffe60f);
                holder.buttonView.setTextColor(context.getColor(R.color.color_1A1A1A));
            } else {
                if (StringUtils.nullToEmpty(viewSwitch.getType()).equals("stock")) {
                    holder.buttonView.setTextColor(context.getColor(R.color.color_FFFFFF));
                    holder.buttonView.setBackgroundResource(R.drawable.bg_100_f69d14_ff5f03);
                } else {
                    holder.buttonView.setTextColor(context.getColor(R.color.color_1A1A1A));
                    holder.buttonView.setBackgroundResource(R.drawable.bg_100_1_e2e2e4);
                }
            }
        }

        public void setButtons(List<Good.ViewSwitch> buttons, int position) {
            super.setItems(buttons);
            this.selectedRow = position;
        }

        public class ProductButtonViewHolder extends RecyclerView.ViewHolder {

            public TextView buttonView;

            public ProductButtonViewHolder(@NonNull View itemView) {
                super(itemView);
                buttonView = itemView.findViewById(R.id.item_product_button);
                buttonView.setOnClickListener(this::onButtonClicked);
            }

            private void onButtonClicked(View view) {
                OnProductActionListener actionListener = ProductManagerAdapter.this.listener;
                if (actionListener != null) {
                    // getAdapterPosition may be NO_POSITION while the list changes, and get(-1)
                    // would then throw.
                    actionListener.onSwitchClick(ProductButtonAdapter.this.getItems().get(getAdapterPosition()), selectedRow);
                }
            }
        }
    }

    /**
     * Titles are keyed by the list position where each group starts (an empty group shares it
     * with the next one, which then wins), and are replaced together with the items.
     */
    public void updateData(List<Good> products, List<Integer> positions, List<ProductTypeBean> types) {
        HashMap<Integer, String> group = new HashMap<>();
        for (int i = 0; i < positions.size() && i < types.size(); i++) group.put(positions.get(i), types.get(i).getName());
        this.groupPositions = positions;
        super.setItems(products);
        this.groupTitles = group;
    }

    public List<Integer> getGroupPositions() {
        return groupPositions;
    }

    public List<Good> getDataList() {
        return getItems();
    }

    /**
     * The adapter is set again on each bind. That keeps the nested list attached to this holder's
     * adapter while setButtons swaps in the new row's buttons and position.
     */
    public final void bindButtons(ViewHolder holder, List<Good.ViewSwitch> viewSwitch, int position) {
        if (holder.buttonAdapter == null)
            holder.buttonAdapter = new ProductButtonAdapter(null, context, holder.buttonRecyclerView);
        holder.buttonRecyclerView.setAdapter(holder.buttonAdapter);
        holder.buttonAdapter.setButtons(viewSwitch, position);
    }

    public void setListener(OnProductActionListener listener) {
        this.listener = listener;
    }

    /**
     * Call this before scrolling in code; the next idle state turns syncing back on.
     */
    public void pauseScrollHandling() {
        this.scrollSyncEnabled = false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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

        public ProductButtonAdapter buttonAdapter;

        @BindView(R.id.item_product_sub_dec)
        public TextView itemProductSubDec;
        @BindView(R.id.item_product_sub_button)
        public LinearLayout itemProductSubButton;

        @BindView(R.id.layout)
        public LinearLayout layout;
        @BindView(R.id.item_product_del)
        public TextView itemProductDel;
        @BindView(R.id.item_product_edit)
        public TextView itemProductEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 空点击监听器
            itemView.setOnClickListener(view -> {
            });
            promoteInfoTv.setVisibility(View.INVISIBLE);
        }

        @OnClick({R.id.item_product_manager_cancel, R.id.item_product_manager_layout, R.id.item_product_del, R.id.item_product_edit, R.id.item_product_manager_cancel_layout})
        public void onViewClicked(View view) {
            int adapterPosition = getAdapterPosition();
            // This guards against a stale position after removal, or NO_POSITION (-1) during a
            // layout change.
            if (adapterPosition >= ProductManagerAdapter.this.getItems().size() || adapterPosition < 0)
                return;
            switch (view.getId()) {
                case R.id.item_product_manager_cancel_layout:
                    managerCancelLayout.setVisibility(View.GONE);
                    break;
                case R.id.item_product_del:
                // The cancel button in the long-press layout and the delete button both report a
                // delete.
                case R.id.item_product_manager_cancel:
                    if (ProductManagerAdapter.this.listener != null) {
                        ProductManagerAdapter.this.listener.onCancelClick(ProductManagerAdapter.this.items.get(adapterPosition), adapterPosition);
                    }
                    break;
                case R.id.item_product_edit:
                case R.id.item_product_manager_layout:
                    if (ProductManagerAdapter.this.listener != null) {
                        ProductManagerAdapter.this.listener.onEditClick(ProductManagerAdapter.this.getItems().get(adapterPosition), adapterPosition);
                    }
                    break;
            }
        }

        @OnLongClick(R.id.item_product_manager_layout)
        public boolean onViewLongClicked() {
            // This closes any other open cancel layout so only one row shows it at a time.
            if (openHolder != null) {
                openHolder.managerCancelLayout.setVisibility(View.GONE);
            }
            managerCancelLayout.setVisibility(View.VISIBLE);
            openHolder = this;
            return true;
        }
    }
}
