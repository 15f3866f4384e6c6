/*
 * Binds AlertActivity's hint and confirm views and routes confirm clicks to onClick through a
 * debounced listener. The root view defaults to the window's decor view. unbind clears both
 * fields, detaches the listener and may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AlertActivity_ViewBinding implements Unbinder {
  public AlertActivity target;

  public View confirmView;

  @UiThread
  public AlertActivity_ViewBinding(AlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertActivity_ViewBinding(final AlertActivity target, View source) {
    this.target = target;

    target.Hint = Utils.findRequiredViewAsType(source, R.id.activity_alert_hint, "field 'Hint'", TextView.class);
    // The confirm view is found once as a plain view for the listener, then castView checks that
    // it is a TextView for the field.
    View view = Utils.findRequiredView(source, R.id.activity_alert_confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.activity_alert_confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // Debouncing stops rapid repeat taps from starting OpenActivity more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertActivity target = this.target;
    // Throws on a second call, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Hint = null;
    target.confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
