/*
 * Wires up a refund-handling row holder. It finds nine child views by id and stores them on the
 * holder. It also attaches click listeners to the check box, minus and plus views, and all three
 * forward the clicked view to the holder's onViewClicked. Those three views are kept in fields of
 * this binding as well, so unbind can still detach their listeners after the holder's fields are
 * cleared. The constructor must run first, and unbind may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RefundHandleAdapter$VH_ViewBinding implements Unbinder {
  public RefundHandleAdapter.VH target;

  /**
   * Held here, apart from the holder's field, so unbind can remove the click listener after it has
   * nulled target.itemHandleCb.
   */
  public View itemHandleCbView;

  public View ivMinusView;

  public View ivAddView;

  @UiThread
  public RefundHandleAdapter$VH_ViewBinding(final RefundHandleAdapter.VH target, View source) {
    this.target = target;

    View view;
    // The view is fetched first as a plain View so the same instance can receive a listener. It is
    // then cast to TextView for the holder field. The quoted description appears in the error if
    // the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.item_handle_cb, "field 'itemHandleCb' and method 'onViewClicked'");
    target.itemHandleCb = Utils.castView(view, R.id.item_handle_cb, "field 'itemHandleCb'", TextView.class);
    itemHandleCbView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one double tap does not call
    // onViewClicked twice. onViewClicked tells the three buttons apart by the id of the view
    // passed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHandleIcon = Utils.findRequiredViewAsType(source, R.id.item_handle_icon, "field 'itemHandleIcon'", ImageView.class);
    target.itemHandleName = Utils.findRequiredViewAsType(source, R.id.item_handle_name, "field 'itemHandleName'", TextView.class);
    target.itemHandleCount = Utils.findRequiredViewAsType(source, R.id.item_handle_count, "field 'itemHandleCount'", TextView.class);
    target.itemHandleCountRefund = Utils.findRequiredViewAsType(source, R.id.item_handle_count_refund, "field 'itemHandleCountRefund'", TextView.class);
    target.itemHandleTotal = Utils.findRequiredViewAsType(source, R.id.item_handle_total, "field 'itemHandleTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", TextView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", TextView.class);
    ivAddView = view;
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
    RefundHandleAdapter.VH target = this.target;
    // A second unbind finds target null and throws, so the views below are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHandleCb = null;
    target.itemHandleIcon = null;
    target.itemHandleName = null;
    target.itemHandleCount = null;
    target.itemHandleCountRefund = null;
    target.itemHandleTotal = null;
    target.ivMinus = null;
    target.editValue = null;
    target.ivAdd = null;

    // Removing each listener stops the views from calling back into the released holder.
    itemHandleCbView.setOnClickListener(null);
    itemHandleCbView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
