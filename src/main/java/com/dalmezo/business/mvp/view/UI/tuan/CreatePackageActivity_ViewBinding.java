/*
 * Connects CreatePackageActivity to its layout. The constructor looks up each view the activity
 * uses by resource id and stores it into the activity's field. It also attaches a debouncing click
 * listener to twelve of those views, and each listener forwards the clicked view to the activity's
 * onViewClicked(View). The same twelve views are kept in this object's own fields so that unbind
 * can detach their listeners later. The binding has to be built after the activity's content view
 * is set, and unbind may run only once. After unbind, the activity's bound fields are null and no
 * bound view calls back into it.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Keeps the activity in target until unbind runs; a null target marks the binding as already
 * cleared, which is what unbind checks.
 */
public class CreatePackageActivity_ViewBinding implements Unbinder {
    public CreatePackageActivity target;

    /**
     * These twelve fields hold the exact view instances that received click listeners, one per
     * clickable id, so unbind can call setOnClickListener(null) on them without a second lookup.
     */
    public View includeHeadAddView;
    public View includeHeadUpTextView;
    public View includeHeadDownTextView;
    public View layoutPeriodStartView;
    public View layoutPeriodEndView;
    public View layoutStoreView;
    public View packageUseView;
    public View packageNotView;
    public View packageDetView;
    public View packageRuleView;
    public View packageSuitView;
    public View packageConfirmView;

    @UiThread
    public CreatePackageActivity_ViewBinding(CreatePackageActivity target) {
        // Searches the window's decor view, which contains whatever setContentView inflated, so
        // calling this before the layout is set makes the first required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatePackageActivity_ViewBinding(final CreatePackageActivity target, View source) {
        // target is final so the anonymous listeners can capture it. There is no try/finally, so
        // if any lookup throws partway through, the fields and listeners after that point stay
        // unset.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view is not of the requested class. The quoted description only feeds that
        // message, so a layout that drops or retypes any of these ids fails here at bind time.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_create_product_titleView, "field 'titleBarView'", TitleBarView.class);
        target.includeHeadName = Utils.findRequiredViewAsType(source, R.id.include_head_package_name, "field 'includeHeadName'", NewItemView.class);
        target.includeHeadRv = Utils.findRequiredViewAsType(source, R.id.include_head_package_rv, "field 'includeHeadRv'", RecyclerView.class);
        // view is reused as scratch for each clickable id: it is looked up once as a plain View
        // and then cast into the target's field, so the field and the listener refer to the same
        // instance.
        View view;
        view = Utils.findRequiredView(source, R.id.include_head_package_add, "field 'includeHeadAdd' and method 'onViewClicked'");
        target.includeHeadAdd = Utils.castView(view, R.id.include_head_package_add, "field 'includeHeadAdd'", TextView.class);
        includeHeadAddView = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable task, posted
        // to the main thread, has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view passes itself as v, so onViewClicked has only v to tell the
                // twelve sources apart.
                target.onViewClicked(v);
            }
        });
        target.includeHeadAddLayout = Utils.findRequiredViewAsType(source, R.id.include_head_package_add_layout, "field 'includeHeadAddLayout'", RelativeLayout.class);
        target.includeHeadOld = Utils.findRequiredViewAsType(source, R.id.include_head_package_old, "field 'includeHeadOld'", NewItemView.class);
        target.includeHeadNew = Utils.findRequiredViewAsType(source, R.id.include_head_package_new, "field 'includeHeadNew'", NewItemView.class);
        target.includeHeadStock = Utils.findRequiredViewAsType(source, R.id.include_head_package_stock, "field 'includeHeadStock'", NewItemView.class);
        target.includeHeadMost = Utils.findRequiredViewAsType(source, R.id.include_head_package_most, "field 'includeHeadMost'", NewItemView.class);
        target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_head_pic_recycler, "field 'picRecyclerView'", RecyclerView.class);
        // includeHeadUp and includeHeadUpText are separate ids, and only the text one gets a
        // listener; the same split applies to includeHeadDown and includeHeadDownText below.
        target.includeHeadUp = Utils.findRequiredViewAsType(source, R.id.include_head_package_up, "field 'includeHeadUp'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.include_head_package_up_text, "field 'includeHeadUpText' and method 'onViewClicked'");
        target.includeHeadUpText = Utils.castView(view, R.id.include_head_package_up_text, "field 'includeHeadUpText'", NewItemView.class);
        includeHeadUpTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.includeHeadDown = Utils.findRequiredViewAsType(source, R.id.include_head_package_down, "field 'includeHeadDown'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.include_head_package_down_text, "field 'includeHeadDownText' and method 'onViewClicked'");
        target.includeHeadDownText = Utils.castView(view, R.id.include_head_package_down_text, "field 'includeHeadDownText'", NewItemView.class);
        includeHeadDownTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutRefund = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_refund, "field 'layoutRefund'", NewItemView.class);
        target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_table, "field 'layoutTable'", NewItemView.class);
        target.layoutTableText = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_table_text, "field 'layoutTableText'", NewItemView.class);
        target.layoutReservation = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_reservation, "field 'layoutReservation'", NewItemView.class);
        target.layoutReservationText = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_reservation_text, "field 'layoutReservationText'", NewItemView.class);
        target.layoutPeriod = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_period, "field 'layoutPeriod'", NewItemView.class);
        // Both ends of the period get listeners, while layoutPeriod and layoutPeriodDay are bound
        // as fields only.
        view = Utils.findRequiredView(source, R.id.layout_dispatch_period_start, "field 'layoutPeriodStart' and method 'onViewClicked'");
        target.layoutPeriodStart = Utils.castView(view, R.id.layout_dispatch_period_start, "field 'layoutPeriodStart'", NewItemView.class);
        layoutPeriodStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dispatch_period_end, "field 'layoutPeriodEnd' and method 'onViewClicked'");
        target.layoutPeriodEnd = Utils.castView(view, R.id.layout_dispatch_period_end, "field 'layoutPeriodEnd'", NewItemView.class);
        layoutPeriodEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layoutAppoint must be a LinearLayout, and layoutUse, layoutNot, layoutSuit, layoutRule
        // and layoutDet must be EditText; most other lookups here expect NewItemView, and any
        // mismatch throws as described above.
        target.layoutAppoint = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_appoint, "field 'layoutAppoint'", LinearLayout.class);
        target.layoutUse = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_use, "field 'layoutUse'", EditText.class);
        target.layoutNot = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_not, "field 'layoutNot'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_dispatch_store, "field 'layoutStore' and method 'onViewClicked'");
        target.layoutStore = Utils.castView(view, R.id.layout_dispatch_store, "field 'layoutStore'", NewItemView.class);
        layoutStoreView = view;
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
        target.includeHeadStockRg = Utils.findRequiredViewAsType(source, R.id.include_head_package_stock_rg, "field 'includeHeadStockRg'", NewItemView.class);
        target.includeHeadMostRg = Utils.findRequiredViewAsType(source, R.id.include_head_package_most_rg, "field 'includeHeadMostRg'", NewItemView.class);
        target.layoutDet = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_det, "field 'layoutDet'", EditText.class);
        // findRequiredView without a type performs no cast, so coverLl, coverHints, picLl and
        // picHints accept any View subclass in the layout.
        target.coverLl = Utils.findRequiredView(source, R.id.include_head_cover_ll, "field 'coverLl'");
        target.coverHints = Utils.findRequiredView(source, R.id.include_head_cover_hints, "field 'coverHints'");
        target.coverRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_head_cover_recycler, "field 'coverRecyclerView'", RecyclerView.class);
        target.picLl = Utils.findRequiredView(source, R.id.include_head_pic_ll, "field 'picLl'");
        target.picHints = Utils.findRequiredView(source, R.id.include_head_pic_hints, "field 'picHints'");
        target.packageKey = Utils.findRequiredViewAsType(source, R.id.include_head_package_key, "field 'packageKey'", NewItemView.class);
        target.packageKey2 = Utils.findRequiredViewAsType(source, R.id.include_head_package_key2, "field 'packageKey2'", NewItemView.class);
        target.packageKey3 = Utils.findRequiredViewAsType(source, R.id.include_head_package_key3, "field 'packageKey3'", NewItemView.class);
        target.packageSpecialRg = Utils.findRequiredViewAsType(source, R.id.include_head_package_special, "field 'packageSpecialRg'", NewItemView.class);
        target.packageWaterRg = Utils.findRequiredViewAsType(source, R.id.include_head_package_water, "field 'packageWaterRg'", NewItemView.class);
        target.packagePitRg = Utils.findRequiredViewAsType(source, R.id.include_head_package_pit, "field 'packagePitRg'", NewItemView.class);
        target.packagePeople = Utils.findRequiredViewAsType(source, R.id.include_head_package_people, "field 'packagePeople'", NewItemView.class);
        // The five tip views from packageUse to packageSuit are stored as plain View without
        // castView. Each one still gets its own listener and its own saved reference for unbind.
        view = Utils.findRequiredView(source, R.id.layout_dispatch_use_tip, "field 'packageUse' and method 'onViewClicked'");
        target.packageUse = view;
        packageUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dispatch_not_tip, "field 'packageNot' and method 'onViewClicked'");
        target.packageNot = view;
        packageNotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dispatch_det_tip, "field 'packageDet' and method 'onViewClicked'");
        target.packageDet = view;
        packageDetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dispatch_rule_tip, "field 'packageRule' and method 'onViewClicked'");
        target.packageRule = view;
        packageRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dispatch_suit_tip, "field 'packageSuit' and method 'onViewClicked'");
        target.packageSuit = view;
        packageSuitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_create_product_confirm, "field 'packageConfirm' and method 'onViewClicked'");
        // The confirm button is cast to TextView like includeHeadAdd, so its layout element must
        // be a TextView or a subclass of it.
        target.packageConfirm = Utils.castView(view, R.id.activity_create_product_confirm, "field 'packageConfirm'", TextView.class);
        packageConfirmView = view;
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
        // Reading target into a local and then clearing the field makes a second unbind throw
        // instead of working on references that are already nulled.
        CreatePackageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the view hierarchy be collected even if the activity
        // object lives on; code in the activity that reads these fields after unbind gets null.
        target.titleBarView = null;
        target.includeHeadName = null;
        target.includeHeadRv = null;
        target.includeHeadAdd = null;
        target.includeHeadAddLayout = null;
        target.includeHeadOld = null;
        target.includeHeadNew = null;
        target.includeHeadStock = null;
        target.includeHeadMost = null;
        target.picRecyclerView = null;
        target.includeHeadUp = null;
        target.includeHeadUpText = null;
        target.includeHeadDown = null;
        target.includeHeadDownText = null;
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
        target.includeHeadStockRg = null;
        target.includeHeadMostRg = null;
        target.layoutDet = null;
        target.coverLl = null;
        target.coverHints = null;
        target.coverRecyclerView = null;
        target.picLl = null;
        target.picHints = null;
        target.packageKey = null;
        target.packageKey2 = null;
        target.packageKey3 = null;
        target.packageSpecialRg = null;
        target.packageWaterRg = null;
        target.packagePitRg = null;
        target.packagePeople = null;
        target.packageUse = null;
        target.packageNot = null;
        target.packageDet = null;
        target.packageRule = null;
        target.packageSuit = null;
        target.packageConfirm = null;

        // Removing each listener breaks the link from the view to the anonymous listener that
        // captured target. It has to go through the saved views because the target fields above
        // are already null.
        includeHeadAddView.setOnClickListener(null);
        includeHeadAddView = null;
        includeHeadUpTextView.setOnClickListener(null);
        includeHeadUpTextView = null;
        includeHeadDownTextView.setOnClickListener(null);
        includeHeadDownTextView = null;
        layoutPeriodStartView.setOnClickListener(null);
        layoutPeriodStartView = null;
        layoutPeriodEndView.setOnClickListener(null);
        layoutPeriodEndView = null;
        layoutStoreView.setOnClickListener(null);
        layoutStoreView = null;
        packageUseView.setOnClickListener(null);
        packageUseView = null;
        packageNotView.setOnClickListener(null);
        packageNotView = null;
        packageDetView.setOnClickListener(null);
        packageDetView = null;
        packageRuleView.setOnClickListener(null);
        packageRuleView = null;
        packageSuitView.setOnClickListener(null);
        packageSuitView = null;
        packageConfirmView.setOnClickListener(null);
        packageConfirmView = null;
    }
}
