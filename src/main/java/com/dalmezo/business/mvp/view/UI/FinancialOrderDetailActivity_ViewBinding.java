/*
 * Binds FinancialOrderDetailActivity to its layout. The constructor looks up each required view ID
 * under the source view and fills the activity's back, status, price, info list, bill, confirm and
 * step list fields. It puts a debounced click listener on four views (back, bill, confirm and
 * tel), and each listener passes the clicked view to onViewClicked, which switches on its ID.
 * unbind nulls those fields, detaches the four listeners, and throws if it is called twice.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FinancialOrderDetailActivity_ViewBinding implements Unbinder {
  public FinancialOrderDetailActivity target;

  /**
   * The four view fields exist only so unbind can detach their listeners; the tel view has no
   * field on the activity at all.
   */
  public View backView;

  public View billView;

  public View confirmView;

  public View telView;

  @UiThread
  public FinancialOrderDetailActivity_ViewBinding(FinancialOrderDetailActivity target) {
    // Searches from the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialOrderDetailActivity_ViewBinding(final FinancialOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the ID, so a renamed view fails at bind
    // time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.activity_financial_order_detail_back, "field 'activityFinancialOrderDetailBack' and method 'onViewClicked'");
    target.activityFinancialOrderDetailBack = Utils.castView(view, R.id.activity_financial_order_detail_back, "field 'activityFinancialOrderDetailBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets one handler tell the four sources apart by their IDs.
        target.onViewClicked(clicked);
      }
    });
    target.detailStatusTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_order_detail_status, "field 'detailStatusTV'", TextView.class);
    target.detailPriceTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_order_detail_price, "field 'detailPriceTV'", TextView.class);
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_financial_order_detail_Infor_recyclerView, "field 'detailRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_financial_order_detail_bill, "field 'activityFinancialOrderDetailBill' and method 'onViewClicked'");
    target.activityFinancialOrderDetailBill = Utils.castView(view, R.id.activity_financial_order_detail_bill, "field 'activityFinancialOrderDetailBill'", TextView.class);
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_financial_order_detail_confirm, "field 'detailConfirmBTN' and method 'onViewClicked'");
    target.detailConfirmBTN = Utils.castView(view, R.id.activity_financial_order_detail_confirm, "field 'detailConfirmBTN'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stepRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_financial_order_detail_step_recyclerView, "field 'stepRecyclerView'", RecyclerView.class);
    // The tel view is required as well, even though it is only clicked and never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.activity_financial_order_detail_tel, "method 'onViewClicked'");
    telView = view;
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
    FinancialOrderDetailActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityFinancialOrderDetailBack = null;
    target.detailStatusTV = null;
    target.detailPriceTV = null;
    target.detailRecyclerView = null;
    target.activityFinancialOrderDetailBill = null;
    target.detailConfirmBTN = null;
    target.stepRecyclerView = null;

    // Listeners are removed through the saved views, because the activity fields were just nulled
    // and tel never had a field.
    backView.setOnClickListener(null);
    backView = null;
    billView.setOnClickListener(null);
    billView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    telView.setOnClickListener(null);
    telView = null;
  }
}
