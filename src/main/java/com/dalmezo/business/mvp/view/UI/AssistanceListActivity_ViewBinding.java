/*
 * Connects an AssistanceListActivity to its layout by finding the title bar, recycler view,
 * refresh layout and hint text by id and storing them in the activity's fields. unbind clears them
 * again and throws if called a second time. No click listeners are set here, so unbind only has
 * fields to null.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AssistanceListActivity_ViewBinding implements Unbinder {
  public AssistanceListActivity activity;

  @UiThread
  public AssistanceListActivity_ViewBinding(AssistanceListActivity activity) {
    // Searches the whole window content, so setContentView must come before this constructor.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AssistanceListActivity_ViewBinding(AssistanceListActivity activity, View source) {
    this.activity = activity;
    // A missing or wrongly typed view throws here with the field name in the message.
    activity.titleBarView = Utils.findRequiredViewAsType(source, R.id.base_activity_titleView, "field 'titleBarView'", TitleBarView.class);
    activity.baseRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_activity_recyclerView, "field 'baseRecyclerView'", RecyclerView.class);
    activity.baseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_activity_refreshLayout, "field 'baseRefreshLayout'", SmartRefreshLayout.class);
    activity.baseHint = Utils.findRequiredViewAsType(source, R.id.base_activity_hint, "field 'baseHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistanceListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this first is what makes a second unbind reach the exception above.
    this.activity = null;

    activity.titleBarView = null;
    activity.baseRecyclerView = null;
    activity.baseRefreshLayout = null;
    activity.baseHint = null;
  }
}
