/*
 * Fills the fragment's six annotated view fields by looking up each id in the inflated layout with
 * its expected type. unbind sets the same fields and the stored target back to null.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

public class ProductManagerFragment_ViewBinding implements Unbinder {
  public ProductManagerFragment target;

  @UiThread
  public ProductManagerFragment_ViewBinding(ProductManagerFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing or the view has
    // another type.
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_product_manager_type_recycler, "field 'typeRecycler'", RecyclerView.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_product_manager_product_recycler, "field 'productRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_product_manager_product_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_product_manager_product_hint, "field 'mHint'", TextView.class);
    target.fragmentProductTip = Utils.findRequiredViewAsType(source, R.id.fragment_product_tip, "field 'fragmentProductTip'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_product_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagerFragment target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so callbacks arriving later must not use
    // them.
    target.typeRecycler = null;
    target.productRecycler = null;
    target.mRefreshLayout = null;
    target.mHint = null;
    target.fragmentProductTip = null;
    target.mTabLayout = null;
  }
}
