/*
 * Connects FunctionActivity's view fields to the views with matching ids and wires the save and
 * delete taps to onViewClickFun. Views are looked up under a source view, by default the window's
 * decor view. Each required lookup throws when its id is missing or the view has the wrong type.
 * The two tapped views are kept in fields so unbind can detach their listeners. unbind then clears
 * every field it set, after which this binding cannot be used again.
 */
package com.dalmezo.business.mvp.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class FunctionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  public FunctionActivity target;

  /**
   * Save view, kept only so unbind can remove its listener.
   */
  public View view7f0902cf;

  /**
   * Delete view, kept for the same reason as the save view.
   */
  public View view7f0902c8;

  @UiThread
  public FunctionActivity_ViewBinding(FunctionActivity target) {
    // Searching from the decor view covers the whole window, including content added to it before
    // this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionActivity_ViewBinding(final FunctionActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.base_activity_titleView, "field 'titleBarView'", TitleBarView.class);
    target.baseScrollViewInner = Utils.findRequiredViewAsType(source, R.id.base_activity_nestedScrollView_inner, "field 'baseScrollViewInner'", LinearLayout.class);
    target.baseActivityNestedScrollView = Utils.findRequiredViewAsType(source, R.id.base_activity_nestedScrollView, "field 'baseActivityNestedScrollView'", NestedScrollView.class);
    target.baseRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_activity_recyclerView, "field 'baseRecyclerView'", RecyclerView.class);
    target.baseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_activity_refreshLayout, "field 'baseRefreshLayout'", SmartRefreshLayout.class);
    target.baseHint = Utils.findRequiredViewAsType(source, R.id.base_activity_hint, "field 'baseHint'", TextView.class);
    target.baseActivityRecyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.base_activity_recyclerView_layout, "field 'baseActivityRecyclerViewLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so castView only checks the type of
    // the view already found.
    view = Utils.findRequiredView(source, R.id.base_activity_save, "field 'baseActivitySave' and method 'onViewClickFun'");
    target.baseActivitySave = Utils.castView(view, R.id.base_activity_save, "field 'baseActivitySave'", TextView.class);
    view7f0902cf = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches
    // onViewClickFun once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickFun(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_activity_delete, "field 'baseDeleteTV' and method 'onViewClickFun'");
    target.baseDeleteTV = Utils.castView(view, R.id.base_activity_delete, "field 'baseDeleteTV'", TextView.class);
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickFun(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails at the check above.
    this.target = null;

    target.titleBarView = null;
    target.baseScrollViewInner = null;
    target.baseActivityNestedScrollView = null;
    target.baseRecyclerView = null;
    target.baseRefreshLayout = null;
    target.baseHint = null;
    target.baseActivityRecyclerViewLayout = null;
    target.baseActivitySave = null;
    target.baseDeleteTV = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
  }
}
