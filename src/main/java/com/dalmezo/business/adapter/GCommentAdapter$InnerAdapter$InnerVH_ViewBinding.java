/*
 * Connects the single image view of a picture cell to its holder, and fails at construction if the
 * view is missing or is not an ImageView. unbind clears it, and a second unbind throws because the
 * holder is already gone.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class GCommentAdapter$InnerAdapter$InnerVH_ViewBinding implements Unbinder {
  public GCommentAdapter.InnerAdapter.InnerVH holder;

  @UiThread
  public GCommentAdapter$InnerAdapter$InnerVH_ViewBinding(GCommentAdapter.InnerAdapter.InnerVH holder, View source) {
    this.holder = holder;

    holder.innerImageView = Utils.findRequiredViewAsType(source, R.id.item_image_inner, "field 'innerImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GCommentAdapter.InnerAdapter.InnerVH holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.innerImageView = null;
  }
}
