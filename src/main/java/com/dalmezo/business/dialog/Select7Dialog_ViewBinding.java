/*
 * Binds three views of Select7Dialog on top of the base dialog binding. The constructor first lets
 * BackgroundDialog_ViewBinding bind the shared fields, then finds the recycler view and two text
 * views by id in the source view and stores them on the dialog. unbind clears these fields and
 * then hands over to the base unbind.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

public class Select7Dialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public Select7Dialog target5;

  @UiThread
  public Select7Dialog_ViewBinding(Select7Dialog target, View source) {
    super(target, source);

    // The target is kept so unbind can reach the same dialog later.
    this.target5 = target;

    target.dialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recyclerView, "field 'dialogRecyclerView'", RecyclerView.class);
    target.dialogBalance = Utils.findRequiredViewAsType(source, R.id.dialog_balance, "field 'dialogBalance'", TextView.class);
    target.dialogCount = Utils.findRequiredViewAsType(source, R.id.dialog_count, "field 'dialogCount'", TextView.class);
  }

  @Override
  public void unbind() {
    Select7Dialog target5 = this.target5;
    // A second unbind call throws, because the first call sets target5 to null.
    if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target5.dialogRecyclerView = null;
    target5.dialogBalance = null;
    target5.dialogCount = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
