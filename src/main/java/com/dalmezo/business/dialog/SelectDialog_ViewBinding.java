/*
 * Binds SelectDialog's recycler view on top of the base dialog binding. The constructor binds the
 * base fields first, then finds the recycler view by id and stores it on the dialog; unbind clears
 * it and then runs the base unbind.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

public class SelectDialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public SelectDialog target6;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target, View source) {
    super(target, source);

    // The target is kept so unbind can clear the same dialog.
    this.target6 = target;

    target.dialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recyclerView, "field 'dialogRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDialog target6 = this.target6;
    if (target6 == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field here makes a second unbind throw.
    this.target6 = null;

    target6.dialogRecyclerView = null;

    // The subclass field is cleared before the base fields, the reverse of the binding order.
    super.unbind();
  }
}
