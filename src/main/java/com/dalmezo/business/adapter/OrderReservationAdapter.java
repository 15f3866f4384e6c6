/*
 * Shows a list of reservation orders, each row giving the meal image and name, a status label, an
 * optional refund-reason block and a nested vertical list of name/value descriptions. Binding a
 * row reads one OrderListEntity by position, maps its numeric status to a string, and hands its
 * description list to the DescAdapter that each row holder created once. Taps on a row's agree or
 * refuse button reach the adapter-wide listener as the tag "pass" or "reject" plus the row's
 * adapter position. ItemAdapter renders code strings and strikes through those whose status is
 * positive.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import app.util.StringUtils;

import app.decoration.SpacingItemDecoration;

import ui.adapter.BaseListAdapter;

public class OrderReservationAdapter extends BaseListAdapter<OrderListEntity, OrderReservationAdapter.VH> {
    /**
     * Shared by every row holder; while it is null, the agree and refuse taps do nothing.
     */
    public OrderActionListener listener;

    public OrderReservationAdapter(List<OrderListEntity> items, Context context, RecyclerView mRecyclerView) {
        super(items, context);
        // The spacing decoration is added only when a RecyclerView is passed. The fourth of the
        // five size arguments is 0 and the rest are sw_10dp.
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new SpacingItemDecoration(context,
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull OrderReservationAdapter.VH holder, int position) {
        try {
            OrderListEntity data = getItems().get(position);
            ImageLoader.load(holder.itemOrderListLogo, data.getMealImg());
            setTextFormatted(holder.itemOrderListName, data.getMealName());
            // Statuses 1, 2, 3, 4 and 6 have their own labels. Status 5 and any other value,
            // negative ones included, fall to the ad_reservation_pay label, so status 5 shows the
            // same text as an unknown status.
            switch (data.getOrderStatus()) {
                case 1:
                    holder.itemOrderListState.setText(context.getString(R.string.group_manager_expensing));
                    break;
                case 2:
                    holder.itemOrderListState.setText(context.getString(R.string.ad_reservation_used));
                    break;
                case 3:
                    holder.itemOrderListState.setText(context.getString(R.string.ad_reservation_refund));
                    break;
                case 4:
                    holder.itemOrderListState.setText(context.getString(R.string.ad_reservation_success));
                    break;
                case 6:
                    holder.itemOrderListState.setText(context.getString(R.string.ad_active_cancel));
                    break;
                default:
                    holder.itemOrderListState.setText(context.getString(R.string.ad_reservation_pay));
                    break;
            }
            // The block's visibility follows only hasRefund. When refundInfo is null, the reason
            // and note texts are not touched and keep whatever this recycled holder showed before.
            holder.itemOrderListReasonLl.setVisibility(!data.isHasRefund() ? View.GONE : View.VISIBLE);
            if (data.getRefundInfo() != null) {
                holder.itemOrderListReason.setText(String.format(context.getString(R.string.pass_reason), data.getRefundInfo().getCause()));
                holder.itemOrderListLeave.setText(String.format(context.getString(R.string.pass_note), data.getRefundInfo().getNote()));
            }

            // A null desc list empties the nested adapter's items.
            if (data.getDescList() != null) {
                holder.descAdapter.setItems(data.getDescList());
            } else {
                holder.descAdapter.setItems(new ArrayList<>());
            }
        } catch (Exception e) {

        }

    }

    @NonNull
    @Override
    public OrderReservationAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView attach the view
        // itself, while the layout params still come from the parent.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_order_reservation, parent, false));
    }


    /**
     * An inner, non-static class, so it can read the outer adapter's listener.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_list_logo)
        public ImageView itemOrderListLogo;
        @BindView(R.id.item_order_list_name)
        public TextView itemOrderListName;
        @BindView(R.id.item_order_list_state)
        public TextView itemOrderListState;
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
        @BindView(R.id.item_order_list_desc_rv)
        public RecyclerView itemOrderListDescRv;

        public DescAdapter descAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The nested adapter starts with a null list and is created once per holder.
            // onBindViewHolder only swaps its items, so a recycled holder keeps the same adapter
            // and layout manager.
            descAdapter = new DescAdapter(null, context);
            itemOrderListDescRv.setLayoutManager(new LinearLayoutManager(context));
            itemOrderListDescRv.setAdapter(descAdapter);
        }

        @OnClick({R.id.item_order_list_refuse, R.id.item_order_list_agree})
        public void onClicked(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION, which is -1, while the row
            // is being removed or laid out, and that value reaches the listener as it is.
            switch (view.getId()) {
                case R.id.item_order_list_agree:
                    if (listener != null)
                        listener.onItemAction("pass", getAdapterPosition());
                    break;
                case R.id.item_order_list_refuse:
                    if (listener != null)
                        listener.onItemAction("reject", getAdapterPosition());
                    break;
            }
        }

    }

    /**
     * Renders one name/value pair per row of a single order's description list.
     */
    public class DescAdapter extends BaseListAdapter<OrderListEntity.DescListBean, DescAdapter.VH> {
        public DescAdapter(List<OrderListEntity.DescListBean> items, Context context) {
            super(items, context);
        }

        @Override
        public void onBindViewHolder(@NonNull DescAdapter.VH holder, int position) {
            OrderListEntity.DescListBean bean = getItems().get(position);
            // The name is followed by a full-width colon, so a name "Seats" is shown as "Seats：".
            holder.itemName.setText(bean.getName() + "：");
            // The value goes through StringUtils.colorText with color_ff6400.
            holder.itemValue.setText(StringUtils.colorText(bean.getValue(), context.getColor(R.color.color_ff6400)));
        }

        @NonNull
        @Override
        public DescAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_order_desc, parent, false));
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

        @Override
        public void onBindViewHolder(@NonNull ItemAdapter.VH holder, int position) {
            OrderListEntity.ItemListBean bean = getItems().get(position);
            // setPaintFlags replaces every flag, so both branches set ANTI_ALIAS_FLAG, and the
            // else branch removes any strike-through left on a recycled holder. For example,
            // status 2 is struck through in color_71768C, while status 0 or -1 is shown plain in
            // color_1A1A1A.
            if (bean.getStatus() > 0) {
                holder.itemName.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.itemName.setTextColor(context.getColor(R.color.color_71768C));
            } else {
                holder.itemName.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.itemName.setTextColor(context.getColor(R.color.color_1A1A1A));
            }
            holder.itemName.setText(bean.getCode());

        }

        @NonNull
        @Override
        public ItemAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_order_text, parent, false));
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

    /**
     * Replaces the one listener used by every row; passing null turns the buttons off.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * tag is "pass" for agree and "reject" for refuse, and pos is the tapped row's adapter
     * position.
     */
    public interface OrderActionListener {
        void onItemAction(String tag, int pos);
    }
}
