/*
 * Shows a list of promotions in a RecyclerView, with an optional header view at position 0 ahead
 * of the items. While a header is set, each adapter position maps to a list index one lower.
 * getItemCount, getItemViewType, onBindViewHolder and the click handler all rely on that shift, so
 * change the header only through setHeaderView to keep the notifications in step. Each row shows
 * an icon, a title, status styling and a button whose label and layout depend on whether the
 * promotion has a status. Taps on that button reach the base adapter's listener together with the
 * promotion and its list index.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PromotionEntity;
import com.dalmezo.business.views.NewItemView;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

/**
 * 促销列表适配器
 */
public class PromotionListAdapter extends BaseListAdapter<PromotionEntity, RecyclerView.ViewHolder> {
    /**
     * Null means no header. Every position calculation reads this field, so assigning it directly
     * skips the notifications that setHeaderView sends.
     */
    public View headerView; //头部布局

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public PromotionListAdapter(List<PromotionEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (null != recyclerView) {
            // The offsets come from dimension resources and apply to every child, the header
            // included.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // This is the last adapter position. With 5 promotions and a header the count
                    // is 6, so only position 5 gets the larger bottom margin.
                    int itemCount = parent.getAdapter().getItemCount() - 1;
                    int position = parent.getChildLayoutPosition(view);
                    //最后一个item底部留出额外间距
                    if (itemCount == position) {
                        outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_125dp);
                    } else {
                        outRect.bottom = 0;
                    }
                    outRect.top = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                    outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_15dp);
                    outRect.right = context.getResources().getDimensionPixelSize(R.dimen.sw_15dp);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With a header the count is one more than the data, e.g. 4 promotions give 5 positions.
        return headerView == null ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_ITEM;
        }
        // Only position 0 is the header, and only while one is set.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The header view is supplied already filled, so nothing is bound to it here.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }

        VH holder = (VH) viewHolder;
        // The list index comes from the holder's layout position minus the header, not from the
        // position argument.
        PromotionEntity bean = items.get(getDataPosition(holder));

        //加载图片
        loadImage(holder.icon, bean.getIcon());
        setTextFormatted(holder.title, bean.getTitle());
        //根据status状态设置背景色
        switch (bean.getStatus()) {
            // Statuses 1, 2 and 3 each pick a background and text colors for the status and date
            // labels. Any other value, 0 included, sets none of them here.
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
        setTextFormatted(holder.status, bean.getStatusText());
        setTextFormatted(holder.date, bean.getStatusDesc());
        setTextFormatted(holder.description, bean.getDescription());
        // A non-zero status shows the detail block, marks the button selected with the modify
        // label and removes vertical centering from the icon, title and weight text. Status 0
        // hides the details, shows the setting label and centers those three views again.
        if (bean.getStatus() != 0) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.button.setSelected(true);
            holder.button.setText(R.string.modify);
            ((RelativeLayout.LayoutParams) holder.icon.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
            // Passing the same params object back makes the view pick up the changed rule on its
            // next layout.
            holder.icon.setLayoutParams(holder.icon.getLayoutParams());

            ((RelativeLayout.LayoutParams) holder.title.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
            holder.title.setLayoutParams(holder.title.getLayoutParams());

            ((RelativeLayout.LayoutParams) holder.promotiontDesc.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
            holder.promotiontDesc.setLayoutParams(holder.promotiontDesc.getLayoutParams());
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            holder.button.setSelected(false);
            holder.button.setText(R.string.setting);
            ((RelativeLayout.LayoutParams) holder.icon.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            holder.icon.setLayoutParams(holder.icon.getLayoutParams());

            ((RelativeLayout.LayoutParams) holder.title.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            holder.title.setLayoutParams(holder.title.getLayoutParams());

            ((RelativeLayout.LayoutParams) holder.promotiontDesc.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            holder.promotiontDesc.setLayoutParams(holder.promotiontDesc.getLayoutParams());
        }
        // The weight text is set even when it is empty, and the next line hides the view in that
        // case.
        holder.promotiontDesc.setText(bean.getWeight());
        holder.promotiontDesc.setVisibility(!StringUtils.isEmpty(bean.getWeight()) ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps headerView itself instead of inflating a layout, so the header
        // shows whatever the caller put in it.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new VHeard(headerView);
        }
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_promotion_list, parent, false));
    }

    /**
     * 获取头部view
     */
    public View getHeaderView() {
        return headerView;
    }

    /**
     * 获取list里面当前item的position 除掉头部布局的位置
     */
    public int getDataPosition(RecyclerView.ViewHolder vh) {
        // With a header set, layout position 3 becomes list index 2. Without a header the position
        // is returned unchanged.
        int holderPosition = vh.getLayoutPosition();
        return headerView != null ? holderPosition - 1 : holderPosition;
    }

    /**
     * 设置头部view，可动态设置
     */
    public void setHeaderView(View headerView) {
        View oldHeader = this.headerView;
        this.headerView = headerView;
        // Adding or removing the header inserts or removes position 0; replacing it changes it.
        if (oldHeader == null && headerView != null) {
            notifyItemInserted(0);
        } else if (oldHeader != null && headerView == null) {
            notifyItemRemoved(0);
        } else {
            notifyItemChanged(0);
        }
    }

    /**
     * Holder for the header. Its binding only looks up views, so the header view must contain all
     * three ids.
     */
    public class VHeard extends RecyclerView.ViewHolder {

        @BindView(R.id.promotion_list_button)
        public TextView promotionListButton;
        @BindView(R.id.promotion_list_full)
        public NewItemView promotionListFull;
        @BindView(R.id.promotion_list_dis)
        public NewItemView promotionListDis;

        public VHeard(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one promotion row. ButterKnife fills these fields from item_promotion_list in the
     * constructor.
     */
    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_promotion_list_icon)
        public ImageView icon;
        @BindView(R.id.item_promotion_list_title)
        public TextView title;
        @BindView(R.id.item_promotion_list_description)
        public TextView description;
        @BindView(R.id.item_promotion_list_status)
        public TextView status;
        @BindView(R.id.item_promotion_list_date)
        public TextView date;
        @BindView(R.id.item_promotion_list_detail_layout)
        public LinearLayout detailLayout;
        @BindView(R.id.item_promotion_list_button)
        public TextView button;
        @BindView(R.id.item_promotion_list_desc)
        public TextView promotiontDesc;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_promotion_list_button)
        public void onViewClicked() {
            // Without a listener, taps are ignored. Both arguments come from the same layout
            // position, so the item and the index agree.
            if (null != listener) {
                listener.onItemClick(getItems().get(getDataPosition(this)), getDataPosition(this));
            }
        }
    }
}
