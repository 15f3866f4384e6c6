/*
 * Shows a list of ManageFlowEntity.SourceBean items in a RecyclerView, one row per item with a
 * name, a show count and a click count. The constructor passes the list and context to
 * BaseListAdapter and adds a spacing decoration to the given RecyclerView. onCreateViewHolder
 * inflates item_manage_order_data, ButterKnife binds its three TextViews into ViewHolder, and
 * onBindViewHolder fills them from the item at the row's position.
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
import com.dalmezo.business.bean.ManageFlowEntity;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.SpaceItemDecoration;

public class ManageFlowAdapter extends BaseListAdapter<ManageFlowEntity.SourceBean,ManageFlowAdapter.ViewHolder> {

    public ManageFlowAdapter(List<ManageFlowEntity.SourceBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // The decoration is added only when a RecyclerView is supplied; passing null just skips
        // it.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new SpaceItemDecoration().createDecoration());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView never calls onBindViewHolder
        // against it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception here, such as a null item, is swallowed. The holder's views then keep
        // whatever text they showed when the holder was last bound.
        try {
            ManageFlowEntity.SourceBean data = items.get(position);
            // Every value goes through StringUtils.nullToEmpty before reaching setText.
            holder.manageTime.setText(StringUtils.nullToEmpty(data.getName()));
            holder.manageCount.setText(StringUtils.nullToEmpty(data.getShowCount()));
            holder.manageLast.setText(StringUtils.nullToEmpty(data.getClickCount()));
        } catch (Exception e) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_manage_order_data, parent, false));
    }

    /**
     * The fields are public so ButterKnife's binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_manage_order_time)
        public TextView manageTime;
        @BindView(R.id.item_manage_order_count)
        public TextView manageCount;
        @BindView(R.id.item_manage_order_last)
        public TextView manageLast;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means the three fields are set before onBindViewHolder
            // can first use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
