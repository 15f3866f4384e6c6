/*
 * Shows a list of strings either as rounded image thumbnails or as tappable text chips, chosen
 * once by the viewType passed to the constructor. onCreateViewHolder builds the matching view in
 * code, onBindViewHolder fills it, and the inner holder's click handler either opens a full-screen
 * preview of the non-empty image strings or toggles a single text selection. selectedPosition is
 * shared by the click handler, the bind step and clearSelection, and each change to it is followed
 * by notifyDataSetChanged so every chip restyles.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

import com.dalmezo.business.adapter.AdapterHelper;

/**
 * 图片或文字
 */
public class ImageTextAdapter extends BaseListAdapter<String, ImageTextAdapter.ImageTextHolder> {
    /**
     * 1 means each string is an image address; any other value means each string is chip text.
     */
    public int viewType = 1;
    /**
     * Index of the highlighted chip, or -1 when none is highlighted.
     */
    public int selectedPosition = -1;

    public AdapterHelper helper;


    public ImageTextAdapter(List<String> items, Context context, int viewType) {
        super(items, context);
        this.viewType = viewType;
        helper = new AdapterHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageTextHolder holder, int position) {
        // The ImageView cast holds because onCreateViewHolder picks the view class from this same
        // field.
        if (viewType == 1) {//图片
            ImageLoader.load((ImageView) holder.itemView, items.get(position)
                    , context.getResources().getDimensionPixelSize(R.dimen.sw_6dp)
            );
        } else if (selectedPosition==position){
            ((TextView) holder.itemView).setText(items.get(position));
            ((TextView) holder.itemView).setTextColor(Color.parseColor("#FF6305"));
            holder.itemView.setBackgroundResource(R.drawable.bg_2_ff6305);
        }else {
            ((TextView) holder.itemView).setText(items.get(position));
            ((TextView) holder.itemView).setTextColor(Color.parseColor("#71768C"));
            // Views are recycled, so this branch restores the grey text and background a
            // previously selected row may have left.
            holder.itemView.setBackgroundResource(R.drawable.bg_2_ebecee);

        }


    }

    @NonNull
    @Override
    public ImageTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The per-row viewType parameter is ignored; the field decides.
        if (this.viewType == 1) {
            RoundedImageView roundedImageView = new RoundedImageView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.sw_74dp)

                    , context.getResources().getDimensionPixelOffset(R.dimen.sw_74dp));
            roundedImageView.setLayoutParams(layoutParams);
            return new ImageTextHolder(roundedImageView);
        } else {
            TextView textView = new TextView(context);
            textView.setTextColor(Color.parseColor("#71768C"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_10sp));
            textView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.sw_3dp)
                    ,context.getResources().getDimensionPixelSize(R.dimen.sw_3dp)
                    , context.getResources().getDimensionPixelSize(R.dimen.sw_3dp)
                    , context.getResources().getDimensionPixelSize(R.dimen.sw_3dp)
            );
            textView.setIncludeFontPadding(false);
            textView.setBackgroundResource(R.drawable.bg_2_ebecee);
            return new ImageTextHolder(textView);

        }

    }

    /**
     * Removes the highlight without calling the listener.
     */
    public void clearSelection() {
        selectedPosition=-1;
        notifyDataSetChanged();

    }

    public class ImageTextHolder extends RecyclerView.ViewHolder {
        public ImageTextHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this::onItemClick);

        }

        private void onItemClick(View view) {
            if (viewType == 1) {
                // The preview gets only non-empty strings, so the start index counts non-empty
                // strings before the tapped row: items [a, "", b] tapped at 2 give limit(2) → [a,
                // ""] → index 1, which is b in [a, b]. Math.max turns -1 into 0.
                ImagePreview
                        .getInstance()
                        .setContext(context)
                        .setIndex((int) ImageTextAdapter.this.getItems().stream().limit(Math.max(getAdapterPosition(), 0)).filter(s -> StringUtils.isEmpty(s)==false).count())
                        .setImageList(ImageTextAdapter.this.getItems().stream().filter(s -> StringUtils.isEmpty(s)==false).collect(Collectors.toList()))
                        .setShowDownButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();
            } else {
                // A tap on another chip moves the highlight and reports it; a second tap on the
                // same chip clears it without a callback. If getAdapterPosition returns -1 the
                // selection becomes -1 and nothing is reported.
                if (getAdapterPosition() != selectedPosition) {
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    if (listener != null && selectedPosition!=-1) {
                        listener.onItemClick(items.get(selectedPosition), selectedPosition);
                    }

                }else if (getAdapterPosition() == selectedPosition) {
                    // tapping the selected item again clears the selection
                    selectedPosition = -1;
                    notifyDataSetChanged();
                }


            }
        }

    }

}
