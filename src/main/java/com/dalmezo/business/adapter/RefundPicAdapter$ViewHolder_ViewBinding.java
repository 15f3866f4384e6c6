/*
 * Wires the picture ImageView of a refund picture row into its holder and sends debounced clicks
 * on it to the holder's onViewClicked. The constructor finds and casts the view and keeps it so
 * unbind can detach the listener later. unbind clears the holder field, the listener and the kept
 * view, and a second call throws IllegalStateException.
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

public class RefundPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RefundPicAdapter.ViewHolder target;

  public View itemPicPictureView;

  @UiThread
  public RefundPicAdapter$ViewHolder_ViewBinding(final RefundPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_pic_picture, "field 'itemPicPicture' and method 'onViewClicked'");
    target.itemPicPicture = Utils.castView(view, R.id.item_pic_picture, "field 'itemPicPicture'", ImageView.class);
    // Kept separately because unbind nulls the holder field but still needs the view to remove its
    // click listener.
    itemPicPictureView = view;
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
    RefundPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPicPicture = null;

    itemPicPictureView.setOnClickListener(null);
    itemPicPictureView = null;
  }
}
