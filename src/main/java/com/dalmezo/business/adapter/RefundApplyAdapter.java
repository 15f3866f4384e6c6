/*
 * Shows refund application records as rows, each with a status-and-amount line, a reason line and
 * a button that opens a detail screen. The constructor passes the items and context to the base
 * adapter. Each holder looks up its views through ButterKnife. When the button is tapped, the
 * click handler reads the shared items list at the holder's current adapter position to choose
 * which record's id to send on.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.mvp.view.UI.RefundDetailsActivity;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class RefundApplyAdapter extends BaseListAdapter<OrderEntity.Order.BackInfo, RefundApplyAdapter.ViewHolder> {
    public RefundApplyAdapter(List<OrderEntity.Order.BackInfo> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // The recyclerView may be null. In that case no layout manager is set here, and the caller
        // has to provide one.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_refund_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderEntity.Order.BackInfo item = items.get(position);
        // A null status text becomes empty. The full-width colon separates it from the amount,
        // which StringUtils.formatAmount formats.
        holder.refundDetailsApply.setText(StringUtils.nullToEmpty(item.getStatusText()) + "：" + StringUtils.formatAmount(item.getAmount()));
        // The localized label comes first and the reason follows it. A null reason leaves only the
        // label.
        holder.refundStateApplyReason.setText(context.getString(R.string.refund_reason) + StringUtils.nullToEmpty(item.getReason()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.refund_details_apply)
        public TextView refundDetailsApply;
        @BindView(R.id.item_refund_details_but)
        public TextView itemRefundDetailsBut;
        @BindView(R.id.refund_state_apply_reason)
        public TextView refundStateApplyReason;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemRefundDetailsBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A holder that is not attached to an adapter position reports NO_POSITION
                    // (-1), and items.get(-1) would throw. Returning here ignores that tap.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, RefundDetailsActivity.class);
                    // The record's id is passed in the Intent under the extra key "backId".
                    intent.putExtra("backId", items.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
