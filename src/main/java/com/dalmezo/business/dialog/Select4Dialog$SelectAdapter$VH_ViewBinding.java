/*
 * Binds one Select4Dialog grid cell holder to its cell view. It finds the required
 * item_time_textView, stores it as the holder's TextView selectedItem, and routes its clicks
 * through a debouncing listener to onViewClicked. unbind detaches both and is valid only once.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Select4Dialog$SelectAdapter$VH_ViewBinding implements Unbinder {
  public Select4Dialog.SelectAdapter.VH target;

  public View selectedItemView;

  @UiThread
  public Select4Dialog$SelectAdapter$VH_ViewBinding(final Select4Dialog.SelectAdapter.VH target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_time_textView, "field 'selectedItem' and method 'onViewClicked'");
    target.selectedItem = Utils.castView(view, R.id.item_time_textView, "field 'selectedItem'", TextView.class);
    selectedItemView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // accepted one, so a quick double tap toggles the cell only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Select4Dialog.SelectAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails with IllegalStateException instead of
    // touching the view again.
    this.target = null;

    target.selectedItem = null;

    selectedItemView.setOnClickListener(null);
    selectedItemView = null;
  }
}
