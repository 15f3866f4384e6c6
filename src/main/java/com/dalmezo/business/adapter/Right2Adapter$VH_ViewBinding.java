/*
 * Binds a Right2Adapter.VH holder to its row layout. The header checkbox fills allCb and also
 * sends debounced clicks to onViewClicked, and the nested RecyclerView fills mRecyclerView. unbind
 * clears both fields and the click listener, and throws if it is called a second time.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class Right2Adapter$VH_ViewBinding implements Unbinder {
  public Right2Adapter.VH target;

  public View clickView;

  @UiThread
  public Right2Adapter$VH_ViewBinding(Right2Adapter.VH target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails with an exception naming the given description when the
    // layout has no view with this id, so the row layout must contain both ids.
    view = Utils.findRequiredView(source, R.id.item_account_edit_all, "field 'allCb' and method 'onViewClicked'");
    target.allCb = Utils.castView(view, R.id.item_account_edit_all, "field 'allCb'", CheckBox.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The nested list needs no listener here, so clickView only ever holds the checkbox.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_account_edit_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Right2Adapter.VH target = this.target;
    // target doubles as the "still bound" flag: nulling it first makes any repeated unbind throw
    // here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCb = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the captured holder reference held by the anonymous
    // listener.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
