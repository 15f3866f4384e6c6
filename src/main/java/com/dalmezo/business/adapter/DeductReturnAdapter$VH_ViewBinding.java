/*
 * Connects the views of one tier row to a DeductReturnAdapter.VH holder. The constructor looks up
 * the two amount inputs and the middle label by required id, and it sends clicks on the delete
 * icon to the holder's onViewClicked, which takes no arguments. Only the delete icon is kept here,
 * so that unbind can remove its listener. unbind clears the holder fields and may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

public class DeductReturnAdapter$VH_ViewBinding implements Unbinder {
  public DeductReturnAdapter.VH target;

  public View deleteView;

  @UiThread
  public DeductReturnAdapter$VH_ViewBinding(DeductReturnAdapter.VH target, View source) {
    this.target = target;

    View view;
    // These three views receive no click listener, so they are only assigned to the holder and not
    // stored here.
    target.basePriceTV = Utils.findRequiredViewAsType(source, R.id.item_full_deduct_base, "field 'basePriceTV'", NewItemView.class);
    target.middle = Utils.findRequiredViewAsType(source, R.id.item_full_deduct_middle, "field 'middle'", TextView.class);
    target.cheapRate = Utils.findRequiredViewAsType(source, R.id.item_full_deduct_cheap_rate, "field 'cheapRate'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.item_full_deduct_delete, "field 'itemFullDeductDelete' and method 'onViewClicked'");
    target.itemFullDeductDelete = Utils.castView(view, R.id.item_full_deduct_delete, "field 'itemFullDeductDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the holder's handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductReturnAdapter.VH target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basePriceTV = null;
    target.middle = null;
    target.cheapRate = null;
    target.itemFullDeductDelete = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
