/*
 * Binds the order-row views of OrderListAdapter.VH on top of the fields the parent binding sets,
 * and routes taps on the revoke view to VH.onClicked. The constructor calls super first, so the
 * inherited views exist before these are looked up. unbind clears this class's fields and click
 * listener and then calls super.unbind. A second unbind throws, because the first one nulls
 * target.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class OrderListAdapter$VH_ViewBinding extends OrderReservationAdapter$VH_ViewBinding {
  /**
   * Held so unbind can clear the holder's fields. It is null once unbind has run.
   */
  public OrderListAdapter.VH target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  public View revokeView;

  @UiThread
  public OrderListAdapter$VH_ViewBinding(final OrderListAdapter.VH target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.itemOrderListType = Utils.findRequiredViewAsType(source, R.id.item_order_list_type, "field 'itemOrderListType'", TextView.class);
    target.itemOrderListLl = Utils.findRequiredViewAsType(source, R.id.item_order_list_ll, "field 'itemOrderListLl'", LinearLayout.class);
    target.checkRoot = Utils.findRequiredViewAsType(source, R.id.check_root, "field 'checkRoot'", RelativeLayout.class);
    target.itemOrderListRv = Utils.findRequiredViewAsType(source, R.id.item_order_list_rv, "field 'itemOrderListRv'", RecyclerView.class);
    // The revoke view is fetched untyped and then cast, because the same View is needed both as
    // the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.item_order_list_revoke, "field 'itemOrderListRevoke' and method 'onClicked'");
    target.itemOrderListRevoke = Utils.castView(view, R.id.item_order_list_revoke, "field 'itemOrderListRevoke'", TextView.class);
    revokeView = view;
    // Butterknife's debouncing listener drops a tap that arrives right after another one, so a
    // quick double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.itemOrderListCode = Utils.findRequiredViewAsType(source, R.id.item_order_list_code, "field 'itemOrderListCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.VH target = this.target;
    // target doubles as the "still bound" flag, and it is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderListType = null;
    target.itemOrderListLl = null;
    target.checkRoot = null;
    target.itemOrderListRv = null;
    target.itemOrderListRevoke = null;
    target.itemOrderListCode = null;

    revokeView.setOnClickListener(null);
    revokeView = null;

    // The parent unbinds last, after this class's fields and listener are gone.
    super.unbind();
  }
}
