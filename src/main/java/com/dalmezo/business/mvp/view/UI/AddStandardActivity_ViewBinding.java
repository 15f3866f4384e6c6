/*
 * Wires AddStandardActivity to its layout: each bound field is looked up in a root view, and the
 * delete and confirm buttons route clicks to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. unbind undoes all of this and may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AddStandardActivity_ViewBinding implements Unbinder {
  public AddStandardActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  public View deleteView;
  public View confirmView;

  @UiThread
  public AddStandardActivity_ViewBinding(AddStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStandardActivity_ViewBinding(final AddStandardActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing from the layout or has the wrong
    // type, naming the field in the message.
    target.includeStandardName = Utils.findRequiredViewAsType(source, R.id.include_standard_standard, "field 'includeStandardName'", NewItemView.class);
    target.includeStandardPrice = Utils.findRequiredViewAsType(source, R.id.include_standard_price, "field 'includeStandardPrice'", NewItemView.class);
    target.includeStandardWeight = Utils.findRequiredViewAsType(source, R.id.include_standard_weight, "field 'includeStandardWeight'", NewItemView.class);
    target.includeStandardDailyStock = Utils.findRequiredViewAsType(source, R.id.include_standard_dailyStock, "field 'includeStandardDailyStock'", NewItemView.class);
    target.includeStandardDailyStockEnter = Utils.findRequiredViewAsType(source, R.id.include_standard_dailyStock_enter, "field 'includeStandardDailyStockEnter'", NewItemView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.include_standard_title, "field 'titleBarView'", TitleBarView.class);
    View view;
    // The delete view is both a field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.include_standard_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = view;
    deleteView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.packFeeView = Utils.findRequiredViewAsType(source, R.id.include_high_class_item_packFee, "field 'packFeeView'", NewItemView.class);
    target.goodBarcode = Utils.findRequiredViewAsType(source, R.id.include_class_good_barcode, "field 'goodBarcode'", NewItemView.class);
    // Confirm has no field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.include_standard_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStandardActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeStandardName = null;
    target.includeStandardPrice = null;
    target.includeStandardWeight = null;
    target.includeStandardDailyStock = null;
    target.includeStandardDailyStockEnter = null;
    target.titleBarView = null;
    target.delete = null;
    target.packFeeView = null;
    target.goodBarcode = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
