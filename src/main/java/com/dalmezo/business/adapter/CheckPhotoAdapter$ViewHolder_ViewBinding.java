/*
 * Wires a CheckPhotoAdapter.ViewHolder to its inflated item view. The constructor finds the add
 * label and the image and cancel icons by id and stores them in the holder's fields. It routes
 * clicks on all three to the holder's single onViewClicked through debouncing listeners. The three
 * View fields keep the found views so unbind can detach their listeners later. unbind works only
 * once: it clears target first, so a second call finds null and throws IllegalStateException.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CheckPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CheckPhotoAdapter.ViewHolder target;

  public View addView;

  public View imageView;

  public View cancelView;

  @UiThread
  public CheckPhotoAdapter$ViewHolder_ViewBinding(final CheckPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id, and the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.item_photo_add, "field 'itemPhotoAdd' and method 'onViewClicked'");
    target.itemPhotoAdd = Utils.castView(view, R.id.item_photo_add, "field 'itemPhotoAdd'", TextView.class);
    addView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on add does not fire
    // the add action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_photo_image, "field 'itemPhotoImage' and method 'onViewClicked'");
    target.itemPhotoImage = Utils.castView(view, R.id.item_photo_image, "field 'itemPhotoImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_photo_cancel, "field 'itemPhotoCancel' and method 'onViewClicked'");
    target.itemPhotoCancel = Utils.castView(view, R.id.item_photo_cancel, "field 'itemPhotoCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhotoAdapter.ViewHolder target = this.target;
    // Nulling target before anything else makes this check the one-shot guard for the whole
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPhotoAdd = null;
    target.itemPhotoImage = null;
    target.itemPhotoCancel = null;

    // Removing the listeners matters because each anonymous listener holds the holder, and the
    // view would otherwise keep it reachable after unbinding.
    addView.setOnClickListener(null);
    addView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
