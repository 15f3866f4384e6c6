/*
 * Wires up the picture tile of CreateDetAdapter.VH: six views are looked up by id and stored in
 * the holder. The head image, cancel button and hint text each get a debouncing click listener
 * that forwards the clicked view to VH.onViewClicked, which tells them apart by id. These three
 * clickable views are also kept in fields here, because unbind must remove their listeners after
 * the holder's fields are cleared.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CreateDetAdapter$VH_ViewBinding implements Unbinder {
  public CreateDetAdapter.VH target;

  /**
   * Kept only so that unbind can detach the head image's click listener; cancelView and hintView
   * serve the same purpose for their views.
   */
  public View headView;

  public View cancelView;

  public View hintView;

  @UiThread
  public CreateDetAdapter$VH_ViewBinding(CreateDetAdapter.VH target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup both fill the holder field and receive
    // the listener; a missing id fails here, while the binding is being built.
    view = Utils.findRequiredView(source, R.id.item_product_pic_head, "field 'itemProductPicHead' and method 'onViewClicked'");
    target.itemProductPicHead = Utils.castView(view, R.id.item_product_pic_head, "field 'itemProductPicHead'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_product_pic_cancel, "field 'itemProductPicCancel' and method 'onViewClicked'");
    target.itemProductPicCancel = Utils.castView(view, R.id.item_product_pic_cancel, "field 'itemProductPicCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemProductPicHas = Utils.findRequiredViewAsType(source, R.id.item_product_pic_has, "field 'itemProductPicHas'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.item_product_pic_hint, "field 'itemProductPicHint' and method 'onViewClicked'");
    target.itemProductPicHint = Utils.castView(view, R.id.item_product_pic_hint, "field 'itemProductPicHint'", TextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemProductPicHasNot = Utils.findRequiredViewAsType(source, R.id.item_product_pic_has_not, "field 'itemProductPicHasNot'", RelativeLayout.class);
    target.picCover = Utils.findRequiredViewAsType(source, R.id.item_product_pic_cover, "field 'picCover'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CreateDetAdapter.VH target = this.target;
    // target is nulled before its fields, so a second unbind throws here rather than touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductPicHead = null;
    target.itemProductPicCancel = null;
    target.itemProductPicHas = null;
    target.itemProductPicHint = null;
    target.itemProductPicHasNot = null;
    target.picCover = null;

    headView.setOnClickListener(null);
    headView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    hintView.setOnClickListener(null);
    hintView = null;
  }
}
