/*
 * Binds FinancialGroupDayActivity's fields to views found by id, routes clicks on the date label
 * to onViewClicked, and clears both again in unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. unbind may run only once,
 * and it releases the target.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

public class FinancialGroupDayActivity_ViewBinding implements Unbinder {

    public FinancialGroupDayActivity target;
    public View dateView;

    @UiThread
    public FinancialGroupDayActivity_ViewBinding(FinancialGroupDayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialGroupDayActivity_ViewBinding(final FinancialGroupDayActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with this description when the id is not in the layout, so a
        // layout without the date label stops binding here.
        view = Utils.findRequiredView(source, R.id.activity_financial_day_date, "field 'mDayDateTV' and method 'onViewClicked'");
        target.mDayDateTV = Utils.castView(view, R.id.activity_financial_day_date, "field 'mDayDateTV'", TextView.class);
        // Kept so that unbind can remove the listener.
        dateView = view;
        // A DebouncingOnClickListener drops a repeated click that arrives before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_financial_day_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_financial_day_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_financial_day_hints, "field 'mHint'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FinancialGroupDayActivity target = this.target;
        // Because target is nulled below, a second unbind throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDayDateTV = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mHint = null;

        dateView.setOnClickListener(null);
        dateView = null;
    }
}
