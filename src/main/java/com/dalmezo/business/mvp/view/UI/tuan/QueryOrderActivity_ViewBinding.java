/*
 * Binds QueryOrderActivity's date text and routes clicks on it and on the back view to
 * onViewClicked through debounced listeners; unbind, allowed once, nulls the field and detaches
 * both listeners.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

/**
 * Binds the order query screen: the date range text; back and the date text go to onViewClicked.
 */
public class QueryOrderActivity_ViewBinding implements Unbinder {
    public QueryOrderActivity target;

    /**
     * Back has no activity field, so it is kept here to detach its listener in unbind.
     */
    public View viewSearchBack;
    public View viewOrderDate;

    @UiThread
    public QueryOrderActivity_ViewBinding(QueryOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryOrderActivity_ViewBinding(final QueryOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_search_back, "method 'onViewClicked'");
        viewSearchBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // One lookup serves both the dateTv field, cast to TextView, and the click listener.
        view = Utils.findRequiredView(source, R.id.activity_query_order_date, "field 'dateTv' and method 'onViewClicked'");
        target.dateTv = Utils.castView(view, R.id.activity_query_order_date, "field 'dateTv'", TextView.class);
        viewOrderDate = view;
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
        QueryOrderActivity target = this.target;
        // A repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTv = null;

        viewSearchBack.setOnClickListener(null);
        viewSearchBack = null;
        viewOrderDate.setOnClickListener(null);
        viewOrderDate = null;
    }
}
