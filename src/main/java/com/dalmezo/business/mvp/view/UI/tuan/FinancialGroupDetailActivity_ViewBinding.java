/*
 * Wires FinancialGroupDetailActivity to its layout. Seven of its fields are filled with views
 * found by id, and clicks on the back, bill, confirm and phone views all go to the single
 * onViewClicked, which tells them apart by view id. Each of the four clickable views is kept in
 * its own field so that unbind can detach its listener. unbind nulls the activity's fields and
 * these references, and it may run only once.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class FinancialGroupDetailActivity_ViewBinding implements Unbinder {

    public FinancialGroupDetailActivity target;
    public View backView;
    public View billView;
    public View confirmView;
    public View telView;

    @UiThread
    public FinancialGroupDetailActivity_ViewBinding(FinancialGroupDetailActivity target) {
        // Uses the window's decor view as the root that every id is searched in.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialGroupDetailActivity_ViewBinding(final FinancialGroupDetailActivity target, View source) {
        this.target = target;
        View view;
        // The description names both the field and the method, so the error for a missing view
        // reports everything bound to it.
        view = Utils.findRequiredView(source, R.id.activity_financial_order_detail_back, "field 'activityFinancialOrderDetailBack' and method 'onViewClicked'");
        target.activityFinancialOrderDetailBack = Utils.castView(view, R.id.activity_financial_order_detail_back, "field 'activityFinancialOrderDetailBack'", ImageView.class);
        backView = view;
        // Debounced: a repeated click that arrives before the first one is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view itself is passed so that onViewClicked can switch on its id.
                target.onViewClicked(view);
            }
        });
        target.detailStatusTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_order_detail_status, "field 'detailStatusTV'", TextView.class);
        target.detailPriceTV = Utils.findRequiredViewAsType(source, R.id.activity_financial_order_detail_price, "field 'detailPriceTV'", TextView.class);
        target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_financial_order_detail_Infor_recyclerView, "field 'detailRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_financial_order_detail_bill, "field 'activityFinancialOrderDetailBill' and method 'onViewClicked'");
        target.activityFinancialOrderDetailBill = Utils.castView(view, R.id.activity_financial_order_detail_bill, "field 'activityFinancialOrderDetailBill'", TextView.class);
        billView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_financial_order_detail_confirm, "field 'detailConfirmBTN' and method 'onViewClicked'");
        target.detailConfirmBTN = Utils.castView(view, R.id.activity_financial_order_detail_confirm, "field 'detailConfirmBTN'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.stepRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_financial_order_detail_step_recyclerView, "field 'stepRecyclerView'", RecyclerView.class);
        // The phone view is bound only for its click, so the activity has no field for it and
        // unbind clears only this reference.
        view = Utils.findRequiredView(source, R.id.activity_financial_order_detail_tel, "method 'onViewClicked'");
        telView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FinancialGroupDetailActivity target = this.target;
        // Nulling target first makes any second call fail here rather than touch fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityFinancialOrderDetailBack = null;
        target.detailStatusTV = null;
        target.detailPriceTV = null;
        target.detailRecyclerView = null;
        target.activityFinancialOrderDetailBill = null;
        target.detailConfirmBTN = null;
        target.stepRecyclerView = null;

        // Removing the listeners stops these views from reaching the activity through the inner
        // classes.
        backView.setOnClickListener(null);
        backView = null;
        billView.setOnClickListener(null);
        billView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        telView.setOnClickListener(null);
        telView = null;
    }
}
