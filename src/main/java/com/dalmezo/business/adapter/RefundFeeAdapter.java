/*
 * Shows fee entries as name and value rows, with a divider under every row except the last. Items
 * and context go to the base adapter, and each row's views are bound through ButterKnife in the
 * holder.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.RefundHandleBean;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class RefundFeeAdapter extends BaseListAdapter<RefundHandleBean.FeeListBean, RefundFeeAdapter.VH> {
    public RefundFeeAdapter(List<RefundHandleBean.FeeListBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_refund_fee,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        try {
            holder.name.setText(StringUtils.nullToEmpty(items.get(position).getName()));
            holder.value.setText(StringUtils.nullToEmpty(items.get(position).getValue()));
            // The divider is hidden only on the last row. For example, with 3 items, position 2
            // equals 3-1 and is GONE, while positions 0 and 1 stay VISIBLE. Both branches are set
            // because holders are recycled, so a holder that once showed the last row may later
            // show a middle one.
            holder.view2.setVisibility(position==getItems().size()-1?View.GONE:View.VISIBLE);
        }catch (Exception e){}
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_refund_fee_name)
        public TextView name;
        @BindView(R.id.item_refund_fee_value)
        public TextView value;
        @BindView(R.id.view2)
        public View view2;
        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
