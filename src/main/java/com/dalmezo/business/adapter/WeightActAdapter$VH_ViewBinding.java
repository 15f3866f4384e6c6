/*
 * Binds a WeightActAdapter.VH to its title and score text views and sends clicks on the title to
 * the holder's onViewClicked. unbind clears both fields and the title's listener, and throws if
 * the binding is already cleared.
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

public class WeightActAdapter$VH_ViewBinding implements Unbinder {
  public WeightActAdapter.VH target;

  /**
   * Only the title is clickable, so this holds the title view, kept so unbind can remove its
   * listener.
   */
  public View clickView;

  @UiThread
  public WeightActAdapter$VH_ViewBinding(final WeightActAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_weight_title, "field 'itemWeightTitle' and method 'onViewClicked'");
    target.itemWeightTitle = Utils.castView(view, R.id.item_weight_title, "field 'itemWeightTitle'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each view is found by id in the same row, so looking up the score after setting the title
    // listener changes nothing.
    target.itemWeightScore = Utils.findRequiredViewAsType(source, R.id.item_weight_score, "field 'itemWeightScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightActAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemWeightTitle = null;
    target.itemWeightScore = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
