/*
 * Looks up the classify screen's views in a given root, stores them in the activity's fields, and
 * routes clicks on the cancel, new and title-bar back views to the activity's onViewClicked. The
 * constructor does all the binding in one pass, and unbind reverses it. The three click views are
 * kept in fields only so unbind can detach their listeners. Binding needs the layout to be set
 * already, and unbind may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ClassifyActivity_ViewBinding implements Unbinder {
  public ClassifyActivity target;

  public View sortCancelView;

  public View sortNewView;

  public View leftBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    target.activityClassifyTitle = Utils.findRequiredViewAsType(source, R.id.activity_classify_title, "field 'activityClassifyTitle'", TitleBarView.class);
    View view;
    // A required lookup throws with the quoted description in its message when the id is absent,
    // and castView throws when the view is not of the given type.
    view = Utils.findRequiredView(source, R.id.activity_classify_sort_cancel, "field 'sortCancel' and method 'onViewClicked'");
    target.sortCancel = Utils.castView(view, R.id.activity_classify_sort_cancel, "field 'sortCancel'", TextView.class);
    sortCancelView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so one burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_classify_sort_new, "field 'sortNew' and method 'onViewClicked'");
    target.sortNew = Utils.castView(view, R.id.activity_classify_sort_new, "field 'sortNew'", TextView.class);
    sortNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityClassifyBottom = Utils.findRequiredViewAsType(source, R.id.activity_classify_bottom, "field 'activityClassifyBottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_classify_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.hints = Utils.findRequiredViewAsType(source, R.id.activity_select_product_hints, "field 'hints'", TextView.class);
    // The back icon is only wired to onViewClicked; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityClassifyTitle = null;
    target.sortCancel = null;
    target.sortNew = null;
    target.activityClassifyBottom = null;
    target.mRecyclerView = null;
    target.hints = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // classes.
    sortCancelView.setOnClickListener(null);
    sortCancelView = null;
    sortNewView.setOnClickListener(null);
    sortNewView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
