/*
 * Connects one CloudPicAdapter.VH to its inflated row: the constructor looks up the two image
 * views by id, stores them in the holder's fields and gives each a debounced click listener that
 * forwards to the holder's onViewClicked. The binding keeps its own references to those views so
 * that unbind can later detach the listeners and clear the holder fields, and it allows only one
 * unbind.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class CloudPicAdapter$VH_ViewBinding implements Unbinder {
  public CloudPicAdapter.VH target;

  public View viewItemCloudPicImage;

  public View viewItemCloudPicImageSelected;

  @UiThread
  public CloudPicAdapter$VH_ViewBinding(final CloudPicAdapter.VH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the row, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.item_cloud_pic_image, "field 'itemCloudPicImage' and method 'onViewClicked'");
    target.itemCloudPicImage = Utils.castView(view, R.id.item_cloud_pic_image, "field 'itemCloudPicImage'", ImageView.class);
    viewItemCloudPicImage = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not toggle a
    // selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cloud_pic_image_selected, "field 'itemCloudPicImageSelected' and method 'onViewClicked'");
    target.itemCloudPicImageSelected = Utils.castView(view, R.id.item_cloud_pic_image_selected, "field 'itemCloudPicImageSelected'", ImageView.class);
    viewItemCloudPicImageSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPicAdapter.VH target = this.target;
    // A second unbind finds target already null and fails here instead of running with a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCloudPicImage = null;
    target.itemCloudPicImageSelected = null;

    // Removing the listeners releases the anonymous classes, which still hold the final target
    // captured in the constructor.
    viewItemCloudPicImage.setOnClickListener(null);
    viewItemCloudPicImage = null;
    viewItemCloudPicImageSelected.setOnClickListener(null);
    viewItemCloudPicImageSelected = null;
  }
}
