/*
 * Backs a three-column grid of up to maxCount picture entries, where an empty string marks the
 * "add picture" slot. setItems and addPlaceholder append one empty slot while the list is below
 * maxCount. onBindViewHolder shows either the picture frame or the add placeholder, depending on
 * whether the entry is empty. The holder's click handler previews the set pictures, removes an
 * entry and restores the trailing slot, or reports the tapped slot to the OnPicSelectListener.
 * Drag reordering comes from an ItemTouchHelper built with this adapter.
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

import app.drag.ShopDecDragCallback;
import app.util.ImageLoader;
import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

import java.util.List;
import java.util.stream.Collectors;

public class ShopDecAdapter extends BaseListAdapter<String, ShopDecAdapter.VH> {

    /**
     * Upper bound on entries, used for slot padding, the remaining count and the hint text;
     * setMaxCount changes it without refreshing the grid.
     */
    public int maxCount = 6;


    public OnPicSelectListener picListener;

    /**
     * Read from resources once in the constructor; onBindViewHolder fills it with the position as
     * a string and maxCount.
     */
    public String hintFormat;

    public ShopDecAdapter(List<String> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        this.hintFormat = context.getString(R.string.ad_shop_add_pic);
        // With a null RecyclerView nothing is attached, and the caller must set the layout manager
        // and adapter itself.
        if (recyclerView != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(this);

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                    new ShopDecDragCallback(this)
            );
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    public void addPlaceholder() {
        // Adds a slot only while below maxCount but notifies either way; two calls with room for
        // two add two empty entries.
        if (this.items.size() < maxCount) {
            this.items.add("");
        }
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPicListener(OnPicSelectListener picListener) {
        this.picListener = picListener;
    }


    @Override
    public void setItems(List<String> items) {
        // an empty entry is shown as the "add picture" slot
        if (items.size() < maxCount) {
            // The slot is appended to the list passed in, so that list must be mutable. For
            // example, with maxCount 6 three pictures become four entries, the last one empty.
            items.add("");
        }
        super.setItems(items);
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_product_pic, parent, false));
    }

    public int getRemainingSlots() {
        // Counts only non-empty entries, so the add slot is ignored: maxCount 6 with ["a","b",""]
        // returns 6 - 2 = 4.
        List<String> imageArray = items.stream().filter(s -> isPicSet(s)).collect(Collectors.toList());
        return maxCount - imageArray.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        String item = items.get(position);
        if (TextUtils.isEmpty(item)) {
            holder.itemProductPicHas.setVisibility(View.GONE);
            holder.itemProductPicHasNot.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductPicHas.setVisibility(View.VISIBLE);
            holder.itemProductPicHasNot.setVisibility(View.GONE);
        }
        // For example, position 2 with maxCount 6 passes "2" and 6 to the resource format.
        holder.itemProductPicHint.setText(String.format(hintFormat, position + "", maxCount));
        // The cover label appears only on the first entry, and only when that entry holds a
        // picture.
        holder.picCover.setVisibility(position == 0 && !TextUtils.isEmpty(item) ? View.VISIBLE : View.GONE);
        // Only entries holding a picture are loaded, with a dimension read from resources.
        if (!TextUtils.isEmpty(item)) {
            ImageLoader.load(holder.itemProductPicHead, item, context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp));
        }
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
        }

        @OnClick({R.id.item_product_pic_head, R.id.item_product_pic_cancel, R.id.item_product_pic_hint})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_product_pic_head:
                    // The index is the adapter position but the list holds only the set pictures,
                    // so the two line up while empty entries sit after all pictures.
                    ImagePreview.getInstance().setContext(context).setIndex(getAdapterPosition())
                            .setImageList(getItems().stream().filter(ShopDecAdapter::isPicSet).map(ShopDecAdapter::toUrl).collect(Collectors.toList()))
                            .setShowDownButton(false).setEnableDragClose(true).setEnableUpDragClose(true).start();
                    break;
                case R.id.item_product_pic_cancel:
                    // Six non-empty pictures minus one leave five; the last is non-empty, so an
                    // empty slot is appended. A one-entry list is blanked in place instead, so the
                    // grid never becomes empty.
                    if (items.size() > 1) {
                        items.remove(getAdapterPosition());
                        if (!TextUtils.isEmpty(items.get(items.size() - 1))) {
                            items.add("");
                        }
                    } else {
                        items.set(items.size() - 1, "");
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.item_product_pic_hint:
                    if (picListener != null) {
                        // Reports the entry at the tapped position, which is the empty string for
                        // the add slot.
                        picListener.onPicSelected(getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * The same predicate filters both the preview list and the remaining-slot count.
     */
    private static boolean isPicSet(String s) {
        return !StringUtils.isEmpty(s);
    }

    /**
     * Identity mapping: entries go to the preview unchanged.
     */
    private static String toUrl(String item) {
        return item;
    }

    public interface OnPicSelectListener {

        void onPicSelected(String pic, int position);
    }
}
