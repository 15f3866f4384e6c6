/*
 * Shows shipping plans as one text row each. The text is the plan's name, and the view's selected
 * state follows the plan's isCheck flag. A click passes the plan and its position to the listener
 * inherited from BaseListAdapter. The adapter never changes isCheck itself, so the caller must
 * update the beans and refresh for the selection to show.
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
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ShippingBean;

import java.util.List;

import ui.adapter.BaseListAdapter;

public class ShippingPlansAdapter extends BaseListAdapter<ShippingBean, ShippingPlansAdapter.VH> {

    public ShippingPlansAdapter(List<ShippingBean> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public ShippingPlansAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater
                .from(context)
                .inflate(R.layout.item_shipping_plans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShippingPlansAdapter.VH holder, int position) {
        ShippingBean shippingBean = items.get(position);
        holder.itemShippingPlans.setText(shippingBean.getName());
        holder.itemShippingPlans.setSelected(shippingBean.isCheck());
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shipping_plans)
        public TextView itemShippingPlans;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_shipping_plans)
        public void onViewClicked() {
            // With no listener set, clicks are ignored. The position is read when the click
            // happens.
            if (listener != null){
                listener.onItemClick(
                        getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
