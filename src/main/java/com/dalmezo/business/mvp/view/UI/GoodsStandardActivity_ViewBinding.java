/*
 * Connects GoodsStandardActivity's four @BindView fields to their views and sends clicks on the
 * add and save views to its onViewClicked. The constructor looks up each view by id under the
 * source view and throws if a required one is missing, using the quoted field description in the
 * error. unbind clears the fields and the click listeners, and it may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class GoodsStandardActivity_ViewBinding implements Unbinder {
  public GoodsStandardActivity activity;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  public View addView;

  public View saveView;

  @UiThread
  public GoodsStandardActivity_ViewBinding(GoodsStandardActivity activity) {
    // With no source given, views are searched for under the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GoodsStandardActivity_ViewBinding(final GoodsStandardActivity activity, View source) {
    this.activity = activity;

    activity.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_goods_standard_titleView, "field 'titleBarView'", TitleBarView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_goods_standard_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_goods_standard_add, "field 'mStandardAdd' and method 'onViewClicked'");
    activity.mStandardAdd = Utils.castView(view, R.id.activity_goods_standard_add, "field 'mStandardAdd'", TextView.class);
    addView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goods_standard_save, "field 'mStandardSave' and method 'onViewClicked'");
    activity.mStandardSave = Utils.castView(view, R.id.activity_goods_standard_save, "field 'mStandardSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStandardActivity activity = this.activity;
    // A second unbind finds activity already null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleBarView = null;
    activity.mRecyclerView = null;
    activity.mStandardAdd = null;
    activity.mStandardSave = null;

    addView.setOnClickListener(null);
    addView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
