/*
 * Shows a list of coupon entities in a RecyclerView as two kinds of row, chosen by each entity's
 * style. Style 0 gets a coupon card (VH) showing amount, stock, received and used counts,
 * threshold, time status and action buttons. Any other style gets an add-button row (VH2). Taps go
 * to one OnCouponActionListener: coupon buttons report a string flag with the entity and its
 * position, and the add row uses its own callback. The constructor can add spacing to the given
 * RecyclerView, and setData replaces the list contents in place.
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
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CouponDetailEntity;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.ItemListener;
import app.util.StringUtils;

/**
 * 代金券列表适配器
 */
public class AssistanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only in the VH constructor, so changing it later affects only holders created
     * afterwards.
     */
    public boolean showSeeData;

    /**
     * A null argument leaves the list empty, and every call ends with a full refresh.
     */
    public void setData(List<CouponDetailEntity> items) {
        // The copy is taken before clearing because the argument may be this same list, and
        // clearing first would then empty the source too.
        List<CouponDetailEntity> copy = items == null ? null : new ArrayList<>(items);
        this.items.clear();
        if (copy != null) {
            this.items.addAll(copy);
        }
        notifyDataSetChanged();
    }

    /**
     * When given to the constructor, this is the caller's list itself, not a copy, so setData also
     * changes that caller's list.
     */
    public List<CouponDetailEntity> items;

    /**
     * May be null; every click handler checks it before calling.
     */
    public OnCouponActionListener listener;

    public void setOnCouponActionListener(OnCouponActionListener listener) {
        this.listener = listener;
    }

    public Context context;

    /**
     * 构造函数
     */
    public AssistanceListAdapter(List<CouponDetailEntity> items, Context context, boolean showSeeData,RecyclerView recyclerView) {
        // A null list becomes a fresh empty one, so getItemCount and the bind methods never see
        // null.
        this.items = items == null ? new ArrayList<>() : items;
        this.context = context;
        this.showSeeData = showSeeData;

        // With a null RecyclerView no spacing decoration is added.
        if (recyclerView != null){
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each row gets sw_10dp on the left and right. The bottom is sw_80dp only at
                    // the last position and sw_10dp elsewhere, so with 5 items only position 4
                    // gets the large gap.
                    outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                    outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);

                    // 最后一项底部留出更大的间距
                    if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1){
                        outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_80dp);
                    }else {
                        outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CouponDetailEntity entity = items.get(position);
        // The style value is the view type. Both onCreateViewHolder and onBindViewHolder treat 0
        // as a coupon row and any other value as an add row.
        return entity.style;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, style 1 or -1 both inflate item_button with VH2.
        if (viewType != 0) {
            return new VH2(LayoutInflater.from(context).inflate(R.layout.item_button, parent, false));
        }
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
    }

    /**
     * 代金券文字格式化
     */
    public void setFormattedText(TextView textView, String text) {
        textView.setText(StringUtils.nullToEmpty(text));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponDetailEntity item = items.get(position);
        if (getItemViewType(position) == 0) {
            VH h = (VH) holder;
            // A null amount shows as empty text rather than "null".
            setFormattedText(h.itemCouponPrice, item.getAmount() != null ? String.valueOf(item.getAmount()) : "");
            // A stock of -1 shows the infinite string instead of a number; for example, stock 25
            // formats surplus with "25". The same value text is rebuilt for highlight so it
            // matches the text inside msg.
            String msg = String.format(context.getString(R.string.surplus), item.getStock().intValue() == -1 ? context.getString(R.string.infinite) : item.getStock() + "");
            h.stockTV.setText(StringUtils.highlight(msg, item.getStock().intValue() == -1 ? context.getString(R.string.infinite) : item.getStock() + "", 1.4f, context.getColor(R.color.color_121213)));

            // A null received count inserts an empty value into the received string, and the
            // highlight call gets that same empty text.
            msg = String.format(context.getString(R.string.received), item.getAlreadyValue() != null ? String.valueOf(item.getAlreadyValue()) : "");
            h.alreadyValueTV.setText(StringUtils.highlight(msg, item.getAlreadyValue() != null ? String.valueOf(item.getAlreadyValue()) : "", 1.4f, context.getColor(R.color.color_121213)));

            msg = String.format(context.getString(R.string.used), item.getUsedCount() != null ? String.valueOf(item.getUsedCount()) : "");
            h.usedCountTV.setText(StringUtils.highlight(msg, item.getUsedCount() != null ? String.valueOf(item.getUsedCount()) : "", 1.4f, context.getColor(R.color.color_121213)));

            // The condition stays empty when fullDeduction is null. A value of 0 gives the
            // no_threshold string, and for example 100 formats full_take with "100".
            String condition = "";
            if (item.getFullDeduction() != null) {
                if (item.getFullDeduction().intValue() == 0) {
                    condition = context.getString(R.string.no_threshold);
                } else {
                    condition = String.format(context.getString(R.string.full_take), item.getFullDeduction() + "");
                }
            }

            h.conditionTV.setText(condition);

            // Time status 1 uses blue colors, 2 uses green, and 0, 3 and 4 use grey. Any other
            // non-null value hides both the status and date views.
            if (item.getTimeStatus() != null){
                switch (item.getTimeStatus()){
                    case 1:
                        h.status.setVisibility(View.VISIBLE);
                        h.date.setVisibility(View.VISIBLE);
                        h.status.setBackgroundResource(R.drawable.bg_4_213c82ea);
                        h.status.setTextColor(Color.parseColor("#3C82EA"));
                        h.date.setTextColor(Color.parseColor("#3C82EA"));
                        break;
                    case 2:
                        h.status.setVisibility(View.VISIBLE);
                        h.date.setVisibility(View.VISIBLE);
                        h.status.setBackgroundResource(R.drawable.bg_4_2100b00e);
                        h.status.setTextColor(Color.parseColor("#00B00E"));
                        h.date.setTextColor(Color.parseColor("#00B00E"));
                        break;
                    case 0:
                    case 4:
                    case 3:
                        h.status.setVisibility(View.VISIBLE);
                        h.date.setVisibility(View.VISIBLE);
                        h.status.setBackgroundResource(R.drawable.bg_4_218c8f97);
                        h.status.setTextColor(Color.parseColor("#A0A8C0"));
                        h.date.setTextColor(Color.parseColor("#BBBCBF"));
                        break;
                    default:
                        h.status.setVisibility(View.GONE);
                        h.date.setVisibility(View.GONE);
                        break;
                }
            }

            // Status and date text are set on every bind, even when the switch above hid those
            // views.
            setFormattedText(h.status, item.getStatusText());
            setFormattedText(h.date, item.getStartDate() + " - " + item.getEndDate());

            // Status 0 shows the ad_list_up string and 1 shows item_coupon_down. Other values set
            // no text.
            switch (item.getStatus()){
                case 0:
                    h.shangxiajiaTv.setText(context.getString(R.string.ad_list_up));
                    break;
                case 1:
                    h.shangxiajiaTv.setText(context.getString(R.string.item_coupon_down));
                    break;
            }

        }else {
            // Add rows carry no per-item data and only get their fixed label.
            VH2 h = (VH2) holder;
            h.deductAdd.setText(context.getString(R.string.set_ass_title));
        }
    }

    /**
     * An inner, non-static class, so it reads the adapter's showSeeData, listener and items
     * directly.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_coupon_price)
        public TextView itemCouponPrice;
        @BindView(R.id.item_coupon_condition)
        public TextView conditionTV;
        @BindView(R.id.item_coupon_spare_count)
        public TextView stockTV;
        @BindView(R.id.item_coupon_get_count)
        public TextView alreadyValueTV;
        @BindView(R.id.item_coupon_used_count)
        public TextView usedCountTV;
        @BindView(R.id.item_coupon_status)
        public TextView status;
        @BindView(R.id.item_coupon_date)
        public TextView date;
        @BindView(R.id.item_coupon_shangxiajia)
        public TextView shangxiajiaTv;
        @BindView(R.id.item_coupon_delete)
        public TextView itemCouponDelete;
        @BindView(R.id.item_coupon_edit)
        public TextView itemCouponEdit;
        @BindView(R.id.item_see_data)
        public TextView itemSeeData;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Binding must happen first, because the next two lines use bound fields.
            ButterKnife.bind(this, itemView);
            itemCouponEdit.setSelected(true);
            // See-data visibility is fixed when the holder is created, not on each bind.
            itemSeeData.setVisibility(showSeeData ? View.VISIBLE : View.GONE);
        }

        @OnClick({R.id.item_coupon_shangxiajia, R.id.item_coupon_delete, R.id.item_coupon_edit, R.id.item_see_data})
        public void onViewClicked(View view) {
            // NO_POSITION (-1) means the holder is no longer tied to a list position, and without
            // this check items.get would be called with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_coupon_shangxiajia:
                    if (listener != null) {
                        // The four flags are "shangxiajia", "delete", "edit" and "see". The
                        // position passed is the holder's adapter position when the tap happens.
                        listener.onCouponAction("shangxiajia", items.get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_coupon_delete:
                    if (listener != null) {
                        listener.onCouponAction("delete", items.get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_coupon_edit:
                    if (listener != null) {
                        listener.onCouponAction("edit", items.get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_see_data:
                    if (listener != null) {
                        listener.onCouponAction("see", items.get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Holder for the add-button row, which shows no entity fields.
     */
    public class VH2 extends RecyclerView.ViewHolder {


        @BindView(R.id.item_full_deduct_add)
        public TextView deductAdd;
        @BindView(R.id.activity_deduct_return_add_layout)
        public View addLayout;

        public VH2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.activity_deduct_return_add_layout)
        public void onViewClicked() {
            // With no listener set, the tap is ignored.
            if (listener != null) {
                listener.onAddFullDeductClick();
            }
        }
    }

    /**
     * onCouponAction receives one of the four string flags from coupon rows, and
     * onAddFullDeductClick fires from the add row.
     */
    public interface OnCouponActionListener extends ItemListener {

        void onCouponAction(String flag, CouponDetailEntity entity, int position);

        void onAddFullDeductClick();
    }


}
