/*
 * Connects the views of one inflated picture-grid item to a CreatePicAdapter.VH holder, and later
 * disconnects them. The constructor looks up each required view by id and casts it to the holder
 * field's type. Clicks on the image, the cancel button and the hint text all go to the holder's
 * single onViewClicked. Those three views are also kept here so that unbind can remove their
 * listeners. unbind clears every holder field and listener, and it may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class CreatePicAdapter$VH_ViewBinding implements Unbinder {
  public CreatePicAdapter.VH target;

  public View headView;

  public View cancelView;

  public View hintView;

  @UiThread
  public CreatePicAdapter$VH_ViewBinding(CreatePicAdapter.VH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.item_product_pic_head, "field 'itemProductPicHead' and method 'onViewClicked'");
    target.itemProductPicHead = Utils.castView(view, R.id.item_product_pic_head, "field 'itemProductPicHead'", ImageView.class);
    // Kept only so unbind can detach this view's click listener.
    headView = view;
    // DebouncingOnClickListener lets one click through and drops any further click that arrives
    // before the next frame, so a double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_product_pic_cancel, "field 'itemProductPicCancel' and method 'onViewClicked'");
    target.itemProductPicCancel = Utils.castView(view, R.id.item_product_pic_cancel, "field 'itemProductPicCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container receives no click listener, so it is not stored for unbind.
    target.itemProductPicHas = Utils.findRequiredViewAsType(source, R.id.item_product_pic_has, "field 'itemProductPicHas'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.item_product_pic_hint, "field 'itemProductPicHint' and method 'onViewClicked'");
    target.itemProductPicHint = Utils.castView(view, R.id.item_product_pic_hint, "field 'itemProductPicHint'", TextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemProductPicHasNot = Utils.findRequiredViewAsType(source, R.id.item_product_pic_has_not, "field 'itemProductPicHasNot'", RelativeLayout.class);
    target.picCover = Utils.findRequiredViewAsType(source, R.id.item_product_pic_cover, "field 'picCover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePicAdapter.VH target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductPicHead = null;
    target.itemProductPicCancel = null;
    target.itemProductPicHas = null;
    target.itemProductPicHint = null;
    target.itemProductPicHasNot = null;
    target.picCover = null;

    // The listeners hold the holder through target, so they are detached here, after the fields
    // have been cleared.
    headView.setOnClickListener(null);
    headView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    hintView.setOnClickListener(null);
    hintView = null;
  }
}
