/*
 * Fills PromotionListActivity's annotated view fields by id and attaches a debounced click
 * listener to the one-key label that forwards to onViewClick. unbind reverses both steps. The
 * single-argument constructor searches the activity window's decor view.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PromotionListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  public PromotionListActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's field has
   * been cleared.
   */
  public View oneKeyView;

  @UiThread
  public PromotionListActivity_ViewBinding(PromotionListActivity target) {
    // Uses the whole window's view tree as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionListActivity_ViewBinding(final PromotionListActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_list_titleView, "field 'titleView'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_list_Recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_list_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_list_hint, "field 'mHint'", TextView.class);
    // The view is looked up once as a plain View so it can serve both the field cast and the click
    // listener. A missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.activity_list_onekey, "field 'activityListOnekey' and method 'onViewClick'");
    target.activityListOnekey = Utils.castView(view, R.id.activity_list_onekey, "field 'activityListOnekey'", TextView.class);
    oneKeyView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.titleView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mHint = null;
    target.activityListOnekey = null;

    oneKeyView.setOnClickListener(null);
    oneKeyView = null;
  }
}
