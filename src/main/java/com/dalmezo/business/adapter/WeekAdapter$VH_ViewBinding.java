/*
 * Binds the single text view of a WeekAdapter.VH row and clears it on unbind, which throws if run
 * a second time. Clicks are set up by the holder itself, so this class handles no listener.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class WeekAdapter$VH_ViewBinding implements Unbinder {
  public WeekAdapter.VH target;

  @UiThread
  public WeekAdapter$VH_ViewBinding(WeekAdapter.VH target, View source) {
    this.target = target;

    target.itemTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_time_textView, "field 'itemTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTimeTextView = null;
  }
}
