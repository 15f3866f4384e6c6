package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class OrderListAdapter$VH_ViewBinding implements Unbinder {
  public OrderListAdapter.VH target;

  public View revokeView;

  public View agreeView;

  public View refuseView;

  @UiThread
  public OrderListAdapter$VH_ViewBinding(final OrderListAdapter.VH target, View source) {
    this.target = target;

    View view;
    target.itemOrderListLogo = Utils.findRequiredViewAsType(source, R.id.item_order_list_logo, "field 'itemOrderListLogo'", ImageView.class);
    target.itemOrderListType = Utils.findRequiredViewAsType(source, R.id.item_order_list_type, "field 'itemOrderListType'", TextView.class);
    target.itemOrderListName = Utils.findRequiredViewAsType(source, R.id.item_order_list_name, "field 'itemOrderListName'", TextView.class);
    target.itemOrderListState = Utils.findRequiredViewAsType(source, R.id.item_order_list_state, "field 'itemOrderListState'", TextView.class);
    target.itemOrderListLl = Utils.findRequiredViewAsType(source, R.id.item_order_list_ll, "field 'itemOrderListLl'", LinearLayout.class);
    target.itemOrderListReason = Utils.findRequiredViewAsType(source, R.id.item_order_list_reason, "field 'itemOrderListReason'", TextView.class);
    target.itemOrderListLeave = Utils.findRequiredViewAsType(source, R.id.item_order_list_leave, "field 'itemOrderListLeave'", TextView.class);
    target.itemOrderListReasonLl = Utils.findRequiredViewAsType(source, R.id.item_order_list_reason_ll, "field 'itemOrderListReasonLl'", LinearLayout.class);
    target.itemOrderListTel = Utils.findRequiredViewAsType(source, R.id.item_order_list_tel, "field 'itemOrderListTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_order_list_refuse, "field 'itemOrderListRefuse' and method 'onClicked'");
    target.itemOrderListRefuse = Utils.castView(view, R.id.item_order_list_refuse, "field 'itemOrderListRefuse'", TextView.class);
    refuseView = view;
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
    target.checkRoot = Utils.findRequiredViewAsType(source, R.id.check_root, "field 'checkRoot'", RelativeLayout.class);
    target.itemOrderListRv = Utils.findRequiredViewAsType(source, R.id.item_order_list_rv, "field 'itemOrderListRv'", RecyclerView.class);
    target.itemOrderListDescRv = Utils.findRequiredViewAsType(source, R.id.item_order_list_desc_rv, "field 'itemOrderListDescRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_order_list_revoke, "field 'itemOrderListRevoke' and method 'onClicked'");
    target.itemOrderListRevoke = Utils.castView(view, R.id.item_order_list_revoke, "field 'itemOrderListRevoke'", TextView.class);
    revokeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderListLogo = null;
    target.itemOrderListType = null;
    target.itemOrderListName = null;
    target.itemOrderListState = null;
    target.itemOrderListLl = null;
    target.itemOrderListReason = null;
    target.itemOrderListLeave = null;
    target.itemOrderListReasonLl = null;
    target.itemOrderListTel = null;
    target.itemOrderListRefuse = null;
    target.itemOrderListAgree = null;
    target.checkRoot = null;
    target.itemOrderListRv = null;
    target.itemOrderListDescRv = null;
    target.itemOrderListRevoke = null;
    target.itemOrderListCode = null;

    revokeView.setOnClickListener(null);
    revokeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
