/*
 * Binds the create-reservation screen's layout views to fields on CreateReservationActivity and
 * routes nine clickable views to its single onViewClicked(View) handler. A constructor looks up
 * every view under a root, assigns it to the matching activity field and attaches a debouncing
 * click listener where a handler is needed. It also keeps each clickable view in its own field
 * here. unbind() later nulls the activity fields and detaches those listeners. The binding is used
 * in two steps: construct once the layout is in place, then call unbind exactly once, because a
 * second call throws.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.EditText;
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
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object only to call unbind() when the
 * screen's views go away.
 */
public class CreateReservationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set back to null by unbind(), which is how a repeated
     * unbind is detected.
     */
    public CreateReservationActivity target;

    /**
     * Each of these nine fields holds a view that got a click listener, kept so unbind() can
     * detach it; they are not exposed to the activity.
     */
    public View viewHeadAdd;
    public View viewHeadUpText;
    public View viewHeadDownText;
    public View viewPeriodStart;
    public View viewPeriodEnd;
    public View viewStore;
    public View viewConfirm;
    public View viewSuitTip;
    public View viewRuleTip;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the first required lookup fails.
     */
    @UiThread
    public CreateReservationActivity_ViewBinding(CreateReservationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is required: a missing id or a view of the wrong class makes
     * ButterKnife's Utils throw, and the quoted description names the failing field or method in
     * that error, so the layout and the activity's fields must change together.
     */
    @UiThread
    public CreateReservationActivity_ViewBinding(final CreateReservationActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view, so the untyped view can be stored and
        // given a listener after its typed cast.
        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_create_product_titleView, "field 'titleBarView'", TitleBarView.class);
        target.includeHeadName = Utils.findRequiredViewAsType(source, R.id.include_head_package_name, "field 'includeHeadName'", NewItemView.class);
        target.includeHeadRv = Utils.findRequiredViewAsType(source, R.id.include_head_package_rv, "field 'includeHeadRv'", RecyclerView.class);
        // Lookup and cast are split so the same view is kept both as the typed activity field and
        // in viewHeadAdd for unbinding.
        view = Utils.findRequiredView(source, R.id.include_head_package_add, "field 'includeHeadAdd' and method 'onViewClicked'");
        target.includeHeadAdd = Utils.castView(view, R.id.include_head_package_add, "field 'includeHeadAdd'", TextView.class);
        viewHeadAdd = view;
        // Each listener calls the same onViewClicked, so the activity must tell sources apart by
        // view id; the debouncing base class ignores a repeat click that arrives before it has
        // re-enabled itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookups like this one only fill a field and attach nothing, so unbind() only has
        // to null them.
        target.includeHeadAddLayout = Utils.findRequiredViewAsType(source, R.id.include_head_package_add_layout, "field 'includeHeadAddLayout'", RelativeLayout.class);
        target.includeHeadOld = Utils.findRequiredViewAsType(source, R.id.include_head_package_old, "field 'includeHeadOld'", NewItemView.class);
        target.includeHeadNew = Utils.findRequiredViewAsType(source, R.id.include_head_package_new, "field 'includeHeadNew'", NewItemView.class);
        target.includeHeadStock = Utils.findRequiredViewAsType(source, R.id.include_head_package_stock, "field 'includeHeadStock'", NewItemView.class);
        target.includeHeadMost = Utils.findRequiredViewAsType(source, R.id.include_head_package_most, "field 'includeHeadMost'", NewItemView.class);
        target.includeHeadPicHints = Utils.findRequiredViewAsType(source, R.id.include_head_pic_hints, "field 'includeHeadPicHints'", TextView.class);
        target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_head_pic_recycler, "field 'picRecyclerView'", RecyclerView.class);
        target.includeHeadUp = Utils.findRequiredViewAsType(source, R.id.include_head_package_up, "field 'includeHeadUp'", NewItemView.class);
        // Same split lookup-and-cast pattern as the add button: field on the activity, raw view
        // kept in viewHeadUpText.
        view = Utils.findRequiredView(source, R.id.include_head_package_up_text, "field 'includeHeadUpText' and method 'onViewClicked'");
        target.includeHeadUpText = Utils.castView(view, R.id.include_head_package_up_text, "field 'includeHeadUpText'", NewItemView.class);
        viewHeadUpText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.includeHeadDown = Utils.findRequiredViewAsType(source, R.id.include_head_package_down, "field 'includeHeadDown'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.include_head_package_down_text, "field 'includeHeadDownText' and method 'onViewClicked'");
        target.includeHeadDownText = Utils.castView(view, R.id.include_head_package_down_text, "field 'includeHeadDownText'", NewItemView.class);
        viewHeadDownText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // From here the ids use the layout_dispatch prefix while the fields use layout; the id,
        // not the field name, decides which view is found.
        target.layoutRefund = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_refund, "field 'layoutRefund'", NewItemView.class);
        target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_table, "field 'layoutTable'", NewItemView.class);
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

        // The class passed must match the view's real class in the layout: layoutAppoint must be a
        // LinearLayout, and layoutUse and layoutNot must be EditTexts, or the cast throws.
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
        // The confirm button is bound for clicks only, with no activity field, so viewConfirm is
        // the sole reference kept for it.
        view = Utils.findRequiredView(source, R.id.activity_create_product_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The two tip views are also click-only; like confirm, they reach the same onViewClicked
        // and are kept only in this binding.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before anything else, so a second call finds null and
        // throws instead of running the clearing twice.
        CreateReservationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound activity field is null, so activity code running after unbind
        // that touches them gets a NullPointerException.
        target.titleBarView = null;
        target.includeHeadName = null;
        target.includeHeadRv = null;
        target.includeHeadAdd = null;
        target.includeHeadAddLayout = null;
        target.includeHeadOld = null;
        target.includeHeadNew = null;
        target.includeHeadStock = null;
        target.includeHeadMost = null;
        target.includeHeadPicHints = null;
        target.picRecyclerView = null;
        target.includeHeadUp = null;
        target.includeHeadUpText = null;
        target.includeHeadDown = null;
        target.includeHeadDownText = null;
        target.layoutRefund = null;
        target.layoutTable = null;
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

        // Each listener captured the activity as target, so clearing all nine removes the activity
        // references held by views that may outlive this binding.
        viewHeadAdd.setOnClickListener(null);
        viewHeadAdd = null;
        viewHeadUpText.setOnClickListener(null);
        viewHeadUpText = null;
        viewHeadDownText.setOnClickListener(null);
        viewHeadDownText = null;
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
    }
}
