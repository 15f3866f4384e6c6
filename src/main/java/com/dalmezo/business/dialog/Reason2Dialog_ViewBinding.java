/*
 * Builds on the BaseCenterDialog binding to fill Reason2Dialog's reason list and free-text edit,
 * the views its setupWindow configures. unbind nulls both before calling the superclass unbind,
 * and throws IllegalStateException if called again.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BaseCenterDialog_ViewBinding;

import androidx.annotation.UiThread;

public class Reason2Dialog_ViewBinding extends BaseCenterDialog_ViewBinding {
  public Reason2Dialog target;

  @UiThread
  public Reason2Dialog_ViewBinding(Reason2Dialog target, View source) {
    // The superclass binding runs before this class assigns its own two fields.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_reason_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mReasonEdit = Utils.findRequiredViewAsType(source, R.id.dialog_reason_edit, "field 'mReasonEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    Reason2Dialog target = this.target;
    // this.target is nulled just below, so this check fails on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mRecyclerView = null;
    target.mReasonEdit = null;

    super.unbind();
  }
}
