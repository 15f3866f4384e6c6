/*
 * Copies MainActivity's frame, tab view and toast text view from a view hierarchy into its fields
 * by ID, and nulls them again on unbind.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TabView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has another type; the quoted text names the field in
    // that error.
    target.activityMainFrame = Utils.findRequiredViewAsType(source, R.id.activity_main_frame, "field 'activityMainFrame'", FrameLayout.class);
    target.activityMainTabView = Utils.findRequiredViewAsType(source, R.id.activity_main_tabView, "field 'activityMainTabView'", TabView.class);
    target.mainToast = Utils.findRequiredViewAsType(source, R.id.activity_main_toast, "field 'mainToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMainFrame = null;
    target.activityMainTabView = null;
    target.mainToast = null;
  }
}
