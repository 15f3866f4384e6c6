/*
 * Binds one row holder of Select6Dialog's list. The name text view dialog_item_selected becomes
 * selectedName and sends clicks, debounced, to onViewClicked. The check image dialog_item_im
 * becomes selectedItem. unbind clears both fields and the listener, and a second call throws.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class Select6Dialog$SelectAdapter$VH_ViewBinding implements Unbinder {
  public Select6Dialog.SelectAdapter.VH target;

  public View view;

  @UiThread
  public Select6Dialog$SelectAdapter$VH_ViewBinding(final Select6Dialog.SelectAdapter.VH target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_item_selected, "field 'selectedName' and method 'onViewClicked'");
    target.selectedName = Utils.castView(view, R.id.dialog_item_selected, "field 'selectedName'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The image is bound only as a field with no listener, so only taps on the name change the
    // selection.
    target.selectedItem = Utils.findRequiredViewAsType(source, R.id.dialog_item_im, "field 'selectedItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Select6Dialog.SelectAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedName = null;
    target.selectedItem = null;

    // Only the name view carries a listener, so it is the only one that needs detaching.
    view.setOnClickListener(null);
    view = null;
  }
}
