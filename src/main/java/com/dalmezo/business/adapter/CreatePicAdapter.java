/*
 * Shows up to maxCount product pictures in a three-column grid; an entry with an empty URL is
 * drawn as an "add picture" slot instead of an image. setItems and addPlaceholder append one empty
 * entry while the list is shorter than maxCount. The cancel button removes a picture and keeps an
 * empty slot at the end. Tapping a picture opens ImagePreview over every entry that has a URL, and
 * tapping the hint hands the entry to PicActionListener. When a RecyclerView is passed in, the
 * constructor installs the grid layout, this adapter and a drag helper on it.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.params.GoodsInfoEntity;

import app.drag.CreatePicDragCallback;

import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

/**
 * 创建图片
 */
public class CreatePicAdapter extends BaseListAdapter<GoodsInfoEntity.GoodsImages, CreatePicAdapter.VH> {

    /**
     * 最大数量
     */
    public int maxCount = 6;

    /**
     * Null until setListener is called; while it is null, taps on the hint are ignored.
     */
    public PicActionListener picListener;


    /**
     * Affects only later calls to setItems and addPlaceholder and later binding; it neither adds
     * nor trims entries already in the list.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setListener(PicActionListener listener) {
        this.picListener = listener;
    }

    public interface PicActionListener {
        /**
         * 取消 选择照片
         */
        void onPicCancel(GoodsInfoEntity.GoodsImages p, int pos);

        /**
         * 第一步 选择照片
         */
        void onPicHintClick(GoodsInfoEntity.GoodsImages p, int pos);
    }


    /**
     * With a null recycler, nothing is attached, and the caller must set the layout manager and
     * the adapter itself.
     */
    public CreatePicAdapter(List<GoodsInfoEntity.GoodsImages> data, Context context, RecyclerView mPicRecycler) {
        super(data, context);
        if (mPicRecycler != null) {
            mPicRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            mPicRecycler.setAdapter(this);
            // The drag callback is built with this adapter, so dragging works on the same item
            // list that the grid shows.
            ItemTouchHelper helper = new ItemTouchHelper(new CreatePicDragCallback(this));
            helper.attachToRecyclerView(mPicRecycler);
        }
    }

    /**
     * Changes the caller's list by appending an empty entry. For example, with maxCount 6, a list
     * of 4 becomes 5 entries with the last one empty, while a list of 6 gains nothing. A null list
     * throws.
     */
    @Override
    public void setItems(List<GoodsInfoEntity.GoodsImages> items) {
        if (items.size() < maxCount) {
            items.add(new GoodsInfoEntity.GoodsImages());
        }
        super.setItems(items);
    }

    /**
     * @return 返回图片的剩余数量
     */
    public int getRemainingCount() {
        // Counts only entries whose URL is non-empty, so the empty slot does not use up quota. For
        // example, 4 pictures plus a slot with maxCount 6 gives 2.
        return maxCount - items.stream().filter(p -> hasUrl(p)).collect(Collectors.toList()).size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        GoodsInfoEntity.GoodsImages p = items.get(position);
        // An empty URL selects the "add" layout; any other URL shows the picture container
        // instead.
        if (TextUtils.isEmpty(p.getUrl())) {
            holder.itemProductPicHas.setVisibility(View.GONE);
            holder.itemProductPicHasNot.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductPicHas.setVisibility(View.VISIBLE);
            holder.itemProductPicHasNot.setVisibility(View.GONE);
        }
        // The format string receives the position and maxCount as strings; for example, position 3
        // with maxCount 6 passes "3" and "6".
        holder.itemProductPicHint.setText(String.format(context.getString(R.string.add_goods_pic), "" + position, "" + maxCount));
        // The cover label appears only on the first entry, and only when that entry holds a
        // picture.
        holder.picCover.setVisibility(position == 0 && !TextUtils.isEmpty(p.getUrl()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(p.getUrl())) {
            // Loads the picture with a corner size taken from sw_10dp; empty entries skip loading
            // altogether.
            ImageLoader.load(holder.itemProductPicHead, p.getUrl(), context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_product_pic, parent, false));
    }

    /**
     * Adds at most one empty entry without checking for one that is already there, then redraws
     * the whole list in every case.
     */
    public void addPlaceholder() {
        if (items.size() < maxCount) {
            items.add(new GoodsInfoEntity.GoodsImages());
        }
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so the click handler can change the adapter's items and read
     * context and picListener directly.
     */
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
        }


        @OnClick({R.id.item_product_pic_head, R.id.item_product_pic_cancel, R.id.item_product_pic_hint})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_product_pic_cancel:
                    // With more than one entry, the row is removed, and an empty slot is added
                    // only if the new last entry holds a picture. For example, six pictures with
                    // maxCount 6 and no slot: removing one leaves five pictures, so a slot is
                    // added. With three pictures plus a slot, the slot stays last and nothing is
                    // added.
                    if (items.size() > 1) {
                        items.remove(getAdapterPosition());
                        if (!TextUtils.isEmpty(items.get(items.size() - 1).getUrl())) {
                            items.add(new GoodsInfoEntity.GoodsImages());
                        }
                    } else {
                        // The only entry is cleared rather than removed, so the grid never ends up
                        // with no slot at all.
                        items.get(getAdapterPosition()).setUrl(null);
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.item_product_pic_head:
                    // The preview index is the adapter position, but the list given to the preview
                    // leaves out empty entries, so the two match only while every empty entry
                    // comes after all the pictures.
                    ImagePreview
                            .getInstance()
                            .setContext(context)
                            .setIndex(getAdapterPosition())
                            .setImageList(getItems().stream().filter(p -> hasImage(p)).map(p -> getUrl(p)).collect(Collectors.toList()))
                            .setShowDownButton(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .start();
                    break;
                case R.id.item_product_pic_hint:
                    if (picListener != null) {
                        // Passes both the entry and its position, so the listener can fill in that
                        // particular slot.
                        picListener.onPicHintClick(getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
            }
        }

        public String getUrl(GoodsInfoEntity.GoodsImages p) {
            return p.getUrl();
        }

        /**
         * Uses the same test as hasUrl: an entry counts as a picture when StringUtils reports its
         * URL as not empty.
         */
        public boolean hasImage(GoodsInfoEntity.GoodsImages p) {
            return !StringUtils.isEmpty(p.getUrl());
        }
    }

    /**
     * Static so that getRemainingCount can use it as a stream filter without a holder.
     */
    public static boolean hasUrl(GoodsInfoEntity.GoodsImages p) {
        return !StringUtils.isEmpty(p.getUrl());
    }
}
