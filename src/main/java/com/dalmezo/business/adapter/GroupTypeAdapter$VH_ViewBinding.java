/*
 * Connects a GroupTypeAdapter.VH to its item view. The constructor finds the required item_type_tv
 * view, casts it into the holder's typeTV field and sends debounced clicks to onViewClicked.
 * unbind reverses this and may run only once per binding, because the first call nulls target and
 * a second call throws IllegalStateException.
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

public class GroupTypeAdapter$VH_ViewBinding implements Unbinder {
  public GroupTypeAdapter.VH target;

  public View typeView;

  @UiThread
  public GroupTypeAdapter$VH_ViewBinding(final GroupTypeAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_type_tv, "field 'typeTV' and method 'onViewClicked'");
    target.typeTV = Utils.castView(view, R.id.item_type_tv, "field 'typeTV'", TextView.class);
    // Kept here so unbind can still remove the listener after the holder's field is cleared.
    typeView = view;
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
    GroupTypeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTV = null;

    typeView.setOnClickListener(null);
    typeView = null;
  }
}
