/*
 * Fills a ten-row ranking list. Each row gets a badge background chosen by its position, a
 * one-based rank number and an icon loaded from a fixed remote image. Rows are bound from their
 * position alone, and the list passed to the constructor is never read while binding. Formatting
 * and image loading rely on helpers from the base adapter.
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

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.decoration.SpacingItemDecoration;

public class BusinessWordAdapter extends BaseListAdapter<Object, BusinessWordAdapter.VH> {
    public BusinessWordAdapter(List<Object> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            // Adds only a bottom gap of the 10dp dimension under each row. Nothing is added if the
            // RecyclerView is null.
            recyclerView.addItemDecoration(new SpacingItemDecoration(context, 0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_business_ranking, parent, false));
    }

    /**
     * Always reports ten rows, however many items the list holds, so the ranking has a fixed
     * length.
     */
    @Override
    public int getItemCount() {
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        // The first three ranks each get their own badge. Rank four onward share the fourth badge,
        // for example position 7 shows hot4_wm.
        switch (position) {
            case 0:
                holder.number.setBackgroundResource(R.mipmap.hot1_wm);
                break;
            case 1:
                holder.number.setBackgroundResource(R.mipmap.hot2_wm);
                break;
            case 2:
                holder.number.setBackgroundResource(R.mipmap.hot3_wm);
                break;
            default:
                holder.number.setBackgroundResource(R.mipmap.hot4_wm);
                break;
        }

        // The rank shown is one more than the position, so position 0 displays "1".
        setTextFormatted(holder.number, String.valueOf(position + 1));
        // The last argument is the 8dp dimension in pixels, which is passed to the base adapter's
        // image helper together with the fixed address.
        loadImageResized(holder.iconIm, "https://img0.baidu.com/it/u=292486881,1109295276&fm=253&fmt=auto&app=138&f=JPEG?w=695&h=391", context.getResources().getDimensionPixelOffset(R.dimen.sw_8dp));

    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_business_rank_icon)
        public ImageView iconIm;
        @BindView(R.id.item_business_rank_name)
        public TextView itemBusinessRankName;
        @BindView(R.id.item_business_rank_num)
        public TextView number;
        @BindView(R.id.item_business_rank_count)
        public TextView count;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
