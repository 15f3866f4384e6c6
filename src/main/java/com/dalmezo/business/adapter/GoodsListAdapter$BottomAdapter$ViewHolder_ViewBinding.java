/*
 * Binds the action-button holder of GoodsListAdapter.BottomAdapter to its row. It finds the
 * required item_type_tv view, stores it as the holder's itemAudit, and sends clicks through a
 * debouncing listener to the holder's onClick; unbind undoes both steps.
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

public class GoodsListAdapter$BottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GoodsListAdapter.BottomAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was attached to.
   */
  public View itemTypeView;

  @UiThread
  public GoodsListAdapter$BottomAdapter$ViewHolder_ViewBinding(final GoodsListAdapter.BottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_type_tv, "field 'itemAudit' and method 'onClick'");
    target.itemAudit = Utils.castView(view, R.id.item_type_tv, "field 'itemAudit'", TextView.class);
    itemTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.BottomAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAudit = null;

    itemTypeView.setOnClickListener(null);
    itemTypeView = null;
  }
}
