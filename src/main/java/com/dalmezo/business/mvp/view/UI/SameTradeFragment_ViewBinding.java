/*
 * Fills SameTradeFragment's seven view fields from a given root view and clears them on unbind.
 * Each lookup requires a view of the declared type under its id and fails otherwise. No click
 * listeners are attached, so unbind only needs to null the fields. A second unbind throws, and any
 * override must call this one.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class SameTradeFragment_ViewBinding implements Unbinder {
  public SameTradeFragment target;

  @UiThread
  public SameTradeFragment_ViewBinding(SameTradeFragment target, View source) {
    // The target is kept so unbind can reach the fields and can detect a second call.
    this.target = target;

    target.fragmentSameTradeTab = Utils.findRequiredViewAsType(source, R.id.fragment_same_trade_tab, "field 'fragmentSameTradeTab'", RecyclerView.class);
    target.layoutBusinessSelfIcon = Utils.findRequiredViewAsType(source, R.id.layout_business_self_icon, "field 'layoutBusinessSelfIcon'", ImageView.class);
    target.layoutBusinessSelfName = Utils.findRequiredViewAsType(source, R.id.layout_business_self_name, "field 'layoutBusinessSelfName'", TextView.class);
    target.layoutBusinessSelfPostPosition = Utils.findRequiredViewAsType(source, R.id.layout_business_self_post_position, "field 'layoutBusinessSelfPostPosition'", TextView.class);
    target.layoutBusinessSelfLayout = Utils.findRequiredViewAsType(source, R.id.layout_business_self_layout, "field 'layoutBusinessSelfLayout'", RelativeLayout.class);
    target.fragmentSameTradeDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_same_trade_data_recyclerView, "field 'fragmentSameTradeDataRecyclerView'", RecyclerView.class);
    target.fragmentSameTradeDataHint = Utils.findRequiredViewAsType(source, R.id.fragment_same_trade_data_hint, "field 'fragmentSameTradeDataHint'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SameTradeFragment target = this.target;
    // A cleared target means unbind already ran, so the bindings are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views.
    target.fragmentSameTradeTab = null;
    target.layoutBusinessSelfIcon = null;
    target.layoutBusinessSelfName = null;
    target.layoutBusinessSelfPostPosition = null;
    target.layoutBusinessSelfLayout = null;
    target.fragmentSameTradeDataRecyclerView = null;
    target.fragmentSameTradeDataHint = null;
  }
}
