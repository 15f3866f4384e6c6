/*
 * Shows a consignee's user tags as a wrapping row of text chips. The constructor prepares the
 * given RecyclerView with a flexbox layout and a drawable gap decoration. BaseListAdapter keeps
 * the item list that onBindViewHolder reads through items.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderEntity;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class TagAdapter extends BaseListAdapter<OrderEntity.Order.ConsigneeInfo.UserTags, TagAdapter.ViewHolder> {

    public TagAdapter(List<OrderEntity.Order.ConsigneeInfo.UserTags> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            // Any layout manager already on the RecyclerView is replaced, so tags wrap onto new
            // lines instead of scrolling; the constructor does not attach this adapter itself.
            recyclerView.setLayoutManager(new FlexboxLayoutManager(context));
            FlexboxItemDecoration decoration = new FlexboxItemDecoration(context);
            // The gap size comes from the shape_tag_gap drawable's intrinsic size rather than from
            // a dimension value.
            Drawable drawable = context.getDrawable(R.drawable.shape_tag_gap);
            decoration.setDrawable(drawable);
            // BOTH puts gaps between items and between lines.
            decoration.setOrientation(FlexboxItemDecoration.BOTH);
            recyclerView.addItemDecoration(decoration);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A tag with a null value shows as empty text, and its chip stays in the row.
        holder.itemTag.setText(StringUtils.nullToEmpty(items.get(position).getValue()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tag)
        TextView itemTag;
       
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
