package com.dalmezo.business.mvp.view.UI;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

/**
 * Binds the title bar, the list and the confirm button of TimeSelect2Activity.
 */
public class TimeSelect2Activity_ViewBinding implements Unbinder {
  public TimeSelect2Activity target;

  public View confirmView;

  @UiThread
  public TimeSelect2Activity_ViewBinding(TimeSelect2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSelect2Activity_ViewBinding(final TimeSelect2Activity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_time_select_titleView, "field 'titleView'", TitleBarView.class);
    target.durationRv = Utils.findRequiredViewAsType(source, R.id.activity_time_select_rv, "field 'durationRv'", RecyclerView.class);
    // Confirm has no field and is held only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.activity_time_select_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    TimeSelect2Activity target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.durationRv = null;

    // Detaching the listener stops the view from holding a reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
