/*
 * Finds each view the activity needs under a root view, stores them in the activity's fields, and
 * routes clicks on the two sort buttons to onViewClicked. unbind undoes all of this and may run
 * only once per binding.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class Classify2Activity_ViewBinding implements Unbinder {
  public Classify2Activity activity;

  public View sortCancelView;

  public View sortNewView;

  @UiThread
  public Classify2Activity_ViewBinding(Classify2Activity activity) {
    // Uses the window's decor view as the root to search.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Classify2Activity_ViewBinding(final Classify2Activity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in that message.
    activity.activityClassifyTitle = Utils.findRequiredViewAsType(source, R.id.activity_classify_title, "field 'activityClassifyTitle'", TitleBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_classify_sort_cancel, "field 'sortCancel' and method 'onViewClicked'");
    activity.sortCancel = Utils.castView(view, R.id.activity_classify_sort_cancel, "field 'sortCancel'", TextView.class);
    // Kept so that unbind can detach the listener later.
    sortCancelView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one another, so a
    // double tap does not save or open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_classify_sort_new, "field 'sortNew' and method 'onViewClicked'");
    activity.sortNew = Utils.castView(view, R.id.activity_classify_sort_new, "field 'sortNew'", TextView.class);
    sortNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.activityClassifyBottom = Utils.findRequiredViewAsType(source, R.id.activity_classify_bottom, "field 'activityClassifyBottom'", LinearLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_classify_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.hints = Utils.findRequiredViewAsType(source, R.id.activity_select_product_hints, "field 'hints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Classify2Activity activity = this.activity;
    // A second unbind finds activity already null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.activityClassifyTitle = null;
    activity.sortCancel = null;
    activity.sortNew = null;
    activity.activityClassifyBottom = null;
    activity.mRecyclerView = null;
    activity.hints = null;

    // Removing the listeners drops their reference to the activity.
    sortCancelView.setOnClickListener(null);
    sortCancelView = null;
    sortNewView.setOnClickListener(null);
    sortNewView = null;
  }
}
