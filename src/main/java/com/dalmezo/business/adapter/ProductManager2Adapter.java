/*
 * Shows a list of Good items in a RecyclerView and passes row actions to an OnGoodsActionListener.
 * The constructor sets up the given RecyclerView: its layout manager, a top offset for the first
 * row, and a scroll listener. That listener closes any open cancel overlay when scrolling starts
 * and reports the visible range while scrollNotify is true. onBindViewHolder fills each row from
 * its Good: a group header from groupNames, the review-state view, a stock badge, price texts, a
 * tag icon, promotion text, and a nested SwitchAdapter grid of buttons. Taps lead to onEdit,
 * onDelete or onSwitchClick. A long press opens a row's cancel overlay, and openHolder keeps only
 * one overlay open at a time.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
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

import com.dalmezo.business.R;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.views.LayouManager.MyLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

import app.util.ImageLoader;
import app.util.StringUtils;
import app.decoration.GridSpacingDecoration;

public class ProductManager2Adapter extends BaseListAdapter<Good, ProductManager2Adapter.ViewHolder> {
    /**
     * Maps a Good's row number to the header text shown above that row. A null map means no
     * headers. Only updateItems replaces it, and only onBindViewHolder reads it.
     */
    public HashMap<Integer, String> groupNames;
    /**
     * May be null; every callback site checks before calling it.
     */
    public OnGoodsActionListener goodsListener;
    /**
     * The holder whose cancel overlay is visible. A long press sets it, and the start of a drag or
     * fling hides that overlay and clears this field.
     */
    public volatile ViewHolder openHolder = null; //被打开的选项
    /**
     * Gates onVisibleRange. pauseScrollNotify turns it off, and the next idle scroll state turns
     * it back on.
     */
    public volatile boolean scrollNotify = true; //是否滑动需要通知

    /**
     * With a null recyclerView all setup is skipped and no scroll callbacks or first-row offset
     * exist. The constructor does not attach the adapter itself.
     */
    public ProductManager2Adapter(List<Good> list, Context context, RecyclerView recyclerView) {
        super(list, context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new MyLayoutManager(context));
            // Only the item at layout position 0 gets a top offset of sw_5dp. Every other row gets
            // 0, so rows sit flush against each other.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildLayoutPosition(view) == 0)
                        outRect.top = context.getResources().getDimensionPixelSize(R.dimen.sw_5dp);
                    else
                        outRect.top = 0;
                }
            });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Idle turns visible-range reports back on. Both dragging and settling close
                    // an open overlay, so an overlay does not stay open on a row scrolled off
                    // screen.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE: //停止滑动
                            scrollNotify = true;
                            break;

                        case RecyclerView.SCROLL_STATE_DRAGGING: //拖动
                        case RecyclerView.SCROLL_STATE_SETTLING://惯性滚动
                            //正在滑动，隐藏正在打开的item
                            if (openHolder != null) {
                                openHolder.managerCancelLayout.setVisibility(View.GONE);
                                openHolder = null;
                            }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (scrollNotify) {
                        // The cast relies on MyLayoutManager being a LinearLayoutManager and
                        // throws ClassCastException otherwise. With no items, both positions come
                        // back as RecyclerView.NO_POSITION (-1) and are reported as they are.
                        final int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        final int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        if (goodsListener != null)
                            goodsListener.onVisibleRange(firstVisiblePosition, lastVisiblePosition);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception here is swallowed. The row then keeps whatever the recycled view last
        // showed from that point on.
        try {
            // The item is read at the holder's adapter position rather than the position argument.
            int adapterPosition = holder.getAdapterPosition();
            Good item = getItems().get(adapterPosition);
            //分组标题显示
            if (groupNames != null && groupNames.containsKey(getItems().get(adapterPosition).getRowNum())) {
                holder.itemGroupTv.setVisibility(View.VISIBLE);
                holder.itemGroupTv.setText(groupNames.get(getItems().get(adapterPosition).getRowNum()));
            } else {
                holder.itemGroupTv.setVisibility(View.GONE);
            }

            //显示新增待审核被驳回的视图
            if (item.getCheckStatus() == 0 || item.getCheckStatus() == 2) {
                holder.itemProductSubDec.setVisibility(View.VISIBLE);
                holder.layout.setVisibility(View.INVISIBLE);
                holder.buttonRecyclerView.setVisibility(View.GONE);
                holder.itemProductSubButton.setVisibility(View.VISIBLE);
                holder.itemProductEdit.setSelected(true);
                if (item.getCheckStatus() == 0) {
                    holder.itemProductSubDec.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.shz, 0, 0, 0);
                    holder.itemProductSubDec.setText(context.getString(R.string.products_manager_sub_wait));
                    holder.itemProductSubDec.setTextColor(context.getColor(R.color.color_3375fe));
                } else {
                    holder.itemProductSubDec.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.btg, 0, 0, 0);
                    holder.itemProductSubDec.setText(context.getString(R.string.products_manager_sub_fail));
                    holder.itemProductSubDec.setTextColor(context.getColor(R.color.color_ff0000));
                }

            } else {
                // Every view changed in the branch above is restored here, so a recycled row from
                // a status-0 or status-2 item does not carry over.
                holder.itemProductSubDec.setVisibility(View.GONE);
                holder.layout.setVisibility(View.VISIBLE);
                holder.buttonRecyclerView.setVisibility(View.VISIBLE);
                holder.itemProductSubButton.setVisibility(View.GONE);
            }

            ImageLoader.load(holder.icon, StringUtils.nullToEmpty(item.getCover()), context.getResources().getDimensionPixelOffset(R.dimen.sw_6dp));
            holder.name.setText(item.getName());
            //库存显示状态
            if (isInteger(item.getStock())) {
                // Empty or non-numeric text goes to the else branch, which hides the label.
                int stock = Integer.valueOf(item.getStock());
                // sellOut is checked only when stock parses as an integer. Stock 0 or sellOut
                // shows the sold-out badge, stock above 10 or negative hides the badge, and stock
                // 1 to 10 shows the "only" badge. For example, "7" shows the badge with 7 and "-1"
                // hides it.
                if (stock == 0 || item.isSellOut()) {
                    holder.stockTv.setVisibility(View.VISIBLE);
                    holder.stockTv.setBackgroundResource(R.drawable.bg_6_bottom_left_right_000000);
                    holder.stockTv.setText(context.getString(R.string.sold_out));
                } else if (stock > 10 || stock <= 0) {
                    holder.stockTv.setVisibility(View.GONE);
                } else {
                    holder.stockTv.setVisibility(View.VISIBLE);
                    holder.stockTv.setBackgroundResource(R.drawable.bg_6_bottom_left_right_fa220a);
                    holder.stockTv.setText(String.format(context.getString(R.string.only), "" + stock));
                }
            } else {
                holder.stockTv.setVisibility(View.GONE);
            }
            //设置按钮
            bindSwitches(holder, item.getViewSwitch(), adapterPosition);
            //月售
            holder.monthTv.setText(StringUtils.nullToEmpty(item.getMsaleCountText()) + context.getString(R.string.stock_text)
                    + (isInteger(item.getStock()) && Integer.valueOf(item.getStock()) > -1 ? StringUtils.nullToEmpty(item.getStock()) : "無限"));
            //价格
            holder.priceTv.setText(StringUtils.highlight("$" + StringUtils.formatAmount(item.getPrice()), StringUtils.formatAmount(item.getPrice()), 1.5f, -1));
            // The flags are reset on every bind, replacing any others with strike-through plus
            // anti-aliasing.
            holder.priceFullTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The range is shown only when both prices parse and orgPrice is below maxPrice. For
            // example, orgPrice "10" and maxPrice "15" show "$10~$15" in formatted amounts, while
            // equal prices hide it.
            if (!isDecimal(item.getOrgPrice()) || !isDecimal(item.getMaxPrice()))
                holder.priceFullTv.setVisibility(View.GONE);
            else {
                if (Double.parseDouble(item.getOrgPrice()) < Double.parseDouble(item.getMaxPrice()))
                    holder.priceFullTv.setVisibility(View.VISIBLE);
                else
                    holder.priceFullTv.setVisibility(View.GONE);
            }

            // Visible when isIsMorePrice() is true; the text is set below from maxPrice.
            holder.priceTagTv.setVisibility(item.isIsMorePrice() ? View.VISIBLE : View.GONE);
            String max = StringUtils.formatAmount(item.getMaxPrice());
            String min = StringUtils.formatAmount(item.getOrgPrice());
            holder.priceFullTv.setText("$" + min + "~$" + max);
            holder.priceTagTv.setText(StringUtils.highlight("~$" + max, max, 1.5f, -1));

            //新品和招牌标签
            holder.type.setVisibility(item.getTag() == null ? View.GONE : View.VISIBLE);
            int icons = 0;
            switch (StringUtils.nullToEmpty(item.getTag())) {
                case "1":
                    icons = R.mipmap.new_product;
                    break;
                case "2":
                    icons = R.mipmap.signature1;
                    break;
                default:
                    break;
            }
            holder.type.setImageResource(icons);

            //優惠
            if (item.getPromoteInfo() != null) {
                String info = "";
                switch (StringUtils.nullToEmpty(item.getPromoteInfo().getType())) {
                    case "1":     //优惠打折
                        info = context.getString(R.string.discount);
                        holder.priceFullTv.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        info = context.getString(R.string.toast_21);
                        break;
                    case "3":
                        info = context.getString(R.string.toast_22);
                        break;
                }
                holder.promoteTextTv.setVisibility(StringUtils.isEmpty(item.getPromoteInfo().getText()) ? View.GONE : View.VISIBLE);
                holder.promoteTextTv.setText(StringUtils.nullToEmpty(item.getPromoteInfo().getText()));
            } else {
                holder.promoteTextTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_manager2, parent, false));
    }

    /**
     * Pass the list and its header map together, because the header keys are the row numbers of
     * the new list.
     */
    public void updateItems(List<Good> list, HashMap<Integer, String> groupNames) {
        super.setItems(list);
        this.groupNames = groupNames;
    }

    /**
     * A null list clears the button row, so a recycled holder shows no previous item's buttons.
     * One SwitchAdapter is created per holder and reused, so its grid spacing
     * decoration is added only once.
     */
    public final void bindSwitches(ViewHolder holder, List<Good.ViewSwitch> list, int position) {
        if (list == null) list = new ArrayList<>();
        if (holder.switchAdapter == null) {
            holder.switchAdapter = new SwitchAdapter(null, context, holder.buttonRecyclerView);
        }
        // The holder's single SwitchAdapter is set again on each bind; creating it only once keeps
        // its spacing decoration from being added again.
        holder.buttonRecyclerView.setAdapter(holder.switchAdapter);
        // The product row's position is stored so that button taps can report which product they
        // belong to.
        holder.switchAdapter.setSwitches(list, position);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, decimal or out-of-range text,
     * so those inputs all return false. For example, "12.5" and "99999999999" give false.
     */
    private static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The explicit null check is needed because Double.parseDouble throws NullPointerException for
     * null, which the catch below would not handle.
     */
    private static boolean isDecimal(String s) {
        if (s == null) return false;
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void setGoodsListener(ProductManager2Adapter.OnGoodsActionListener goodsListener) {
        this.goodsListener = goodsListener;
    }

    /**
     * Reports stay off until scrolling next reaches the idle state, which sets scrollNotify back
     * to true.
     */
    public void pauseScrollNotify() {
        scrollNotify = false;
    }

    public interface OnGoodsActionListener extends ItemListener {
        void onEdit(Good good, int position);

        void onDelete(Good goods, int position);

        //自定义button点击
        void onSwitchClick(Good.ViewSwitch viewSwitch, int goodPosition);

        //当前可见范围
        void onVisibleRange(int start, int end);
    }

    /**
     * An inner class so its click handlers can reach goodsListener, openHolder and the adapter's
     * items.
     */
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
        @BindView(R.id.item_product_sub_dec)
        public TextView itemProductSubDec; //新增待審核 新增被駁回
        @BindView(R.id.item_product_sub_button)
        public LinearLayout itemProductSubButton;
        @BindView(R.id.layout)
        public LinearLayout layout;
        @BindView(R.id.item_product_del)
        public TextView itemProductDel;
        @BindView(R.id.item_product_edit)
        public TextView itemProductEdit;
        @BindView(R.id.include_group_tv)
        public TextView itemGroupTv;

        /**
         * Created the first time bindSwitches runs and kept for the life of the holder, so each
         * row owns one button adapter.
         */
        public SwitchAdapter switchAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder constructor hides this view once, and onBindViewHolder never changes it.
            promoteInfoTv.setVisibility(View.INVISIBLE);
        }

        @OnClick({R.id.item_product_manager_layout, R.id.item_product_manager_cancel, R.id.item_product_manager_cancel_layout, R.id.item_product_del, R.id.item_product_edit})
        public void onViewClicked(View view) {
            // The guard returns on NO_POSITION (-1) and on indexes past the current list, for
            // example when a tap lands after the row was removed but before layout.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition >= getItems().size() || adapterPosition < 0) return;
            // Both cancel and delete lead to onDelete, and both edit and the card lead to onEdit.
            // The cancel overlay only hides itself.
            switch (view.getId()) {
                case R.id.item_product_manager_cancel:
                case R.id.item_product_del:
                    if (goodsListener != null)
                        goodsListener.onDelete(items.get(adapterPosition), adapterPosition);
                    break;

                case R.id.item_product_edit:
                case R.id.item_product_manager_layout:
                    if (goodsListener != null)
                        goodsListener.onEdit(getItems().get(adapterPosition), adapterPosition);

                    break;

                case R.id.item_product_manager_cancel_layout:
                    managerCancelLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        /**
         * The previous overlay is hidden before this one is shown and recorded. Returning true
         * consumes the press, so the card's click (edit) does not follow.
         */
        @OnLongClick(R.id.item_product_manager_layout)
        public boolean onViewLongClicked() {
            //关闭上次item
            if (openHolder != null)
                openHolder.managerCancelLayout.setVisibility(View.GONE);

            managerCancelLayout.setVisibility(View.VISIBLE);

            openHolder = this;
            return true;
        }
    }

    /**
     * Feeds the button grid inside one product row. Each ViewHolder owns its own instance.
     */
    public class SwitchAdapter extends BaseListAdapter<Good.ViewSwitch, SwitchAdapter.SwitchViewHolder> {
        /**
         * The position of the product row in the outer adapter, not a button index. It stays -1
         * until setSwitches runs.
         */
        public int selectedPosition = -1;

        public SwitchAdapter(List<Good.ViewSwitch> list, Context context, RecyclerView recyclerView) {
            super(list, context);
            if (recyclerView != null) {
                // Expects the nested RecyclerView to already have a GridLayoutManager. The spacing
                // uses its span count and sw_5dp in both directions.
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addItemDecoration(new GridSpacingDecoration(manager.getSpanCount(), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp)));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull SwitchViewHolder holder, int position) {
            try {
                Good.ViewSwitch viewSwitch = items.get(position);
                holder.textView.setText(viewSwitch.getLabel());
                // Style "primary" is checked first, so a switch with style "primary" and type
                // "stock" gets the primary look. Anything else falls back to the plain outlined
                // look.
                if (StringUtils.nullToEmpty(viewSwitch.getStyle()).equals("primary")) {
                    holder.textView.setBackgroundResource(R.drawable.bg_100_ffe60f);
                    holder.textView.setTextColor(context.getColor(R.color.color_1A1A1A));
                } else if (StringUtils.nullToEmpty(viewSwitch.getType()).equals("stock")) {
                    holder.textView.setTextColor(context.getColor(R.color.color_FFFFFF));
                    holder.textView.setBackgroundResource(R.drawable.bg_100_f69d14_ff5f03);
                } else {
                    holder.textView.setTextColor(context.getColor(R.color.color_1A1A1A));
                    holder.textView.setBackgroundResource(R.drawable.bg_100_1_e2e2e4);
                }
            } catch (Exception e) {
            }
        }

        @NonNull
        @Override
        public SwitchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each button row is inflated from item_product_button and attached by RecyclerView.
            return new SwitchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_button, parent, false));
        }

        //设置数据的同时设置item position
        public void setSwitches(List<Good.ViewSwitch> list, int selectedPosition) {
            super.setItems(list);
            this.selectedPosition = selectedPosition;
        }

        public class SwitchViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public SwitchViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.item_product_button);
                // The listener is attached once when the holder is created. The item is resolved
                // at tap time, so a recycled holder reports its current button.
                textView.setOnClickListener(v -> onItemClick(v));
            }

            /**
             * Reports the button at the holder's current position together with selectedPosition.
             * Because each product row has its own SwitchAdapter, that value is the position of
             * the row this grid was last bound to.
             */
            private void onItemClick(@NonNull View view) {
                if (goodsListener != null)
                    goodsListener.onSwitchClick(getItems().get(getAdapterPosition()), selectedPosition);
            }
        }
    }


}
