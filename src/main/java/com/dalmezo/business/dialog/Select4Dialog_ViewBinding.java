/*
 * Extends the base dialog binding so Select4Dialog also receives its required dialog_recyclerView,
 * bound after the base constructor has bound the inherited views. unbind clears this field before
 * delegating to the base.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class Select4Dialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public Select4Dialog target;

  @UiThread
  public Select4Dialog_ViewBinding(Select4Dialog target, View source) {
    super(target, source);

    this.target = target;

    target.dialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recyclerView, "field 'dialogRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Select4Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws before the base binding's unbind can
    // run again.
    this.target = null;

    target.dialogRecyclerView = null;

    super.unbind();
  }
}
