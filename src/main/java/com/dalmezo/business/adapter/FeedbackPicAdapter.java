/*
 * Feeds a RecyclerView with picture slots for a feedback form, each slot a CreatePicEntity. A slot
 * whose URL is set shows the loaded image with a close button, and a slot with an empty URL shows
 * the add-picture area. The caller adds empty slots through addPlaceholder, which stops at
 * maxCount. Tapping an empty slot hands it and its position to the PicActionListener, and tapping
 * close removes or clears a slot. getUrls and getPics read back only slots that have a URL, as a
 * comma-joined string or as a list.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CreatePicEntity;

import java.util.List;
import java.util.stream.Collectors;

import app.util.ImageLoader;
import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

public class FeedbackPicAdapter extends BaseListAdapter<CreatePicEntity, FeedbackPicAdapter.VH> {

    /**
     * Optional receiver of empty-slot taps; those taps are skipped while it is null.
     */
    public PicActionListener picListener;
    /**
     * Upper bound on the number of slots addPlaceholder will create.
     */
    public int maxCount;

    public FeedbackPicAdapter(List<CreatePicEntity> entities, Context context) {
        // The default cap is four slots.
        this(entities, context, 4);
    }

    public FeedbackPicAdapter(List<CreatePicEntity> entities, Context context, int maxCount) {
        super(entities, context);
        this.maxCount = maxCount;
    }

    public void addPlaceholder() {
        // Once items already holds maxCount entries no slot is added, but the list is still
        // redrawn; with the default 4 and four entries, the call only refreshes.
        if (items.size() < maxCount) {
            items.add(new CreatePicEntity());
        }
        notifyDataSetChanged();
    }

    public void setPicListener(PicActionListener picListener) {
        this.picListener = picListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_feedback_img, parent, false));
    }

    /**
     * Joins the non-empty URLs with commas and no trailing comma: slots with URLs a, empty, b give
     * a,b, and a list with no filled slot gives an empty string.
     */
    public String getUrls() {
        List<String> items = getItems().stream().filter(entity -> {
            return !StringUtils.isEmpty(entity.getUrl());
        })
                .map(createPicEntity -> createPicEntity.getUrl()).collect(Collectors.toList());

        String images = "";
        for (int i = 0; i < items.size(); i++) {
            images += items.get(i) + ",";
        }
        // Drops the comma left after the last URL; the check skips this when nothing was appended.
        if (images.length() > 0) {
            images = images.substring(0, images.length() - 1);
        }
        return images;
    }

    /**
     * The URLs of filled slots, in order; empty slots are skipped.
     */
    public List<String> getPics() {
        return getItems().stream().map(CreatePicEntity::getUrl).filter(url -> !StringUtils.isEmpty(url)).collect(Collectors.toList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CreatePicEntity entity = this.items.get(position);

        // Both branches set both views so a recycled holder never keeps the state of the slot it
        // showed before.
        if (!TextUtils.isEmpty(entity.getUrl())) {
            holder.itemFeedbackPicHas.setVisibility(View.VISIBLE);
            holder.itemFeedbackHasNot.setVisibility(View.GONE);
        } else {
            holder.itemFeedbackPicHas.setVisibility(View.GONE);
            holder.itemFeedbackHasNot.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(entity.getUrl())) {
            // The corner radius for the loaded image is the sw_2dp dimension converted to pixels.
            int radius = context.getResources().getDimensionPixelOffset(R.dimen.sw_2dp);
            ImageLoader.load(holder.itemFeedbackImg,
                    entity.getUrl(),
                    radius);
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_feedback_img)
        public ImageView itemFeedbackImg;
        @BindView(R.id.item_feedback_close)
        public ImageView itemFeedbackClose;
        @BindView(R.id.item_feedback_pic_has)
        public FrameLayout itemFeedbackPicHas;
        @BindView(R.id.item_feedback_pic_hint)
        public TextView itemFeedbackPicHint;
        @BindView(R.id.item_feedback_has_not)
        public RelativeLayout itemFeedbackHasNot;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the close button and the empty-slot area have cases below; a tap on the picture
         * itself matches no case and changes nothing.
         */
        @OnClick({R.id.item_feedback_close, R.id.item_feedback_has_not, R.id.item_feedback_img})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_feedback_close:
                    // With more than one slot the tapped slot is removed; a lone slot is kept and
                    // only emptied, so the list never ends up with no slot.
                    if (items.size() > 1) {
                        items.remove(getAdapterPosition());
                        // Keep an empty slot at the end for adding another picture
                        String url = items.get((items.size() - 1)).getUrl();
                        // Example: with slots A, B and an empty one, closing A leaves B and the
                        // empty slot, so nothing is added; with slots A and B, closing A leaves
                        // only B, so an empty slot is appended.
                        if (!TextUtils.isEmpty(url)) {
                            items.add(new CreatePicEntity());
                        }
                    } else {
                        // For the sole slot, clearing its URL makes onBindViewHolder show the
                        // add-picture area again.
                        CreatePicEntity createPicEntity = items.get(getAdapterPosition());
                        createPicEntity.setUrl(null);
                    }
                    FeedbackPicAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.item_feedback_has_not:
                    // The listener receives the tapped entity and its adapter position, and the
                    // redraw that follows shows any change it made to the list before returning.
                    if (FeedbackPicAdapter.this.picListener != null) {
                        FeedbackPicAdapter.this.picListener.onPicClick(FeedbackPicAdapter.this.getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    FeedbackPicAdapter.this.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * onPicClick is the callback this adapter fires, when an empty slot is tapped.
     */
    public interface PicActionListener {
        void onPicClick(CreatePicEntity entity, int position);

        void onPicChange(CreatePicEntity entity, int oldPos);
    }
}
