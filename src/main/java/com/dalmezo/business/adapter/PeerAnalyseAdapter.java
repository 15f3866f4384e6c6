/*
 * Lists goods in ranked order, each row showing a rank marker, cover image, name, formatted price
 * and monthly sale count. The rank marker is chosen by row position alone. A blur overlay on each
 * row depends on displayMode, which updateGoods sets together with the new list.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PeerContentEntity;
import com.dalmezo.business.views.blur.ShapeBlurView;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

public class PeerAnalyseAdapter extends BaseListAdapter<PeerContentEntity.GoodsListBean, PeerAnalyseAdapter.VH> {
    /**
     * Rows show the blur overlay while this is 1 or less and hide it for any larger value.
     */
    public int displayMode = 1;

    public PeerAnalyseAdapter(List<PeerContentEntity.GoodsListBean> items, Context context) {
        super(items, context);
    }

    @Override
    public void onBindViewHolder(@NonNull PeerAnalyseAdapter.VH holder, int position) {
        // For example, after updateGoods(list, 2) every row hides the overlay, while a mode of 1
        // or 0 shows it.
        holder.itemAnalyseSbv.setVisibility(displayMode > 1 ? View.GONE : View.VISIBLE);

        // Positions 0 to 2 get the top_yi, top_er and top_san badge images. Later rows show a text
        // rank one above the position, so position 3 shows "4". Every branch sets the visibility
        // of both views because holders are recycled between positions.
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
            holder.itemAnalyseTitle.setText((position + 1) + "");
        }
        // The rank comes from the position only, so the list must already be sorted in rank order.
        PeerContentEntity.GoodsListBean bean = items.get(position);
        holder.itemAnalyseName.setText(bean.getGoodsName());
        ImageLoader.load(holder.itemAnalyseIcon, bean.getCover());
        holder.itemAnalyseSale.setText(StringUtils.formatAmount(bean.getPrice()));
        // The sale count is formatted by StringUtils.nullToEmpty and then placed into the
        // peer_sales string.
        holder.itemAnalyseMonthSales.setText(String.format(context.getString(R.string.peer_sales), StringUtils.nullToEmpty(bean.getSaleCount())));
    }

    @NonNull
    @Override
    public PeerAnalyseAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_peer_analyse, parent, false));
    }

    public void updateGoods(List<PeerContentEntity.GoodsListBean> goods, int selectType) {
        // displayMode is assigned before the list is replaced, so any rebind that setItems brings
        // about already reads the new mode.
        displayMode = selectType;
        super.setItems(goods);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_analyse_icon)
        public ImageView itemAnalyseIcon;
        @BindView(R.id.item_analyse_name)
        public TextView itemAnalyseName;
        @BindView(R.id.item_analyse_sale2)
        public TextView itemAnalyseSale;
        @BindView(R.id.item_analyse_month_sales)
        public TextView itemAnalyseMonthSales;
        @BindView(R.id.item_analyse_title)
        public TextView itemAnalyseTitle;
        @BindView(R.id.item_analyse_num)
        public ImageView itemAnalyseNum;
        @BindView(R.id.item_analyse_sbv)
        public ShapeBlurView itemAnalyseSbv;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
