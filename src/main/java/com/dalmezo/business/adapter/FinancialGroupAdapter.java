/*
 * Shows bill orders as groups: each is a header row with a status tag, title and amount, plus an
 * inner list of entries that can be collapsed to three or expanded to all. onBindViewHolder maps
 * the order's status to a tag background, an icon and an optional check button, then hands the
 * entries to the holder's own SubItemAdapter along with the group position and the expanded flag.
 * Each order's isAll flag is the shared state: the more button flips it and tells the inner
 * adapter, and a rebind reads it back. Taps on the check button and on inner entries go to the
 * OrderClickListener set through setListener.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.BillEntity;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class FinancialGroupAdapter extends BaseListAdapter<BillEntity.Orders, FinancialGroupAdapter.VH> {


    public FinancialGroupAdapter(List<BillEntity.Orders> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            // Adds a bottom gap of sw_15dp below every group row; passing null skips the spacing.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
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

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final BillEntity.Orders data = items.get(position);
        // The defaults are the time icon, the tag_0 background and no check text, and status "0"
        // keeps all of them.
        int iconId = R.mipmap.time, bgId = R.drawable.financial_tag_0;
        String check = "";
        // A null status becomes "" and falls to default, which removes the icon and keeps tag_0.
        // For example, "3" gives tag_3, the order_status text and the click icon, while "7" keeps
        // tag_0 and shows no icon.
        switch (StringUtils.nullToEmpty(data.getStatus())) {
            case "0":
                break;
            case "1":
                bgId = R.drawable.financial_tag_1;
                check = context.getString(R.string.check_confirm);
                break;
            case "2":
                bgId =R.drawable.financial_tag_2;
                check = context.getString(R.string.order_status);
                break;
            case "3":
                bgId= R.drawable.financial_tag_3;
                check = context.getString(R.string.order_status);
                iconId= R.mipmap.click;
                break;
            default:
                iconId = 0;
                break;
        }
        holder.itemFinancialDec.setText(StringUtils.nullToEmpty(data.getStatusDesc()));
        holder.typeTV.setText(StringUtils.nullToEmpty(data.getStatusText()));
        holder.typeTV.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        holder.typeTV.setBackgroundResource(bgId);
        // The check button shows only for statuses "1" to "3", the only cases that set check text.
        holder.itemFinancialCheck.setVisibility(!StringUtils.isEmpty(check) ? View.VISIBLE : View.GONE);
        holder.itemFinancialCheck.setText(check);
        holder.timeTV.setText(StringUtils.nullToEmpty(data.getTitle()));
        holder.priceTV.setText(StringUtils.formatAmount(data.getAmount()));
        // The sp dimension is read as pixels and applied with COMPLEX_UNIT_PX, so the text is
        // scaled once by the resources and not a second time by the TextView.
        holder.priceTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_18sp));
        holder.priceTV.setTextColor(context.getColor(R.color.color_FF554F));
        // The holder's inner adapter is reused across binds; setGroupData swaps in this order's
        // entries and records the group position that inner taps use to find the order.
        holder.subAdapter.setGroupData(data.getItems(), position,data.isAll());
        // The more button appears only above three entries, matching the cap the inner adapter
        // uses while collapsed.
        holder.moreTV.setVisibility(data.getItems()!=null&&!data.getItems().isEmpty()&&data.getItems().size()>3?View.VISIBLE:View.GONE);
        // The label follows data.isAll(): collapsed groups offer show-all, expanded ones offer pick-up.
        holder.updateMoreText(!data.isAll());

    }

    /**
     * Callbacks for taps inside a group: an inner entry together with its owning order, or the
     * check button with its order.
     */
    public interface OrderClickListener {
        void onSubItemClick(BillEntity.Orders.Items item, BillEntity.Orders data);

        void onCheckClick(BillEntity.Orders data);
    }

    /**
     * Stays null until setListener is called; both click paths test it, so taps are ignored when
     * no listener is set.
     */
    public OrderClickListener orderListener;

    public void setListener(OrderClickListener listener) {
        this.orderListener = listener;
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
        public SubItemAdapter subAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder builds its own SubItemAdapter with no items and attaches it once; later
            // binds only refill it through setGroupData.
            if (subAdapter == null) {
                subAdapter = new SubItemAdapter(null, context);
                innerRecyclerView.setAdapter(subAdapter);
            }
        }

        /**
         * The argument chooses the label, not the current state: true shows show_all with the
         * right arrow, and false shows pick_up with the up arrow.
         */
        public void updateMoreText(boolean all) {
            if(all){
                moreTV.setText(R.string.show_all);
                moreTV.setCompoundDrawablesWithIntrinsicBounds( 0,0,R.mipmap.arrow_right,0);
            }else{
                moreTV.setText(R.string.pick_up);
                moreTV.setCompoundDrawablesWithIntrinsicBounds( 0,0,R.mipmap.arrow_up,0);
            }
        }

        @OnClick({R.id.item_financial_check,R.id.item_financial_more})
        public void onViewClicked(View view) {
            // Both clickable views share this handler and are told apart by view id.
            switch (view.getId()) {
                case R.id.item_financial_check:
                    if (orderListener != null) {
                        // The order is looked up from the adapter position at the moment of the
                        // tap.
                        orderListener.onCheckClick(getItems().get(getAdapterPosition()));
                    }
                    break;
                case R.id.item_financial_more:
                    // Order matters here: the label is set from the old flag before the flag
                    // flips. A collapsed order (isAll false) gets pick_up and then expands; the
                    // next tap sets show_all and caps the list at three again.
                    final BillEntity.Orders data = getItems().get(getAdapterPosition());
                    updateMoreText(data.isAll());
                    data.setAll(!data.isAll());
                    subAdapter.setExpanded(data.isAll());
                    break;
            }
        }
    }

    public class InnerVH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_financial_item_price)
        public TextView itemPriceTV;
        @BindView(R.id.item_financial_item_time)
        public TextView itemTimeTV;

        public InnerVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClicked);
        }
        /**
         * Copied from the SubItemAdapter on each bind; together with the inner adapter position it
         * locates the tapped entry.
         */
        public int groupPosition;

        private void onItemClicked(View view) {
            if (orderListener != null) {
                // getItems here is the outer adapter's order list, so groupPosition picks the
                // order and the inner adapter position picks the entry inside it.
                orderListener.onSubItemClick(getItems().get(groupPosition).getItems().get(getAdapterPosition()),getItems().get(groupPosition));
            }
        }
    }


    /**
     * Inner list of one group; while collapsed it reports fewer rows than it holds.
     */
    public class SubItemAdapter extends BaseListAdapter<BillEntity.Orders.Items, InnerVH> {

        public int groupPosition;
        public boolean expanded;
        public SubItemAdapter(List<BillEntity.Orders.Items> items, Context context) {
            super(items, context);
        }

        // Collapsed groups show at most three entries
        @Override
        public int getItemCount() {
            // For example, five collapsed entries give 3 rows, two give 2, and an expanded group
            // of five reports all five through the base count.
            return !expanded?(getItems().size()>3?3:getItems().size()) :  super.getItemCount();
        }

        @Override
        public void onBindViewHolder(@NonNull InnerVH holder, int position) {
            final BillEntity.Orders.Items item = getItems().get(position);
            // Every inner holder gets the current group position so its click handler can reach
            // back to the owning order.
            holder.groupPosition=groupPosition;
            holder.itemPriceTV.setText(StringUtils.formatAmount(item.getAmount()));
            holder.itemTimeTV.setText(StringUtils.nullToEmpty(item.getDateText()));
        }

        @NonNull
        @Override
        public InnerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InnerVH(LayoutInflater.from(context).inflate(R.layout.item_financial_item, parent, false));
        }

        /**
         * The position and flag are stored before the items are handed to the base adapter, so
         * they are in place by the time rows are counted and bound.
         */
        public void setGroupData(List<BillEntity.Orders.Items> items,int groupPosition,boolean expanded){
            this.groupPosition=groupPosition;
            this.expanded = expanded;
            super.setItems(items);
        }

        public void setExpanded(boolean expanded){
            this.expanded=expanded;
            // A full refresh is needed because the row count changes between at most three and all
            // entries.
            notifyDataSetChanged();
        }
    }

}
