/*
 * Connects RefundHandleActivity to its layout by finding each required id under a source view,
 * assigning the activity's fields, and routing clicks on the reason label and the confirm button
 * to onViewClicked. The one-argument constructor uses the activity's window decor view as the
 * source. unbind reverses the work and may run only once, since a second call throws.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RefundHandleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public RefundHandleActivity target;

  /**
   * Kept so unbind can remove this click listener after the target's fields are cleared.
   */
  public View viewActivityHandleReason;

  public View viewRefundHandleConfirm;

  @UiThread
  public RefundHandleActivity_ViewBinding(RefundHandleActivity target) {
    // The decor view is the root of the window, so every id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundHandleActivity_ViewBinding(final RefundHandleActivity target, View source) {
    this.target = target;

    target.activityHandleAllRb = Utils.findRequiredViewAsType(source, R.id.activity_handle_all_rb, "field 'activityHandleAllRb'", TextView.class);
    target.activityHandlePartRb = Utils.findRequiredViewAsType(source, R.id.activity_handle_part_rb, "field 'activityHandlePartRb'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_handle_reason, "field 'activityHandleReason' and method 'onViewClicked'");
    target.activityHandleReason = Utils.castView(view, R.id.activity_handle_reason, "field 'activityHandleReason'", TextView.class);
    viewActivityHandleReason = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // previous one. This keeps a quick double tap from opening the reason dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityHandleReasonEt = Utils.findRequiredViewAsType(source, R.id.activity_handle_reason_et, "field 'activityHandleReasonEt'", EditText.class);
    target.refundHandleGoods = Utils.findRequiredViewAsType(source, R.id.refund_handle_goods, "field 'refundHandleGoods'", TextView.class);
    target.refundHandleGoodsRv = Utils.findRequiredViewAsType(source, R.id.refund_handle_goods_rv, "field 'refundHandleGoodsRv'", RecyclerView.class);
    target.refundHandleGoodsAll = Utils.findRequiredViewAsType(source, R.id.refund_handle_goods_all, "field 'refundHandleGoodsAll'", TextView.class);
    target.refundHandleAmount = Utils.findRequiredViewAsType(source, R.id.refund_handle_amount, "field 'refundHandleAmount'", TextView.class);
    target.refundHandleAmountMoney = Utils.findRequiredViewAsType(source, R.id.refund_handle_amount_money, "field 'refundHandleAmountMoney'", TextView.class);
    target.refundHandleTack = Utils.findRequiredViewAsType(source, R.id.refund_handle_tack, "field 'refundHandleTack'", TextView.class);
    target.refundHandlePart = Utils.findRequiredViewAsType(source, R.id.refund_handle_part, "field 'refundHandlePart'", TextView.class);
    target.refundHandleMoney = Utils.findRequiredViewAsType(source, R.id.refund_handle_money, "field 'refundHandleMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_handle_confirm, "field 'refundHandleConfirm' and method 'onViewClicked'");
    target.refundHandleConfirm = Utils.castView(view, R.id.refund_handle_confirm, "field 'refundHandleConfirm'", TextView.class);
    viewRefundHandleConfirm = view;
    // The same debouncing applies here, so a double tap cannot run checkAndConfirm twice in one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityHandleGoods = Utils.findRequiredViewAsType(source, R.id.activity_handle_goods, "field 'activityHandleGoods'", RelativeLayout.class);
    target.refundHandleFeeRv = Utils.findRequiredViewAsType(source, R.id.refund_handle_fee_rv, "field 'refundHandleFeeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundHandleActivity target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity holds no references to views after unbinding.
    target.activityHandleAllRb = null;
    target.activityHandlePartRb = null;
    target.activityHandleReason = null;
    target.activityHandleReasonEt = null;
    target.refundHandleGoods = null;
    target.refundHandleGoodsRv = null;
    target.refundHandleGoodsAll = null;
    target.refundHandleAmount = null;
    target.refundHandleAmountMoney = null;
    target.refundHandleTack = null;
    target.refundHandlePart = null;
    target.refundHandleMoney = null;
    target.refundHandleConfirm = null;
    target.activityHandleGoods = null;
    target.refundHandleFeeRv = null;

    // Removes the listeners, so the views can no longer call onViewClicked on the released
    // activity.
    viewActivityHandleReason.setOnClickListener(null);
    viewActivityHandleReason = null;
    viewRefundHandleConfirm.setOnClickListener(null);
    viewRefundHandleConfirm = null;
  }
}
