/*
 * Connects MenuClassify2Activity to its layout. Each annotated field is looked up by id under a
 * source view and cast, and the two bottom buttons get click listeners that call onViewClicked.
 * The constructor does all the binding. unbind reverses it exactly once, clearing the fields and
 * listeners so the views no longer reach the activity.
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

public class MenuClassify2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public MenuClassify2Activity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field for the same view is
   * cleared separately.
   */
  public View sortCancelView;

  public View sortNewView;

  @UiThread
  public MenuClassify2Activity_ViewBinding(MenuClassify2Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuClassify2Activity_ViewBinding(final MenuClassify2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_classify_title, "field 'titleBarView'", TitleBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_classify_sort_cancel, "field 'sortCancel' and method 'onViewClicked'");
    target.sortCancel = Utils.castView(view, R.id.activity_classify_sort_cancel, "field 'sortCancel'", TextView.class);
    sortCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // save leads to a single onViewClicked call.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuClassify2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.sortCancel = null;
    target.sortNew = null;
    target.activityClassifyBottom = null;
    target.mRecyclerView = null;
    target.hints = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    sortCancelView.setOnClickListener(null);
    sortCancelView = null;
    sortNewView.setOnClickListener(null);
    sortNewView = null;
  }
}
