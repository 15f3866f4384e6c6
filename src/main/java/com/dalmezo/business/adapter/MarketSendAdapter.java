/*
 * Lists market entries in a two-column grid, each showing a title, a description, a predicted
 * count and a button that reports the chosen entry to a listener. The constructor adds the inner
 * GridSpacingDecoration with sw_15dp spacing and 2 columns, and onBindViewHolder fills the texts.
 * The holder's onClicked() looks up the entry at its adapter position and passes it, with the
 * position, to the OnItemClickListener set through setListener.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MarketEntity;

import androidx.annotation.NonNull;

import java.util.List;

import app.util.StringUtils;

import ui.adapter.BaseListAdapter;

public class MarketSendAdapter extends BaseListAdapter<MarketEntity.ListBean, MarketSendAdapter.ViewHolder> {

    public MarketSendAdapter(List<MarketEntity.ListBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // recyclerView must be non-null here, and each adapter built adds one more decoration to
        // it.
        recyclerView.addItemDecoration(new GridSpacingDecoration(context.getResources().getDimensionPixelOffset(R.dimen.sw_15dp), 2));
    }

    /**
     * 设置选择监听器
     */
    public void setListener(OnItemClickListener listener) {
        // Until a listener is set, or after null is set, button clicks do nothing.
        onItemClickListener = listener;
    }

    public OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An exception in any step leaves the rest of this row's views as the recycled holder had
        // them.
        try {
            MarketEntity.ListBean bean = items.get(position);
            holder.title.setText(StringUtils.nullToEmpty(bean.getTitle()));
            holder.sub.setText(StringUtils.nullToEmpty(bean.getDesc()));
            // item_market_predict is a format template, and the count fills its placeholder.
            holder.num.setText(String.format(context.getString(R.string.item_market_predict), bean.getCount()));
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_market_send, parent, false));
    }

    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public final int spacing;  // 间隔
        public final int spanCount; // 单行个数

        public GridSpacingDecoration(int spacing, int spanCount) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the layout position; for example, position 5 with spanCount 2
            // gives column 1.
            int position = parent.getChildLayoutPosition(view);
            int column = position % spanCount;

            // 两列布局：外侧留整个间隔，中间两侧各留一半
            switch (column) {
                case 0:
                    outRect.right = outRect.left = spacing;
                    outRect.right /= 2;
                    break;
                case 1:
                    outRect.left = spacing / 2;//左边
                    outRect.right = spacing;
                    break;
            }
            // Every item also gets a full spacing below it, which separates the rows.
            outRect.bottom = spacing;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_market_title)
        public TextView title;
        @BindView(R.id.item_market_sub)
        public TextView sub;
        @BindView(R.id.item_market_num)
        public TextView num;
        @BindView(R.id.item_market_but)
        public TextView but;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_market_but)
        public void onClicked() {
            // Clicking during a removal animation can give NO_POSITION (-1); such a click is
            // ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                // Items are read through getItems() at click time, so the bean passed is the one
                // at the holder's current adapter position.
                onItemClickListener.onItemClick(getItems().get(position), position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MarketEntity.ListBean bean, int pos);
    }
}
