/*
 * Connects a WeightMchAdapter.VH to its row's views: it looks up six TextViews by id, stores them
 * in the holder's fields, and routes taps on the title and type views to the holder's
 * onViewClicked. ButterKnife.bind in VH finds this class by VH's class name plus _ViewBinding, so
 * both names must stay in step. unbind undoes each field assignment and both listeners, and may
 * run only once.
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

public class WeightMchAdapter$VH_ViewBinding implements Unbinder {
  public WeightMchAdapter.VH target;

  public View titleView;

  public View typeView;

  @UiThread
  public WeightMchAdapter$VH_ViewBinding(final WeightMchAdapter.VH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout lacks this id; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.item_weight_title, "field 'itemWeightTitle' and method 'onViewClicked'");
    target.itemWeightTitle = Utils.castView(view, R.id.item_weight_title, "field 'itemWeightTitle'", TextView.class);
    // Kept so unbind can remove the listener from this same view.
    titleView = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemWeightSubTitle = Utils.findRequiredViewAsType(source, R.id.item_weight_sub_title, "field 'itemWeightSubTitle'", TextView.class);
    target.itemWeightDesc = Utils.findRequiredViewAsType(source, R.id.item_weight_desc, "field 'itemWeightDesc'", TextView.class);
    target.itemWeightScore = Utils.findRequiredViewAsType(source, R.id.item_weight_score, "field 'itemWeightScore'", TextView.class);
    target.itemWeightRule = Utils.findRequiredViewAsType(source, R.id.item_weight_rule, "field 'itemWeightRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_weight_type, "field 'itemWeightType' and method 'onViewClicked'");
    target.itemWeightType = Utils.castView(view, R.id.item_weight_type, "field 'itemWeightType'", TextView.class);
    // Kept for the same reason as titleView.
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightMchAdapter.VH target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemWeightTitle = null;
    target.itemWeightSubTitle = null;
    target.itemWeightDesc = null;
    target.itemWeightScore = null;
    target.itemWeightRule = null;
    target.itemWeightType = null;

    // Listeners are removed so the views no longer call into the released holder.
    titleView.setOnClickListener(null);
    titleView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
