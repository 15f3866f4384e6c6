/*
 * Binds a phrase row's view holder to its layout. It looks up the required text view, stores it as
 * the holder's itemDesc and routes debounced clicks on it to the holder's onClicked. unbind undoes
 * both and may run only once.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class EnterBottom2Dialog$CommonAdapter$VH_ViewBinding implements Unbinder {
  public EnterBottom2Dialog.CommonAdapter.VH target;

  public View itemView;

  @UiThread
  public EnterBottom2Dialog$CommonAdapter$VH_ViewBinding(final EnterBottom2Dialog.CommonAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_type_tv, "field 'itemDesc' and method 'onClicked'");
    target.itemDesc = Utils.castView(view, R.id.item_type_tv, "field 'itemDesc'", TextView.class);
    // Kept so unbind can detach the click listener from this same view.
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterBottom2Dialog.CommonAdapter.VH target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDesc = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
