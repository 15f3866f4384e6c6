/*
 * Binds a CheckType2Adapter.VH to its row view. The constructor finds the text and image children
 * by ID, stores them in the holder's fields, and routes clicks on the text view to the holder's
 * onClicked. unbind clears those fields, removes the listener, and may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CheckType2Adapter$VH_ViewBinding implements Unbinder {
  public CheckType2Adapter.VH target;

  /**
   * Kept so that unbind can still detach the click listener after the holder's field has been
   * cleared.
   */
  public View allView;

  @UiThread
  public CheckType2Adapter$VH_ViewBinding(final CheckType2Adapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_check_type_all, "field 'itemCheckTypeAll' and method 'onClicked'");
    target.itemCheckTypeAll = Utils.castView(view, R.id.item_check_type_all, "field 'itemCheckTypeAll'", TextView.class);
    allView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before its re-enable
    // step has run on the main thread, then forwards the click to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.itemCheckTypeSel = Utils.findRequiredViewAsType(source, R.id.item_check_type_sel, "field 'itemCheckTypeSel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckType2Adapter.VH target = this.target;
    // The first call sets target to null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCheckTypeAll = null;
    target.itemCheckTypeSel = null;

    allView.setOnClickListener(null);
    allView = null;
  }
}
