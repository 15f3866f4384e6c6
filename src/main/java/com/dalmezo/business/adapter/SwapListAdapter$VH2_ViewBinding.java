/*
 * Wires a VH2 holder to its inflated row. It looks up the add layout by ID, stores it on the
 * holder and sends its clicks through ButterKnife's debouncing listener to onViewClicked. unbind
 * reverses this and may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SwapListAdapter$VH2_ViewBinding implements Unbinder {
  private SwapListAdapter.VH2 target;

  private View addLayoutView;

  @UiThread
  public SwapListAdapter$VH2_ViewBinding(SwapListAdapter.VH2 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_deduct_return_add_layout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = view;
    // Kept so unbind can detach the click listener after the holder's own field has been nulled.
    addLayoutView = view;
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
    SwapListAdapter.VH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;

    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
  }
}
