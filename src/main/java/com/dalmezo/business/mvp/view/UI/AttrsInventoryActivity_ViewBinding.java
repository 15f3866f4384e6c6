/*
 * Connects an AttrsInventoryActivity to its layout. It finds the recycler view, product header
 * views, save button and search field by id, stores them in the activity's fields, and makes the
 * save button call onViewClicked through a debounced listener. unbind clears every field and the
 * listener, and throws if the binding was already cleared.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AttrsInventoryActivity_ViewBinding implements Unbinder {
  public AttrsInventoryActivity activity;

  /**
   * Kept so that unbind can detach the listener from the same save view.
   */
  public View saveButtonView;

  @UiThread
  public AttrsInventoryActivity_ViewBinding(AttrsInventoryActivity activity) {
    // Searches the whole window content, so the layout must be set before this constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AttrsInventoryActivity_ViewBinding(AttrsInventoryActivity activity, View source) {
    this.activity = activity;
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_attrs_inventory_rv, "field 'mRecyclerView'", RecyclerView.class);
    activity.swapGoodsPic = Utils.findRequiredViewAsType(source, R.id.swap_goods_pic, "field 'swapGoodsPic'", RoundedImageView.class);
    activity.swapGoodsName = Utils.findRequiredViewAsType(source, R.id.swap_goods_name, "field 'swapGoodsName'", TextView.class);
    activity.swapGoodsSymbol = Utils.findRequiredViewAsType(source, R.id.swap_goods_symbol, "field 'swapGoodsSymbol'", TextView.class);
    activity.swapGoodsPrice = Utils.findRequiredViewAsType(source, R.id.swap_goods_price, "field 'swapGoodsPrice'", TextView.class);
    // The save view is looked up once and used both for the field and for the click listener;
    // castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.base_activity_save, "field 'baseActivitySave' and method 'onViewClicked'");
    activity.baseActivitySave = Utils.castView(view, R.id.base_activity_save, "field 'baseActivitySave'", TextView.class);
    saveButtonView = view;
    // Debouncing drops clicks that come in quick succession, which helps keep a fast double tap
    // from sending the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
    activity.activityAttrsQuery = Utils.findRequiredViewAsType(source, R.id.activity_attrs_query, "field 'activityAttrsQuery'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttrsInventoryActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this first makes a repeated unbind throw instead of running again.
    this.activity = null;

    activity.mRecyclerView = null;
    activity.swapGoodsPic = null;
    activity.swapGoodsName = null;
    activity.swapGoodsSymbol = null;
    activity.swapGoodsPrice = null;
    activity.baseActivitySave = null;
    activity.activityAttrsQuery = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
