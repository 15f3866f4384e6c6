// Stand-in for BigImageViewPager (cc.shinichi.library.ImagePreview): collects the images to show and starts
// ImagePreviewActivity, which pages through them.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {

    private WeakReference<Context> contextWeakReference;
    private List<String> imageList = new ArrayList<>();
    private int index = 0;
    private boolean isShowDownButton = true;
    private boolean isEnableClickClose = true;
    private boolean isEnableDragClose = false;
    private boolean isEnableUpDragClose = false;

    public static ImagePreview getInstance() {
        return InnerClass.instance;
    }

    public ImagePreview setContext(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setImage(String image) {
        this.imageList = new ArrayList<>();
        this.imageList.add(image);
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public boolean isShowDownButton() {
        return isShowDownButton;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        isShowDownButton = showDownButton;
        return this;
    }

    public boolean isEnableClickClose() {
        return isEnableClickClose;
    }

    /**
     * The drag-close flags are only stored; ImagePreviewActivity never reads them, so dragging
     * does not close the viewer as it does in BigImageViewPager.
     */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.isEnableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.isEnableUpDragClose = enableUpDragClose;
        return this;
    }

    public void reset() {
        imageList = new ArrayList<>();
        index = 0;
        isShowDownButton = true;
        isEnableClickClose = true;
        isEnableDragClose = false;
        isEnableUpDragClose = false;
    }

    public void start() {
        Context context = contextWeakReference == null ? null : contextWeakReference.get();
        if (context == null) {
            throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be a Activity!");
        }
        if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            reset();
            return;
        }
        if (imageList == null || imageList.isEmpty()) {
            throw new IllegalArgumentException("Do you forget to call 'setImageList(List<String> imageList)' ?");
        }
        if (index >= imageList.size()) {
            throw new IllegalArgumentException("index out of range!");
        }
        ImagePreviewActivity.activityStart(context);
    }

    private static class InnerClass {
        private static final ImagePreview instance = new ImagePreview();
    }
}
