/*
 * Shows a two-level list of attribute groups, each with its own values. For each group, the outer
 * adapter sets a name and gives the row's nested RecyclerView a sub-adapter holding that group's
 * values. Both levels report clicks to one listener stored on the outer adapter. A group row click
 * delivers the group and its position. A value row click delivers the value, its position, and the
 * group position and name that the sub-adapter was last given.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.AttrsInventoryBean;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class AttrsInventoryAdapter extends BaseListAdapter<AttrsInventoryBean.PropsBean, AttrsInventoryAdapter.ViewHolder> {


    /**
     * Shared by both levels. Sub-adapter rows read it through the enclosing outer instance at
     * click time, so setting it later still affects rows that already exist.
     */
    public ValueClickListener listener;

    public AttrsInventoryAdapter(List<AttrsInventoryBean.PropsBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            // Adds a bottom gap of the 10dp dimension below every group row, the last one
            // included. Nothing is added if the RecyclerView is null.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attrs, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        AttrsInventoryBean.PropsBean item = items.get(position);
        holder.itemAccountName.setText(item.getName());
        // A recycled holder keeps its sub-adapter, so only the first bind for a holder creates
        // one. It starts with no items, and setValues below fills it.
        if (holder.subAdapter == null) {
            holder.subAdapter = new AttrsInventorySubAdapter(null, context);
        }
        // A new layout manager is set on every bind, even when the holder is reused.
        holder.itemSubRv.setLayoutManager(new LinearLayoutManager(context));
        holder.itemSubRv.setAdapter(holder.subAdapter);
        // Passes the group name and this row's position so that value clicks can report which
        // group they belong to. Both are overwritten on each rebind.
        holder.subAdapter.setValues(item.getValues(),item.getName(),position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_account_name)
        public TextView itemAccountName;
        @BindView(R.id.item_sub_rv)
        public RecyclerView itemSubRv;
        public AttrsInventorySubAdapter subAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole group row is clickable. Clicks on the nested value rows are handled
            // separately by the sub-adapter holders.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            if (listener != null) {
                listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public void setListener(ValueClickListener listener) {
        this.listener = listener;
    }


    public  class AttrsInventorySubAdapter extends BaseListAdapter<AttrsInventoryBean.PropsBean.ValuesBean, AttrsInventorySubAdapter.ViewHolder> {
         /**
          * The -1 and empty-string defaults hold only until the first setValues call, which every
          * outer bind makes.
          */
         public int parentPosition=-1;
         public String parentName="";
        public AttrsInventorySubAdapter(List<AttrsInventoryBean.PropsBean.ValuesBean> items, Context context) {
            super(items, context);

        }

        @NonNull
        @NotNull
        @Override
        public AttrsInventorySubAdapter.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_attrs, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull @NotNull AttrsInventorySubAdapter.ViewHolder holder, final int position) {
            AttrsInventoryBean.PropsBean.ValuesBean item = items.get(position);
            holder.itemSellOutTv.setText(item.getValue());
            holder.itemSellOut.setChecked(item.isIsSellOut());
            holder.sellPrice.setText(StringUtils.formatAmount(item.getPrice()));
        }

        /**
         * Replaces the value list through the base adapter and then records the owning group. A
         * click therefore reports whatever group was bound most recently.
         */
        public void setValues(List<AttrsInventoryBean.PropsBean.ValuesBean> items,String parentName,int parentPosition) {
            super.setItems(items);
            this.parentPosition=parentPosition;
            this.parentName=parentName;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.item_sell_out_click)
            public TextView itemSellOutClick;
            @BindView(R.id.item_sell_out_tv)
            public TextView itemSellOutTv;
            @BindView(R.id.item_sell_out)
            public SwitchButton itemSellOut;
            @BindView(R.id.item_sell_price_tv)
            public TextView sellPrice;

            public ViewHolder(@NonNull @NotNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemSellOutClick.setOnClickListener(this::onSubItemClick);
            }

            /**
             * Only the dedicated click text on a value row triggers this, not the whole row. The
             * value comes from this sub-adapter's own list at the holder's current adapter
             * position.
             */
            private void onSubItemClick(View view) {
                ValueClickListener listener=getOuterAdapter().listener;
                if (listener != null) {
                    final AttrsInventoryBean.PropsBean.ValuesBean valuesBean =AttrsInventorySubAdapter.this.getItems().get(getAdapterPosition());
                    listener.onValueClick(valuesBean,getAdapterPosition(),parentPosition,parentName);
                }
            }
        }

        private AttrsInventoryAdapter getOuterAdapter(){
            return AttrsInventoryAdapter.this;
        }
    }

    public interface ValueClickListener {
        void onItemClick(Object item, int position);

        void onValueClick(AttrsInventoryBean.PropsBean.ValuesBean item, int position,int parentPosition,String parentName);
    }


}
