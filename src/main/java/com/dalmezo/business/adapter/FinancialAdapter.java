/*
 * Shows a list of bill orders, each as a card with a status tag, a title, an amount and a nested
 * list of the order's items. Each VH owns an InnerItemsAdapter that onBindViewHolder refills with
 * the order's items, its position and its isAll flag. A collapsed inner list shows three items,
 * and the more toggle flips isAll to expand or collapse it. Check-button clicks and item-line
 * clicks go to the OrderClickListener; an item click carries the item and its order, found through
 * the parentPosition each inner holder stores. The constructor also adds a bottom gap under every
 * card.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.BillEntity;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class FinancialAdapter extends BaseListAdapter<BillEntity.Orders, FinancialAdapter.VH> {

    /**
     * Optional; check-button and item clicks are ignored while it is null.
     */
    public OrderClickListener orderListener;

    /**
     * Adapter for one order's item lines. A single instance is reused by its card holder for
     * whichever order that card currently shows.
     */
    public class InnerItemsAdapter extends BaseListAdapter<BillEntity.Orders.Items, InnerVH> {

        /**
         * Position of the owning order in the outer list. It is copied into each inner holder so
         * that item clicks can find the order.
         */
        public int parentPosition;
        public boolean expanded;

        public InnerItemsAdapter(List<BillEntity.Orders.Items> items, Context context) {
            super(items, context);
        }

        // Collapsed lists show at most three items
        @Override
        public int getItemCount() {
            // Example: with five items this gives 3 rows while collapsed and 5 once expanded; with
            // two items it gives 2 either way.
            return expanded ? super.getItemCount() : getItems().size() > 3 ? 3 : getItems().size();
        }

        @NonNull
        @Override
        public InnerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InnerVH(LayoutInflater.from(context).inflate(R.layout.item_financial_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull InnerVH holder, int position) {
            BillEntity.Orders.Items item = getItems().get(position);
            // Set on every bind because a recycled inner holder may have served another order
            // before.
            holder.parentPosition = parentPosition;
            holder.itemPriceTV.setText(StringUtils.formatAmount(item.getAmount()));
            holder.itemTimeTV.setText(StringUtils.nullToEmpty(item.getDateText()));
        }

        /**
         * Sets parentPosition and expanded before handing the items to the base class, so
         * getItemCount and later binds use this order's values.
         */
        public void update(List<BillEntity.Orders.Items> items, int parentPosition, boolean expanded) {
            this.parentPosition = parentPosition;
            this.expanded = expanded;

            super.setItems(items);
        }

        /**
         * Changes only how many rows are shown; the items themselves stay the same.
         */
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        BillEntity.Orders orders = items.get(position);

        // The status picks the tag background, the left icon of the type text and the check-button
        // text. A null status or any status outside the four cases keeps the defaults above: the
        // first tag background, no icon and no button text.
        String type = StringUtils.nullToEmpty(orders.getStatus());
        String typeBtnTxt = "";
        int typeBg = R.drawable.financial_tag_0;
        int typeDrawableLeft = 0;
        switch (type) {
            case "0":
                // This case leaves the button text empty, so the check button is hidden further
                // down.
                typeBtnTxt = "";
                typeBg = R.drawable.financial_tag_0;
                typeDrawableLeft = R.mipmap.time;
                break;
            case "1":
                typeBtnTxt = context.getString(R.string.check_confirm);
                typeBg = R.drawable.financial_tag_1;
                typeDrawableLeft = R.mipmap.time;
                break;
            case "2":
                typeBtnTxt = context.getString(R.string.order_status);
                typeBg = R.drawable.financial_tag_2;
                typeDrawableLeft = R.mipmap.time;
                break;
            case "3":
                typeBtnTxt = context.getString(R.string.order_status);
                typeBg = R.drawable.financial_tag_3;
                typeDrawableLeft = R.mipmap.click;
                break;
        }

        holder.itemFinancialDec.setText(StringUtils.nullToEmpty(orders.getStatusDesc()));
        holder.typeTV.setText(StringUtils.nullToEmpty(orders.getStatusText()));
        // A resource id of zero leaves the text without a left icon.
        holder.typeTV.setCompoundDrawablesWithIntrinsicBounds(typeDrawableLeft, 0, 0, 0);
        holder.typeTV.setBackgroundResource(typeBg);

        // The check button is shown only when the status gave it text.
        holder.itemFinancialCheck.setVisibility(StringUtils.isEmpty(typeBtnTxt) ? View.GONE : View.VISIBLE);
        holder.itemFinancialCheck.setText(typeBtnTxt);

        holder.timeTV.setText(StringUtils.nullToEmpty(orders.getTitle()));
        holder.priceTV.setText(StringUtils.formatAmount(orders.getAmount()));
        // Size and color are set on every bind, so a recycled price view always gets this card's
        // style.
        holder.priceTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_18sp));
        holder.priceTV.setTextColor(context.getColor(R.color.color_FF554F));

        // Hands the order's items, this card's position and its isAll flag to the holder's inner
        // adapter, so the same inner adapter shows whichever order the card now holds.
        holder.innerAdapter.update(orders.getItems(), position, orders.isAll());

        // The toggle appears only with more than three items, because three or fewer already fit
        // in the collapsed list.
        holder.moreTV.setVisibility(orders.getItems() != null && !orders.getItems().isEmpty()
                && orders.getItems().size() > 3 ? View.VISIBLE : View.GONE);
        // The argument is the negated isAll. A collapsed order (isAll false) shows show_all with a
        // right arrow, and an expanded order shows pick_up with an up arrow.
        holder.updateMoreText(!orders.isAll());
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_financial_type)
        public TextView typeTV;
        @BindView(R.id.item_financial_price)
        public TextView priceTV;
        @BindView(R.id.item_financial_time)
        public TextView timeTV;
        @BindView(R.id.item_financial_recyclerView)
        public RecyclerView innerRecyclerView;
        @BindView(R.id.item_financial_check)
        public TextView itemFinancialCheck;
        @BindView(R.id.item_financial_more)
        public TextView moreTV;
        @BindView(R.id.item_financial_dec)
        public TextView itemFinancialDec;

        /**
         * Created once per holder and kept for the holder's life; onBindViewHolder refills it for
         * each order.
         */
        public InnerItemsAdapter innerAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (innerAdapter == null) {
                // Starts with null items until the first bind supplies an order's list.
                innerAdapter = new InnerItemsAdapter(null, context);
                innerRecyclerView.setAdapter(innerAdapter);
            }
        }

        /**
         * True selects the show_all text with a right arrow, and false selects the pick_up text
         * with an up arrow.
         */
        public void updateMoreText(boolean expanded) {
            if (expanded) {
                moreTV.setText(R.string.show_all);
                moreTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_right, 0);
            } else {
                moreTV.setText(R.string.pick_up);
                moreTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
            }
        }

        @OnClick({R.id.item_financial_check, R.id.item_financial_more})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_financial_more:
                    // The label is set from the flag before it is flipped: an expanded order
                    // (isAll true) gets show_all, then isAll becomes false and the inner list
                    // shrinks to three rows; a collapsed order goes the other way.
                    BillEntity.Orders orders = getItems().get(getAdapterPosition());
                    updateMoreText(orders.isAll());
                    orders.setAll(!orders.isAll());
                    // Only the inner list is redrawn, not the outer list.
                    innerAdapter.setExpanded(orders.isAll());
                    break;
                case R.id.item_financial_check:
                    if (orderListener != null) {
                        orderListener.onCheckClick(FinancialAdapter.this.getItems().get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }

    public class InnerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_financial_item_price)
        public TextView itemPriceTV;
        @BindView(R.id.item_financial_item_time)
        public TextView itemTimeTV;
        public int parentPosition;

        public InnerVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A click anywhere on the item line is handled, not only a click on its texts.
            itemView.setOnClickListener(v -> {
                onItemClick(v);
            });
        }


        private void onItemClick(View v) {
            if (orderListener != null) {
                // Finds the order by the stored parentPosition and the item by this holder's
                // position in the inner list; both positions must still match the outer list when
                // the click happens.
                orderListener.onItemClick(FinancialAdapter.this.getItems().get(parentPosition).getItems().get(getAdapterPosition())
                        , FinancialAdapter.this.getItems().get(parentPosition));
            }
        }
    }

    public FinancialAdapter(List<BillEntity.Orders> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // Without a RecyclerView no spacing is added, and the adapter otherwise works the same.
        if (recyclerView!=null){
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every card, the last one included, gets a bottom gap equal to the sw_15dp
                    // dimension in pixels.
                    outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_15dp);
                }
            });
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_financial, parent, false));
    }

    /**
     * onCheckClick fires from the check button with the card's order; onItemClick fires from an
     * item line with the item and its order.
     */
    public interface OrderClickListener {
        void onCheckClick(BillEntity.Orders orders);

        void onItemClick(BillEntity.Orders.Items orders, BillEntity.Orders order);
    }

    public void setOrderListener(OrderClickListener orderListener) {
        this.orderListener = orderListener;
    }
}
