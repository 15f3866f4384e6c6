/*
 * Connects SpecInventoryActivity's title bar, goods header views, spec list and save button to its
 * fields by resource id, and sends save clicks to the no-argument onViewClicked. unbind clears
 * those fields and the save listener, and it throws if called a second time.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class SpecInventoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which relies on null to detect a repeated call.
   */
  public SpecInventoryActivity activity;

  /**
   * Kept so unbind can remove the save button's listener.
   */
  public View saveView;

  @UiThread
  public SpecInventoryActivity_ViewBinding(SpecInventoryActivity activity) {
    // The decor view is the lookup root, so the layout must already be set on the window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SpecInventoryActivity_ViewBinding(final SpecInventoryActivity activity, View source) {
    this.activity = activity;

    activity.baseActivityTitleView = Utils.findRequiredViewAsType(source, R.id.base_activity_titleView, "field 'baseActivityTitleView'", TitleBarView.class);
    activity.swapGoodsPic = Utils.findRequiredViewAsType(source, R.id.swap_goods_pic, "field 'swapGoodsPic'", RoundedImageView.class);
    activity.swapGoodsName = Utils.findRequiredViewAsType(source, R.id.swap_goods_name, "field 'swapGoodsName'", TextView.class);
    activity.swapGoodsSymbol = Utils.findRequiredViewAsType(source, R.id.swap_goods_symbol, "field 'swapGoodsSymbol'", TextView.class);
    activity.swapGoodsPrice = Utils.findRequiredViewAsType(source, R.id.swap_goods_price, "field 'swapGoodsPrice'", TextView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_spec_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.base_activity_save, "field 'baseActivitySave' and method 'onViewClicked'");
    activity.baseActivitySave = Utils.castView(view, R.id.base_activity_save, "field 'baseActivitySave'", TextView.class);
    saveView = view;
    // The save button is the only view given a listener, and its debounced click calls
    // onViewClicked, which validates and then submits stock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecInventoryActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields are cleared, so any later unbind reaches the exception above.
    this.activity = null;

    activity.baseActivityTitleView = null;
    activity.swapGoodsPic = null;
    activity.swapGoodsName = null;
    activity.swapGoodsSymbol = null;
    activity.swapGoodsPrice = null;
    activity.mRecyclerView = null;
    activity.baseActivitySave = null;

    // The listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
