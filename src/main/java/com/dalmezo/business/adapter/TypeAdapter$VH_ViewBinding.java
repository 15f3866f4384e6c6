/*
 * Binds a TypeAdapter.VH to its single text view, which is also the click target, and sends clicks
 * on it to the holder's onViewClicked. unbind clears the field and the listener, and a second call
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

public class TypeAdapter$VH_ViewBinding implements Unbinder {
  public TypeAdapter.VH target;

  /**
   * Holds the clicked view so unbind can remove its listener after the holder field has been set
   * to null.
   */
  public View clickView;

  @UiThread
  public TypeAdapter$VH_ViewBinding(final TypeAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_type_tv, "field 'typeTV' and method 'onViewClicked'");
    target.typeTV = Utils.castView(view, R.id.item_type_tv, "field 'typeTV'", TextView.class);
    clickView = view;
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
    TypeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTV = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
