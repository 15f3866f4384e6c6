/*
 * Connects Enter3Dialog's title and RecyclerView fields to the inflated layout. It also sends
 * debounced clicks on the close view to onViewClicked(View). unbind clears both fields and the
 * listener, and it works only once.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Enter3Dialog_ViewBinding implements Unbinder {
  public Enter3Dialog target;

  public View view;

  @UiThread
  public Enter3Dialog_ViewBinding(Enter3Dialog target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.dialog_base_name, "field 'titleName'", TextView.class);
    target.dialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_enter_rv, "field 'dialogRecyclerView'", RecyclerView.class);
    // The close view has no field of its own. It is found only so its click listener can be
    // attached, and it is kept in the view member for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_enter_close, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Enter3Dialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.dialogRecyclerView = null;

    // Detaching the close listener stops clicks from reaching the dialog after the unbind.
    view.setOnClickListener(null);
    view = null;
  }
}
