/*
 * Fills DialActivityDialog's six @BindView fields from the inflated layout. Utils.findRequiredView
 * and findRequiredViewAsType fail if an id is missing or has the wrong type. Debounced clicks on
 * the cancel view go to onViewClicked(View). unbind nulls every field and the listener, and it can
 * succeed only once.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class DialActivityDialog_ViewBinding implements Unbinder {
  public DialActivityDialog target;

  /**
   * Holds the cancel view, the only one with a listener, so unbind can remove that listener.
   */
  public View view;

  @UiThread
  public DialActivityDialog_ViewBinding(DialActivityDialog target, View source) {
    this.target = target;

    target.dialogDialIcon = Utils.findRequiredViewAsType(source, R.id.dialog_dial_icon, "field 'dialogDialIcon'", ImageView.class);
    View view;
    // The cancel view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.dialog_dial_cancel, "field 'dialogDialCancel' and method 'onViewClicked'");
    target.dialogDialCancel = Utils.castView(view, R.id.dialog_dial_cancel, "field 'dialogDialCancel'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.activityRv = Utils.findRequiredViewAsType(source, R.id.item_activity_dial, "field 'activityRv'", RecyclerView.class);
    target.itemTitleText = Utils.findRequiredViewAsType(source, R.id.item_title_text, "field 'itemTitleText'", TextView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", RoundedImageView.class);
    target.mAvatarImgCard = Utils.findRequiredViewAsType(source, R.id.avatar_img_card, "field 'mAvatarImgCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialActivityDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDialIcon = null;
    target.dialogDialCancel = null;
    target.activityRv = null;
    target.itemTitleText = null;
    target.mAvatarImg = null;
    target.mAvatarImgCard = null;

    // The listener is detached so the view no longer calls into the dialog.
    view.setOnClickListener(null);
    view = null;
  }
}
