/*
 * Binds the view fields of CreateCardActivity to views found by resource id in a layout tree, and
 * sends clicks on twelve of those views to the activity's single onViewClicked(View) handler. The
 * constructor fills each activity field, casting to a concrete widget type where the field needs
 * one. For each clickable view it also keeps its own reference so that unbind can later detach the
 * listener. unbind undoes the work: it nulls every activity field it set, then removes the
 * listeners and drops the kept references. Construct once after the layout exists, and call unbind
 * at most once; a second call throws.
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

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CreateCardActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The anonymous click listeners and unbind both reach it through
     * this binding, and unbind sets it back to null, which is how a repeated unbind is detected.
     */
    public CreateCardActivity target;

    /**
     * Each of these twelve fields keeps the raw View that received a click listener in the
     * constructor. The activity's own field may be a cast copy that unbind nulls first, so these
     * references are what unbind uses to call setOnClickListener(null). Any clickable binding
     * added to the constructor needs a matching field here and a matching clear step in unbind.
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

    /**
     * Convenience form that searches the activity's whole window. The decor view contains the
     * content view, so every id below must already be inflated: call this after setContentView, or
     * the first required lookup throws.
     */
    @UiThread
    public CreateCardActivity_ViewBinding(CreateCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCardActivity_ViewBinding(final CreateCardActivity target, View source) {
        // The target is stored before any lookup. If a lookup throws partway through, the activity
        // may be left with only some of its fields set.
        this.target = target;

        // One local is reused for every clickable view. Each listener captures target, not this
        // local, so reassigning the local later does not change which handler earlier listeners
        // call.
        View view;
        // findRequiredViewAsType throws if the id is missing from the tree or the view is not of
        // the given class. The quoted description goes into that exception message so the failing
        // field can be identified.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_create_product_titleView, "field 'titleBarView'", TitleBarView.class);
        target.includeHeadName = Utils.findRequiredViewAsType(source, R.id.include_head_package_name, "field 'includeHeadName'", NewItemView.class);
        target.includeHeadRv = Utils.findRequiredViewAsType(source, R.id.include_head_package_rv, "field 'includeHeadRv'", RecyclerView.class);
        // Clickable views are fetched as a plain View first and cast in a separate step. The
        // uncast View is what receives the listener and is stored in includeHeadAddView, while the
        // activity gets the typed TextView.
        view = Utils.findRequiredView(source, R.id.include_head_package_add, "field 'includeHeadAdd' and method 'onViewClicked'");
        target.includeHeadAdd = Utils.castView(view, R.id.include_head_package_add, "field 'includeHeadAdd'", TextView.class);
        includeHeadAddView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous handled click
        // has settled, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to this same method with the clicked view, so the
                // activity has to tell the cases apart by v.getId(). A new clickable id therefore
                // needs a matching branch there.
                target.onViewClicked(v);
            }
        });
        target.includeHeadAddLayout = Utils.findRequiredViewAsType(source, R.id.include_head_package_add_layout, "field 'includeHeadAddLayout'", RelativeLayout.class);
        target.includeHeadOld = Utils.findRequiredViewAsType(source, R.id.include_head_package_old, "field 'includeHeadOld'", NewItemView.class);
        target.includeHeadNew = Utils.findRequiredViewAsType(source, R.id.include_head_package_new, "field 'includeHeadNew'", NewItemView.class);
        target.includeHeadStock = Utils.findRequiredViewAsType(source, R.id.include_head_package_stock, "field 'includeHeadStock'", NewItemView.class);
        target.includeHeadMost = Utils.findRequiredViewAsType(source, R.id.include_head_package_most, "field 'includeHeadMost'", NewItemView.class);
        target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_head_pic_recycler, "field 'picRecyclerView'", RecyclerView.class);
        target.includeHeadUp = Utils.findRequiredViewAsType(source, R.id.include_head_package_up, "field 'includeHeadUp'", NewItemView.class);
        // The up and down text items follow the same clickable pattern but are cast to NewItemView
        // rather than TextView. This means the layout must use that custom view for these ids, or
        // the cast throws.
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
        target.includeHeadContent = Utils.findRequiredViewAsType(source, R.id.include_head_package_content, "field 'includeHeadContent'", TextView.class);
        target.includeHeadCover = Utils.findRequiredViewAsType(source, R.id.include_head_package_cover, "field 'includeHeadCover'", TextView.class);
        target.includeHeadPic = Utils.findRequiredViewAsType(source, R.id.include_head_pic, "field 'includeHeadPic'", TextView.class);
        target.layoutCardNum = Utils.findRequiredViewAsType(source, R.id.include_head_card_num, "field 'layoutCardNum'", NewItemView.class);
        target.layoutCardShare = Utils.findRequiredViewAsType(source, R.id.include_head_card_share, "field 'layoutCardShare'", NewItemView.class);
        target.layoutRefund = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_refund, "field 'layoutRefund'", NewItemView.class);
        target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_table, "field 'layoutTable'", NewItemView.class);
        target.layoutTableText = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_table_text, "field 'layoutTableText'", NewItemView.class);
        target.layoutReservation = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_reservation, "field 'layoutReservation'", NewItemView.class);
        target.layoutReservationText = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_reservation_text, "field 'layoutReservationText'", NewItemView.class);
        target.layoutPeriod = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_period, "field 'layoutPeriod'", NewItemView.class);
        // The period start and end items are both clickable and share the single handler, so the
        // activity distinguishes layout_dispatch_period_start from layout_dispatch_period_end by
        // id.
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
        // Besides NewItemView, this block binds a LinearLayout and several EditText fields. Each
        // class passed in must match the widget declared in the layout for that id.
        target.layoutAppoint = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_appoint, "field 'layoutAppoint'", LinearLayout.class);
        target.layoutUse = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_use, "field 'layoutUse'", EditText.class);
        target.layoutNot = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_not, "field 'layoutNot'", EditText.class);
        // The store item is another clickable NewItemView, wired the same way as the period items.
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
        // coverLl, coverHints, picLl and picHints use findRequiredView with no class argument, so
        // they are only checked for presence and are assigned as plain View references.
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
        // The five tip views are clickable but receive no castView call. The activity field gets
        // the same plain View that holds the listener and is stored in packageUseView.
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
        // The confirm control is bound like the other clickable items: cast to TextView for the
        // activity field, with the raw view kept for later listener removal.
        view = Utils.findRequiredView(source, R.id.activity_create_product_confirm, "field 'packageConfirm' and method 'onViewClicked'");
        target.packageConfirm = Utils.castView(view, R.id.activity_create_product_confirm, "field 'packageConfirm'", TextView.class);
        packageConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // headCard is looked up last and has no listener, so a layout missing this id fails only
        // after every earlier field and listener has already been set.
        target.headCard = Utils.findRequiredView(source, R.id.package_head_card, "field 'headCard'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the nulling steps
        // below still have the activity to work on.
        CreateCardActivity target = this.target;
        // A null target means unbind already ran (or the binding is otherwise cleared). Throwing
        // here makes a double unbind fail loudly rather than hit null views in the
        // listener-removal steps.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before touching any views means that if a step below throws, a retry
        // still reports the binding as cleared rather than running the nulling twice.
        this.target = null;

        // Every field assigned in the constructor is nulled, so the activity no longer refers to
        // its views after unbind. Any code in the activity that reads these fields later sees
        // null.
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
        target.includeHeadContent = null;
        target.includeHeadCover = null;
        target.includeHeadPic = null;
        target.layoutCardNum = null;
        target.layoutCardShare = null;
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
        // The tip fields hold the same View objects as packageUseView through packageSuitView.
        // Nulling the activity copies here does not affect the binding's own references, which are
        // still needed just below.
        target.packageUse = null;
        target.packageNot = null;
        target.packageDet = null;
        target.packageRule = null;
        target.packageSuit = null;
        target.packageConfirm = null;
        target.headCard = null;

        // Listeners are removed through the binding's kept views because the activity fields were
        // just nulled. Each anonymous listener references target, so leaving it attached would let
        // a view keep the activity reachable.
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
        // The confirm view is the last of the twelve listener references. Each one is set to null
        // only after its listener is detached, since calling setOnClickListener on an already
        // cleared field would throw NullPointerException.
        packageConfirmView.setOnClickListener(null);
        packageConfirmView = null;
    }
}
