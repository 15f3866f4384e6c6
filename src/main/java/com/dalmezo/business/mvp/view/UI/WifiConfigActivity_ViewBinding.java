/*
 * Looks up WifiConfigActivity's router list and progress bar from its layout and assigns them to
 * its fields; unbind nulls both and throws if called a second time. Each lookup throws when the id
 * is missing or the view has the wrong type.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WifiConfigActivity_ViewBinding implements Unbinder {
  public WifiConfigActivity target;

  @UiThread
  public WifiConfigActivity_ViewBinding(WifiConfigActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiConfigActivity_ViewBinding(WifiConfigActivity target, View source) {
    this.target = target;

    target.rvRouter = Utils.findRequiredViewAsType(source, R.id.activity_blue_tooth_list, "field 'rvRouter'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_blue_tooth_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRouter = null;
    target.progressBar = null;
  }
}
