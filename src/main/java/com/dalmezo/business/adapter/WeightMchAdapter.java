/*
 * Shows scoring rows, one per RankEntity.ScoreListBean, with title, optional subtitle,
 * description, score, rule and an optional type label. Rows are inflated from item_weight_mch and
 * their views are wired by ButterKnife in VH; taps on the title go to the listener inherited from
 * BaseListAdapter, while taps on the type label go to the separate selectListener. Both callbacks
 * receive the item and its current adapter position.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.RankEntity;

import app.util.StringUtils;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.decoration.SpacingItemDecoration;

public class WeightMchAdapter extends BaseListAdapter<RankEntity.ScoreListBean, WeightMchAdapter.VH> {
    /**
     * When null, taps on the type label do nothing.
     */
    public OnSelectListener selectListener;
    public WeightMchAdapter(List<RankEntity.ScoreListBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            // Passing a null RecyclerView builds the adapter without adding the spacing
            // decoration.
            recyclerView.addItemDecoration(
                    new SpacingItemDecoration(context, 0, 0, 0
                            , context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)
                            , context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)
                    ));
        }
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // An exception in any step ends binding for this row unreported; views set before it keep
        // their new values, later ones keep what the recycled view held.
        try {
            RankEntity.ScoreListBean item = getItems().get(position);
            holder.itemWeightTitle.setText(StringUtils.nullToEmpty(item.getTitle()));
            // Visibility is set on every bind, so a recycled row that hid its subtitle shows it
            // again when the next item has one.
            holder.itemWeightSubTitle.setVisibility(StringUtils.isEmpty(item.getSubTitle())?View.GONE:View.VISIBLE);
            holder.itemWeightSubTitle.setText(StringUtils.nullToEmpty(item.getSubTitle()));
            holder.itemWeightDesc.setText(StringUtils.nullToEmpty(item.getTitleDesc()));
            holder.itemWeightScore.setText(StringUtils.nullToEmpty(item.getScore()));
            holder.itemWeightRule.setText(StringUtils.nullToEmpty(item.getRule()));
            // The type label shows only for a type above zero.
            holder.itemWeightType.setVisibility(item.getType()>0?View.VISIBLE:View.GONE);
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_weight_mch, parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_weight_title)
        public TextView itemWeightTitle;
        @BindView(R.id.item_weight_sub_title)
        public TextView itemWeightSubTitle;
        @BindView(R.id.item_weight_desc)
        public TextView itemWeightDesc;
        @BindView(R.id.item_weight_score)
        public TextView itemWeightScore;
        @BindView(R.id.item_weight_rule)
        public TextView itemWeightRule;
        @BindView(R.id.item_weight_type)
        public TextView itemWeightType;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Both ids are also wired in WeightMchAdapter$VH_ViewBinding, which calls this method
         * through a debouncing listener.
         */
        @OnClick({R.id.item_weight_title, R.id.item_weight_type})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_weight_title:
                    if (listener != null) {
                        listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.item_weight_type:
                    if (selectListener != null) {
                        selectListener.onSelect(getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(RankEntity.ScoreListBean item, int position);
    }
}
