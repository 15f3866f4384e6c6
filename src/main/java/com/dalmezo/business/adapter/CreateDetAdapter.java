/*
 * Edits a product's detail pictures as a three-column grid of tiles: an item with an empty URL is
 * the blank add tile, and an item with a URL shows its picture. addPlaceholder and
 * setImagesWithMax append a blank tile only while the list is below maxCount (-1 means no cap),
 * and the cancel handler adds one back after a removal. Clicks go through VH.onViewClicked: cancel
 * edits the list, the picture opens a full-screen preview, and the hint calls imageListener. In
 * mode 1, cancel buttons are hidden, hint text is not set and setImagesWithMax adds no blank tile.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.params.GoodsInfoEntity;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.stream.Collectors;

import app.drag.CreateDetDragCallback;
import ui.adapter.BaseListAdapter;
import app.util.ImageLoader;
import app.util.StringUtils;

public class CreateDetAdapter extends BaseListAdapter<GoodsInfoEntity.InfoImages, CreateDetAdapter.VH> {

    /** 允许的最大图片数，-1 表示不限 **/
    public int maxCount = 9;

    /** 列表的模式 **/
    public int mode = 0;

    /**
     * The cap counts every item, blank tiles included: with maxCount 9, a list of 8 grows to 9 and
     * a list of 9 stays as it is. The view is redrawn either way.
     */
    public void addPlaceholder() {
        if (maxCount != -1) {
            if (items.size() < maxCount) {
                items.add(new GoodsInfoEntity.InfoImages());
            }
        } else {
            items.add(new GoodsInfoEntity.InfoImages());
        }
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface OnImageClickListener {
        void onAddClick(GoodsInfoEntity.InfoImages image, int position);

        void onItemClick(GoodsInfoEntity.InfoImages image, int position);
    }

    /**
     * Separate from BaseListAdapter's listener; only the hint click uses it, and nothing in this
     * adapter calls onItemClick.
     */
    public OnImageClickListener imageListener;

    public void setListener(OnImageClickListener listener) {
        this.imageListener = listener;
    }

    public CreateDetAdapter(List<GoodsInfoEntity.InfoImages> items, Context context, RecyclerView recyclerView, int mode) {
        super(items, context);
        this.mode = mode;
        if ( recyclerView != null ) {
            // Also sets this adapter on the view and attaches an ItemTouchHelper built on a
            // CreateDetDragCallback for this adapter, so that callback decides how drags and
            // swipes are handled.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(this);
            CreateDetDragCallback callback = new CreateDetDragCallback(this);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
        }
    }

    public int getRemainingCount() {
        List<GoodsInfoEntity.InfoImages> hasImageItems = items.stream()
                .filter(images -> hasImage(images))
                .collect(Collectors.toList());
        // Only tiles with a URL count: maxCount 9 with 4 pictures plus the blank tile gives 5.
        return maxCount - hasImageItems.size();
    }

    public static boolean hasImage(GoodsInfoEntity.InfoImages images) {
        return !StringUtils.isEmpty(images.getUrl());
    }

    /** The URL of the first image that has one, or "" (the blank add tile has none). */
    public String getFirstUrl() {
        for (GoodsInfoEntity.InfoImages image : items) {
            if (hasImage(image)) return image.getUrl();
        }
        return "";
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_pic_head)
        public ImageView itemProductPicHead;
        @BindView(R.id.item_product_pic_cancel)
        public ImageView itemProductPicCancel;
        @BindView(R.id.item_product_pic_has)
        public FrameLayout itemProductPicHas;
        @BindView(R.id.item_product_pic_hint)
        public TextView itemProductPicHint;
        @BindView(R.id.item_product_pic_has_not)
        public RelativeLayout itemProductPicHasNot;
        @BindView(R.id.item_product_pic_cover)
        public TextView picCover;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cover label is hidden on every new holder, and no bind step in this adapter
            // shows it again.
            picCover.setVisibility(View.GONE);
        }

        @OnClick({R.id.item_product_pic_cancel, R.id.item_product_pic_head, R.id.item_product_pic_hint})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_product_pic_cancel:
                    // With more than one tile, the tapped one is removed. If the new last item has
                    // a URL, no blank tile is left, so one is appended. Example: with max 9 and 9
                    // pictures, removing one leaves 8 pictures plus a new blank tile, 9 items
                    // again. With a single tile, its URL is cleared instead, which turns it into
                    // the blank tile.
                    if (items.size() > 1) {
                        items.remove(getAdapterPosition());
                        if (!TextUtils.isEmpty(items.get(items.size() - 1).getUrl())) {
                            items.add(new GoodsInfoEntity.InfoImages());
                        }
                    } else {
                        items.get(getAdapterPosition()).setUrl(null);
                    }
                    CreateDetAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.item_product_pic_head:
                    // The preview list keeps only items with a URL and opens at the tapped tile's
                    // adapter position. The download button is hidden, and a drag up or down
                    // closes the preview.
                    ImagePreview.getInstance().setContext(context).setIndex(getAdapterPosition())
                            .setImageList(CreateDetAdapter.this.getItems().stream().filter(images -> hasImageUrl(images)).map(images -> getImageUrl(images)).collect(Collectors.toList()))
                            .setShowDownButton(false).setEnableDragClose(true).setEnableUpDragClose(true).start();
                    break;
                case R.id.item_product_pic_hint:
                    // Only the hint view reaches imageListener, and only when one has been set.
                    if (imageListener != null) {
                        imageListener.onAddClick(CreateDetAdapter.this.getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                default: break;
            }
        }

        public boolean hasImageUrl(GoodsInfoEntity.InfoImages images) {
            return !StringUtils.isEmpty(images.getUrl());
        }

        public String getImageUrl(GoodsInfoEntity.InfoImages images) {
            return images.getUrl();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        GoodsInfoEntity.InfoImages images = items.get(position);
        // Visibility follows the URL: an empty one shows the add layout, otherwise the picture
        // frame is shown.
        if (TextUtils.isEmpty(images.getUrl())) {
            holder.itemProductPicHas.setVisibility(View.GONE);
            holder.itemProductPicHasNot.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductPicHas.setVisibility(View.VISIBLE);
            holder.itemProductPicHasNot.setVisibility(View.GONE);
        }

        holder.itemProductPicCancel.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);

        if (mode != 1) {
            if (maxCount != -1) {
                // The hint string is filled with the tile position and maxCount as text, or with
                // the position alone when there is no cap.
                holder.itemProductPicHint.setText(String.format(context.getString(R.string.add_goods_pic), position + "", maxCount + ""));
            } else {
                holder.itemProductPicHint.setText(String.format(context.getString(R.string.add_goods_det_pic), position + ""));
            }
        }
        if (!TextUtils.isEmpty(images.getUrl())) {
            ImageLoader.load(holder.itemProductPicHead, images.getUrl(), context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_product_pic, parent, false));
    }

    /**
     * Appends the blank tile to the caller's own list before passing it to setItems, unless mode
     * is 1 or the list is already at max. With max 9, 3 pictures become 4 items, and 9 pictures
     * stay 9.
     */
    public void setImagesWithMax(List<GoodsInfoEntity.InfoImages> images, int max) {
        this.maxCount = max;
        if (mode != 1) {
            if (max != -1) {
                if (images.size() < max) {
                    images.add(new GoodsInfoEntity.InfoImages());
                }
            } else {
                images.add(new GoodsInfoEntity.InfoImages());
            }
        }
        super.setItems(images);
    }

}
