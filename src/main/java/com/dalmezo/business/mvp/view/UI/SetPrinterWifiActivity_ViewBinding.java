/*
 * Binds the start button to SetPrinterWifiActivity's btnStart field and passes its clicks through
 * a debouncing listener to onClick. unbind clears the field and the listener, and it throws if
 * called after bindings are cleared.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class SetPrinterWifiActivity_ViewBinding implements Unbinder {
  public SetPrinterWifiActivity target;

  /**
   * Kept so unbind can remove the listener after it has nulled the activity's field.
   */
  public View startView;

  @UiThread
  public SetPrinterWifiActivity_ViewBinding(SetPrinterWifiActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPrinterWifiActivity_ViewBinding(final SetPrinterWifiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    startView = view;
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
    SetPrinterWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;

    startView.setOnClickListener(null);
    startView = null;
  }
}
