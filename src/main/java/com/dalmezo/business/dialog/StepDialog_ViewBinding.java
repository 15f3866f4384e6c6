/*
 * Connects a StepDialog to its inflated layout. The constructor looks up each view by id, stores
 * the typed ones in the dialog's fields, and sends clicks on four views to the dialog's single
 * onViewClicked handler. Those four clicked views are also held here so that unbind can remove
 * their listeners. unbind works once, after which the dialog's view fields are null again.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class StepDialog_ViewBinding implements Unbinder {
  public StepDialog target;

  /**
   * The telephone and im views are stored both on the dialog and here. The background and layout
   * views below are kept only here, because the dialog has no field for them.
   */
  public View telephoneView;

  public View imView;

  public View backgroundView;

  public View layoutView;

  @UiThread
  public StepDialog_ViewBinding(StepDialog target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener, so the cast and the listener attach to the
    // same found view.
    View view;
    // Each required lookup throws if the id is absent from source or, for the typed variants, if
    // the view has another class. A layout change therefore shows up at bind time rather than as a
    // later null field.
    target.dialogRiderStepNum = Utils.findRequiredViewAsType(source, R.id.dialog_rider_step_num, "field 'dialogRiderStepNum'", TextView.class);
    target.dialogRiderStepDescribe = Utils.findRequiredViewAsType(source, R.id.dialog_rider_step_describe, "field 'dialogRiderStepDescribe'", TextView.class);
    target.dialogRiderStepState = Utils.findRequiredViewAsType(source, R.id.dialog_rider_step_state, "field 'dialogRiderStepState'", TextView.class);
    target.dialogRiderStepName = Utils.findRequiredViewAsType(source, R.id.dialog_rider_step_name, "field 'dialogRiderStepName'", TextView.class);
    target.dialogRiderStepType = Utils.findRequiredViewAsType(source, R.id.dialog_rider_step_type, "field 'dialogRiderStepType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_rider_step_telephone, "field 'dialogRiderStepTelephone' and method 'onViewClicked'");
    target.dialogRiderStepTelephone = Utils.castView(view, R.id.dialog_rider_step_telephone, "field 'dialogRiderStepTelephone'", ImageView.class);
    telephoneView = view;
    // The listener is debounced, so a quick second tap right after the first is dropped instead of
    // calling onViewClicked twice. All four listeners forward the tapped view, so the handler can
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_rider_step_im, "field 'dialogRiderStepIm' and method 'onViewClicked'");
    target.dialogRiderStepIm = Utils.castView(view, R.id.dialog_rider_step_im, "field 'dialogRiderStepIm'", ImageView.class);
    imView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogRiderStepRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_rider_step_recyclerView, "field 'dialogRiderStepRecyclerView'", RecyclerView.class);
    target.riderLayout = Utils.findRequiredView(source, R.id.dialog_rider_step_layout, "field 'riderLayout'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dialog_rider_step_title_2, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_rider_step_background, "method 'onViewClicked'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'onViewClicked'");
    layoutView = view;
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
    StepDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.dialogRiderStepNum = null;
    target.dialogRiderStepDescribe = null;
    target.dialogRiderStepState = null;
    target.dialogRiderStepName = null;
    target.dialogRiderStepType = null;
    target.dialogRiderStepTelephone = null;
    target.dialogRiderStepIm = null;
    target.dialogRiderStepRecyclerView = null;
    target.riderLayout = null;
    target.titleText = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the dialog.
    telephoneView.setOnClickListener(null);
    telephoneView = null;
    imView.setOnClickListener(null);
    imView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
