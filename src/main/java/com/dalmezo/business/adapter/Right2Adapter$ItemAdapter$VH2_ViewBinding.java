/*
 * Wires a VH2 holder's text field to the item_right_textView view in the holder's layout and sends
 * debounced clicks on that view to the holder's onViewClicked. The constructor does both at once,
 * and unbind undoes them; unbind may run only once per binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Right2Adapter$ItemAdapter$VH2_ViewBinding implements Unbinder {
  public Right2Adapter.ItemAdapter.VH2 target;

  public View clickView;

  @UiThread
  public Right2Adapter$ItemAdapter$VH2_ViewBinding(Right2Adapter.ItemAdapter.VH2 target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as the bound field and the click source, so the view is kept in
    // clickView for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.item_right_textView, "field 'text' and method 'onViewClicked'");
    target.text = Utils.castView(view, R.id.item_right_textView, "field 'text'", TextView.class);
    clickView = view;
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
    Right2Adapter.ItemAdapter.VH2 target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    // Removing the listener drops the anonymous listener's captured reference to the holder, so
    // later clicks can no longer reach a released holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
