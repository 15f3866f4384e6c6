/*
 * Shows order detail entries as name/value rows in a RecyclerView, and tints each value by the
 * entry's type. The constructor passes items and context to BaseListAdapter and, when a
 * RecyclerView is given, adds a gap above every row. onCreateViewHolder inflates a row layout, and
 * its VH binds the two text views through ButterKnife. onBindViewHolder then fills those views
 * from the item at the row's position.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderEntity;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class ProductDetailAdapter extends BaseListAdapter<OrderEntity.Order.Detail, ProductDetailAdapter.VH> {

    public ProductDetailAdapter(List<OrderEntity.Order.Detail> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // A null recyclerView is accepted, and the list then gets no row spacing from this
        // adapter.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the top offset is set, and it is read from the dimension resource on
                    // each call, so the first row also gets the gap.
                    outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                }
            });
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_detal_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.name.setText(StringUtils.nullToEmpty(items.get(position).getName()));
        holder.value.setText(StringUtils.nullToEmpty(items.get(position).getValue()));
        // A type of "1" gives an orange value and any other type, null included, gives dark grey.
        // Writing "1".equals(...) keeps a null type from throwing.
        holder.value.setTextColor(Color.parseColor("1".equals(items.get(position).getType()) ? "#FF5F03" : "#1A1A1A"));
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_detail_product_name)
        public TextView name;
        @BindView(R.id.item_detail_product_value)
        public TextView value;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
