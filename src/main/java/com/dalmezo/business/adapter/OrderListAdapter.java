/*
 * Shows order rows: it builds its own VH from item_check_record and binds the inherited
 * reservation fields first, then the order-specific ones. Each VH owns an ItemAdapter in a nested
 * RecyclerView, and binding replaces its items with the entity's item list. Taps on revoke reach
 * the adapter listener as a "revoke" action with the row position, while the other click ids go to
 * the parent's handler.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderListEntity;

import java.util.Collections;
import java.util.List;

import app.util.ImageLoader;

/**
 * All orders of the group-buy screen: OrderReservationAdapter's row with the buyer, the order type,
 * its codes and a revoke tap on top.
 */
public class OrderListAdapter extends OrderReservationAdapter {

    public OrderListAdapter(List<OrderListEntity> items, Context context, RecyclerView list, boolean flag) {
        // The only caller passes false; the rows look the same either way.
        super(items, context, list);
    }

    @NonNull
    @Override
    public OrderReservationAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches it itself.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_check_record, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull OrderReservationAdapter.VH reservationHolder, int position) {
        // The refund reason, note and description lines are bound as for a reservation.
        super.onBindViewHolder(reservationHolder, position);
        // Any exception while binding is swallowed, so the row keeps whatever was set before the
        // throw.
        try {
            // The cast holds because onCreateViewHolder only ever creates this VH.
            VH holder = (VH) reservationHolder;
            OrderListEntity entity = getItems().get(position);
            ImageLoader.load(holder.itemOrderListLogo, entity.getUserLogo());
            setTextFormatted(holder.itemOrderListName, entity.getUsername());
            // Only goodsType 2 takes the voucher label and its background. Every other value,
            // including 0, shows the package label.
            if (entity.getGoodsType() != 2) {
                holder.itemOrderListType.setText(context.getString(R.string.item_check_package));
                holder.itemOrderListType.setBackgroundResource(R.drawable.bg_4_1d86ff);
            } else {
                holder.itemOrderListType.setText(R.string.ad_check_voucher);
                holder.itemOrderListType.setBackgroundResource(R.drawable.bg_4_00cd0a);
            }
            holder.itemOrderListState.setText(entity.getStatusDesc());
            // GONE rather than INVISIBLE, so the revoke view takes no space when it is hidden.
            holder.itemOrderListRevoke.setVisibility(entity.isHasRevoke() ? View.VISIBLE : View.GONE);
            // For a list of 3 items the code line is formatted with 3. A null list gives 0 and an
            // empty list, so a recycled row doesn't keep the previous order's codes.
            if (entity.getItemList() != null) {
                holder.itemOrderListCode.setText(String.format(context.getString(R.string.ad_check_code), entity.getItemList().size()));
                holder.itemAdapter.setItems(entity.getItemList());
            } else {
                holder.itemOrderListCode.setText(String.format(context.getString(R.string.ad_check_code), 0));
                holder.itemAdapter.setItems(Collections.emptyList());
            }
        } catch (Exception e) {
        }
    }

    /**
     * An inner class, not static, so it can reach the adapter's context and listener.
     */
    public class VH extends OrderReservationAdapter.VH {

        @BindView(R.id.item_order_list_type)
        public TextView itemOrderListType;
        @BindView(R.id.item_order_list_ll)
        public LinearLayout itemOrderListLl;
        @BindView(R.id.check_root)
        public RelativeLayout checkRoot;
        @BindView(R.id.item_order_list_rv)
        public RecyclerView itemOrderListRv;
        @BindView(R.id.item_order_list_revoke)
        public TextView itemOrderListRevoke;
        @BindView(R.id.item_order_list_code)
        public TextView itemOrderListCode;
        public ItemAdapter itemAdapter;
        public VH(@NonNull View itemView) {
            super(itemView);
            // The nested adapter starts with no items and is filled on every bind.
            itemAdapter = new ItemAdapter(null, context);
            itemOrderListRv.setLayoutManager(new LinearLayoutManager(context));
            itemOrderListRv.setAdapter(itemAdapter);
        }

        @OnClick({R.id.item_order_list_agree, R.id.item_order_list_refuse,
                R.id.item_order_list_revoke})
        @Override
        public void onClicked(View view) {
            // The agree and refuse ids go to the parent's handler unchanged. Only revoke is
            // handled here, and only if a listener is set.
            if (view.getId() != R.id.item_order_list_revoke) {
                super.onClicked(view);
            } else if (listener != null) {
                // getAdapterPosition can return NO_POSITION (-1) when the holder is no longer
                // bound, and the listener receives it unchanged.
                listener.onItemAction("revoke", getAdapterPosition());
            }
        }
    }
}
