/*
 * Wires the views of a SortProduct2Activity layout into that activity's fields and sends clicks on
 * the confirm, sort and delete views to its onViewClicked(View), then undoes all of it in unbind.
 * The constructor looks up each view by resource id under the source view, and a missing or
 * wrongly typed view fails at once with a message built from the given field description.
 * References to the three clickable views are kept here so unbind can detach their listeners.
 * unbind may run only once, and a second call throws.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class SortProduct2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that bindings were
   * already cleared.
   */
  public SortProduct2Activity activity;

  /**
   * These three fields are held only so unbind can remove the click listeners it set.
   */
  public View confirmView;
  public View sortView;
  public View deleteView;

  @UiThread
  public SortProduct2Activity_ViewBinding(SortProduct2Activity activity) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set for the ids to be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SortProduct2Activity_ViewBinding(final SortProduct2Activity activity, View source) {
    this.activity = activity;

    activity.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_titleView, "field 'titleBarView'", TitleBarView.class);
    activity.hints = Utils.findRequiredViewAsType(source, R.id.activity_select_product_hints, "field 'hints'", TextView.class);
    activity.selectCountTv = Utils.findRequiredViewAsType(source, R.id.activity_select_type_selectCount, "field 'selectCountTv'", TextView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the click method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.activity_select_product_confirm, "field 'confirmTv' and method 'onViewClicked'");
    activity.confirmTv = Utils.castView(view, R.id.activity_select_product_confirm, "field 'confirmTv'", TextView.class);
    confirmView = view;
    // All three listeners call the same onViewClicked, which must tell the buttons apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_select_product_sort, "field 'sortTv' and method 'onViewClicked'");
    activity.sortTv = Utils.castView(view, R.id.activity_select_product_sort, "field 'sortTv'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.typeRecycler = Utils.findRequiredViewAsType(source, R.id.activity_select_product_type_recyclerView, "field 'typeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_promotion_delete, "field 'selectDel' and method 'onViewClicked'");
    activity.selectDel = Utils.castView(view, R.id.activity_promotion_delete, "field 'selectDel'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mTabSubLayout = Utils.findRequiredViewAsType(source, R.id.activity_select_tab_sub, "field 'mTabSubLayout'", TabLayout.class);
    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_select_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // cleared below.
    SortProduct2Activity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleBarView = null;
    activity.hints = null;
    activity.selectCountTv = null;
    activity.mRecyclerView = null;
    activity.confirmTv = null;
    activity.sortTv = null;
    activity.typeRecycler = null;
    activity.selectDel = null;
    activity.mTabSubLayout = null;
    activity.mRefreshLayout = null;

    // Listeners are removed because each anonymous listener captures the activity, and leaving
    // them would keep it reachable from the views.
    confirmView.setOnClickListener(null);
    confirmView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
