/*
 * Shows a list of image URLs as thumbnails and opens a full-screen preview of the whole list when
 * one is tapped. Each row passes its URL and an sw_5dp pixel value to ImageLoader. The holder's
 * click handler hands the adapter's list and the tapped position to the preview.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.dalmezo.business.R;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;

public class PicAdapter extends BaseListAdapter<String, PicAdapter.VH> {


    public PicAdapter(List<String> items, Context context) {
        super(items, context);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        ImageLoader.load(holder.itemImageInner, getItems().get(position), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_image_inner, parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image_inner)
        public ImageView itemImageInner;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // Opens the full-screen preview starting at the clicked image
        @OnClick(R.id.item_image_inner)
        public void onViewClicked() {
            // The preview gets the full list with the tapped position as its start index, so
            // swiping moves through the other images. The download button is hidden, and dragging
            // down or up closes the preview.
            ImagePreview.getInstance()
                    .setContext(context)
                    .setIndex(getAdapterPosition())
                    .setImageList(items)
                    .setShowDownButton(false)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .start();
        }
    }
}
