/*
 * Binds CallDialog's icon, two header texts and contact list from its layout after the center
 * dialog's base binding. Taps on the cancel image are routed to onViewClicked, which dismisses the
 * dialog. unbind clears the fields, detaches the listener and then runs the base unbind; a second
 * unbind throws.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BaseCenterDialog_ViewBinding;

public class CallDialog_ViewBinding extends BaseCenterDialog_ViewBinding {
  public CallDialog target18;

  /**
   * Holds the cancel image so unbind can remove its listener.
   */
  public View cancelView;

  @UiThread
  public CallDialog_ViewBinding(CallDialog target, View source) {
    super(target, source);

    this.target18 = target;

    target.dialogCallIcon = Utils.findRequiredViewAsType(source, R.id.dialog_call_icon, "field 'dialogCallIcon'", ImageView.class);
    target.dialogCallState = Utils.findRequiredViewAsType(source, R.id.dialog_call_state, "field 'dialogCallState'", TextView.class);
    target.dialogCallServiceTime = Utils.findRequiredViewAsType(source, R.id.dialog_call_service_time, "field 'dialogCallServiceTime'", TextView.class);
    target.dialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_call_contact_recycler, "field 'dialogRecyclerView'", RecyclerView.class);
    // Only a method is bound here, since CallDialog has no field for this view, but the id must
    // still be present in the layout.
    View view = Utils.findRequiredView(source, R.id.dialog_center_cancel_img, "method 'onViewClicked'");
    cancelView = view;
    // Taps go through a debouncing listener, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CallDialog target = this.target18;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target18 = null;

    target.dialogCallIcon = null;
    target.dialogCallState = null;
    target.dialogCallServiceTime = null;
    target.dialogRecyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
