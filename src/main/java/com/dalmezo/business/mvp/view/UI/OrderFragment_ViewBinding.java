/*
 * Looks up six views of the order list layout in the given source view and stores them in the
 * fragment's fields, then clears them again on unbind. The constructor must run after that layout
 * is inflated. Unbind may run only once per binding, because clearing target is what marks the
 * binding as done.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalmezo.business.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Hand-written in the form of the butterknife-compiler output (no annotation processor runs in this
 * build): binds the @BindView fields and @OnClick methods of OrderFragment.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  public OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when an id is missing
    // or the view has another type, so a layout mismatch shows up at bind time rather than as a
    // later null.
    target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_order_hint, "field 'mHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_Recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.bottom_view_refresh, "field 'mRefresh'", ImageView.class);
    target.mRefreshLl = Utils.findRequiredViewAsType(source, R.id.fragment_order_refresh_ll, "field 'mRefreshLl'", RelativeLayout.class);
    target.recyclerIndex = Utils.findRequiredViewAsType(source, R.id.fragment_order_Recycler_index, "field 'recyclerIndex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws instead of doing nothing, so double clean-ups are noticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its views without keeping them
    // alive.
    target.mHint = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRefresh = null;
    target.mRefreshLl = null;
    target.recyclerIndex = null;
  }
}
