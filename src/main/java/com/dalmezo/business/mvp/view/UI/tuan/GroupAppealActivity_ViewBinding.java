/*
 * Connects a GroupAppealActivity to the views of its layout and routes three of them back to the
 * activity's onClicked. The constructor looks up each required view by id under the given root and
 * stores it in the matching activity field, casting it where the field is typed. It then puts
 * debounced click listeners on the appeal-time, appeal-phone and title-bar back views. Those three
 * views are also kept here so that unbind can later remove their listeners. unbind is meant to run
 * once, and after it the activity's view fields are null.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GroupAppealActivity_ViewBinding implements Unbinder {
  public GroupAppealActivity target;

  public View viewAppealTel;

  public View viewAppealTime;

  public View viewTitleBarLeft;

  @UiThread
  public GroupAppealActivity_ViewBinding(GroupAppealActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAppealActivity_ViewBinding(final GroupAppealActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_appeal_rv, "field 'mRecyclerView'", RecyclerView.class);
    // One view backs both the appealTime field and a click handler, so it is found once without a
    // type, then cast, and kept in viewAppealTime for unbind.
    view = Utils.findRequiredView(source, R.id.activity_appeal_time, "field 'appealTime' and method 'onClicked'");
    target.appealTime = Utils.castView(view, R.id.activity_appeal_time, "field 'appealTime'", TextView.class);
    viewAppealTime = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches onClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarView'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.activity_order_hint, "field 'hintTv'", TextView.class);
    // The phone view has no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_appeal_tel, "method 'onClicked'");
    viewAppealTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onClicked'");
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAppealActivity target = this.target;
    // target is nulled on the first call, so a second unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.appealTime = null;
    target.mSmartRefreshLayout = null;
    target.titleBarView = null;
    target.hintTv = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    viewAppealTime.setOnClickListener(null);
    viewAppealTime = null;
    viewAppealTel.setOnClickListener(null);
    viewAppealTel = null;
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
