/*
 * Connects MenuClassifyActivity to its layout. The annotated views are looked up by id and cast,
 * and three views, sort_cancel, sort_new and title_bar_left_im, call onViewClicked when clicked.
 * The left image has no field in the activity and is held only in backView so that its listener
 * can be cleared. unbind runs once, nulling the activity's fields and removing all three
 * listeners.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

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

public class MenuClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second call finds it null and throws.
   */
  public MenuClassifyActivity target;

  public View sortCancelView;

  public View sortNewView;

  public View backView;

  @UiThread
  public MenuClassifyActivity_ViewBinding(MenuClassifyActivity target) {
    // Searches the whole decor view, so any id in the window can be bound, including
    // title_bar_left_im, which has no field of its own.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuClassifyActivity_ViewBinding(final MenuClassifyActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_classify_title, "field 'titleBarView'", TitleBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_classify_sort_cancel, "field 'sortCancel' and method 'onViewClicked'");
    target.sortCancel = Utils.castView(view, R.id.activity_classify_sort_cancel, "field 'sortCancel'", TextView.class);
    sortCancelView = view;
    // The debouncing listener drops rapid repeat taps, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_classify_sort_new, "field 'sortNew' and method 'onViewClicked'");
    target.sortNew = Utils.castView(view, R.id.activity_classify_sort_new, "field 'sortNew'", TextView.class);
    sortNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityClassifyBottom = Utils.findRequiredViewAsType(source, R.id.activity_classify_bottom, "field 'activityClassifyBottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_classify_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.hints = Utils.findRequiredViewAsType(source, R.id.activity_select_product_hints, "field 'hints'", TextView.class);
    // Only the click is bound for this id; the view itself is kept in backView for unbind.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.sortCancel = null;
    target.sortNew = null;
    target.activityClassifyBottom = null;
    target.mRecyclerView = null;
    target.hints = null;

    // Listeners are removed before the references are dropped, so none of the three views can call
    // into the released activity.
    sortCancelView.setOnClickListener(null);
    sortCancelView = null;
    sortNewView.setOnClickListener(null);
    sortNewView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
