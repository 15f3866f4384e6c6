/*
 * Binds PrinterListActivity's recycler view, progress bar, tip and hint views from a root view. No
 * listeners are set here, because the activity attaches the hint's click handler itself. unbind
 * nulls these four fields and throws if called twice.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PrinterListActivity_ViewBinding implements Unbinder {
  public PrinterListActivity target;

  @UiThread
  public PrinterListActivity_ViewBinding(PrinterListActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterListActivity_ViewBinding(PrinterListActivity target, View source) {
    this.target = target;

    // Each lookup throws with its description if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_blue_tooth_list, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_blue_tooth_progress, "field 'progressBar'", ProgressBar.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.activity_blue_tooth_tip, "field 'tip'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.activity_print_hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterListActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressBar = null;
    target.tip = null;
    target.hint = null;
  }
}
