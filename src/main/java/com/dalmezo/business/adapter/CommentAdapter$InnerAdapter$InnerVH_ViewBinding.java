/*
 * Binds the single image view of an InnerVH row. The constructor looks up R.id.item_image_inner in
 * the row and stores it in target.innerImageView, throwing if that id is missing or is not an
 * ImageView. unbind clears the field and may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class CommentAdapter$InnerAdapter$InnerVH_ViewBinding implements Unbinder {
  public CommentAdapter.InnerAdapter.InnerVH target;

  @UiThread
  public CommentAdapter$InnerAdapter$InnerVH_ViewBinding(CommentAdapter.InnerAdapter.InnerVH target,
      View source) {
    this.target = target;

    target.innerImageView = Utils.findRequiredViewAsType(source, R.id.item_image_inner, "field 'innerImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.InnerAdapter.InnerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerImageView = null;
  }
}
