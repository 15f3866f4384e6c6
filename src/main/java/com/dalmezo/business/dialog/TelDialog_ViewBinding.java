/*
 * Binds TelDialog's cancel text, title, avatar and call line by id. Taps on the cancel and call
 * views go to the dialog's onViewClicked through debounced listeners. The two tapped views are
 * also kept here so unbind can remove their listeners. unbind then nulls the dialog's four view
 * fields and throws if called again.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TelDialog_ViewBinding implements Unbinder {
  public TelDialog target;

  public View cancelView;

  public View telView;

  @UiThread
  public TelDialog_ViewBinding(TelDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. It throws if the id is missing or the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_dial_cancel, "field 'dialogDialCancel' and method 'onViewClicked'");
    target.dialogDialCancel = Utils.castView(view, R.id.dialog_dial_cancel, "field 'dialogDialCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemTitleText = Utils.findRequiredViewAsType(source, R.id.item_title_text, "field 'itemTitleText'", TextView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_call_tel, "field 'itemTel' and method 'onViewClicked'");
    target.itemTel = Utils.castView(view, R.id.dialog_call_tel, "field 'itemTel'", TextView.class);
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDialCancel = null;
    target.itemTitleText = null;
    target.mAvatarImg = null;
    target.itemTel = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    telView.setOnClickListener(null);
    telView = null;
  }
}
