/*
 * Binds the title bar field and routes clicks on the confirm button to onViewClicked, keeping the
 * button so unbind can detach its listener. The one-argument constructor uses the activity's decor
 * view as the root to search.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class ReservationTimeActivity_ViewBinding implements Unbinder {
  public ReservationTimeActivity target;

  public View confirmView;

  @UiThread
  public ReservationTimeActivity_ViewBinding(ReservationTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationTimeActivity_ViewBinding(ReservationTimeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_create_product_titleView, "field 'titleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.activity_create_product_confirm, "method 'onViewClicked'");
    confirmView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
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
    ReservationTimeActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // click callback.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
