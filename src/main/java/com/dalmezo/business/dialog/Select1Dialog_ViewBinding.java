/*
 * Extends the base dialog binding to also look up the RecyclerView and store it on a
 * Select1Dialog. Unbind clears that field and then runs the base unbind, and it throws if the
 * bindings were already cleared.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class Select1Dialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public Select1Dialog target;

  @UiThread
  public Select1Dialog_ViewBinding(Select1Dialog target, View source) {
    // The base binding runs first, binding the inherited views before this class adds the list
    // view.
    super(target, source);

    this.target = target;

    target.dialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recyclerView, "field 'dialogRecyclerView'", RecyclerView.class);

  }

  @Override
  public void unbind() {
    Select1Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogRecyclerView = null;

    // The subclass clears its own field first, then lets the base release the inherited bindings.
    super.unbind();
  }
}
