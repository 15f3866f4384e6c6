/*
 * Shows cloud pictures as grid items with a selectable indicator and an optional cap on how many
 * may be chosen. The constructor counts the entities already selected, and each indicator click
 * then updates both the entity flag and selectedCount, refusing to select once the cap is reached
 * and reporting that through the inherited listener. Tapping the picture itself opens a
 * full-screen preview of every item's URL starting at the tapped one, and getSelectedUrls reads
 * the flags back out.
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

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;

import app.decoration.GridSpacingDecoration;

public class CloudPicAdapter extends BaseListAdapter<CloudPicAdapter.CloudPicEntity, CloudPicAdapter.VH> {
    /**
     * -1 means unlimited; any other negative value or 0 makes every new selection hit the cap
     * branch.
     */
    public int maxSelectable = -1;

    /**
     * Counted from the initial data, then changed only by the selection click handler; it is
     * compared against maxSelectable before each new selection.
     */
    public int selectedCount = 0;

    public CloudPicAdapter(List<CloudPicEntity> data, Context context, RecyclerView mList, int maxSelectable) {
        super(data, context);
        this.maxSelectable = maxSelectable;
        if (data != null) {
            // Null data leaves the count at 0, so any preselected entries must come through this
            // list to be counted.
            selectedCount = (int) data.stream().filter(cloudPicEntity -> cloudPicEntity.isSelected()).count();
        }
        if (mList != null) {
            // Each constructor call adds another decoration, so building a second adapter for the
            // same RecyclerView stacks the spacing.
            mList.addItemDecoration(new GridSpacingDecoration(2, context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_30dp)));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH viewHolder, final int position) {
        // The "!thumb_400" suffix is added only here; the preview and getSelectedUrls use the bare
        // URL.
        ImageLoader.load(viewHolder.itemCloudPicImage, items.get(position).getUrl() + "!thumb_400", context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp));
        // The indicator's selected state mirrors the entity flag, so rebinding after
        // notifyItemChanged redraws the toggle.
        viewHolder.itemCloudPicImageSelected.setSelected(items.get(position).isSelected);
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_cloud_pic, viewGroup, false));
    }

    public List<String> getSelectedUrls() {
        // URLs come back in list order, not the order in which they were selected.
        return getItems().stream().filter(cloudPicEntity -> cloudPicEntity.isSelected()).map(cloudPicEntity -> cloudPicEntity.getUrl()).collect(Collectors.toList());
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_cloud_pic_image)
        public ImageView itemCloudPicImage;
        @BindView(R.id.item_cloud_pic_image_selected)
        public ImageView itemCloudPicImageSelected;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_cloud_pic_image, R.id.item_cloud_pic_image_selected})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_cloud_pic_image:
                    // The preview gets the bare URLs of all items, selected or not, with
                    // downloading off and dragging up or down to close.
                    ImagePreview.getInstance()
                            .setContext(context)
                            .setIndex(getAdapterPosition())
                            .setImageList(getItems().stream().map(cloudPicEntity -> cloudPicEntity.url).collect(Collectors.toList()))
                            .setShowDownButton(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .start();
                    break;
                case R.id.item_cloud_pic_image_selected:
                    // 取消选中
                    if (getItems().get(getAdapterPosition()).isSelected) {
                        selectedCount--;
                        getItems().get(getAdapterPosition()).setSelected(false);
                    } else {
                        // 选中 检查是否已达上限（-1 为不限）
                        if (maxSelectable == -1) {
                            selectedCount++;
                            getItems().get(getAdapterPosition()).setSelected(true);
                        } else if (maxSelectable > selectedCount) {
                            selectedCount++;
                            getItems().get(getAdapterPosition()).setSelected(true);
                        } else {
                            // 已达上限，通知外部
                            if (listener != null) {
                                // A null item with position -1 is the signal that the cap was
                                // reached; nothing changes.
                                listener.onItemClick(null, -1);
                            }
                        }
                    }
                    // Runs in all three branches, so the row is rebound even when the cap blocked
                    // the change.
                    notifyItemChanged(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Serializable so lists of these can be passed through Java serialization, for example in a
     * Bundle.
     */
    public static class CloudPicEntity implements Serializable {
        private String url;
        private boolean isSelected;

        public CloudPicEntity(String url, boolean isSelected) {
            this.url = url;
            this.isSelected = isSelected;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
