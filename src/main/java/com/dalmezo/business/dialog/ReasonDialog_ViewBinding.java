/*
 * Binds ReasonDialog's list and edit box on top of the base center dialog's bindings, which the
 * super constructor sets up first. unbind clears this class's two fields and then lets the base
 * unbind its own, reversing the order of construction.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BaseCenterDialog_ViewBinding;

public class ReasonDialog_ViewBinding extends BaseCenterDialog_ViewBinding {
  public ReasonDialog reasonTarget;

  @UiThread
  public ReasonDialog_ViewBinding(ReasonDialog reasonTarget, View source) {
    super(reasonTarget, source);

    this.reasonTarget = reasonTarget;

    reasonTarget.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_reason_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    reasonTarget.mReasonEdit = Utils.findRequiredViewAsType(source, R.id.dialog_reason_edit, "field 'mReasonEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    ReasonDialog reasonTarget = this.reasonTarget;
    // Calling unbind twice fails here, since reasonTarget was cleared by the first call.
    if (reasonTarget == null) throw new IllegalStateException("Bindings already cleared.");
    this.reasonTarget = null;

    reasonTarget.mRecyclerView = null;
    reasonTarget.mReasonEdit = null;

    super.unbind();
  }
}
