/*
 * Binds a PickupFinishActivity's title bar and three TextViews from a root view and routes clicks
 * on the finish text and the title bar's left icon to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * click listeners, and may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PickupFinishActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  public PickupFinishActivity target;

  /**
   * Kept only so unbind can detach the click listener; the target's activityPickFinish field
   * refers to the same view, cast to TextView.
   */
  public View viewActivityPickFinish;

  public View viewTitleBarLeftIm;

  @UiThread
  public PickupFinishActivity_ViewBinding(PickupFinishActivity target) {
    // Views are looked up under the decor view, so the layout must already be set through
    // setContentView when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupFinishActivity_ViewBinding(final PickupFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.activityPickAmount = Utils.findRequiredViewAsType(source, R.id.activity_pick_amount, "field 'activityPickAmount'", TextView.class);
    target.activityPickOrder = Utils.findRequiredViewAsType(source, R.id.activity_pick_order, "field 'activityPickOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_pick_finish, "field 'activityPickFinish' and method 'onViewClicked'");
    target.activityPickFinish = Utils.castView(view, R.id.activity_pick_finish, "field 'activityPickFinish'", TextView.class);
    viewActivityPickFinish = view;
    // The debouncing listener ignores a second click until the first has been handled, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left icon gets no field, only a listener, and both listeners call the same
    // onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    viewTitleBarLeftIm = view;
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
    PickupFinishActivity target = this.target;
    // The first call sets target to null, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.activityPickAmount = null;
    target.activityPickOrder = null;
    target.activityPickFinish = null;

    // Removing the listeners drops their references to the activity held through the final target
    // captured by the anonymous classes.
    viewActivityPickFinish.setOnClickListener(null);
    viewActivityPickFinish = null;
    viewTitleBarLeftIm.setOnClickListener(null);
    viewTitleBarLeftIm = null;
  }
}
