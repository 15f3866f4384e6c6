/*
 * Shows shipping plans as selectable text rows and toggles a plan's checked flag on click. Rows
 * whose isSign() is false are disabled, use the second color and ignore clicks. Each toggle
 * updates the plan, mirrors the change in checkedNames, calls the listener inherited from the base
 * adapter, and then rebinds every row.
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
import com.dalmezo.business.bean.StoreDetailEntity;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopSetSippingAdapter extends BaseListAdapter<StoreDetailEntity.ShippingPlans, ShopSetSippingAdapter.VH> {

    /**
     * Filled and emptied only by clicks. With duplicate plan names, a removal drops only the first
     * match.
     */
    public List<String> checkedNames = new ArrayList<>();

    public ShopSetSippingAdapter(List<StoreDetailEntity.ShippingPlans> items, Context context) {
        super(items, context);
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_multi_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.textView.setText(StringUtils.nullToEmpty(items.get(position).getName()));
        // Disabling the text also changes how its drawable state renders, alongside the color
        // chosen below.
        holder.textView.setEnabled(items.get(position).isSign());
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selector_view_selected, 0, 0, 0);
        holder.textView.setTextColor(items.get(position).isSign() ? context.getColor(R.color.color_121213) : context.getColor(R.color.color_71768C));
        // Selection drives the selector drawable set just above, so the icon follows getChecked().
        holder.textView.setSelected(items.get(position).getChecked());
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_multi_text)
        public TextView textView;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_multi_text)
        public void onViewClicked() {
            // Reads the plan from the adapter's list at the holder's current position.
            StoreDetailEntity.ShippingPlans shippingPlans = getItems().get(getAdapterPosition());
            if (!shippingPlans.isSign()) {
                return;
            }
            if (shippingPlans.getChecked()) {
                // The name comes from the row's text, which is the plan name with null turned into
                // "".
                checkedNames.remove(textView.getText().toString());
                shippingPlans.setChecked(false);
            } else {
                checkedNames.add(textView.getText().toString());
                shippingPlans.setChecked(true);
            }
            if (listener != null) {
                listener.onItemClick(shippingPlans, getAdapterPosition());
            }
            notifyDataSetChanged();
        }
    }
}
