/*
 * Connects ReturnActivity's view fields to the views with matching ids, after the parent binding
 * has bound the inherited views, and routes clicks on the two date fields to onViewClicked. Each
 * lookup fails with an exception if the view is missing or has another type. unbind undoes this:
 * it nulls the fields, removes the date click listeners and then releases the parent's bindings.
 * It may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.mvp.base.FunctionActivity_ViewBinding;
import com.dalmezo.business.views.NewItemView;

public class ReturnActivity_ViewBinding extends FunctionActivity_ViewBinding {

  public ReturnActivity target;

  public View startTimeView;

  public View endTimeView;

  @UiThread
  public ReturnActivity_ViewBinding(ReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnActivity_ViewBinding(ReturnActivity target, View source) {
    super(target, source);

    this.target = target;

    target.validRG = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_return_valid, "field 'validRG'", NewItemView.class);
    target.conditionED = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_condition, "field 'conditionED'", NewItemView.class);
    target.couponPriceED = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_return_coupon_price, "field 'couponPriceED'", NewItemView.class);
    target.couponConditionED = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_return_coupon_condition, "field 'couponConditionED'", NewItemView.class);
    target.timeTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_type, "field 'timeTypeRG'", NewItemView.class);
    // The start and end date views are kept in fields so unbind can remove their click listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_time_title_start_time, "field 'startTimeTV' and method 'onViewClicked'");
    target.startTimeTV = Utils.castView(view, R.id.layout_time_title_start_time, "field 'startTimeTV'", NewItemView.class);
    startTimeView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_title_end_time, "field 'endTimeTV' and method 'onViewClicked'");
    target.endTimeTV = Utils.castView(view, R.id.layout_time_title_end_time, "field 'endTimeTV'", NewItemView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_layout, "field 'timeLayout'", LinearLayout.class);
    target.cellPrice = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_return_cell_price, "field 'cellPrice'", NewItemView.class);
    target.couponConditionRb = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_return_coupon_rb, "field 'couponConditionRb'", NewItemView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, so the bindings are released once.
    ReturnActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.validRG = null;
    target.conditionED = null;
    target.couponPriceED = null;
    target.couponConditionED = null;
    target.timeTypeRG = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.timeLayout = null;
    target.cellPrice = null;
    target.couponConditionRb = null;

    // Removing the listeners drops the anonymous handlers that hold a reference to target.
    startTimeView.setOnClickListener(null);
    startTimeView = null;

    endTimeView.setOnClickListener(null);
    endTimeView = null;

    // The parent releases its own bindings last.
    super.unbind();
  }
}
