/*
 * Connects a FinancialActivity to its layout. The constructor finds each required view by ID under
 * the source view and stores it in the matching activity field. It also puts a debounced click
 * listener on the date view that calls onViewClicked. unbind undoes this once by nulling the
 * activity's fields and detaching that listener, and a second call throws because target is
 * already null.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FinancialActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that it already ran.
   */
  public FinancialActivity target;

  /**
   * Kept apart from target.checkData so unbind can still remove the click listener after the
   * activity fields have been nulled.
   */
  public View dateView;

  @UiThread
  public FinancialActivity_ViewBinding(FinancialActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialActivity_ViewBinding(final FinancialActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the library's exception message when the ID is not found,
    // so a missing or renamed view fails here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.activity_financial_date, "field 'checkData' and method 'onViewClicked'");
    target.checkData = Utils.castView(view, R.id.activity_financial_date, "field 'checkData'", TextView.class);
    dateView = view;
    // Debounced so quick repeated taps on the date do not fire onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.accountHintTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_account_hint, "field 'accountHintTV'", TextView.class);
    target.AccountPriceTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_account_price, "field 'AccountPriceTV'", TextView.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_total, "field 'totalPriceTV'", TextView.class);
    target.totalPriceHintTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_total_hints, "field 'totalPriceHintTV'", TextView.class);
    target.serviceFeeTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_service_fee, "field 'serviceFeeTV'", TextView.class);
    target.refundFeeTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_refund_fee, "field 'refundFeeTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_financial_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.serviceDescTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_service_desc, "field 'serviceDescTV'", TextView.class);
    target.otherFee = Utils.findRequiredViewAsType(source, R.id.activity_financial_other_fee, "field 'otherFee'", TextView.class);
    target.payFee = Utils.findRequiredViewAsType(source, R.id.activity_financial_pay_fee, "field 'payFee'", TextView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.base_activity_titleView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialActivity target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so any later call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkData = null;
    target.accountHintTV = null;
    target.AccountPriceTV = null;
    target.totalPriceTV = null;
    target.totalPriceHintTV = null;
    target.serviceFeeTV = null;
    target.refundFeeTV = null;
    target.mRecyclerView = null;
    target.serviceDescTV = null;
    target.otherFee = null;
    target.payFee = null;
    target.titleBarView = null;

    // The listener is removed through the saved view reference because checkData has just been set
    // to null.
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
