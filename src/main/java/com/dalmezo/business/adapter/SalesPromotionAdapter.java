/*
 * Shows a list of SalesPromotionEntity items as promotion rows in a RecyclerView. The constructor
 * hands the list and context to BaseListAdapter and, when a RecyclerView is given, adds spacing
 * below its last row. onCreateViewHolder inflates item_promotion, and the VH constructor binds
 * that layout's views. onBindViewHolder then fills the views from the entity at the row's
 * position. A tap on a row's button goes through VH.onViewClicked to the adapter's listener,
 * together with that row's entity and position.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.SalesPromotionEntity;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

/**
 * <p>
 * 促销活动adapter
 * <p>
 */
public class SalesPromotionAdapter extends BaseListAdapter<SalesPromotionEntity, SalesPromotionAdapter.VH> {

    public SalesPromotionAdapter(List<SalesPromotionEntity> data, Context context, RecyclerView recyclerView) {

        super(data, context);
        // A null recyclerView is allowed, and the rows then get no extra bottom offset.
        if (recyclerView != null) {
            // Extra bottom spacing after the last item
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Compares the row's adapter position with the last index. For example, with 5
                    // items only the row at position 4 gets the sw_30dp bottom offset, and the
                    // other rows keep whatever the super call set.
                    if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_30dp);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        SalesPromotionEntity entity = getItems().get(position);
        holder.title.setText(entity.getName());

        holder.itemPromotionIcon.setImageResource(entity.getIcon());
        holder.button.setText(entity.getButtonText());

        // Status 1, 2 or 3 picks the background drawable and the text colours of both the status
        // and date views. Rows are recycled, so each case sets all three.
        switch (entity.getStatus()) {
            case 1:
                holder.status.setBackgroundResource(R.drawable.bg_4_213c82ea);
                holder.status.setTextColor(Color.parseColor("#3C82EA"));
                holder.date.setTextColor(Color.parseColor("#3C82EA"));
                break;
            case 2:
                holder.status.setBackgroundResource(R.drawable.bg_4_2100b00e);
                holder.status.setTextColor(Color.parseColor("#00B00E"));
                holder.date.setTextColor(Color.parseColor("#00B00E"));
                break;
            case 3:
                holder.status.setBackgroundResource(R.drawable.bg_4_218c8f97);
                holder.status.setTextColor(Color.parseColor("#A0A8C0"));
                holder.date.setTextColor(Color.parseColor("#BBBCBF"));
                break;
        }

        // An empty status text shows the describe line and hides the status label. Otherwise the
        // label is shown and the describe line is hidden, so a row shows only one of the two.
        if (StringUtils.isEmpty(entity.getStatusText())) {
            holder.itemPromotionDescribe.setVisibility(View.VISIBLE);
            holder.itemPromotionDescribe.setText(entity.getDescribe());
            holder.status.setVisibility(View.GONE);
        } else {
            holder.status.setVisibility(View.VISIBLE);
            holder.itemPromotionDescribe.setVisibility(View.GONE);
        }
        // These three texts are passed to setTextFormatted whether or not the status label is
        // visible.
        setTextFormatted(holder.status, entity.getStatusText());
        setTextFormatted(holder.date, entity.getStatusDesc());
        setTextFormatted(holder.description, entity.getDescription());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent supplies the layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_promotion, parent, false));
    }

    /**
     * Not static, so it can reach the enclosing adapter's listener and getItems.
     */
    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_promotion_icon)
        public ImageView itemPromotionIcon;
        @BindView(R.id.item_promotion_name)
        public TextView title;
        @BindView(R.id.item_promotion_describe)
        public TextView itemPromotionDescribe;
        @BindView(R.id.item_promotion_button)
        public TextView button;
        @BindView(R.id.item_promotion_ll)
        public LinearLayout detailLayout;
        @BindView(R.id.item_promotion_list_title)
        public TextView description;
        @BindView(R.id.item_promotion_list_status)
        public TextView status;
        @BindView(R.id.item_promotion_list_date)
        public TextView date;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields here, once per holder, so onBindViewHolder can use them
            // on every later bind.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_promotion_button)
        public void onViewClicked() {
            // With no listener set, the tap is ignored. Otherwise the item at the holder's current
            // adapter position is looked up and passed along with that position.
            if (listener != null) {
                listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
