/*
 * Binds the views of ManageData5Fragment's layout to the fragment's fields and routes clicks on
 * four of those views to its onClicked method. The constructor runs on the UI thread with the
 * inflated layout as source. It looks up each view by id, and ButterKnife fails with an exception
 * naming the field when a view is absent or has another type. unbind reverses this: it clears the
 * fragment's view fields, detaches the four click listeners and drops its own references, so the
 * binding cannot be used again afterwards.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ManageData5Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    public ManageData5Fragment target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor; the same holds for
     * the three title views below, which are not stored on the fragment.
     */
    public View includeDataExpectView;

    public View reTitleView;

    public View preTitleView;

    public View freqTitleView;

    @UiThread
    public ManageData5Fragment_ViewBinding(final ManageData5Fragment target, View source) {
        this.target = target;

        // Scratch variable reused for each of the four clickable views before it is saved into its
        // own field.
        View view;
        // Each findRequiredViewAsType finds the view by id and casts it to the given class in one
        // step; the quoted text only names the binding in the error raised for a missing or
        // mistyped view.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_customer_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.customerOrder = Utils.findRequiredViewAsType(source, R.id.fragment_customer_order, "field 'customerOrder'", TextView.class);
        target.customerNew = Utils.findRequiredViewAsType(source, R.id.fragment_customer_new, "field 'customerNew'", TextView.class);
        target.customerOld = Utils.findRequiredViewAsType(source, R.id.fragment_customer_old, "field 'customerOld'", TextView.class);
        target.customerDif = Utils.findRequiredViewAsType(source, R.id.fragment_customer_dif, "field 'customerDif'", TextView.class);
        target.customerChart = Utils.findRequiredViewAsType(source, R.id.fragment_customer_chart, "field 'customerChart'", LineChart.class);
        target.customerSub = Utils.findRequiredViewAsType(source, R.id.fragment_customer_sub, "field 'customerSub'", TextView.class);
        target.mReTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_re_tabLayout, "field 'mReTabLayout'", TabLayout.class);
        target.customerRe = Utils.findRequiredViewAsType(source, R.id.fragment_re_customer, "field 'customerRe'", TextView.class);
        target.customerReNew = Utils.findRequiredViewAsType(source, R.id.fragment_re_new, "field 'customerReNew'", TextView.class);
        target.customerReOld = Utils.findRequiredViewAsType(source, R.id.fragment_re_old, "field 'customerReOld'", TextView.class);
        target.customerReRate = Utils.findRequiredViewAsType(source, R.id.fragment_re_rate, "field 'customerReRate'", TextView.class);
        target.customerReRateNew = Utils.findRequiredViewAsType(source, R.id.fragment_re_new_rate, "field 'customerReRateNew'", TextView.class);
        target.customerReRateOld = Utils.findRequiredViewAsType(source, R.id.fragment_re_old_rate, "field 'customerReRateOld'", TextView.class);
        target.customerReDif = Utils.findRequiredViewAsType(source, R.id.fragment_re_dif, "field 'customerReDif'", TextView.class);
        target.customerReChart = Utils.findRequiredViewAsType(source, R.id.fragment_re_chart, "field 'customerReChart'", LineChart.class);
        target.customerReTip = Utils.findRequiredViewAsType(source, R.id.fragment_re_tip, "field 'customerReTip'", TextView.class);
        target.customerPreActive = Utils.findRequiredViewAsType(source, R.id.fragment_pre_active, "field 'customerPreActive'", TextView.class);
        target.customerPreInActive = Utils.findRequiredViewAsType(source, R.id.fragment_pre_inactive, "field 'customerPreInActive'", TextView.class);
        target.customerPreLeave = Utils.findRequiredViewAsType(source, R.id.fragment_pre_leave, "field 'customerPreLeave'", TextView.class);
        target.customerPreDv = Utils.findRequiredViewAsType(source, R.id.fragment_pre_dv, "field 'customerPreDv'", TextView.class);
        target.customerPreChart = Utils.findRequiredViewAsType(source, R.id.fragment_pre_chart, "field 'customerPreChart'", LineChart.class);
        target.mFreqTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_freq_tabLayout, "field 'mFreqTabLayout'", TabLayout.class);
        target.customerFreqCount = Utils.findRequiredViewAsType(source, R.id.fragment_freq_count, "field 'customerFreqCount'", TextView.class);
        target.combinedChart = Utils.findRequiredViewAsType(source, R.id.fragment_freq_combined_chart, "field 'combinedChart'", CombinedChart.class);
        // Only the click handler is bound for these views, so a missing one fails with a message
        // naming the method rather than a field.
        view = Utils.findRequiredView(source, R.id.include_data_expect, "method 'onClicked'");
        includeDataExpectView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a rapid double tap reaches onClicked once; all four views call the
        // same onClicked and pass the clicked view through unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_re_title, "method 'onClicked'");
        reTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_pre_title, "method 'onClicked'");
        preTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_freq_title, "method 'onClicked'");
        freqTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    /**
     * Must be called at most once per binding, after which the fragment's bound fields are null
     * and must not be used.
     */
    @Override
    @CallSuper
    public void unbind() {
        ManageData5Fragment target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the view hierarchy be collected while the fragment
        // object itself lives on.
        target.mTabLayout = null;
        target.customerOrder = null;
        target.customerNew = null;
        target.customerOld = null;
        target.customerDif = null;
        target.customerChart = null;
        target.customerSub = null;
        target.mReTabLayout = null;
        target.customerRe = null;
        target.customerReNew = null;
        target.customerReOld = null;
        target.customerReRate = null;
        target.customerReRateNew = null;
        target.customerReRateOld = null;
        target.customerReDif = null;
        target.customerReChart = null;
        target.customerReTip = null;
        target.customerPreActive = null;
        target.customerPreInActive = null;
        target.customerPreLeave = null;
        target.customerPreDv = null;
        target.customerPreChart = null;
        target.mFreqTabLayout = null;
        target.customerFreqCount = null;
        target.combinedChart = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds target and would otherwise keep the fragment reachable from the view.
        includeDataExpectView.setOnClickListener(null);
        includeDataExpectView = null;
        reTitleView.setOnClickListener(null);
        reTitleView = null;
        preTitleView.setOnClickListener(null);
        preTitleView = null;
        freqTitleView.setOnClickListener(null);
        freqTitleView = null;
    }
}
