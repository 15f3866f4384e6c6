/*
 * Connects a ManageAnalyseAdapter.VH to its item view by finding the required manage_data_text and
 * manage_data_dec TextViews and storing them in the holder; no click handling is set up. unbind
 * nulls both fields and throws IllegalStateException on a second call.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ManageAnalyseAdapter$VH_ViewBinding implements Unbinder {
  public ManageAnalyseAdapter.VH target;

  @UiThread
  public ManageAnalyseAdapter$VH_ViewBinding(ManageAnalyseAdapter.VH target, View source) {
    this.target = target;

    target.manageDataText = Utils.findRequiredViewAsType(source, R.id.manage_data_text, "field 'manageDataText'", TextView.class);
    target.manageDataDec = Utils.findRequiredViewAsType(source, R.id.manage_data_dec, "field 'manageDataDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAnalyseAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manageDataText = null;
    target.manageDataDec = null;
  }
}
