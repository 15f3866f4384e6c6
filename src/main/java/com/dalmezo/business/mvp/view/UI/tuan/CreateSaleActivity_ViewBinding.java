/*
 * Binds the create-sale (voucher) screen's layout views to fields on CreateSaleActivity and sends
 * eleven clickable views to its single onViewClicked(View) method. Construction looks up each view
 * under a root, assigns the typed view to the activity field and adds a debouncing click listener
 * where a handler is bound. It also keeps the raw clickable view here. unbind() reverses this by
 * nulling the activity fields and detaching every kept listener. The object is built once after
 * the layout exists and unbound once, because a repeated unbind throws IllegalStateException.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

/**
 * ButterKnife Unbinder whose only job after construction is to let the owner release the view
 * bindings through unbind().
 */
public class CreateSaleActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null once unbind() has run, which makes any later unbind throw.
     */
    public CreateSaleActivity target;

    /**
     * These eleven fields keep every view that received a listener so unbind() can clear each one;
     * the activity has no access to them.
     */
    public View viewVoucherUpText;
    public View viewVoucherDownText;
    public View viewPeriodStart;
    public View viewPeriodEnd;
    public View viewStore;
    public View viewConfirm;
    public View viewSuitTip;
    public View viewRuleTip;
    public View viewUseTip;
    public View viewNotTip;
    public View viewDetTip;

    /**
     * Takes the root from the window's decor view, so it works only after the activity's content
     * layout is set.
     */
    @UiThread
    public CreateSaleActivity_ViewBinding(CreateSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups are required: if an id is absent or a view has another class, ButterKnife's
     * Utils throws with the quoted description, so the layout and the activity must be kept in
     * step.
     */
    @UiThread
    public CreateSaleActivity_ViewBinding(final CreateSaleActivity target, View source) {
        this.target = target;

        // Reused for each clickable view so the raw view can be saved for unbinding after the
        // typed cast.
        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_create_product_titleView, "field 'titleBarView'", TitleBarView.class);
        target.includeVoucherPar = Utils.findRequiredViewAsType(source, R.id.include_voucher_par, "field 'includeVoucherPar'", NewItemView.class);
        target.includeVoucherPrice = Utils.findRequiredViewAsType(source, R.id.include_voucher_price, "field 'includeVoucherPrice'", NewItemView.class);
        target.includeVoucherUp = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_up, "field 'includeVoucherUp'", NewItemView.class);
        // Found first as a plain View, then cast for the activity field, so the same instance also
        // goes into viewVoucherUpText.
        view = Utils.findRequiredView(source, R.id.include_head_voucher_up_text, "field 'includeVoucherUpText' and method 'onViewClicked'");
        target.includeVoucherUpText = Utils.castView(view, R.id.include_head_voucher_up_text, "field 'includeVoucherUpText'", NewItemView.class);
        viewVoucherUpText = view;
        // Every listener here forwards to the same onViewClicked, so the activity must branch on
        // the view's id; the debouncing base ignores a repeat click that comes before it has
        // re-enabled itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.includeVoucherDown = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_down, "field 'includeVoucherDown'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.include_head_voucher_down_text, "field 'includeVoucherDownText' and method 'onViewClicked'");
        target.includeVoucherDownText = Utils.castView(view, R.id.include_head_voucher_down_text, "field 'includeVoucherDownText'", NewItemView.class);
        viewVoucherDownText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Plain lookups like these fill activity fields and attach no listener, so unbinding them
        // is just nulling the field.
        target.includeVoucherStock = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_stock, "field 'includeVoucherStock'", NewItemView.class);
        target.includeVoucherNum = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_num, "field 'includeVoucherNum'", NewItemView.class);
        target.layoutRefund = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_refund, "field 'layoutRefund'", NewItemView.class);
        target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_table, "field 'layoutTable'", NewItemView.class);
        // layoutTableText is one of the fields the reservation binding does not bind; it uses the
        // same layout_dispatch prefix as the other ids here.
        target.layoutTableText = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_table_text, "field 'layoutTableText'", NewItemView.class);
        target.layoutReservation = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_reservation, "field 'layoutReservation'", NewItemView.class);
        target.layoutReservationText = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_reservation_text, "field 'layoutReservationText'", NewItemView.class);
        target.layoutPeriod = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_period, "field 'layoutPeriod'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.layout_dispatch_period_start, "field 'layoutPeriodStart' and method 'onViewClicked'");
        target.layoutPeriodStart = Utils.castView(view, R.id.layout_dispatch_period_start, "field 'layoutPeriodStart'", NewItemView.class);
        viewPeriodStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_dispatch_period_end, "field 'layoutPeriodEnd' and method 'onViewClicked'");
        target.layoutPeriodEnd = Utils.castView(view, R.id.layout_dispatch_period_end, "field 'layoutPeriodEnd'", NewItemView.class);
        viewPeriodEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The classes requested must be the views' real classes: layoutAppoint a LinearLayout,
        // layoutUse and layoutNot EditTexts; a different class in the layout makes the cast throw.
        target.layoutAppoint = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_appoint, "field 'layoutAppoint'", LinearLayout.class);
        target.layoutUse = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_use, "field 'layoutUse'", EditText.class);
        target.layoutNot = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_not, "field 'layoutNot'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_dispatch_store, "field 'layoutStore' and method 'onViewClicked'");
        target.layoutStore = Utils.castView(view, R.id.layout_dispatch_store, "field 'layoutStore'", NewItemView.class);
        viewStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.layoutWay = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_way, "field 'layoutWay'", NewItemView.class);
        target.layoutToge = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_toge, "field 'layoutToge'", NewItemView.class);
        target.layoutCash = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_cash, "field 'layoutCash'", NewItemView.class);
        target.layoutSuit = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_suit, "field 'layoutSuit'", EditText.class);
        target.layoutRule = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_rule, "field 'layoutRule'", EditText.class);
        target.layoutPeriodDay = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_period_day, "field 'layoutPeriodDay'", NewItemView.class);
        // Despite the Rg suffix, both are requested as NewItemView, so the views with these ids
        // must be NewItemView for the cast to pass.
        target.includeVoucherStockRg = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_stock_rg, "field 'includeVoucherStockRg'", NewItemView.class);
        target.includeVoucherNumRg = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_num_rg, "field 'includeVoucherNumRg'", NewItemView.class);
        // Requested without a type, so layoutSuitLl is bound as a plain View and any view class at
        // this id is accepted.
        target.layoutSuitLl = Utils.findRequiredView(source, R.id.layout_dispatch_suit_ll, "field 'layoutSuitLl'");
        target.layoutDet = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_det, "field 'layoutDet'", EditText.class);
        // Confirm is click-only with no activity field, so viewConfirm is the one reference kept
        // to detach its listener.
        view = Utils.findRequiredView(source, R.id.activity_create_product_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The five tip views bound from here on are click-only too, each kept in its own field and
        // all routed to the same handler.
        view = Utils.findRequiredView(source, R.id.layout_dispatch_suit_tip, "method 'onViewClicked'");
        viewSuitTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_dispatch_rule_tip, "method 'onViewClicked'");
        viewRuleTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_dispatch_use_tip, "method 'onViewClicked'");
        viewUseTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_dispatch_not_tip, "method 'onViewClicked'");
        viewNotTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_dispatch_det_tip, "method 'onViewClicked'");
        viewDetTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and nulled first, so a second call fails the null check and throws
        // before clearing anything.
        CreateSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all thirty-one bound activity fields, including the untyped layoutSuitLl; code
        // that uses them after unbind gets a NullPointerException.
        target.titleBarView = null;
        target.includeVoucherPar = null;
        target.includeVoucherPrice = null;
        target.includeVoucherUp = null;
        target.includeVoucherUpText = null;
        target.includeVoucherDown = null;
        target.includeVoucherDownText = null;
        target.includeVoucherStock = null;
        target.includeVoucherNum = null;
        target.layoutRefund = null;
        target.layoutTable = null;
        target.layoutTableText = null;
        target.layoutReservation = null;
        target.layoutReservationText = null;
        target.layoutPeriod = null;
        target.layoutPeriodStart = null;
        target.layoutPeriodEnd = null;
        target.layoutAppoint = null;
        target.layoutUse = null;
        target.layoutNot = null;
        target.layoutStore = null;
        target.layoutWay = null;
        target.layoutToge = null;
        target.layoutCash = null;
        target.layoutSuit = null;
        target.layoutRule = null;
        target.layoutPeriodDay = null;
        target.includeVoucherStockRg = null;
        target.includeVoucherNumRg = null;
        target.layoutSuitLl = null;
        target.layoutDet = null;

        // The listeners captured the activity as target, so clearing all eleven stops views that
        // outlive the binding from keeping the activity reachable.
        viewVoucherUpText.setOnClickListener(null);
        viewVoucherUpText = null;
        viewVoucherDownText.setOnClickListener(null);
        viewVoucherDownText = null;
        viewPeriodStart.setOnClickListener(null);
        viewPeriodStart = null;
        viewPeriodEnd.setOnClickListener(null);
        viewPeriodEnd = null;
        viewStore.setOnClickListener(null);
        viewStore = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewSuitTip.setOnClickListener(null);
        viewSuitTip = null;
        viewRuleTip.setOnClickListener(null);
        viewRuleTip = null;
        viewUseTip.setOnClickListener(null);
        viewUseTip = null;
        viewNotTip.setOnClickListener(null);
        viewNotTip = null;
        viewDetTip.setOnClickListener(null);
        viewDetTip = null;
    }
}
