/*
 * Binds a RightAdapter.VH holder's text field to item_right_textView and sends debounced clicks on
 * that view to onViewClicked. unbind clears the field and the listener, and a repeated unbind
 * throws.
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

public class RightAdapter$VH_ViewBinding implements Unbinder {
  public RightAdapter.VH target;

  public View clickView;

  @UiThread
  public RightAdapter$VH_ViewBinding(RightAdapter.VH target, View source) {
    this.target = target;

    View view;
    // One view serves both as the bound field and the click source, so clickView is simply that
    // view.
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
    RightAdapter.VH target = this.target;
    // target also acts as the bound flag: once it is nulled, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    // Clearing the listener frees the holder reference captured by the anonymous listener.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
