/*
 * Connects a SelectProduct2Activity to its layout by finding each required view under a root view,
 * storing it in the activity's fields, and wiring click handling for the confirm, sort and delete
 * views. The constructor does all lookups and listener setup at once, and unbind later reverses it
 * by nulling those fields and detaching the listeners. The three clickable views are kept in this
 * object's own fields because unbind needs them after the activity's references are cleared.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SelectProduct2Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  public SelectProduct2Activity target;

  /**
   * Raw view whose click listener unbind removes; the same pattern holds for sortView and
   * deleteView.
   */
  public View confirmView;

  public View sortView;

  public View deleteView;

  @UiThread
  public SelectProduct2Activity_ViewBinding(SelectProduct2Activity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProduct2Activity_ViewBinding(final SelectProduct2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TitleBarView, and the quoted text names the
    // field in that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_titleView, "field 'titleBarView'", TitleBarView.class);
    target.hints = Utils.findRequiredViewAsType(source, R.id.activity_select_product_hints, "field 'hints'", TextView.class);
    target.selectCountTv = Utils.findRequiredViewAsType(source, R.id.activity_select_type_selectCount, "field 'selectCountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View first so the same reference can take a listener after castView
    // types it for the field.
    view = Utils.findRequiredView(source, R.id.activity_select_product_confirm, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.activity_select_product_confirm, "field 'confirmTv'", TextView.class);
    confirmView = view;
    // The debouncing listener drops clicks that arrive too soon after one it just handled, which
    // prevents double submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share onViewClicked, which must tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_select_product_sort, "field 'sortTv' and method 'onViewClicked'");
    target.sortTv = Utils.castView(view, R.id.activity_select_product_sort, "field 'sortTv'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.activity_select_product_type_recyclerView, "field 'typeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_promotion_delete, "field 'selectDel' and method 'onViewClicked'");
    target.selectDel = Utils.castView(view, R.id.activity_promotion_delete, "field 'selectDel'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabSubLayout = Utils.findRequiredViewAsType(source, R.id.activity_select_tab_sub, "field 'mTabSubLayout'", TabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_select_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProduct2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of running
    // twice.
    this.target = null;

    target.titleBarView = null;
    target.hints = null;
    target.selectCountTv = null;
    target.mRecyclerView = null;
    target.confirmTv = null;
    target.sortTv = null;
    target.typeRecycler = null;
    target.selectDel = null;
    target.mTabSubLayout = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners that capture target.
    confirmView.setOnClickListener(null);
    confirmView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
