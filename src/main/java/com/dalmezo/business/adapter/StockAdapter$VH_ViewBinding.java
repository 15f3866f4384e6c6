/*
 * Connects a StockAdapter.VH holder to the views of one inflated row: the constructor looks up
 * eight views by resource id inside the source view and stores them in the holder's public fields,
 * and unbind nulls those fields again. The holder's view fields are usable only between
 * construction and unbind.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class StockAdapter$VH_ViewBinding implements Unbinder {
  public StockAdapter.VH target;

  @UiThread
  public StockAdapter$VH_ViewBinding(StockAdapter.VH target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butter Knife throw
    // during construction, and the quoted field name is the text used in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_specification_title, "field 'titleTv'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.item_specification_stock, "field 'stock'", NewItemView.class);
    target.dailyStock = Utils.findRequiredViewAsType(source, R.id.item_specification_dailyStock, "field 'dailyStock'", NewItemView.class);
    target.sellOutBtn = Utils.findRequiredViewAsType(source, R.id.item_specification_isSellOut, "field 'sellOutBtn'", SwitchButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.item_specification_radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.stockLayout = Utils.findRequiredView(source, R.id.item_specification_stock_layout, "field 'stockLayout'");
    target.specClick = Utils.findRequiredViewAsType(source, R.id.item_specification_click, "field 'specClick'", TextView.class);
    target.specPrice = Utils.findRequiredViewAsType(source, R.id.item_specification_price, "field 'specPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockAdapter.VH target = this.target;
    // Unbind can run only once; a second call finds target already null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.stock = null;
    target.dailyStock = null;
    target.sellOutBtn = null;
    target.mRadioGroup = null;
    target.stockLayout = null;
    target.specClick = null;
    target.specPrice = null;
  }
}
