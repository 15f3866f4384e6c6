/*
 * Binds a RightShopAdapter.VH holder's text field to item_right_textView and sends debounced
 * clicks on it to onViewClicked. unbind clears the field and the click listener, and it may run
 * only once.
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

public class RightShopAdapter$VH_ViewBinding implements Unbinder {
  public RightShopAdapter.VH target;

  public View clickView;

  @UiThread
  public RightShopAdapter$VH_ViewBinding(RightShopAdapter.VH target, View source) {
    this.target = target;

    View view;
    // The found view becomes both the text field and the click source, which is why it is kept in
    // clickView.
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
    RightShopAdapter.VH target = this.target;
    // Nulling target marks the binding as cleared, so a repeated unbind throws here instead of
    // acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    // Removing the listener drops the anonymous listener's captured holder, so clicks can no
    // longer reach it.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
