/*
 * Shows refund information as label and value rows. The row whose label equals the localized
 * order-number string gets a copy icon on the right of its value. Only that row's value passes
 * taps to the listener inherited from the base adapter. The match compares label text exactly, so
 * the name must equal the resource string character for character.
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

import com.dalmezo.business.R;
import com.dalmezo.business.bean.RefundInfoBean;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class RefundInfoAdapter extends BaseListAdapter<RefundInfoBean.InfosBean, RefundInfoAdapter.ViewHolder> {
    public RecyclerView recyclerView;

    public RefundInfoAdapter(List<RefundInfoBean.InfosBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        this.recyclerView = recyclerView;
        // The recyclerView is used here without a null check, so a null argument throws
        // NullPointerException. Callers must pass a list.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_refund_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RefundInfoBean.InfosBean bean = items.get(position);
        holder.itemRefundInfoName.setText(StringUtils.nullToEmpty(bean.getName()));
        holder.itemRefundInfoValue.setText(StringUtils.nullToEmpty(bean.getValue()));
        // A null name does not match here, since the check calls equals on the resource string
        // rather than on the name.
        if (context.getString(R.string.order_no).equals(bean.getName())) {
            // The icon sits in the right-hand drawable slot, with padding taken from the sw_5dp
            // dimension.
            holder.itemRefundInfoValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.copy1, 0);
            holder.itemRefundInfoValue.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp));
        } else {
            // Clearing the drawables matters because holders are recycled. Otherwise a reused
            // holder could keep the copy icon on a row that is not the order number.
            holder.itemRefundInfoValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_refund_info_name)
        public TextView itemRefundInfoName;
        @BindView(R.id.item_refund_info_value)
        public TextView itemRefundInfoValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once, when the holder is created. It reads the adapter
            // position at click time, so it follows whichever item the holder currently shows.
            itemRefundInfoValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the order number value reports a click; other values, and a null name,
                    // ignore taps.
                    if (context.getString(R.string.order_no).equals(items.get(getAdapterPosition()).getName())) {
                        if (listener != null)
                            listener.onItemClick(items.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }
}
