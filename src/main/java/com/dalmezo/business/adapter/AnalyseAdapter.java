/*
 * Shows a ranked list of goods summaries in a RecyclerView, one item_analyse row per
 * WmSummaryEntity.GoodsDataBean. onCreateViewHolder inflates the row, and VH binds its views
 * through ButterKnife. onBindViewHolder then fills them from the inherited items list and context.
 * The first three positions show a rank image, and every later position shows its rank number as
 * text.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.WmSummaryEntity;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;
import app.util.ImageLoader;

public class AnalyseAdapter extends BaseListAdapter<WmSummaryEntity.GoodsDataBean, AnalyseAdapter.VH> {

    public AnalyseAdapter(List<WmSummaryEntity.GoodsDataBean> items, Context c) {
        super(items, c);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Every branch sets the visibility of both the title and the image. Holders are recycled,
        // so a row moving from a top-three position to a later one would otherwise keep its old
        // rank image.
        if (position == 0) {
            holder.itemAnalyseTitle.setVisibility(View.GONE);
            holder.itemAnalyseNum.setVisibility(View.VISIBLE);
            holder.itemAnalyseNum.setImageResource(R.mipmap.top_yi);
        } else if (position == 1) {
            holder.itemAnalyseTitle.setVisibility(View.GONE);
            holder.itemAnalyseNum.setVisibility(View.VISIBLE);
            holder.itemAnalyseNum.setImageResource(R.mipmap.top_er);
        } else if (position == 2) {
            holder.itemAnalyseTitle.setVisibility(View.GONE);
            holder.itemAnalyseNum.setVisibility(View.VISIBLE);
            holder.itemAnalyseNum.setImageResource(R.mipmap.top_san);
        } else {
            holder.itemAnalyseTitle.setVisibility(View.VISIBLE);
            holder.itemAnalyseNum.setVisibility(View.GONE);
            // The addition happens before the string join, so position 5 gives 5 + 1 = 6 and shows
            // "6", a one-based rank.
            holder.itemAnalyseTitle.setText(position + 1 + "");
        }

        WmSummaryEntity.GoodsDataBean bean = items.get(position);
        holder.itemAnalyseName.setText(bean.getGoodsName());
        ImageLoader.load(holder.itemAnalyseIcon, bean.getGoodsCover());
        // The like ratio and the sale amount share one line, joined by a bar with two spaces on
        // each side.
        holder.itemAnalyseSale.setText(bean.getLikeRatioText() + "  |  " + bean.getSaleAmountText());
        // The praise format string takes two arguments, the like count and then the bad count.
        // Null counts pass through StringUtils.nullToEmpty first.
        holder.itemAnalyseGoodBad.setText(String.format(context.getString(R.string.praise), StringUtils.nullToEmpty(bean.getZanCount()), StringUtils.nullToEmpty(bean.getBadCount())));
        // Follows the same pattern as the praise line, with one argument: the sale count, or empty
        // text when it is null.
        holder.itemAnalyseMonthSales.setText(String.format(context.getString(R.string.monthly_sales), StringUtils.nullToEmpty(bean.getSaleCount())));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching the row to the RecyclerView itself.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_analyse, parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_analyse_icon)
        public ImageView itemAnalyseIcon;
        @BindView(R.id.item_analyse_name)
        public TextView itemAnalyseName;
        @BindView(R.id.item_analyse_sale)
        public TextView itemAnalyseSale;
        @BindView(R.id.item_analyse_good_bad)
        public TextView itemAnalyseGoodBad;
        @BindView(R.id.item_analyse_month_sales)
        public TextView itemAnalyseMonthSales;
        @BindView(R.id.item_analyse_title)
        public TextView itemAnalyseTitle;
        @BindView(R.id.item_analyse_num)
        public ImageView itemAnalyseNum;

        public VH(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind locates AnalyseAdapter$VH_ViewBinding and fills the annotated
            // fields through it.
            ButterKnife.bind(this, itemView);
        }
    }
}
