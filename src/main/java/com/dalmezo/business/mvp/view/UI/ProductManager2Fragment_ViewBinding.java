/*
 * Binds seven required views of the product manager fragment into the fragment's fields: two
 * RecyclerViews, a SmartRefreshLayout, two TextViews and two TabLayouts. unbind nulls them again.
 * There is no decor-view constructor, so the caller must pass the fragment's own inflated root,
 * and any missing id makes the constructor throw.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

public class ProductManager2Fragment_ViewBinding implements Unbinder {
  public ProductManager2Fragment target;

  /**
   * The source view must contain all seven ids. A failed lookup stops binding partway, leaving the
   * fields before it already set.
   */
  @UiThread
  public ProductManager2Fragment_ViewBinding(ProductManager2Fragment target, View source) {
    this.target = target;

    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_product_manager_type_recycler, "field 'typeRecycler'", RecyclerView.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_product_manager_product_recycler, "field 'productRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_product_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_product_manager_product_hint, "field 'mHint'", TextView.class);
    target.fragmentProductTip = Utils.findRequiredViewAsType(source, R.id.fragment_product_tip, "field 'fragmentProductTip'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_product_tab_type, "field 'mTabLayout'", TabLayout.class);
    target.mTabSubLayout = Utils.findRequiredViewAsType(source, R.id.fragment_product_tab_sub, "field 'mTabSubLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManager2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes unbind usable once; a second call throws above.
    this.target = null;

    target.typeRecycler = null;
    target.productRecycler = null;
    target.mRefreshLayout = null;
    target.mHint = null;
    target.fragmentProductTip = null;
    target.mTabLayout = null;
    target.mTabSubLayout = null;
  }
}
