/*
 * Fills every view field of an order row holder from its layout and routes taps on the refuse and
 * agree buttons to the holder's onClicked. The two clickable views are kept in fields so that
 * unbind can remove their listeners after nulling the holder's fields. Unbind therefore needs the
 * constructor to have completed, and it can run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class OrderReservationAdapter$VH_ViewBinding implements Unbinder {
  public OrderReservationAdapter.VH target;

  /**
   * Kept only so unbind can clear the refuse button's click listener.
   */
  public View refuseView;

  public View agreeView;

  @UiThread
  public OrderReservationAdapter$VH_ViewBinding(OrderReservationAdapter.VH target, View source) {
    this.target = target;

    // Reused for the two clickable lookups. Each of them needs the raw View for the listener as
    // well as the cast TextView for the field.
    View view;
    target.itemOrderListLogo = Utils.findRequiredViewAsType(source, R.id.item_order_list_logo, "field 'itemOrderListLogo'", ImageView.class);
    target.itemOrderListName = Utils.findRequiredViewAsType(source, R.id.item_order_list_name, "field 'itemOrderListName'", TextView.class);
    target.itemOrderListState = Utils.findRequiredViewAsType(source, R.id.item_order_list_state, "field 'itemOrderListState'", TextView.class);
    target.itemOrderListReason = Utils.findRequiredViewAsType(source, R.id.item_order_list_reason, "field 'itemOrderListReason'", TextView.class);
    target.itemOrderListLeave = Utils.findRequiredViewAsType(source, R.id.item_order_list_leave, "field 'itemOrderListLeave'", TextView.class);
    target.itemOrderListReasonLl = Utils.findRequiredViewAsType(source, R.id.item_order_list_reason_ll, "field 'itemOrderListReasonLl'", LinearLayout.class);
    target.itemOrderListTel = Utils.findRequiredViewAsType(source, R.id.item_order_list_tel, "field 'itemOrderListTel'", TextView.class);
    // The refuse view is looked up as a plain View first and then cast, so the same instance gets
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.item_order_list_refuse, "field 'itemOrderListRefuse' and method 'onClicked'");
    target.itemOrderListRefuse = Utils.castView(view, R.id.item_order_list_refuse, "field 'itemOrderListRefuse'", TextView.class);
    refuseView = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself, so a fast double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_list_agree, "field 'itemOrderListAgree' and method 'onClicked'");
    target.itemOrderListAgree = Utils.castView(view, R.id.item_order_list_agree, "field 'itemOrderListAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.itemOrderListDescRv = Utils.findRequiredViewAsType(source, R.id.item_order_list_desc_rv, "field 'itemOrderListDescRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReservationAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderListLogo = null;
    target.itemOrderListName = null;
    target.itemOrderListState = null;
    target.itemOrderListReason = null;
    target.itemOrderListLeave = null;
    target.itemOrderListReasonLl = null;
    target.itemOrderListTel = null;
    target.itemOrderListRefuse = null;
    target.itemOrderListAgree = null;
    target.itemOrderListDescRv = null;

    // Removing the listeners matters because each anonymous listener captured the holder and would
    // otherwise keep it reachable from the views.
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
