/*
 * Shows check records in a RecyclerView, one card per CheckRecordEntity with user logo, name,
 * goods type badge, status, goods, amount and time. Each card holds a nested list of coupon codes
 * rendered by ItemAdapter. Every VH creates its own ItemAdapter and attaches it to the card's
 * inner RecyclerView once. onBindViewHolder then only swaps that inner adapter's items. Which
 * extra rows are visible depends on goodsType: 3 shows the people count, and 5 shows the used and
 * remaining counts.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.CheckRecordEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

import app.decoration.SpacingItemDecoration;

public class CheckRecordAdapter extends BaseListAdapter<CheckRecordEntity, CheckRecordAdapter.VH> {

    /**
     * rv may be null, in which case no spacing decoration is added; when given, it gets the
     * sw_10dp spacing values.
     */
    public CheckRecordAdapter(List<CheckRecordEntity> items, Context context, RecyclerView rv) {
        super(items, context);
        if (rv != null) {
            rv.addItemDecoration(new SpacingItemDecoration(context, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp), context.getResources().getDimensionPixelSize(R.dimen.sw_10dp), context.getResources().getDimensionPixelSize(R.dimen.sw_10dp), 0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        try {
            CheckRecordEntity entity = getItems().get(position);
            ImageLoader.load(holder.itemOrderListLogo, entity.getUserLogo());
            setTextFormatted(holder.itemOrderListName, entity.getUsername());
            // goodsType picks the badge text and background: 2, 5 and 3 have their own badges, and
            // any other value falls back to the package badge.
            switch (entity.getGoodsType()) {
                case 2:
                    holder.itemOrderListType.setText(context.getString(R.string.ad_check_voucher));
                    holder.itemOrderListType.setBackgroundResource(R.drawable.bg_4_00cd0a);
                    break;
                case 5:
                    holder.itemOrderListType.setText(R.string.check_rec_card);
                    holder.itemOrderListType.setBackgroundResource(R.drawable.bg_4_ff29b8);
                    break;
                case 3:
                    holder.itemOrderListType.setText(context.getString(R.string.pre_order));
                    holder.itemOrderListType.setBackgroundResource(R.drawable.bg_4_a71dff);
                    break;
                default:
                    holder.itemOrderListType.setText(context.getString(R.string.item_check_package));
                    holder.itemOrderListType.setBackgroundResource(R.drawable.bg_4_1d86ff);
                    break;
            }
            holder.itemOrderListState.setText(entity.getStatusDesc());
            holder.itemOrderListGoods.setText(entity.getGoodsName());
            holder.itemOrderListPrice.setText(StringUtils.formatAmount(entity.getOptAmount()));
            holder.itemOrderListTime.setText(entity.getCheckTime());

            // Visibility and text are both set on every bind, because recycled holders keep the
            // last row's state; hidden rows still receive text.
            holder.numberLl.setVisibility(entity.getGoodsType() == 3 ? View.VISIBLE : View.GONE);
            holder.itemNumber.setText(StringUtils.formatAmount(entity.getConsumePeopleDesc()));

            holder.usedLl.setVisibility(entity.getGoodsType() == 5 ? View.VISIBLE : View.GONE);
            // The used and remaining counts share the check_rec_order format and differ only in
            // the number passed in.
            holder.itemUsed.setText(String.format(context.getString(R.string.check_rec_order), StringUtils.formatAmount(entity.getUseNum())));

            holder.leaveLl.setVisibility(entity.getGoodsType() == 5 ? View.VISIBLE : View.GONE);
            holder.itemLeave.setText(String.format(context.getString(R.string.check_rec_order), StringUtils.formatAmount(entity.getUnUserNum())));

            // A null code list shows a count of 0 and an empty inner list, so a recycled card
            // never keeps the previous record's codes.
            if (entity.getCouponCodeList() != null) {
                holder.itemOrderListCode.setText(String.format(context.getString(R.string.ad_check_code), entity.getCouponCodeList().size()));
                holder.itemAdapter.setItems(entity.getCouponCodeList());

            } else {
                holder.itemOrderListCode.setText(String.format(context.getString(R.string.ad_check_code), 0));
                holder.itemAdapter.setItems(new ArrayList<CheckRecordEntity.CouponCodeListBean>());
            }

        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_check_record2, parent, false));
    }

    /**
     * Non-static inner adapter, so it can only be created through a CheckRecordAdapter instance,
     * as VH does; each instance lists one record's coupon codes as plain text rows.
     */
    public class ItemAdapter extends BaseListAdapter<CheckRecordEntity.CouponCodeListBean, ItemAdapter.VH> {


        public ItemAdapter(List<CheckRecordEntity.CouponCodeListBean> items, Context context) {
            super(items, context);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            CheckRecordEntity.CouponCodeListBean bean = getItems().get(position);
            holder.itemName.setText(bean.getCouponCode());
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_order_text, parent, false));
        }

        /**
         * Holder for one coupon-code row; its itemName is filled by the binding class when
         * ButterKnife.bind runs.
         */
        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_order_tv)
            public TextView itemName;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Holder for one record card; besides the bound views, it owns the nested code adapter for
     * that card.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_list_logo)
        public RoundedImageView itemOrderListLogo;
        @BindView(R.id.item_order_list_type)
        public TextView itemOrderListType;
        @BindView(R.id.item_order_list_name)
        public TextView itemOrderListName;
        @BindView(R.id.item_order_list_state)
        public TextView itemOrderListState;
        @BindView(R.id.item_order_list_rv)
        public RecyclerView itemOrderListRv;
        @BindView(R.id.item_order_list_goods)
        public TextView itemOrderListGoods;
        @BindView(R.id.item_order_list_price)
        public TextView itemOrderListPrice;
        @BindView(R.id.item_order_list_time)
        public TextView itemOrderListTime;
        @BindView(R.id.item_order_list_ll)
        public LinearLayout itemOrderListLl;
        @BindView(R.id.check_root)
        public RelativeLayout checkRoot;
        @BindView(R.id.item_order_list_code)
        public TextView itemOrderListCode;
        @BindView(R.id.item_order_list_number_ll)
        public View numberLl;
        @BindView(R.id.item_order_list_number)
        public TextView itemNumber;
        @BindView(R.id.item_order_list_used_ll)
        public View usedLl;
        @BindView(R.id.item_order_list_used)
        public TextView itemUsed;
        @BindView(R.id.item_order_list_leave_ll)
        public View leaveLl;
        @BindView(R.id.item_order_list_leave)
        public TextView itemLeave;
        /**
         * Created once per holder and reused across binds; only its items change.
         */
        public ItemAdapter itemAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Binding has to come first, since itemOrderListRv stays null until ButterKnife fills
            // it.
            ButterKnife.bind(this, itemView);
            // Starts with null items; onBindViewHolder supplies the real list through setItems.
            itemAdapter = new ItemAdapter(null, context);
            itemOrderListRv.setLayoutManager(new LinearLayoutManager(context));
            itemOrderListRv.setAdapter(itemAdapter);
        }

    }
}
