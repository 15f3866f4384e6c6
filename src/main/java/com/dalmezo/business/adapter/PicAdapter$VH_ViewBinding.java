/*
 * Binds PicAdapter.VH to its row. The single image view is both stored in the holder's
 * itemImageInner field and given a debounced listener that calls onViewClicked. unbind clears the
 * field and removes the listener, and calling it twice throws IllegalStateException.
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

public class PicAdapter$VH_ViewBinding implements Unbinder {
  public PicAdapter.VH target;

  public View itemView;

  @UiThread
  public PicAdapter$VH_ViewBinding(PicAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_image_inner, "field 'itemImageInner' and method 'onViewClicked'");
    target.itemImageInner = Utils.castView(view, R.id.item_image_inner, "field 'itemImageInner'", ImageView.class);
    // This is the binding's own field, not the ViewHolder's itemView. It is kept only so unbind
    // can remove the listener.
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageInner = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
