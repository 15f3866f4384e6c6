/*
 * Attaches SearchGoods2Activity's views, looked up by id under a root view, to its public fields,
 * and sends clicks on the back icon and the search button to onViewClick. unbind sets every bound
 * field to null, removes both listeners and may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

public class SearchGoods2Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is caught.
   */
  public SearchGoods2Activity target;

  /**
   * Only the two clickable views are kept, because only they have listeners for unbind to remove.
   */
  public View activitySearchBackView;

  public View activitySearchBtnView;

  @UiThread
  public SearchGoods2Activity_ViewBinding(SearchGoods2Activity target) {
    // Looks up views under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoods2Activity_ViewBinding(final SearchGoods2Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, with a message naming the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.activity_search_back, "field 'activitySearchBack' and method 'onViewClick'");
    target.activitySearchBack = Utils.castView(view, R.id.activity_search_back, "field 'activitySearchBack'", ImageView.class);
    activitySearchBackView = view;
    // The debouncing listener ignores a click that comes while an earlier debounced click is still
    // being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_btn, "field 'activitySearchBtn' and method 'onViewClick'");
    target.activitySearchBtn = Utils.castView(view, R.id.activity_search_btn, "field 'activitySearchBtn'", TextView.class);
    activitySearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining views only fill fields; none of them gets a click listener here.
    target.activitySearchCancel = Utils.findRequiredViewAsType(source, R.id.activity_search_cancel, "field 'activitySearchCancel'", ImageView.class);
    target.activitySearchEdit = Utils.findRequiredViewAsType(source, R.id.activity_search_edit, "field 'activitySearchEdit'", EditText.class);
    target.activitySearchTitle = Utils.findRequiredViewAsType(source, R.id.activity_search_title, "field 'activitySearchTitle'", CardView.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.activity_search_frame, "field 'productRecycler'", RecyclerView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_order_hint, "field 'mHint'", TextView.class);
    target.fragmentOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_refreshLayout, "field 'fragmentOrderRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoods2Activity target = this.target;
    // Unbinding twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySearchBack = null;
    target.activitySearchBtn = null;
    target.activitySearchCancel = null;
    target.activitySearchEdit = null;
    target.activitySearchTitle = null;
    target.productRecycler = null;
    target.mHint = null;
    target.fragmentOrderRefreshLayout = null;

    // Detaching the listeners stops later clicks from calling onViewClick after the fields are
    // cleared.
    activitySearchBackView.setOnClickListener(null);
    activitySearchBackView = null;
    activitySearchBtnView.setOnClickListener(null);
    activitySearchBtnView = null;
  }
}
