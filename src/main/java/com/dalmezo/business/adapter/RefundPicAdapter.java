/*
 * Shows a list of image URLs as square thumbnails in a grid and opens a full-screen preview at the
 * tapped image. The constructor gives the RecyclerView a GridLayoutManager with the given span
 * count and a spacing decoration. onCreateViewHolder later reads that span count back to size each
 * cell. The preview receives the whole items list and the tapped adapter position, so it can page
 * through every picture.
 */
package com.dalmezo.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.dalmezo.business.R;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.decoration.GridSpacingDecoration;

import app.util.ImageLoader;
import app.util.ScreenUtils;

public class RefundPicAdapter extends BaseListAdapter<String, RefundPicAdapter.ViewHolder> {
    public RecyclerView recyclerView;
    public int itemSpacing;

    public RefundPicAdapter(List<String> items, Context context,RecyclerView recyclerView,int spancount) {
        super(items, context);
        this.recyclerView = recyclerView;
        // One spacing value feeds both the decoration and the cell width formula, so the gaps and
        // the cell sizes agree.
        this.itemSpacing = context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp);
        // Installed here because onCreateViewHolder only sizes cells when the layout manager is a
        // GridLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(context,spancount));
        recyclerView.addItemDecoration(new GridSpacingDecoration(spancount,itemSpacing,itemSpacing));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each position maps to one URL. The same dimension used for the spacing is passed to
        // ImageLoader along with it.
        String url = items.get(position);
        ImageLoader.load(holder.itemPicPicture,url,context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View currentView = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
            // The context must be an Activity because the screen width call below casts it.
            // Example: width 1080, sw_30dp 90, span count 3 and spacing 15 give (1080 - 180) / 3 - 15 * 2
            // / 3 = 300 - 10 = 290 px. Integer division drops remainders.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            //按列数计算正方形图片的边长
            int itemWidth = (ScreenUtils.getScreenWidth((Activity) context) -(context.getResources().getDimensionPixelOffset(R.dimen.sw_30dp) * 2)) / layoutManager.getSpanCount() - (itemSpacing * (layoutManager.getSpanCount() - 1) / layoutManager.getSpanCount());
            ViewGroup.LayoutParams layoutParams;
            // Inflating with a parent usually yields layout params from that parent. When present
            // they are reused and only the width and height are forced to the square size.
            if (currentView.getLayoutParams() == null){
                layoutParams = new ViewGroup.LayoutParams(itemWidth,itemWidth);
            }else {
                layoutParams = currentView.getLayoutParams();
                layoutParams.width = layoutParams.height = itemWidth;
            }
            currentView.setLayoutParams(layoutParams);
        }
        return new ViewHolder(currentView);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pic_picture)
        public ImageView itemPicPicture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_pic_picture)
        public void onViewClicked() {
            // Opens the preview at the holder's current adapter position over the full URL list,
            // with the download button hidden and drag-to-close enabled in both directions.
            ImagePreview.getInstance().setContext(context).setIndex(this.getAdapterPosition())
                    .setImageList(items).setShowDownButton(false).setEnableDragClose(true).setEnableUpDragClose(true)
                    .start();
        }
    }
}
