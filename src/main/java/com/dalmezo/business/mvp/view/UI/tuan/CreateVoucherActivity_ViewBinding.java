/*
 * Fills CreateVoucherActivity's form fields from its layout and wires eleven clickable views to
 * its single onViewClicked handler: the confirm button, the two voucher text rows, period start
 * and end, the store row and five tip views. Most fields are NewItemView rows, and the free-text
 * fields are EditText. Each clickable view is also held in a binder field, so unbind can detach
 * its listener after nulling the activity's 45 bound fields. The binder must be built after the
 * layout is set, and unbind runs only once.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

/**
 * Binds the voucher create/edit form's fields and routes its taps to the click handler.
 */
public class CreateVoucherActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null afterwards marks the bindings as cleared.
     */
    public CreateVoucherActivity target;

    /**
     * Clickable views kept for unbind. They are named after layout ids, not activity fields; for
     * example, viewLayoutDispatchDetTip holds the same view as packageDet.
     */
    public View viewActivityCreateProductConfirm;
    public View viewIncludeHeadVoucherUpText;
    public View viewIncludeHeadVoucherDownText;
    public View viewLayoutDispatchPeriodStart;
    public View viewLayoutDispatchPeriodEnd;
    public View viewLayoutDispatchDetTip;
    public View viewLayoutDispatchNotTip;
    public View viewLayoutDispatchRuleTip;
    public View viewLayoutDispatchUseTip;
    public View viewLayoutDispatchStore;
    public View viewLayoutDispatchSuitTip;

    @UiThread
    public CreateVoucherActivity_ViewBinding(CreateVoucherActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set or
        // each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateVoucherActivity_ViewBinding(final CreateVoucherActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found, stored into the activity, kept in a binder field,
        // then given a listener.
        View view;
        // Plain lookups with no click handling. Each throws, naming the quoted field, when the id
        // is absent or the view is not of the requested class.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_create_product_titleView, "field 'titleBarView'", TitleBarView.class);
        // Requested as View, so any widget under these ids passes the type check and only its
        // presence is enforced. The same holds for layoutSuitLl.
        target.coverLl = Utils.findRequiredViewAsType(source, R.id.include_head_cover_ll, "field 'coverLl'", View.class);
        target.coverHints = Utils.findRequiredViewAsType(source, R.id.include_head_cover_hints, "field 'coverHints'", View.class);
        target.coverRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_head_pic_recycler, "field 'coverRecyclerView'", RecyclerView.class);
        // NewItemView rows. Putting another widget type under one of these ids makes binding fail
        // when the screen opens.
        target.includeVoucherName = Utils.findRequiredViewAsType(source, R.id.include_voucher_name, "field 'includeVoucherName'", NewItemView.class);
        target.includeVoucherPar = Utils.findRequiredViewAsType(source, R.id.include_voucher_par, "field 'includeVoucherPar'", NewItemView.class);
        target.includeVoucherPrice = Utils.findRequiredViewAsType(source, R.id.include_voucher_price, "field 'includeVoucherPrice'", NewItemView.class);
        target.includeVoucherUp = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_up, "field 'includeVoucherUp'", NewItemView.class);
        target.includeVoucherDown = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_down, "field 'includeVoucherDown'", NewItemView.class);
        target.includeVoucherStockRg = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_stock_rg, "field 'includeVoucherStockRg'", NewItemView.class);
        target.includeVoucherStock = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_stock, "field 'includeVoucherStock'", NewItemView.class);
        target.includeVoucherNumRg = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_num_rg, "field 'includeVoucherNumRg'", NewItemView.class);
        target.includeVoucherNum = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_num, "field 'includeVoucherNum'", NewItemView.class);
        target.packageKey = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_key, "field 'packageKey'", NewItemView.class);
        target.packageKey2 = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_key2, "field 'packageKey2'", NewItemView.class);
        target.packageKey3 = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_key3, "field 'packageKey3'", NewItemView.class);
        target.voucherSpecial = Utils.findRequiredViewAsType(source, R.id.include_head_voucher_special, "field 'voucherSpecial'", NewItemView.class);
        target.layoutRefund = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_refund, "field 'layoutRefund'", NewItemView.class);
        target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_table, "field 'layoutTable'", NewItemView.class);
        target.layoutTableText = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_table_text, "field 'layoutTableText'", NewItemView.class);
        target.layoutReservation = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_reservation, "field 'layoutReservation'", NewItemView.class);
        target.layoutReservationText = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_reservation_text, "field 'layoutReservationText'", NewItemView.class);
        target.layoutPeriod = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_period, "field 'layoutPeriod'", NewItemView.class);
        target.layoutPeriodDay = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_period_day, "field 'layoutPeriodDay'", NewItemView.class);
        target.layoutAppoint = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_appoint, "field 'layoutAppoint'", LinearLayout.class);
        // The free-text fields are EditText. The type check applies here just as it does for the
        // rows above.
        target.layoutUse = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_use, "field 'layoutUse'", EditText.class);
        target.layoutNot = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_not, "field 'layoutNot'", EditText.class);
        target.layoutDet = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_det, "field 'layoutDet'", EditText.class);
        target.layoutWay = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_way, "field 'layoutWay'", NewItemView.class);
        target.layoutToge = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_toge, "field 'layoutToge'", NewItemView.class);
        target.layoutCash = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_cash, "field 'layoutCash'", NewItemView.class);
        target.layoutRule = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_rule, "field 'layoutRule'", EditText.class);
        target.layoutSuit = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_suit, "field 'layoutSuit'", EditText.class);
        target.layoutSuitLl = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_suit_ll, "field 'layoutSuitLl'", View.class);
        // The description names both the field and onViewClicked, so an error on a missing view
        // says which binding failed.
        view = Utils.findRequiredView(source, R.id.activity_create_product_confirm, "field 'packageConfirm' and method 'onViewClicked'");
        target.packageConfirm = Utils.castView(view, R.id.activity_create_product_confirm, "field 'packageConfirm'", TextView.class);
        viewActivityCreateProductConfirm = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself after a
        // click, so a quick double tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so onViewClicked can switch on its id; all eleven
                // listeners call this same method.
                target.onViewClicked(p0);
            }
        });
        // Has its own id, separate from the includeVoucherUp row bound above, so the two need
        // separate bindings and only this one is clickable.
        view = Utils.findRequiredView(source, R.id.include_head_voucher_up_text, "field 'includeVoucherUpText' and method 'onViewClicked'");
        target.includeVoucherUpText = Utils.castView(view, R.id.include_head_voucher_up_text, "field 'includeVoucherUpText'", NewItemView.class);
        viewIncludeHeadVoucherUpText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_head_voucher_down_text, "field 'includeVoucherDownText' and method 'onViewClicked'");
        target.includeVoucherDownText = Utils.castView(view, R.id.include_head_voucher_down_text, "field 'includeVoucherDownText'", NewItemView.class);
        viewIncludeHeadVoucherDownText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The period start and end rows are clickable, unlike layoutPeriod and layoutPeriodDay
        // above, which are plain lookups.
        view = Utils.findRequiredView(source, R.id.layout_dispatch_period_start, "field 'layoutPeriodStart' and method 'onViewClicked'");
        target.layoutPeriodStart = Utils.castView(view, R.id.layout_dispatch_period_start, "field 'layoutPeriodStart'", NewItemView.class);
        viewLayoutDispatchPeriodStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dispatch_period_end, "field 'layoutPeriodEnd' and method 'onViewClicked'");
        target.layoutPeriodEnd = Utils.castView(view, R.id.layout_dispatch_period_end, "field 'layoutPeriodEnd'", NewItemView.class);
        viewLayoutDispatchPeriodEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tip views are stored without castView, so no class check is made, and the activity
        // field must accept a plain View.
        view = Utils.findRequiredView(source, R.id.layout_dispatch_det_tip, "field 'packageDet' and method 'onViewClicked'");
        target.packageDet = view;
        viewLayoutDispatchDetTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dispatch_not_tip, "field 'packageNot' and method 'onViewClicked'");
        target.packageNot = view;
        viewLayoutDispatchNotTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dispatch_rule_tip, "field 'packageRule' and method 'onViewClicked'");
        target.packageRule = view;
        viewLayoutDispatchRuleTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dispatch_use_tip, "field 'packageUse' and method 'onViewClicked'");
        target.packageUse = view;
        viewLayoutDispatchUseTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to NewItemView, unlike the tip views around it, so a different widget type under
        // this id throws here.
        view = Utils.findRequiredView(source, R.id.layout_dispatch_store, "field 'layoutStore' and method 'onViewClicked'");
        target.layoutStore = Utils.castView(view, R.id.layout_dispatch_store, "field 'layoutStore'", NewItemView.class);
        viewLayoutDispatchStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last clickable binding. Adding another needs a binder field, a block like this one, and
        // two matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.layout_dispatch_suit_tip, "field 'packageSuit' and method 'onViewClicked'");
        target.packageSuit = view;
        viewLayoutDispatchSuitTip = view;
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
        CreateVoucherActivity target = this.target;
        // Stops a repeated call before it reaches the binder's view fields, which are null after
        // the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, clickable ones included. A new
        // binding left off this list keeps its view referenced after unbind.
        target.titleBarView = null;
        target.packageConfirm = null;
        target.coverLl = null;
        target.coverHints = null;
        target.coverRecyclerView = null;
        target.includeVoucherName = null;
        target.includeVoucherPar = null;
        target.includeVoucherPrice = null;
        target.includeVoucherUp = null;
        target.includeVoucherUpText = null;
        target.includeVoucherDown = null;
        target.includeVoucherDownText = null;
        target.includeVoucherStockRg = null;
        target.includeVoucherStock = null;
        target.includeVoucherNumRg = null;
        target.includeVoucherNum = null;
        target.packageKey = null;
        target.packageKey2 = null;
        target.packageKey3 = null;
        target.voucherSpecial = null;
        target.layoutRefund = null;
        target.layoutTable = null;
        target.layoutTableText = null;
        target.layoutReservation = null;
        target.layoutReservationText = null;
        target.layoutPeriod = null;
        target.layoutPeriodDay = null;
        target.layoutAppoint = null;
        target.layoutPeriodStart = null;
        target.layoutPeriodEnd = null;
        target.layoutUse = null;
        target.packageUse = null;
        target.layoutNot = null;
        target.packageNot = null;
        target.layoutDet = null;
        target.packageDet = null;
        target.layoutStore = null;
        target.layoutWay = null;
        target.layoutToge = null;
        target.layoutCash = null;
        target.packageRule = null;
        target.layoutRule = null;
        target.packageSuit = null;
        target.layoutSuit = null;
        target.layoutSuitLl = null;

        // Listeners are removed through the binder's own fields, because the activity's copies
        // were nulled just above.
        viewActivityCreateProductConfirm.setOnClickListener(null);
        viewActivityCreateProductConfirm = null;
        viewIncludeHeadVoucherUpText.setOnClickListener(null);
        viewIncludeHeadVoucherUpText = null;
        viewIncludeHeadVoucherDownText.setOnClickListener(null);
        viewIncludeHeadVoucherDownText = null;
        viewLayoutDispatchPeriodStart.setOnClickListener(null);
        viewLayoutDispatchPeriodStart = null;
        viewLayoutDispatchPeriodEnd.setOnClickListener(null);
        viewLayoutDispatchPeriodEnd = null;
        viewLayoutDispatchDetTip.setOnClickListener(null);
        viewLayoutDispatchDetTip = null;
        viewLayoutDispatchNotTip.setOnClickListener(null);
        viewLayoutDispatchNotTip = null;
        viewLayoutDispatchRuleTip.setOnClickListener(null);
        viewLayoutDispatchRuleTip = null;
        viewLayoutDispatchUseTip.setOnClickListener(null);
        viewLayoutDispatchUseTip = null;
        viewLayoutDispatchStore.setOnClickListener(null);
        viewLayoutDispatchStore = null;
        // Each listener is cleared before its holder is nulled. Swapping a pair would throw
        // NullPointerException.
        viewLayoutDispatchSuitTip.setOnClickListener(null);
        viewLayoutDispatchSuitTip = null;
    }
}
