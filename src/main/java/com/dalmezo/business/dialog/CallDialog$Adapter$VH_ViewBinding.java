/*
 * Binds one contact row's holder. The call button view is stored as callBtn and also gets a
 * debouncing click listener that calls the holder's onViewClicked; the two text views are then
 * assigned. ButterKnife.bind in the holder's constructor finds this class by the holder's class
 * name. unbind drops the fields and the listener, and throws if repeated.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class CallDialog$Adapter$VH_ViewBinding implements Unbinder {
  public CallDialog.Adapter.VH holder;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View clickView;

  @UiThread
  public CallDialog$Adapter$VH_ViewBinding(final CallDialog.Adapter.VH holder, View source) {
    this.holder = holder;

    clickView = Utils.findRequiredView(source, R.id.item_dialog_call_button, "field 'callBtn' and method 'onViewClicked'");
    holder.callBtn = Utils.castView(clickView, R.id.item_dialog_call_button, "field 'callBtn'", TextView.class);
    // The debouncing listener ignores repeat clicks that arrive before it re-enables on the next
    // main-thread pass, so one tap dials or copies once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked();
      }
    });
    holder.typeTv = Utils.findRequiredViewAsType(source, R.id.item_dialog_call_type_name, "field 'typeTv'", TextView.class);
    holder.contactTv = Utils.findRequiredViewAsType(source, R.id.item_dialog_call_type_contact, "field 'contactTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDialog.Adapter.VH target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.callBtn = null;
    target.typeTv = null;
    target.contactTv = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
