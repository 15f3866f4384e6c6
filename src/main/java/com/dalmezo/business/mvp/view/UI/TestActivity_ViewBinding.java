/*
 * Binds TestActivity's views into its fields and connects four views to its onViewClicked through
 * debouncing click listeners. It implements Unbinder directly, so no base binding runs before or
 * after it. Seven views become activity fields. The four clickable views have no activity field
 * and are referenced only here, so unbind can detach their listeners before clearing everything.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class TestActivity_ViewBinding implements Unbinder {
    public TestActivity target;

    public View viewButtonLeft;

    public View viewRiderName;

    public View viewRiderState;

    public View viewRiderDescribe;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        // The window's decor view is the root, so the ids are searched across the whole activity
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;
        target.includeProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_products_RecyclerView, "field 'includeProductsRecyclerView'", RecyclerView.class);
        target.includeStateRefundActionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_state_refund_actions_recyclerView, "field 'includeStateRefundActionsRecyclerView'", RecyclerView.class);
        target.includeStateRefundPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_state_refund_pic_recyclerView, "field 'includeStateRefundPicRecyclerView'", RecyclerView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.include_state_num, "field 'orderNum'", TextView.class);
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_info_tags_recyclerView, "field 'tagRecyclerView'", RecyclerView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.include_order_time_count, "field 'chronometer'", Chronometer.class);
        // findRequiredView is used without a cast, so dispatchLayout receives a plain View.
        target.dispatchLayout = Utils.findRequiredView(source, R.id.include_dispatch_layout, "field 'dispatchLayout'");
        // The description names only the method because no activity field receives this view; the
        // reference kept in this binding is the only one unbind can use.
        View view = Utils.findRequiredView(source, R.id.include_button_left, "method 'onViewClicked'");
        this.viewButtonLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // The same handler serves all four views and has to tell them apart by the view it
                // receives.
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_rider_name, "method 'onViewClicked'");
        this.viewRiderName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_rider_state, "method 'onViewClicked'");
        this.viewRiderState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_rider_describe, "method 'onViewClicked'");
        this.viewRiderDescribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeat call fail at the check above, without
        // touching views that were already released.
        this.target = null;
        target.includeProductsRecyclerView = null;
        target.includeStateRefundActionsRecyclerView = null;
        target.includeStateRefundPicRecyclerView = null;
        target.orderNum = null;
        target.tagRecyclerView = null;
        target.chronometer = null;
        target.dispatchLayout = null;
        // On the first unbind these references are still set, so detaching the listener cannot hit
        // a null view.
        this.viewButtonLeft.setOnClickListener(null);
        this.viewButtonLeft = null;
        this.viewRiderName.setOnClickListener(null);
        this.viewRiderName = null;
        this.viewRiderState.setOnClickListener(null);
        this.viewRiderState = null;
        this.viewRiderDescribe.setOnClickListener(null);
        this.viewRiderDescribe = null;
    }
}
