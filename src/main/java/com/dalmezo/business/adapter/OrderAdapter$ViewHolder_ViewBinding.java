/*
 * Connects an order row's views to the fields of OrderAdapter.ViewHolder and sends every clickable
 * part of the row to that holder's single onClick(View). The constructor finds the 55 field views
 * in the inflated row and installs 22 debounced click listeners, keeping each clicked view in a
 * view_ field. Sixteen of those clicked views also fill a holder field; six exist only here.
 * unbind reverses all this once: it nulls the holder's fields, detaches each listener and drops
 * the stored views, and a second call throws.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

/**
 * Binds the order row views of item_order and routes the row's clicks to onClick, as the
 * ButterKnife processor would have generated it for OrderAdapter.ViewHolder.
 */
public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, which is how a repeated unbind is detected.
   */
  public OrderAdapter.ViewHolder target;
  /**
   * The view_ fields hold exactly the views that got a click listener. This lets unbind remove
   * those listeners without any lookup; plain display views are never stored here.
   */
  public View view_include_button_left;
  public View view_include_button_right;
  public View view_include_products_userRealAmount;
  public View view_include_rider_position;
  public View view_include_rider_telephone;
  public View view_include_info_address_layout;
  public View view_include_info_telephone;
  public View view_include_dispatch_desc;
  public View view_include_info_print;
  public View view_include_rider_describe;
  public View view_include_dispatch_confirm;
  public View view_include_state_recycler_button_recycler;
  public View view_include_state_recycler_button_no_recycler;
  public View view_include_state_recycler_icon;
  public View view_include_state_recycler_fee;
  public View view_include_order_time_confirm;
  public View view_include_state_type;
  public View view_include_order_info_cancel;
  public View view_include_state_state;
  public View view_include_state_refund_layout;
  public View view_include_products_count;
  public View view_include_products_pricel;
  /**
   * Must run on the main thread. source is the inflated row, and every id below must exist in it,
   * or construction stops with an exception.
   */
  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, then copied into its view_
    // field before being reassigned.
    View view;
    // findRequiredViewAsType finds the id under source and casts it. A missing id or a view of
    // another class throws IllegalStateException carrying the quoted field text, so a changed
    // item_order layout fails when the holder is built rather than at first use.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.include_state_num, "field 'numTv'", TextView.class);
    // Typed as plain View, so any view class in the layout is accepted for these container fields.
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.include_state_recycler_goodLayout, "field 'recyclerLayout'", View.class);
    target.recyclerTitleTV = Utils.findRequiredViewAsType(source, R.id.include_state_recycler_title, "field 'recyclerTitleTV'", TextView.class);
    target.recyclerButtons = Utils.findRequiredViewAsType(source, R.id.include_state_recycler_buttons, "field 'recyclerButtons'", View.class);
    // A view that is both a field and a click target is found once as View and cast separately.
    // The uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.include_state_type, "field 'typeTv' and method 'onClick'");
    // castView uses the id and field text only for its error message if the class does not match.
    target.typeTv = Utils.castView(view, R.id.include_state_type, "field 'typeTv'", TextView.class);
    view_include_state_type = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous accepted
    // click's re-enable post has run on the main thread. That gate is shared by all such
    // listeners, so a fast tap on a second button in this row is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, so the holder must tell the
        // sources apart, for example by view id.
        target.onClick(p0);
      }
    });
    // Field names do not always follow the ids: shippingDescTv is the include_state_time view, so
    // search by id when changing the layout.
    target.shippingDescTv = Utils.findRequiredViewAsType(source, R.id.include_state_time, "field 'shippingDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_state_state, "field 'stateTV' and method 'onClick'");
    target.stateTV = Utils.castView(view, R.id.include_state_state, "field 'stateTV'", TextView.class);
    view_include_state_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; only the holder's own code acts on it.
    target.stateTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_state_title, "field 'stateTitleLayout'", View.class);
    // The whole refund container is the click target. Taps anywhere inside it that child views do
    // not consume reach onClick.
    view = Utils.findRequiredView(source, R.id.include_state_refund_layout, "field 'refundLayout' and method 'onClick'");
    target.refundLayout = Utils.castView(view, R.id.include_state_refund_layout, "field 'refundLayout'", View.class);
    view_include_state_refund_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only located here. Its layout manager and adapter have to be set by the holder before it
    // shows anything.
    target.refundDetailsRv = Utils.findRequiredViewAsType(source, R.id.include_state_refund_rv, "field 'refundDetailsRv'", RecyclerView.class);
    target.shipTypeTV = Utils.findRequiredViewAsType(source, R.id.include_state_ship_type, "field 'shipTypeTV'", TextView.class);
    target.urgentTv = Utils.findRequiredViewAsType(source, R.id.include_state_urgent, "field 'urgentTv'", TextView.class);
    // OrderShippingTypeTv binds include_state_self; the holder uses the capitalised name as it
    // stands.
    target.OrderShippingTypeTv = Utils.findRequiredViewAsType(source, R.id.include_state_self, "field 'OrderShippingTypeTv'", TextView.class);
    target.includeStateOvertime = Utils.findRequiredViewAsType(source, R.id.include_state_overtime, "field 'includeStateOvertime'", TextView.class);
    target.typeRemark = Utils.findRequiredViewAsType(source, R.id.type_remark, "field 'typeRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_info_print, "field 'printIM' and method 'onClick'");
    // printIM and tel are cast to ImageView, so swapping either for another view class in the
    // layout makes castView throw.
    target.printIM = Utils.castView(view, R.id.include_info_print, "field 'printIM'", ImageView.class);
    view_include_info_print = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_info_telephone, "field 'tel' and method 'onClick'");
    target.tel = Utils.castView(view, R.id.include_info_telephone, "field 'tel'", ImageView.class);
    view_include_info_telephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In the consignee part, the tags list and the name, phoneLast and address texts are display
    // only. Only the address container and the telephone icon react to taps.
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_info_tags_recyclerView, "field 'tagRecyclerView'", RecyclerView.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.include_info_name, "field 'consigneeTv'", TextView.class);
    target.phoneLastTv = Utils.findRequiredViewAsType(source, R.id.include_info_phoneLast, "field 'phoneLastTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.include_info_address, "field 'addressTv'", TextView.class);
    // The address container, not the addressTv text inside it, carries the listener.
    view = Utils.findRequiredView(source, R.id.include_info_address_layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.include_info_address_layout, "field 'addressLayout'", View.class);
    view_include_info_address_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In the dispatch part, the layout and send text are display only, while the description and
    // confirm views both route to onClick.
    target.dispatchLayout = Utils.findRequiredViewAsType(source, R.id.include_dispatch_layout, "field 'dispatchLayout'", View.class);
    target.dispatchSendTv = Utils.findRequiredViewAsType(source, R.id.include_dispatch_send, "field 'dispatchSendTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_dispatch_desc, "field 'dispatchDescTv' and method 'onClick'");
    target.dispatchDescTv = Utils.castView(view, R.id.include_dispatch_desc, "field 'dispatchDescTv'", TextView.class);
    view_include_dispatch_desc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_dispatch_confirm, "field 'dispatchConfirm' and method 'onClick'");
    target.dispatchConfirm = Utils.castView(view, R.id.include_dispatch_confirm, "field 'dispatchConfirm'", TextView.class);
    view_include_dispatch_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In the rider part, the layout, name and state are display only. The describe text is
    // clickable, and the position and telephone views further down are clickable without any
    // holder field.
    target.riderLayout = Utils.findRequiredViewAsType(source, R.id.include_rider_layout, "field 'riderLayout'", View.class);
    target.riderNameTv = Utils.findRequiredViewAsType(source, R.id.include_rider_name, "field 'riderNameTv'", TextView.class);
    target.riderStateTv = Utils.findRequiredViewAsType(source, R.id.include_rider_state, "field 'riderStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_rider_describe, "field 'riderDescTv' and method 'onClick'");
    target.riderDescTv = Utils.castView(view, R.id.include_rider_describe, "field 'riderDescTv'", TextView.class);
    view_include_rider_describe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.include_order_time_layout, "field 'timeLayout'", View.class);
    target.countTimeTv = Utils.findRequiredViewAsType(source, R.id.include_order_time_title, "field 'countTimeTv'", TextView.class);
    // meter is a Chronometer. Only the reference is bound here; starting and stopping it is left
    // to the holder.
    target.meter = Utils.findRequiredViewAsType(source, R.id.include_order_time_count, "field 'meter'", Chronometer.class);
    target.timeTipTV = Utils.findRequiredViewAsType(source, R.id.include_order_time_tip, "field 'timeTipTV'", TextView.class);
    target.countTimeDescTv = Utils.findRequiredViewAsType(source, R.id.include_order_time_describe, "field 'countTimeDescTv'", TextView.class);
    // The confirm text is the only clickable view in the time part.
    view = Utils.findRequiredView(source, R.id.include_order_time_confirm, "field 'countTimeConfirmTv' and method 'onClick'");
    target.countTimeConfirmTv = Utils.castView(view, R.id.include_order_time_confirm, "field 'countTimeConfirmTv'", TextView.class);
    view_include_order_time_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the product count text and the productPricel LinearLayout are click targets.
    // productPriceTv, bound right after, is not.
    view = Utils.findRequiredView(source, R.id.include_products_count, "field 'productCountTv' and method 'onClick'");
    target.productCountTv = Utils.castView(view, R.id.include_products_count, "field 'productCountTv'", TextView.class);
    view_include_products_count = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // productPricel is cast to LinearLayout, so the layout cannot swap that container for another
    // class without a change here.
    view = Utils.findRequiredView(source, R.id.include_products_pricel, "field 'productPricel' and method 'onClick'");
    target.productPricel = Utils.castView(view, R.id.include_products_pricel, "field 'productPricel'", LinearLayout.class);
    view_include_products_pricel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.include_products_price, "field 'productPriceTv'", TextView.class);
    // The product, detail and service fee lists are only located here; each needs its adapter from
    // the holder.
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.include_products_list_info, "field 'productLayout'", View.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_products_RecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_products_detail_recyclerView, "field 'detailRecyclerView'", RecyclerView.class);
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.include_products_total, "field 'subTotal'", TextView.class);
    target.serviceFeeRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_service_fee_rv, "field 'serviceFeeRecyclerView'", RecyclerView.class);
    target.expectAmountTv = Utils.findRequiredViewAsType(source, R.id.include_products_expectAmount, "field 'expectAmountTv'", TextView.class);
    // Among the amount fields only userRealAmountTv reacts to taps; expectAmountTv and
    // refundAmountTv are display only.
    view = Utils.findRequiredView(source, R.id.include_products_userRealAmount, "field 'userRealAmountTv' and method 'onClick'");
    target.userRealAmountTv = Utils.castView(view, R.id.include_products_userRealAmount, "field 'userRealAmountTv'", TextView.class);
    view_include_products_userRealAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refundAmountTv = Utils.findRequiredViewAsType(source, R.id.include_products_refundAmount, "field 'refundAmountTv'", TextView.class);
    target.orderRemarksLayout = Utils.findRequiredViewAsType(source, R.id.include_products_remarks_layout, "field 'orderRemarksLayout'", View.class);
    target.remarksTv = Utils.findRequiredViewAsType(source, R.id.include_products_remarks, "field 'remarksTv'", TextView.class);
    target.infoRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_order_info_recyclerView, "field 'infoRecyclerView'", RecyclerView.class);
    // Cast to the androidx CardView, so the layout must use that class at this id.
    target.infoCancelCard = Utils.findRequiredViewAsType(source, R.id.include_order_info_card, "field 'infoCancelCard'", CardView.class);
    // infoCancel inside the card is clickable; the card itself is bound without a listener.
    view = Utils.findRequiredView(source, R.id.include_order_info_cancel, "field 'infoCancel' and method 'onClick'");
    target.infoCancel = Utils.castView(view, R.id.include_order_info_cancel, "field 'infoCancel'", TextView.class);
    view_include_order_info_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar is bound as the container plus left and right buttons, both wired to onClick.
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.include_button_layout, "field 'buttonLayout'", View.class);
    view = Utils.findRequiredView(source, R.id.include_button_left, "field 'buttonLeftTv' and method 'onClick'");
    target.buttonLeftTv = Utils.castView(view, R.id.include_button_left, "field 'buttonLeftTv'", TextView.class);
    view_include_button_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_button_right, "field 'buttonRightTv' and method 'onClick'");
    target.buttonRightTv = Utils.castView(view, R.id.include_button_right, "field 'buttonRightTv'", TextView.class);
    view_include_button_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only, with no field on the holder. The binding's
    // view_ field is the single reference to each, and onClick is the only place they are handled.
    view = Utils.findRequiredView(source, R.id.include_rider_position, "method 'onClick'");
    view_include_rider_position = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the position view, this one exists only as a click source.
    view = Utils.findRequiredView(source, R.id.include_rider_telephone, "method 'onClick'");
    view_include_rider_telephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four include_state_recycler_ click targets follow, wired the same way as the rest.
    view = Utils.findRequiredView(source, R.id.include_state_recycler_button_recycler, "method 'onClick'");
    view_include_state_recycler_button_recycler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_state_recycler_button_no_recycler, "method 'onClick'");
    view_include_state_recycler_button_no_recycler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_state_recycler_icon, "method 'onClick'");
    view_include_state_recycler_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding; once the constructor returns, all 22 view_ fields are set.
    view = Utils.findRequiredView(source, R.id.include_state_recycler_fee, "method 'onClick'");
    view_include_state_recycler_fee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any call made after this point hits the guard above.
    this.target = null;

    // After these 55 assignments the holder no longer references its views. Holder code that reads
    // any of them afterwards gets a NullPointerException.
    target.numTv = null;
    target.recyclerLayout = null;
    target.recyclerTitleTV = null;
    target.recyclerButtons = null;
    target.typeTv = null;
    target.shippingDescTv = null;
    target.stateTV = null;
    target.stateTitleLayout = null;
    target.refundLayout = null;
    target.refundDetailsRv = null;
    target.shipTypeTV = null;
    target.urgentTv = null;
    target.OrderShippingTypeTv = null;
    target.includeStateOvertime = null;
    target.typeRemark = null;
    target.printIM = null;
    target.tel = null;
    target.tagRecyclerView = null;
    target.consigneeTv = null;
    target.phoneLastTv = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.dispatchLayout = null;
    target.dispatchSendTv = null;
    target.dispatchDescTv = null;
    target.dispatchConfirm = null;
    target.riderLayout = null;
    target.riderNameTv = null;
    target.riderStateTv = null;
    target.riderDescTv = null;
    target.timeLayout = null;
    target.countTimeTv = null;
    target.meter = null;
    target.timeTipTV = null;
    target.countTimeDescTv = null;
    target.countTimeConfirmTv = null;
    target.productCountTv = null;
    target.productPricel = null;
    target.productPriceTv = null;
    target.productLayout = null;
    target.productRecyclerView = null;
    target.detailRecyclerView = null;
    target.subTotal = null;
    target.serviceFeeRecyclerView = null;
    target.expectAmountTv = null;
    target.userRealAmountTv = null;
    target.refundAmountTv = null;
    target.orderRemarksLayout = null;
    target.remarksTv = null;
    target.infoRecyclerView = null;
    target.infoCancelCard = null;
    target.infoCancel = null;
    target.buttonLayout = null;
    target.buttonLeftTv = null;
    target.buttonRightTv = null;
    // Each view_ field is non-null here, because findRequiredView throws instead of returning
    // null. Removing the listener drops the view's link to the listener objects, which capture
    // target.
    view_include_button_left.setOnClickListener(null);
    view_include_button_left = null;
    view_include_button_right.setOnClickListener(null);
    view_include_button_right = null;
    view_include_products_userRealAmount.setOnClickListener(null);
    view_include_products_userRealAmount = null;
    view_include_rider_position.setOnClickListener(null);
    view_include_rider_position = null;
    view_include_rider_telephone.setOnClickListener(null);
    view_include_rider_telephone = null;
    view_include_info_address_layout.setOnClickListener(null);
    view_include_info_address_layout = null;
    view_include_info_telephone.setOnClickListener(null);
    view_include_info_telephone = null;
    view_include_dispatch_desc.setOnClickListener(null);
    view_include_dispatch_desc = null;
    view_include_info_print.setOnClickListener(null);
    view_include_info_print = null;
    view_include_rider_describe.setOnClickListener(null);
    view_include_rider_describe = null;
    view_include_dispatch_confirm.setOnClickListener(null);
    view_include_dispatch_confirm = null;
    view_include_state_recycler_button_recycler.setOnClickListener(null);
    view_include_state_recycler_button_recycler = null;
    view_include_state_recycler_button_no_recycler.setOnClickListener(null);
    view_include_state_recycler_button_no_recycler = null;
    view_include_state_recycler_icon.setOnClickListener(null);
    view_include_state_recycler_icon = null;
    view_include_state_recycler_fee.setOnClickListener(null);
    view_include_state_recycler_fee = null;
    view_include_order_time_confirm.setOnClickListener(null);
    view_include_order_time_confirm = null;
    // The order differs from the constructor's, but each pair is independent: detach the listener,
    // then drop the stored view.
    view_include_state_type.setOnClickListener(null);
    view_include_state_type = null;
    view_include_order_info_cancel.setOnClickListener(null);
    view_include_order_info_cancel = null;
    view_include_state_state.setOnClickListener(null);
    view_include_state_state = null;
    view_include_state_refund_layout.setOnClickListener(null);
    view_include_state_refund_layout = null;
    view_include_products_count.setOnClickListener(null);
    view_include_products_count = null;
    view_include_products_pricel.setOnClickListener(null);
    view_include_products_pricel = null;
  }
}

