/*
 * Fills ReturnRuleDialog's four NewItemView fields from the layout and attaches debounced
 * listeners to the cancel and confirm views. Both are routed to onViewClicked, which tells them
 * apart by id. unbind may run only once: it nulls the four fields, then detaches and drops the two
 * stored button views.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

public class ReturnRuleDialog_ViewBinding implements Unbinder {
  public ReturnRuleDialog target;

  /**
   * The button views are stored only so that unbind can detach their listeners; the dialog holds
   * no field for them.
   */
  public View cancelView;

  public View confirmView;

  @UiThread
  public ReturnRuleDialog_ViewBinding(ReturnRuleDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the id to be present and the view to be a NewItemView; otherwise binding
    // fails for that field.
    target.coditionED = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_condition, "field 'coditionED'", NewItemView.class);
    target.couponPriceED = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_return_coupon_price, "field 'couponPriceED'", NewItemView.class);
    target.dialogReturnRuleReturnCouponCondition = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_return_coupon_condition, "field 'dialogReturnRuleReturnCouponCondition'", NewItemView.class);
    target.dialogReturnRuleReturnValid = Utils.findRequiredViewAsType(source, R.id.dialog_return_rule_return_valid, "field 'dialogReturnRuleReturnValid'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.dialog_return_rule_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_return_rule_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRuleDialog target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coditionED = null;
    target.couponPriceED = null;
    target.dialogReturnRuleReturnCouponCondition = null;
    target.dialogReturnRuleReturnValid = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
