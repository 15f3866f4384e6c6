/*
 * Binds SellOutDialog's fifteen view fields by id from the source view. The cancel and confirm
 * text views also get debounced click listeners that call onViewClicked with the clicked view, so
 * the dialog can switch on its id. unbind nulls every field and detaches both listeners. After
 * that the binding cannot be used again, and a second unbind throws.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class SellOutDialog_ViewBinding implements Unbinder {
  public SellOutDialog target;

  /**
   * The cancel view, kept so unbind can remove its listener.
   */
  public View view;

  /**
   * The confirm view, kept for the same reason.
   */
  public View view2;

  @UiThread
  public SellOutDialog_ViewBinding(SellOutDialog target, View source) {
    this.target = target;

    // One local variable is reused for both clickable views. The fields above keep each reference.
    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogAttrsTitle = Utils.findRequiredViewAsType(source, R.id.dialog_attrs_title, "field 'dialogAttrsTitle'", TextView.class);
    target.dialogItemSelected = Utils.findRequiredViewAsType(source, R.id.dialog_item_selected, "field 'dialogItemSelected'", RadioButton.class);
    target.dialogItemSelected2 = Utils.findRequiredViewAsType(source, R.id.dialog_item_selected2, "field 'dialogItemSelected2'", RadioButton.class);
    target.dialogItemSelected3 = Utils.findRequiredViewAsType(source, R.id.dialog_item_selected3, "field 'dialogItemSelected3'", RadioButton.class);
    target.dialogItemSelectedRg = Utils.findRequiredViewAsType(source, R.id.dialog_item_selected_rg, "field 'dialogItemSelectedRg'", RadioGroup.class);
    target.dialogItemFeeding = Utils.findRequiredViewAsType(source, R.id.dialog_item_feeding, "field 'dialogItemFeeding'", RadioButton.class);
    target.dialogItemFeeding2 = Utils.findRequiredViewAsType(source, R.id.dialog_item_feeding2, "field 'dialogItemFeeding2'", RadioButton.class);
    target.dialogTimeFeedingRg = Utils.findRequiredViewAsType(source, R.id.dialog_time_feeding_rg, "field 'dialogTimeFeedingRg'", RadioGroup.class);
    // A missing id makes this lookup throw, with a message that names the field and method.
    view = Utils.findRequiredView(source, R.id.dialog_refund_cancel, "field 'dialogRefundCancel' and method 'onViewClicked'");
    target.dialogRefundCancel = Utils.castView(view, R.id.dialog_refund_cancel, "field 'dialogRefundCancel'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onViewClicked uses to tell cancel from confirm.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_refund_confirm, "field 'dialogRefundConfirm' and method 'onViewClicked'");
    target.dialogRefundConfirm = Utils.castView(view, R.id.dialog_refund_confirm, "field 'dialogRefundConfirm'", TextView.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogItemCancel = Utils.findRequiredViewAsType(source, R.id.dialog_item_cancel, "field 'dialogItemCancel'", RadioButton.class);
    target.dialogItemCancel2 = Utils.findRequiredViewAsType(source, R.id.dialog_item_cancel2, "field 'dialogItemCancel2'", RadioButton.class);
    target.dialogTimeCancelRg = Utils.findRequiredViewAsType(source, R.id.dialog_time_cancel_rg, "field 'dialogTimeCancelRg'", RadioGroup.class);
    target.dialogItemOpen = Utils.findRequiredViewAsType(source, R.id.dialog_item_open, "field 'dialogItemOpen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOutDialog target = this.target;
    // Nulling target right after this check makes a second call fail before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the dialog holds no view references after unbind.
    target.dialogTitle = null;
    target.dialogAttrsTitle = null;
    target.dialogItemSelected = null;
    target.dialogItemSelected2 = null;
    target.dialogItemSelected3 = null;
    target.dialogItemSelectedRg = null;
    target.dialogItemFeeding = null;
    target.dialogItemFeeding2 = null;
    target.dialogTimeFeedingRg = null;
    target.dialogRefundCancel = null;
    target.dialogRefundConfirm = null;
    target.dialogItemCancel = null;
    target.dialogItemCancel2 = null;
    target.dialogTimeCancelRg = null;
    target.dialogItemOpen = null;

    // Detaching the listeners stops the views from calling back into the dialog after unbind.
    view.setOnClickListener(null);
    this.view = null;
    view2.setOnClickListener(null);
    this.view2 = null;
  }
}
