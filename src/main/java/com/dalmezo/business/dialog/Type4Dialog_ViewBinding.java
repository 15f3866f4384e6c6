/*
 * Runs after the superclass binding, so the base views are bound before Type4Dialog's two
 * RecyclerViews and click targets are looked up in the same source view. Every button gets its own
 * DebouncingOnClickListener, and all of them forward to the same onViewClicked, which receives the
 * clicked view.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

/**
 * Binds Type4Dialog's two RecyclerViews and wires its four buttons to onViewClicked on top of the
 * base binding. unbind() reverses each step.
 */
public class Type4Dialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public Type4Dialog target;

  public View[] clickViews;

  @UiThread
  public Type4Dialog_ViewBinding(final Type4Dialog target, View source) {
    super(target, source);

    this.target = target;

    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.product_type_left, "field 'typeRecycler'", RecyclerView.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_type_right, "field 'productRecycler'", RecyclerView.class);
    // Every id must exist in the layout, because findRequiredView throws otherwise.
    int[] ids = {R.id.dialog_base_title_cancel, R.id.dialog_type_confirm, R.id.dialog_base_confirm, R.id.dialog_base_cancel};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
      // reaches onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    Type4Dialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecycler = null;
    target.productRecycler = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;

    super.unbind();
  }
}
