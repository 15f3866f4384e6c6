/*
 * Connects GroupManagerFragment's fields to the views with matching ids and routes taps on five
 * views to onClicks through debouncing listeners. unbind clears the fields and detaches every
 * listener.
 */
package com.dalmezo.business.mvp.view.UI;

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

public class GroupManagerFragment_ViewBinding implements Unbinder {
  public GroupManagerFragment target;

  /**
   * The binding keeps its own references to the clickable views because three of them have no
   * field in the fragment, and unbind needs all five to detach their listeners.
   */
  public View statueView;

  public View telView;

  public View inputVerifyView;

  public View scanVerifyView;

  public View takeNotesView;

  @UiThread
  public GroupManagerFragment_ViewBinding(final GroupManagerFragment target, View source) {
    this.target = target;

    View view;
    target.groupRv = Utils.findRequiredViewAsType(source, R.id.fragment_group_rv, "field 'groupRv'", RecyclerView.class);
    // The status view is both a bound field and a click source, so it is looked up once, cast to
    // TextView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_group_statue, "field 'statueTv' and method 'onClicks'");
    target.statueTv = Utils.castView(view, R.id.fragment_group_statue, "field 'statueTv'", TextView.class);
    statueView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap opens
    // one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_group_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.groupBg = Utils.findRequiredView(source, R.id.fragment_group_bg, "field 'groupBg'");
    view = Utils.findRequiredView(source, R.id.fragment_group_tel, "field 'groupTel' and method 'onClicks'");
    target.groupTel = view;
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The input, scan and notes views are click-only and are kept solely in this binding's fields.
    view = Utils.findRequiredView(source, R.id.fragment_group_input_verify, "method 'onClicks'");
    inputVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_group_scan_verify, "method 'onClicks'");
    scanVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_group_take_notes, "method 'onClicks'");
    takeNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagerFragment target = this.target;
    // Like the list binding, this can run once only and throws on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRv = null;
    target.statueTv = null;
    target.mSmartRefreshLayout = null;
    target.groupBg = null;
    target.groupTel = null;

    // Listeners are detached through the stored references, then each reference is dropped so the
    // binding no longer holds the views.
    statueView.setOnClickListener(null);
    statueView = null;
    telView.setOnClickListener(null);
    telView = null;
    inputVerifyView.setOnClickListener(null);
    inputVerifyView = null;
    scanVerifyView.setOnClickListener(null);
    scanVerifyView = null;
    takeNotesView.setOnClickListener(null);
    takeNotesView = null;
  }
}
