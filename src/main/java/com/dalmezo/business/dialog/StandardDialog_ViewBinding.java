/*
 * Binds StandardDialog's seven input views and three clickable views (close image, cancel,
 * confirm) from the inflated source view. Each click goes to the dialog's onViewClicked, which
 * tells them apart by id. The parent binding runs first so its views exist. unbind reverses this,
 * calling the parent's unbind last.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BaseCenterDialog_ViewBinding;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.UiThread;

public class StandardDialog_ViewBinding extends BaseCenterDialog_ViewBinding {
  /**
   * Cleared on unbind; a null target means the bindings have already been released.
   */
  public StandardDialog target;

  public View cancelImgView;

  public View cancelView;

  public View confirmView;

  @UiThread
  public StandardDialog_ViewBinding(StandardDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the dialog never
    // sees a null or wrongly typed field after binding.
    target.dialogStandardName = Utils.findRequiredViewAsType(source, R.id.dialog_standard_name, "field 'dialogStandardName'", NewItemView.class);
    target.dialogStandardChoiceType = Utils.findRequiredViewAsType(source, R.id.dialog_standard_choice_type, "field 'dialogStandardChoiceType'", NewItemView.class);
    target.dialogStandardPrice = Utils.findRequiredViewAsType(source, R.id.dialog_standard_price, "field 'dialogStandardPrice'", NewItemView.class);
    target.dialogStandardMust = Utils.findRequiredViewAsType(source, R.id.dialog_standard_choice_must, "field 'dialogStandardMust'", NewItemView.class);
    target.dialogStandardLl = Utils.findRequiredViewAsType(source, R.id.dialog_standard_choice_ll, "field 'dialogStandardLl'", LinearLayout.class);
    target.dialogStandardLeast = Utils.findRequiredViewAsType(source, R.id.dialog_standard_least, "field 'dialogStandardLeast'", NewItemView.class);
    target.dialogStandardMost = Utils.findRequiredViewAsType(source, R.id.dialog_standard_most, "field 'dialogStandardMost'", NewItemView.class);
    View view;
    // All three listeners forward to the same method; the debouncing listener drops rapid repeat
    // taps, so confirm cannot fire twice in quick succession.
    view = Utils.findRequiredView(source, R.id.dialog_center_cancel_img, "method 'onViewClicked'");
    cancelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_center_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_center_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StandardDialog target = this.target;
    // Calling unbind twice lands here, because target is nulled just below on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dialogStandardName = null;
    target.dialogStandardChoiceType = null;
    target.dialogStandardPrice = null;
    target.dialogStandardMust = null;
    target.dialogStandardLl = null;
    target.dialogStandardLeast = null;
    target.dialogStandardMost = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the dialog.
    cancelImgView.setOnClickListener(null);
    cancelImgView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
