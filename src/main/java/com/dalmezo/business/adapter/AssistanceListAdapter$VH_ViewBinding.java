/*
 * Connects a VH coupon row to its layout. Seven display text views are looked up by ID and cast to
 * TextView. Four action text views are stored on the holder and also kept in this object. Each
 * action view gets a debounced click listener that passes the tapped view to the holder's
 * onViewClicked(View), which tells them apart by ID. unbind nulls all eleven holder fields and
 * removes the four listeners, and a second call throws.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class AssistanceListAdapter$VH_ViewBinding implements Unbinder {
  public AssistanceListAdapter.VH target;

  /**
   * This field and the three below it keep the raw clickable views so unbind can remove their
   * listeners after the holder's fields are nulled.
   */
  public View shangxiajiaView;

  public View deleteView;

  public View editView;

  public View seeDataView;

  @UiThread
  public AssistanceListAdapter$VH_ViewBinding(final AssistanceListAdapter.VH target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is absent or the view is not a TextView, and the
    // quoted text names the field in the error.
    target.itemCouponPrice = Utils.findRequiredViewAsType(source, R.id.item_coupon_price, "field 'itemCouponPrice'", TextView.class);
    target.conditionTV = Utils.findRequiredViewAsType(source, R.id.item_coupon_condition, "field 'conditionTV'", TextView.class);
    target.stockTV = Utils.findRequiredViewAsType(source, R.id.item_coupon_spare_count, "field 'stockTV'", TextView.class);
    target.alreadyValueTV = Utils.findRequiredViewAsType(source, R.id.item_coupon_get_count, "field 'alreadyValueTV'", TextView.class);
    target.usedCountTV = Utils.findRequiredViewAsType(source, R.id.item_coupon_used_count, "field 'usedCountTV'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.item_coupon_status, "field 'status'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_coupon_date, "field 'date'", TextView.class);
    // Each action view is first fetched as a plain View to get the listener, then cast separately
    // for the typed holder field, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.item_coupon_shangxiajia, "field 'shangxiajiaTv' and method 'onViewClicked'");
    target.shangxiajiaTv = Utils.castView(view, R.id.item_coupon_shangxiajia, "field 'shangxiajiaTv'", TextView.class);
    shangxiajiaView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so one holder method can serve all four buttons by
        // checking its ID.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_coupon_delete, "field 'itemCouponDelete' and method 'onViewClicked'");
    target.itemCouponDelete = Utils.castView(view, R.id.item_coupon_delete, "field 'itemCouponDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_coupon_edit, "field 'itemCouponEdit' and method 'onViewClicked'");
    target.itemCouponEdit = Utils.castView(view, R.id.item_coupon_edit, "field 'itemCouponEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_see_data, "field 'itemSeeData' and method 'onViewClicked'");
    target.itemSeeData = Utils.castView(view, R.id.item_see_data, "field 'itemSeeData'", TextView.class);
    seeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistanceListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail the null check above.
    this.target = null;

    target.itemCouponPrice = null;
    target.conditionTV = null;
    target.stockTV = null;
    target.alreadyValueTV = null;
    target.usedCountTV = null;
    target.status = null;
    target.date = null;
    target.shangxiajiaTv = null;
    target.itemCouponDelete = null;
    target.itemCouponEdit = null;
    target.itemSeeData = null;

    // Listeners are removed through the kept references because the matching holder fields were
    // already nulled above.
    shangxiajiaView.setOnClickListener(null);
    shangxiajiaView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
    seeDataView.setOnClickListener(null);
    seeDataView = null;
  }
}
