package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderListEntity;

import app.decoration.SpacingItemDecoration;

import java.util.List;

import ui.adapter.BaseListAdapter;
import app.util.ImageLoader;
import app.util.StringUtils;

public class OrderListAdapter extends BaseListAdapter<OrderListEntity, OrderListAdapter.VH> {

    public com.dalmezo.business.adapter.OrderListAdapter.OnItemActionListener listener;

    public OrderListAdapter(List<OrderListEntity> items, Context context, RecyclerView list, boolean flag) {
        // The only caller passes false; the rows look the same either way.
        super(items, context);
        if (list != null){
            list.addItemDecoration(new SpacingItemDecoration(context, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp), context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)));
        }
    }

    @NonNull
    @Override
    public com.dalmezo.business.adapter.OrderListAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new com.dalmezo.business.adapter.OrderListAdapter.VH(LayoutInflater.from(context).inflate(R.layout.item_check_record, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull com.dalmezo.business.adapter.OrderListAdapter.VH holder, int position) {
        try {
            OrderListEntity entity = getItems().get(position);
            ImageLoader.load(holder.itemOrderListLogo, entity.getUserLogo());
            setTextFormatted(holder.itemOrderListName, entity.getUsername());
            if (entity.getGoodsType() != 2) {
                holder.itemOrderListType.setText(context.getString(R.string.item_check_package));
                holder.itemOrderListType.setBackgroundResource(R.drawable.bg_4_1d86ff);
            } else {
                holder.itemOrderListType.setText(R.string.ad_check_voucher);
                holder.itemOrderListType.setBackgroundResource(R.drawable.bg_4_00cd0a);
            }
            holder.itemOrderListState.setText(entity.getStatusDesc());
            holder.itemOrderListRevoke.setVisibility(entity.isHasRevoke() ? View.VISIBLE : View.GONE);
            holder.itemOrderListReasonLl.setVisibility(entity.isHasRefund() ? View.VISIBLE : View.GONE);
            if (entity.getRefundInfo() != null) {
                holder.itemOrderListReason.setText(String.format(context.getString(R.string.pass_reason), entity.getRefundInfo().getCause()));
                holder.itemOrderListLeave.setText(String.format(context.getString(R.string.pass_note), entity.getRefundInfo().getNote()));
            }
            if (entity.getItemList() != null) {
                holder.itemOrderListCode.setText(String.format(context.getString(R.string.ad_check_code), entity.getItemList().size()));
                holder.itemAdapter.setItems(entity.getItemList());
            }
            if (entity.getDescList() != null) {
                holder.descAdapter.setItems(entity.getDescList());
            }
        } catch (Exception e) {
        }
    }

    public void setOnItemActionListener(com.dalmezo.business.adapter.OrderListAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_order_list_logo)
        public ImageView itemOrderListLogo;
        @BindView(R.id.item_order_list_type)
        public TextView itemOrderListType;
        @BindView(R.id.item_order_list_name)
        public TextView itemOrderListName;
        @BindView(R.id.item_order_list_state)
        public TextView itemOrderListState;
        @BindView(R.id.item_order_list_ll)
        public LinearLayout itemOrderListLl;
        @BindView(R.id.item_order_list_reason)
        public TextView itemOrderListReason;
        @BindView(R.id.item_order_list_leave)
        public TextView itemOrderListLeave;
        @BindView(R.id.item_order_list_reason_ll)
        public LinearLayout itemOrderListReasonLl;
        @BindView(R.id.item_order_list_tel)
        public TextView itemOrderListTel;
        @BindView(R.id.item_order_list_refuse)
        public TextView itemOrderListRefuse;
        @BindView(R.id.item_order_list_agree)
        public TextView itemOrderListAgree;
        @BindView(R.id.check_root)
        public RelativeLayout checkRoot;
        @BindView(R.id.item_order_list_rv)
        public RecyclerView itemOrderListRv;
        @BindView(R.id.item_order_list_desc_rv)
        public RecyclerView itemOrderListDescRv;
        @BindView(R.id.item_order_list_revoke)
        public TextView itemOrderListRevoke;
        @BindView(R.id.item_order_list_code)
        public TextView itemOrderListCode;
        public ItemAdapter itemAdapter;
        public DescAdapter descAdapter;
        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemAdapter = new ItemAdapter(null, getItemContext());
            itemOrderListRv.setLayoutManager(new LinearLayoutManager(getItemLayoutContext()));
            itemOrderListRv.setAdapter(itemAdapter);

            descAdapter = new DescAdapter(null, getDescContext());
            itemOrderListDescRv.setLayoutManager(new LinearLayoutManager(getDescLayoutContext()));
            itemOrderListDescRv.setAdapter(descAdapter);
        }

        @OnClick({R.id.item_order_list_agree, R.id.item_order_list_refuse,
                R.id.item_order_list_revoke})
        public void onClicked(View view) {
            switch (view.getId()) {
                case R.id.item_order_list_agree:
                    if (listener != null) {
                        listener.onItemAction("pass", getAdapterPosition());
                    }
                    break;
                case R.id.item_order_list_refuse:
                    if (listener != null) {
                        listener.onItemAction("reject", getAdapterPosition());
                    }
                    break;
                case R.id.item_order_list_revoke:
                    if (listener != null) {
                        listener.onItemAction("revoke", getAdapterPosition());
                    }
                    break;
            }
        }
    }


    public class DescAdapter extends BaseListAdapter<OrderListEntity.DescListBean, DescAdapter.VH> {

        public DescAdapter(List<OrderListEntity.DescListBean> items, Context context) {
            super(items, context);
        }

        @NonNull
        @Override
        public DescAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DescAdapter.VH(LayoutInflater.from(context).inflate(R.layout.item_order_desc, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull DescAdapter.VH holder, int position) {
            OrderListEntity.DescListBean bean = getItems().get(position);
            holder.itemName.setText(bean.getName() + "：");
            holder.itemValue.setText(StringUtils.colorText(bean.getValue(),context.getColor(R.color.color_ff6400)));

        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_order_name)
            public TextView itemName;
            @BindView(R.id.item_order_value)
            public TextView itemValue;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public class ItemAdapter extends BaseListAdapter<OrderListEntity.ItemListBean, ItemAdapter.VH> {

        public ItemAdapter(List<OrderListEntity.ItemListBean> items, Context context) {
            super(items, context);
        }

        @NonNull
        @Override
        public ItemAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemAdapter.VH(LayoutInflater.from(context).inflate(R.layout.item_order_text, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull ItemAdapter.VH holder, int position) {
            OrderListEntity.ItemListBean bean = getItems().get(position);
            if (bean.getStatus() > 0) {
                holder.itemName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.itemName.setTextColor(context.getColor(R.color.color_71768C));
            } else {
                holder.itemName.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.itemName.setTextColor(context.getColor(R.color.color_1A1A1A));
            }
            holder.itemName.setText(bean.getCode());
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_order_tv)
            public TextView itemName;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public Context getItemContext() {
        return context;
    }

    public Context getDescContext() {
        return context;
    }

    public Context getItemLayoutContext() {
        return context;
    }

    public Context getDescLayoutContext() {
        return context;
    }

    public interface OnItemActionListener {
        void onItemAction(String action, int pos);
    }

}
