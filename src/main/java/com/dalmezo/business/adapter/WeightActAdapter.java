/*
 * Lists score entries, each with a title and a score, and adds a help icon beside the titles of
 * entries that have help text. A tap on the title reaches the listener only for those entries, so
 * the icon and the click agree on which rows offer help. The constructor also adds spacing to the
 * list it is given.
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

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.SpacingItemDecoration;

public class WeightActAdapter extends BaseListAdapter<RankEntity.ScoreListBean, WeightActAdapter.VH> {

    public WeightActAdapter(List<RankEntity.ScoreListBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            // Only the last argument is nonzero: a sw_10dp gap passed after four zeros.
            recyclerView.addItemDecoration(new SpacingItemDecoration(context, 0, 0, 0, 0,
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_weight_act, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Any exception while binding is caught and dropped, leaving the row with whatever was set
        // before the failure.
        try {
            RankEntity.ScoreListBean item = getItems().get(position);
            holder.itemWeightTitle.setText(item.getTitle());
            holder.itemWeightScore.setText(item.getScore());
            // Show the help icon only when the item has help text.
            holder.itemWeightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    StringUtils.isEmpty(item.getHelp()) ? 0 : R.mipmap.wenhao2, 0);
        } catch (Exception e) {
        }
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_weight_title)
        public TextView itemWeightTitle;
        @BindView(R.id.item_weight_score)
        public TextView itemWeightScore;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_weight_title)
        public void onViewClicked() {
            if (listener != null) {
                // Entries with empty help text get no callback, matching the rows that show no
                // icon.
                if (!StringUtils.isEmpty(getItems().get(getAdapterPosition()).getHelp())) {
                    listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
                }
            }
        }
    }
}
