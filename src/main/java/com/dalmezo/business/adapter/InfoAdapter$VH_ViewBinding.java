/*
 * Connects an InfoAdapter.VH to its item view. The constructor finds the required item_copy and
 * item_text views, stores them in itemCopy and itemText, and gives each a debounced click listener
 * that calls the same onViewClicked. unbind nulls both holder fields, detaches both listeners and
 * throws IllegalStateException if the bindings were already cleared.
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

public class InfoAdapter$VH_ViewBinding implements Unbinder {
  public InfoAdapter.VH target;

  public View itemTextView;

  public View itemCopyView;

  @UiThread
  public InfoAdapter$VH_ViewBinding(final InfoAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_copy, "field 'itemCopy' and method 'onViewClicked'");
    target.itemCopy = Utils.castView(view, R.id.item_copy, "field 'itemCopy'", TextView.class);
    itemCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_text, "field 'itemText' and method 'onViewClicked'");
    target.itemText = Utils.castView(view, R.id.item_text, "field 'itemText'", TextView.class);
    // Both clickable views are kept here so unbind can detach their listeners after the holder's
    // fields are nulled.
    itemTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCopy = null;
    target.itemText = null;

    itemCopyView.setOnClickListener(null);
    itemCopyView = null;
    itemTextView.setOnClickListener(null);
    itemTextView = null;
  }
}
