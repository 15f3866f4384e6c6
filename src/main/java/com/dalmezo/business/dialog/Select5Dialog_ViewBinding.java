/*
 * Binds Select5Dialog's dialogRecyclerView after the base binding has bound the shared dialog
 * views. unbind clears that field and then delegates to the base. Because target is nulled first,
 * a second unbind throws.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

public class Select5Dialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public Select5Dialog target;

  @UiThread
  public Select5Dialog_ViewBinding(Select5Dialog target, View source) {
    super(target, source);

    this.target = target;

    target.dialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recyclerView, "field 'dialogRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Select5Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogRecyclerView = null;

    super.unbind();
  }
}
