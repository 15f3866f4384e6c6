/*
 * Keeps a list of photo slots for a RecyclerView: a slot with a URL shows its image, and a slot
 * without one shows an add button. The constructor appends minCount empty slots. addPhotoUrl and
 * addPhotoUrls write into the last slot and append a fresh empty slot while the list is below
 * maxCount. onPhotoDeleted removes a slot and appends an empty add slot when the last slot holds a
 * photo and there is room. Each mutator except setMaxCount ends with notifyDataSetChanged. Row
 * clicks reach ViewHolder.onViewClicked, which forwards add, deletes on cancel, and opens a
 * preview on image.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CheckPhotoBean;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

import app.util.ImageLoader;
import app.util.StringUtils;

public class CheckPhotoAdapter extends BaseListAdapter<CheckPhotoBean, CheckPhotoAdapter.ViewHolder> {
    /**
     * Caps the number of photos: with 4, three photos plus the add slot make 4 slots, and filling
     * that slot leaves size 4, which is not below 4, so no new add slot appears.
     */
    public int maxCount = 4;
    /**
     * Number of empty slots created by the constructor, and again when deleting the first slot
     * leaves the list empty.
     */
    public int minCount = 1;
    /**
     * When false, the cancel icon stays hidden, addPhotoUrl never appends a new add slot, and
     * addPhotoUrls drops its trailing empty slot.
     */
    public boolean deletable = true;

    public CheckPhotoAdapter(List<CheckPhotoBean> items, Context context, boolean deletable) {
        super(items, context);
        this.deletable = deletable;
        // Appends to the list the base class holds, so that list must accept add; these empty
        // slots show the add button.
        for (int i = 0; i < minCount; i++) {
            this.items.add(new CheckPhotoBean());
        }
    }

    public void onPhotoDeleted(CheckPhotoBean photoBean) {
        int indexOf = StringUtils.indexOf(items, photoBean);
        if (indexOf >= 0) {
            items.remove(indexOf);
        }
        // Refills only when the removed slot was at index 0 and nothing remains, e.g. maxCount 1
        // with its single photo deleted yields one empty slot.
        if (indexOf == 0&&items.size()==0) {
            for (int i = 0; i < minCount; i++) {
                items.add(new CheckPhotoBean());
            }
        }
        // Restores the add slot after a full list shrinks: with maxCount 4 and four photos,
        // deleting one leaves three photos and size 3, so an empty slot is appended.
        if (items.size() > 0 && items.size() < maxCount) {
            if (items.get(items.size() - 1).isHasURL()) {
                items.add(new CheckPhotoBean());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Resets to exactly one empty slot, whatever minCount is.
     */
    public void clearPhotos() {
        items.clear();
        items.add(new CheckPhotoBean());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bean = items.get(position);
        // A slot counts as a photo when isHasURL is true; the cancel icon then follows deletable,
        // while empty slots show only the add label.
        if (holder.bean.isHasURL()) {
            holder.itemPhotoAdd.setVisibility(View.GONE);
            holder.itemPhotoImage.setVisibility(View.VISIBLE);
            holder.itemPhotoCancel.setVisibility(deletable ? View.VISIBLE : View.GONE);
            ImageLoader.load(holder.itemPhotoImage, holder.bean.getUrl(),
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_6dp));
        } else {
            holder.itemPhotoAdd.setVisibility(View.VISIBLE);
            holder.itemPhotoImage.setVisibility(View.GONE);
            holder.itemPhotoCancel.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    public void addPhotoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL goes into the last slot, which is the empty add slot as long as every mutator
        // keeps that slot at the end.
        int index = items.size() > 0 ? items.size() - 1 : 0;
        items.get(index).setUrl(url);
        // A new add slot is appended only below maxCount and only when deletable.
        if (items.size() < maxCount && deletable) {
            items.add(new CheckPhotoBean());
        }
        notifyDataSetChanged();
    }
    public void addPhotoUrls(String[] urls) {
        if (urls == null || urls.length < 0) {
            return;
        }
        // Each URL fills the current last slot and then appends an empty one while below maxCount.
        // Starting from one empty slot with two URLs, the list becomes [url1, url2, empty].
        for (String url: urls) {
            int index = items.size() > 0 ? items.size() - 1 : 0;
            items.get(index).setUrl(url);
            if (items.size() < maxCount) {
                items.add(new CheckPhotoBean());
            }
        }
        // For a read-only list, the trailing empty slot is removed so no add button is shown.
        if (!deletable && items.size()>0) {
           if ( !items.get(items.size() - 1).isHasURL()) {
               items.remove(items.size() - 1);
           }
        }
        notifyDataSetChanged();
    }


    /**
     * Only changes the cap used by later adds and deletes; it does not trim the list or refresh
     * the view.
     */
    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind, so the click handlers act on the item this row currently shows.
         */
        public CheckPhotoBean bean;
        @BindView(R.id.item_photo_add)
        public TextView itemPhotoAdd;
        @BindView(R.id.item_photo_image)
        public ImageView itemPhotoImage;
        @BindView(R.id.item_photo_cancel)
        public ImageView itemPhotoCancel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Add is forwarded to photoListener, and does nothing while no listener is set. Cancel is
         * handled inside the adapter.
         */
        @OnClick({R.id.item_photo_add, R.id.item_photo_cancel, R.id.item_photo_image})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_photo_add:
                    if (photoListener != null) {
                        photoListener.onAddClick(bean);
                    }
                    break;
                case R.id.item_photo_cancel:
                    onPhotoDeleted(bean);
                    break;
                case R.id.item_photo_image:
                    // Photo slots come before the trailing empty slot, so the adapter position
                    // also indexes the list of non-blank URLs passed to the preview.
                    ImagePreview.getInstance().setContext(context)
                            .setIndex(getAdapterPosition())
                            .setImageList(getItems().stream().filter(photo -> !StringUtils.isBlank(photo.getUrl()))
                                    .map(photo -> photo.getUrl())
                                    .collect(Collectors.toList()))
                            .setShowDownButton(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .start();
                    break;
            }
        }
    }

    public interface PhotoActionListener extends ItemListener<CheckPhotoBean> {
        void onAddClick(CheckPhotoBean data);

        void onDeleteClick(CheckPhotoBean data);
    }

    /**
     * Stays null until setPhotoListener is called, and add clicks are ignored while it is null.
     */
    public PhotoActionListener photoListener;

    public void setPhotoListener(PhotoActionListener listener) {
        this.photoListener = listener;
    }
}
