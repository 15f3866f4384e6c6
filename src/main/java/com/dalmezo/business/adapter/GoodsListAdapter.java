/*
 * Shows goods as cards. Each card shows a picture, title, price, a struck-through comparison
 * price, id, sales count, listing status and audit status, plus a nested RecyclerView of action
 * buttons. The nested buttons are driven by one BottomAdapter per row holder. A tap travels from
 * BottomAdapter.ViewHolder.onClick through the BottomAdapter listener to notifySwitchClick, which
 * reports the action type, the row bean and the row position to the outer listener's onItemEvent.
 * The holders and the nested adapter are inner classes, so they use the enclosing adapter's
 * context.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.views.LayouManager.MyRtLayoutManager;

import androidx.annotation.NonNull;

import app.util.ImageLoader;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BaseListAdapter;

public class GoodsListAdapter extends BaseListAdapter<GoodsListEntity.ListBean, GoodsListAdapter.VH> {

    /**
     * The RecyclerView is optional. With null, no spacing decoration is added. Otherwise every
     * card gets a sw_10dp top gap, and only the last card gets a larger bottom gap.
     */
    public GoodsListAdapter(List<GoodsListEntity.ListBean> items, Context context, RecyclerView rv) {
        super(items, context);
        if (rv != null) {
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                    outRect.left = 0;
                    outRect.right = 0;
                    // The last index is checked on each layout pass against the current item
                    // count. For example, with 3 items, position 2 gets the sw_90dp bottom and
                    // positions 0 and 1 get 0.
                    if (parent.getChildAdapterPosition(view) == getItems().size() - 1) {
                        outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_90dp);
                    } else {
                        outRect.bottom = 0;
                    }
                }
            });
        }
    }


    /**
     * Passes the tapped button's type, the row bean and the row's bind-time position to
     * onItemEvent. With no listener set, the tap is dropped.
     */
    private void notifySwitchClick(GoodsListEntity.ListBean bean, int parentPosition, GoodsListEntity.ListBean.ViewSwitchBean itemBean, int position) {
        if (listener != null) {
            listener.onItemEvent(itemBean.getType(), bean, parentPosition);
        }
    }

    /**
     * Holders are recycled, so every visual property that differs between rows is set on each
     * bind. Any exception stops the remaining steps for this row without reaching the caller.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        try {
            GoodsListEntity.ListBean itemBean = getItems().get(position);
            ImageLoader.load(holder.itemCouponImg, itemBean.getPicture());
            holder.itemCouponCondition.setText(StringUtils.nullToEmpty(itemBean.getTitle()));
            holder.itemCouponPrice.setText(StringUtils.formatAmount(itemBean.getPrice()));
            // Applied on every bind so that the comparison price is always drawn struck through
            // and anti-aliased, whatever paint state a recycled view had.
            holder.itemCouponDate.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The text is the store-price label followed by the formatted unPrice.
            holder.itemCouponDate.setText(context.getString(R.string.ad_gods_store) + StringUtils.formatAmount(itemBean.getUnPrice()));
            holder.itemGoodsId.setText(StringUtils.nullToEmpty(itemBean.getId()));
            holder.itemPriceNum.setText(StringUtils.orDefault(itemBean.getSales(), "0"));
            // Java chooses the case by value, not by the order in the source. Status 2 still
            // reaches case 2 although default is written before it, while 0 or 3 fall to the
            // default "not listed" style.
            switch (itemBean.getGoodsStatus()) {
                case 1:
                    holder.itemCouponSpareState.setText(context.getString(R.string.ad_goods_up));
                    holder.itemCouponSpareState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ysj, 0, 0, 0);
                    holder.itemCouponSpareState.setTextColor(context.getColor(R.color.color_00B64B));
                    break;
                default:
                    holder.itemCouponSpareState.setText(context.getString(R.string.ad_goods_un_up));
                    holder.itemCouponSpareState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wsj, 0, 0, 0);
                    holder.itemCouponSpareState.setTextColor(context.getColor(R.color.color_ff6400));
                    break;
                case 2:
                    holder.itemCouponSpareState.setText(context.getString(R.string.close_out));
                    holder.itemCouponSpareState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yxj, 0, 0, 0);
                    holder.itemCouponSpareState.setTextColor(context.getColor(R.color.color_71768C));
                    break;
            }
            holder.itemCouponDesc.setText(StringUtils.nullToEmpty(itemBean.getSubDesc()));
            // The divider is hidden when there is no sub-description, so an empty text does not
            // leave a stray line.
            holder.itemCouponLine.setVisibility(StringUtils.isEmpty(itemBean.getSubDesc()) ? View.GONE : View.VISIBLE);
            // Audit 1 shows approved and 2 shows failed. Any other value shows the pending label
            // and background.
            switch (itemBean.getAuditStatus()) {
                case 1:
                    holder.itemAudit.setText(context.getString(R.string.ad_goods_approved));
                    holder.itemAudit.setBackgroundResource(R.drawable.bg_10_27762b);
                    break;
                case 2:
                    holder.itemAudit.setText(context.getString(R.string.products_manager_sub_fail));
                    holder.itemAudit.setBackgroundResource(R.drawable.bg_10_c1804);
                    break;
                default:
                    holder.itemAudit.setText(context.getString(R.string.ad_goods_audit));
                    holder.itemAudit.setBackgroundResource(R.drawable.bg_10_763727);
                    break;
            }
            // A row without view switches gets an empty list, so a recycled holder does not keep
            // the previous row's buttons.
            if (itemBean.getViewSwitch() != null) {
                holder.bottomAdapter.setItems(itemBean.getViewSwitch());
                // The listener is replaced on every bind. It captures this bind's bean and
                // position, not a value re-read when the button is tapped.
                holder.bottomAdapter.setListener((bean, switchPosition) -> {
                    notifySwitchClick(itemBean, position, bean, switchPosition);
                });
            } else {
                holder.bottomAdapter.setItems(new ArrayList<>());
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, which
        // RecyclerView requires.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_voucher, parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_coupon_img)
        public RoundedImageView itemCouponImg;
        @BindView(R.id.item_coupon_condition)
        public TextView itemCouponCondition;
        @BindView(R.id.item_coupon_spare_state)
        public TextView itemCouponSpareState;
        @BindView(R.id.item_coupon_desc)
        public TextView itemCouponDesc;
        @BindView(R.id.count_layout)
        public LinearLayout countLayout;
        @BindView(R.id.item_coupon_price)
        public TextView itemCouponPrice;
        @BindView(R.id.item_coupon_date)
        public TextView itemCouponDate;
        @BindView(R.id.item_price_id_title)
        public TextView itemPriceIdTitle;
        @BindView(R.id.item_goods_id)
        public TextView itemGoodsId;
        @BindView(R.id.item_price_num)
        public TextView itemPriceNum;
        @BindView(R.id.item_coupon_rv)
        public RecyclerView itemCouponRv;
        @BindView(R.id.item_coupon_audit)
        public TextView itemAudit;
        @BindView(R.id.item_coupon_line)
        public View itemCouponLine;
        /**
         * Created once per holder and reused across binds. onBindViewHolder only swaps its items
         * and listener.
         */
        public BottomAdapter bottomAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Starts with no items. The list arrives through setItems during onBindViewHolder.
            bottomAdapter = new BottomAdapter(null, context);
            itemCouponRv.setLayoutManager(new MyRtLayoutManager(context, 4));
            itemCouponRv.setAdapter(bottomAdapter);
        }
    }

    /**
     * 底部操作适配器
     */
    public class BottomAdapter extends BaseListAdapter<GoodsListEntity.ListBean.ViewSwitchBean, BottomAdapter.ViewHolder> {

        /**
         * Receives null from VH until the first bind supplies the row's view switches.
         */
        public BottomAdapter(List<GoodsListEntity.ListBean.ViewSwitchBean> items, Context context) {
            super(items, context);
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
            try {
                GoodsListEntity.ListBean.ViewSwitchBean itemBean = getItems().get(position);
                // A null type makes the String switch throw NullPointerException. The surrounding
                // catch then skips the label as well.
                switch (itemBean.getType()) {
                    case "edit":
                        holder.itemAudit.setBackgroundResource(R.drawable.bg_100_367aff);
                        holder.itemAudit.setTextColor(context.getColor(R.color.color_FFFFFF));
                        break;
                    case "delete":
                        holder.itemAudit.setBackgroundResource(R.drawable.bg_100_1_71768c);
                        holder.itemAudit.setTextColor(context.getColor(R.color.color_71768C));
                        break;
                    case "closed":
                        holder.itemAudit.setBackgroundResource(R.drawable.bg_100_71768c);
                        holder.itemAudit.setTextColor(context.getColor(R.color.color_FFFFFF));
                        break;
                    case "view":
                        holder.itemAudit.setBackgroundResource(R.drawable.bg_100_ff6300);
                        holder.itemAudit.setTextColor(context.getColor(R.color.color_ff6400));
                        break;
                    case "open":
                        holder.itemAudit.setBackgroundResource(R.drawable.bg_100_00cd0a);
                        holder.itemAudit.setTextColor(context.getColor(R.color.color_FFFFFF));
                        break;
                    // Unknown types fall back to the same grey background and white text as
                    // "closed".
                    default:
                        holder.itemAudit.setBackgroundResource(R.drawable.bg_100_71768c);
                        holder.itemAudit.setTextColor(context.getColor(R.color.color_FFFFFF));
                        break;
                }
                // The label is set after the styling, so every known or unknown type still shows
                // its server-supplied text.
                holder.itemAudit.setText(itemBean.getLabel());

            } catch (Exception e) {
            }

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflation uses the parent's context rather than the adapter's context field.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false));
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_type_tv)
            public TextView itemAudit;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @butterknife.OnClick(R.id.item_type_tv)
            public void onClick() {
                // The position is read at tap time. NO_POSITION, returned while the item is
                // removed or awaiting layout, is skipped, so items.get never receives -1.
                int adapterPosition = getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items.get(adapterPosition), adapterPosition);
                }
            }
        }

    }

}
