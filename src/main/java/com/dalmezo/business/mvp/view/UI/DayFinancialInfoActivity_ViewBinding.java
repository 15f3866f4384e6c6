/*
 * Wires DayFinancialInfoActivity's fields to views found in the layout and routes taps on the date
 * view to onClicked, the pattern ButterKnife.bind relies on. The constructor has to run after the
 * content view is set, since each lookup is required and fails when a view id is missing. unbind
 * reverses the work by clearing the fields and the click listener, and it may be called only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DayFinancialInfoActivity_ViewBinding implements Unbinder {
    public DayFinancialInfoActivity target;
    public View infoDateView;
    @UiThread
    public DayFinancialInfoActivity_ViewBinding(DayFinancialInfoActivity target) {
        // Uses the window's decor view as the search root, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public DayFinancialInfoActivity_ViewBinding(final DayFinancialInfoActivity target, View source) {
        this.target = target;
        target.iconIM = Utils.findRequiredViewAsType(source, R.id.activity_day_financial_info_icon, "field 'iconIM'", RoundedImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.activity_day_financial_info_name, "field 'nameTV'", TextView.class);
        target.priceTV = Utils.findRequiredViewAsType(source, R.id.activity_day_financial_info_price, "field 'priceTV'", TextView.class);
        target.activityDayFinancialInfoStatus = Utils.findRequiredViewAsType(source, R.id.activity_day_financial_info_status, "field 'activityDayFinancialInfoStatus'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_day_financial_info_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_day_financial_info_date, "field 'infoDate' and method 'onClicked'");
        target.infoDate = Utils.castView(view, R.id.activity_day_financial_info_date, "field 'infoDate'", TextView.class);
        // Kept so unbind can detach the listener after target.infoDate has been cleared.
        infoDateView = view;
        // Debounced listener: repeated taps in quick succession reach onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DayFinancialInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the IllegalStateException above instead
        // of touching cleared fields.
        this.target = null;

        target.iconIM = null;
        target.nameTV = null;
        target.priceTV = null;
        target.activityDayFinancialInfoStatus = null;
        target.mRecyclerView = null;
        target.infoDate = null;

        infoDateView.setOnClickListener(null);
        infoDateView = null;

    }
}
