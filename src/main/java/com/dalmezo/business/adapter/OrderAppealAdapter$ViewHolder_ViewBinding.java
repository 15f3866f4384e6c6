/*
 * Connects one OrderAppealAdapter.ViewHolder to the views of an inflated row. The constructor
 * looks up each required view by id and stores it in the holder's matching field. For each
 * clickable view it also installs a debouncing listener that forwards to the holder's single
 * onClick. Those clickable views are kept a second time in this object's own fields, so unbind can
 * detach the listeners later. The order is fixed: construct, then unbind once, because unbind
 * clears the target and every saved reference, and a second unbind throws.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

/**
 * Implements ButterKnife's Unbinder, so its unbind undoes what its constructor set up. The only
 * other state it holds is the target and the saved clickable views.
 */
public class OrderAppealAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. The constructor sets it, and unbind nulls it; unbind relies on that
     * null to detect a repeated call.
     */
    public OrderAppealAdapter.ViewHolder target;

    /**
     * Each of these fields keeps the raw View that received a click listener. It is independent of
     * the typed holder field, so unbind can still remove the listener after it has nulled the
     * holder's fields.
     */
    public View typeTvView;
    public View stateTvView;
    public View addressLayoutView;
    public View printView;
    public View countTimeConfirmView;
    public View dispatchConfirmView;
    public View dispatchDescView;
    public View riderDescView;
    public View riderTelView;
    public View riderPositionView;
    public View userRealAmountView;
    public View infoCancelView;
    public View buttonLeftView;
    public View buttonRightView;
    public View dispatchAskConfirmView;
    public View telView;
    public View appealView;
    /**
     * These two ids are bound only for their click. The holder has no field for them, so these
     * references are the only way to reach their listeners again.
     */
    public View recyclerButtonView;
    public View noRecyclerButtonView;

    /**
     * Runs on the UI thread, as annotated, when ButterKnife.bind is called in the holder's
     * constructor. Every lookup is a required one: ButterKnife throws if source lacks the id, so
     * the holder cannot be built unless every id listed here exists in the inflated row layout.
     */
    @UiThread
    public OrderAppealAdapter$ViewHolder_ViewBinding(final OrderAppealAdapter.ViewHolder target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view. It lets the same lookup be cast into
        // the holder field and also saved for unbind.
        View view;
        // Plain lookups fetch and cast in one step. The quoted string names the field, so an error
        // about a missing view or a wrong widget class says which field failed.
        target.OrderShippingTypeTv = Utils.findRequiredViewAsType(source, R.id.include_state_self, "field 'OrderShippingTypeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.include_state_num, "field 'numTv'", TextView.class);
        // Clickable views take two steps, a generic lookup and then a typed cast. This lets the
        // untyped View also be saved in typeTvView for unbind.
        view = Utils.findRequiredView(source, R.id.include_state_type, "field 'typeTv' and method 'onClick'");
        target.typeTv = Utils.castView(view, R.id.include_state_type, "field 'typeTv'", TextView.class);
        typeTvView = view;
        // DebouncingOnClickListener ignores a repeat click that comes before the previous one has
        // been processed. It then calls doClick, which hands the tapped view to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nineteen listeners call this same method. Which action runs is decided only
                // by the id of p0, in the switch inside onClick.
                target.onClick(p0);
            }
        });
        // stateTV shows the order id. Its click is the copy-to-clipboard path in the holder's
        // onClick.
        view = Utils.findRequiredView(source, R.id.include_state_state, "field 'stateTV' and method 'onClick'");
        target.stateTV = Utils.castView(view, R.id.include_state_state, "field 'stateTV'", TextView.class);
        stateTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shippingDescTv = Utils.findRequiredViewAsType(source, R.id.include_state_time, "field 'shippingDescTv'", TextView.class);
        target.urgentTv = Utils.findRequiredViewAsType(source, R.id.include_state_urgent, "field 'urgentTv'", TextView.class);
        // Fetched as a bare View with no cast, because the holder declares refundLayout as View.
        target.refundLayout = Utils.findRequiredView(source, R.id.include_state_refund_layout, "field 'refundLayout'");
        target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.include_info_name, "field 'consigneeTv'", TextView.class);
        target.phoneLastTv = Utils.findRequiredViewAsType(source, R.id.include_info_phoneLast, "field 'phoneLastTv'", TextView.class);
        // The whole address row is clickable. Its holder field is a plain View, so no cast step is
        // needed before it is saved for unbind.
        view = Utils.findRequiredView(source, R.id.include_info_address_layout, "field 'addressLayout' and method 'onClick'");
        target.addressLayout = view;
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.include_info_address, "field 'addressTv'", TextView.class);
        // printIM is found and wired here even though the holder constructor hides it straight
        // afterwards. A hidden view keeps its listener attached.
        view = Utils.findRequiredView(source, R.id.include_info_print, "field 'printIM' and method 'onClick'");
        target.printIM = Utils.castView(view, R.id.include_info_print, "field 'printIM'", ImageView.class);
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_info_tags_recyclerView, "field 'tagRecyclerView'", RecyclerView.class);
        target.countTimeTv = Utils.findRequiredViewAsType(source, R.id.include_order_time_title, "field 'countTimeTv'", TextView.class);
        target.countTimeDescTv = Utils.findRequiredViewAsType(source, R.id.include_order_time_describe, "field 'countTimeDescTv'", TextView.class);
        // The packing confirm button. onClick later decides between two actions by reading the
        // row's viewSwitch map.
        view = Utils.findRequiredView(source, R.id.include_order_time_confirm, "field 'countTimeConfirmTv' and method 'onClick'");
        target.countTimeConfirmTv = Utils.castView(view, R.id.include_order_time_confirm, "field 'countTimeConfirmTv'", TextView.class);
        countTimeConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timeLayout = Utils.findRequiredView(source, R.id.include_order_time_layout, "field 'timeLayout'");
        // meter is the Chronometer that the adapter starts and stops for the live packing timer.
        target.meter = Utils.findRequiredViewAsType(source, R.id.include_order_time_count, "field 'meter'", Chronometer.class);
        target.dispatchLayout = Utils.findRequiredView(source, R.id.include_dispatch_layout, "field 'dispatchLayout'");
        view = Utils.findRequiredView(source, R.id.include_dispatch_confirm, "field 'dispatchConfirm' and method 'onClick'");
        target.dispatchConfirm = Utils.castView(view, R.id.include_dispatch_confirm, "field 'dispatchConfirm'", TextView.class);
        dispatchConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dispatchSendTv = Utils.findRequiredViewAsType(source, R.id.include_dispatch_send, "field 'dispatchSendTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_dispatch_desc, "field 'dispatchDescTv' and method 'onClick'");
        target.dispatchDescTv = Utils.castView(view, R.id.include_dispatch_desc, "field 'dispatchDescTv'", TextView.class);
        dispatchDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.riderLayout = Utils.findRequiredView(source, R.id.include_rider_layout, "field 'riderLayout'");
        target.riderNameTv = Utils.findRequiredViewAsType(source, R.id.include_rider_name, "field 'riderNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_rider_describe, "field 'riderDescTv' and method 'onClick'");
        target.riderDescTv = Utils.castView(view, R.id.include_rider_describe, "field 'riderDescTv'", TextView.class);
        riderDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.riderStateTv = Utils.findRequiredViewAsType(source, R.id.include_rider_state, "field 'riderStateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_rider_telephone, "field 'rideRtelIv' and method 'onClick'");
        target.rideRtelIv = Utils.castView(view, R.id.include_rider_telephone, "field 'rideRtelIv'", ImageView.class);
        riderTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_rider_position, "field 'riderPositionTv' and method 'onClick'");
        // The cast class must match the type the holder declares, which is ImageView here.
        // castView throws when the inflated widget is of a different class.
        target.riderPositionTv = Utils.castView(view, R.id.include_rider_position, "field 'riderPositionTv'", ImageView.class);
        riderPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.orderRemarksLayout = Utils.findRequiredView(source, R.id.include_products_remarks_layout, "field 'orderRemarksLayout'");
        target.remarksTv = Utils.findRequiredViewAsType(source, R.id.include_products_remarks, "field 'remarksTv'", TextView.class);
        target.productCountTv = Utils.findRequiredViewAsType(source, R.id.include_products_count, "field 'productCountTv'", TextView.class);
        target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.include_products_price, "field 'productPriceTv'", TextView.class);
        // productPricel is typed LinearLayout. The adapter only toggles its visibility opposite to
        // productLayout.
        target.productPricel = Utils.findRequiredViewAsType(source, R.id.include_products_pricel, "field 'productPricel'", LinearLayout.class);
        target.productLayout = Utils.findRequiredView(source, R.id.include_products_list_info, "field 'productLayout'");
        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_products_RecyclerView, "field 'productRecyclerView'", RecyclerView.class);
        target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_products_detail_recyclerView, "field 'detailRecyclerView'", RecyclerView.class);
        target.subTotal = Utils.findRequiredViewAsType(source, R.id.include_products_total, "field 'subTotal'", TextView.class);
        target.expectAmountTv = Utils.findRequiredViewAsType(source, R.id.include_products_expectAmount, "field 'expectAmountTv'", TextView.class);
        // The paid-amount text is clickable. onClick opens a fee dialog from it only when the
        // order has user fee entries.
        view = Utils.findRequiredView(source, R.id.include_products_userRealAmount, "field 'userRealAmountTv' and method 'onClick'");
        target.userRealAmountTv = Utils.castView(view, R.id.include_products_userRealAmount, "field 'userRealAmountTv'", TextView.class);
        userRealAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refundAmountTv = Utils.findRequiredViewAsType(source, R.id.include_products_refundAmount, "field 'refundAmountTv'", TextView.class);
        target.infoRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_order_info_recyclerView, "field 'infoRecyclerView'", RecyclerView.class);
        // The cancel text inside infoCancelCard. onClick sends the same action for this text as
        // for the left button.
        view = Utils.findRequiredView(source, R.id.include_order_info_cancel, "field 'infoCancel' and method 'onClick'");
        target.infoCancel = Utils.castView(view, R.id.include_order_info_cancel, "field 'infoCancel'", TextView.class);
        infoCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // infoCancelCard is the container that the adapter shows or hides, while infoCancel inside
        // it carries the text and the click.
        target.infoCancelCard = Utils.findRequiredViewAsType(source, R.id.include_order_info_card, "field 'infoCancelCard'", CardView.class);
        target.buttonLayout = Utils.findRequiredView(source, R.id.include_button_layout, "field 'buttonLayout'");
        view = Utils.findRequiredView(source, R.id.include_button_left, "field 'buttonLeftTv' and method 'onClick'");
        target.buttonLeftTv = Utils.castView(view, R.id.include_button_left, "field 'buttonLeftTv'", TextView.class);
        buttonLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_button_right, "field 'buttonRightTv' and method 'onClick'");
        target.buttonRightTv = Utils.castView(view, R.id.include_button_right, "field 'buttonRightTv'", TextView.class);
        buttonRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // None of these later lookups depends on the ones above them. The order of the
        // findRequiredView calls does not change the result.
        target.shipTypeTV = Utils.findRequiredViewAsType(source, R.id.include_state_ship_type, "field 'shipTypeTV'", TextView.class);
        target.stateTitleLayout = Utils.findRequiredView(source, R.id.include_state_title, "field 'stateTitleLayout'");
        target.recyclerLayout = Utils.findRequiredView(source, R.id.include_state_recycler_goodLayout, "field 'recyclerLayout'");
        target.recyclerTitleTV = Utils.findRequiredViewAsType(source, R.id.include_state_recycler_title, "field 'recyclerTitleTV'", TextView.class);
        target.timeTipTV = Utils.findRequiredViewAsType(source, R.id.include_order_time_tip, "field 'timeTipTV'", TextView.class);
        target.includeStateOvertime = Utils.findRequiredViewAsType(source, R.id.include_state_overtime, "field 'includeStateOvertime'", TextView.class);
        target.includeDispatchAskSend = Utils.findRequiredViewAsType(source, R.id.include_dispatch_ask_send, "field 'includeDispatchAskSend'", TextView.class);
        // A second confirm button inside the dispatch-ask layout. onClick treats it the same as
        // the right bottom button.
        view = Utils.findRequiredView(source, R.id.include_dispatch_ask_confirm, "field 'includeDispatchAskConfirm' and method 'onClick'");
        target.includeDispatchAskConfirm = Utils.castView(view, R.id.include_dispatch_ask_confirm, "field 'includeDispatchAskConfirm'", TextView.class);
        dispatchAskConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast to RelativeLayout to match the holder field. A layout that uses another container
        // class for this id would make the cast throw.
        target.includeDispatchAskLayout = Utils.findRequiredViewAsType(source, R.id.include_dispatch_ask_layout, "field 'includeDispatchAskLayout'", RelativeLayout.class);
        target.refundDetailsRv = Utils.findRequiredViewAsType(source, R.id.include_state_refund_rv, "field 'refundDetailsRv'", RecyclerView.class);
        target.serviceFeeRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_service_fee_rv, "field 'serviceFeeRecyclerView'", RecyclerView.class);
        target.typeRemark = Utils.findRequiredViewAsType(source, R.id.type_remark, "field 'typeRemark'", TextView.class);
        target.stateMake = Utils.findRequiredView(source, R.id.include_state_make, "field 'stateMake'");
        view = Utils.findRequiredView(source, R.id.include_info_telephone, "field 'tel' and method 'onClick'");
        target.tel = Utils.castView(view, R.id.include_info_telephone, "field 'tel'", ImageView.class);
        telView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.appealDesc = Utils.findRequiredViewAsType(source, R.id.item_order_appeal_desc, "field 'appealDesc'", TextView.class);
        // The appeal button keeps this listener even while the adapter disables it. Android does
        // not deliver clicks to a disabled view, so onClick sees it only in the default appeal
        // state.
        view = Utils.findRequiredView(source, R.id.item_order_appeal_tv, "field 'appeal' and method 'onClick'");
        target.appeal = Utils.castView(view, R.id.item_order_appeal_tv, "field 'appeal'", TextView.class);
        appealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.appealTime = Utils.findRequiredViewAsType(source, R.id.item_order_appeal_time, "field 'appealTime'", TextView.class);
        // Bound for its click only: no holder field receives this view. recyclerButtonView is
        // therefore its sole reference and the only path unbind has to its listener.
        view = Utils.findRequiredView(source, R.id.include_state_recycler_button_recycler, "method 'onClick'");
        recyclerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same as the recycled button above: there is no holder field, only the saved reference.
        view = Utils.findRequiredView(source, R.id.include_state_recycler_button_no_recycler, "method 'onClick'");
        noRecyclerButtonView = view;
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
        OrderAppealAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned on the holder. The holder's own state, such
        // as its child adapters and countdownMillis, is left untouched.
        target.OrderShippingTypeTv = null;
        target.numTv = null;
        target.typeTv = null;
        target.stateTV = null;
        target.shippingDescTv = null;
        target.urgentTv = null;
        target.refundLayout = null;
        target.consigneeTv = null;
        target.phoneLastTv = null;
        target.addressLayout = null;
        target.addressTv = null;
        target.printIM = null;
        target.tagRecyclerView = null;
        target.countTimeTv = null;
        target.countTimeDescTv = null;
        target.countTimeConfirmTv = null;
        target.timeLayout = null;
        target.meter = null;
        target.dispatchLayout = null;
        target.dispatchConfirm = null;
        target.dispatchSendTv = null;
        target.dispatchDescTv = null;
        target.riderLayout = null;
        target.riderNameTv = null;
        target.riderDescTv = null;
        target.riderStateTv = null;
        target.rideRtelIv = null;
        target.riderPositionTv = null;
        target.orderRemarksLayout = null;
        target.remarksTv = null;
        target.productCountTv = null;
        target.productPriceTv = null;
        target.productPricel = null;
        target.productLayout = null;
        target.productRecyclerView = null;
        target.detailRecyclerView = null;
        target.subTotal = null;
        target.expectAmountTv = null;
        target.userRealAmountTv = null;
        target.refundAmountTv = null;
        target.infoRecyclerView = null;
        target.infoCancel = null;
        target.infoCancelCard = null;
        target.buttonLayout = null;
        target.buttonLeftTv = null;
        target.buttonRightTv = null;
        target.shipTypeTV = null;
        target.stateTitleLayout = null;
        target.recyclerLayout = null;
        target.recyclerTitleTV = null;
        target.timeTipTV = null;
        target.includeStateOvertime = null;
        target.includeDispatchAskSend = null;
        target.includeDispatchAskConfirm = null;
        target.includeDispatchAskLayout = null;
        target.refundDetailsRv = null;
        target.serviceFeeRecyclerView = null;
        target.typeRemark = null;
        target.stateMake = null;
        target.tel = null;
        target.appealDesc = null;
        target.appeal = null;
        target.appealTime = null;

        // Each listener is removed before its saved reference is dropped. After this block none of
        // these views calls back into the holder.
        typeTvView.setOnClickListener(null);
        typeTvView = null;
        stateTvView.setOnClickListener(null);
        stateTvView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        printView.setOnClickListener(null);
        printView = null;
        countTimeConfirmView.setOnClickListener(null);
        countTimeConfirmView = null;
        dispatchConfirmView.setOnClickListener(null);
        dispatchConfirmView = null;
        dispatchDescView.setOnClickListener(null);
        dispatchDescView = null;
        riderDescView.setOnClickListener(null);
        riderDescView = null;
        riderTelView.setOnClickListener(null);
        riderTelView = null;
        riderPositionView.setOnClickListener(null);
        riderPositionView = null;
        userRealAmountView.setOnClickListener(null);
        userRealAmountView = null;
        infoCancelView.setOnClickListener(null);
        infoCancelView = null;
        buttonLeftView.setOnClickListener(null);
        buttonLeftView = null;
        buttonRightView.setOnClickListener(null);
        buttonRightView = null;
        dispatchAskConfirmView.setOnClickListener(null);
        dispatchAskConfirmView = null;
        telView.setOnClickListener(null);
        telView = null;
        appealView.setOnClickListener(null);
        appealView = null;
        // These two views have only the saved reference. This is the only place their listeners
        // are detached.
        recyclerButtonView.setOnClickListener(null);
        recyclerButtonView = null;
        noRecyclerButtonView.setOnClickListener(null);
        noRecyclerButtonView = null;
    }
}
