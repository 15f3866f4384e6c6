/*
 * Connects a ManageDataFragment to the views inside its root view. The constructor looks up each
 * view by id and stores it in the matching fragment field. It also sends clicks on the time label
 * to the fragment's onViewClicked. unbind reverses all of this. The fragment must pass its own
 * inflated root view, since there is no constructor that reads a window. Build once after
 * inflation and unbind once at teardown, or views stay reachable from the fragment.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ManageDataFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public ManageDataFragment target;
    /**
     * Kept only so unbind can detach the click listener from the time label.
     */
    public View analyseTimeView;

    @UiThread
    public ManageDataFragment_ViewBinding(final ManageDataFragment fragment, View view) {
        this.target = fragment;
        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another class. A layout change therefore shows up here at bind time, not
        // later as a null.
        fragment.includeBusinessChart = Utils.findRequiredViewAsType(view, R.id.include_business_chart, "field 'includeBusinessChart'", CombinedChart.class);
        fragment.includeVisitorsChart = Utils.findRequiredViewAsType(view, R.id.include_visitors_chart, "field 'includeVisitorsChart'", LineChart.class);
        fragment.includeCustomerChart = Utils.findRequiredViewAsType(view, R.id.include_customer_chart, "field 'includeCustomerChart'", PieChart.class);
        // The time label is both a field and a click target. It is found once as a plain View and
        // then cast, instead of being looked up twice.
        View findRequiredView = Utils.findRequiredView(view, R.id.fragment_analyse_time, "field 'fragmentAnalyseTime' and method 'onViewClicked'");
        fragment.fragmentAnalyseTime = Utils.castView(findRequiredView, R.id.fragment_analyse_time, "field 'fragmentAnalyseTime'", TextView.class);
        this.analyseTimeView = findRequiredView;
        // The debouncing listener drops extra taps that arrive before the first one is dispatched,
        // so a quick double tap calls onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onViewClicked();
            }
        });
        fragment.manageDataBottomRv = Utils.findRequiredViewAsType(view, R.id.manage_data_bottom_rv, "field 'manageDataBottomRv'", RecyclerView.class);
        fragment.manageDataAnalyseRv = Utils.findRequiredViewAsType(view, R.id.manage_data_analyse_rv, "field 'manageDataAnalyseRv'", RecyclerView.class);
        fragment.manageDataAnalyseHint = Utils.findRequiredViewAsType(view, R.id.manage_data_analyse_hint, "field 'manageDataAnalyseHint'", TextView.class);
        fragment.mFragmentOrderTitle = Utils.findRequiredViewAsType(view, R.id.fragment_order_title, "field 'mFragmentOrderTitle'", TextView.class);
        fragment.mManageDataAnalyseTitle = Utils.findRequiredViewAsType(view, R.id.manage_data_analyse_title, "field 'mManageDataAnalyseTitle'", TextView.class);
        fragment.mVisitTitle = Utils.findRequiredViewAsType(view, R.id.visit_title, "field 'mVisitTitle'", TextView.class);
        fragment.mIncludeShopVisitors = Utils.findRequiredViewAsType(view, R.id.include_shop_visitors, "field 'mIncludeShopVisitors'", TextView.class);
        fragment.mIncludeShopDesc = Utils.findRequiredViewAsType(view, R.id.include_shop_desc, "field 'mIncludeShopDesc'", TextView.class);
        // dataAnalyseRv and the two shop fields below are bound from ids whose names differ from
        // the fields (fragment_analyse_rv, activity_recon_last, activity_recon_next). The id, not
        // the field name, decides which view is used.
        fragment.dataAnalyseRv = Utils.findRequiredViewAsType(view, R.id.fragment_analyse_rv, "field 'dataAnalyseRv'", RecyclerView.class);
        fragment.mIncludeShopLast = Utils.findRequiredViewAsType(view, R.id.activity_recon_last, "field 'mIncludeShopLast'", TextView.class);
        fragment.mIncludeShopNext = Utils.findRequiredViewAsType(view, R.id.activity_recon_next, "field 'mIncludeShopNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageDataFragment manageDataFragment = this.target;
        // A null target means unbind has already run. Throwing here makes a second teardown
        // visible instead of silent.
        if (manageDataFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes the check above fail on the next call.
        this.target = null;
        manageDataFragment.includeBusinessChart = null;
        manageDataFragment.includeVisitorsChart = null;
        manageDataFragment.includeCustomerChart = null;
        manageDataFragment.fragmentAnalyseTime = null;
        manageDataFragment.manageDataBottomRv = null;
        manageDataFragment.manageDataAnalyseRv = null;
        manageDataFragment.manageDataAnalyseHint = null;
        manageDataFragment.mFragmentOrderTitle = null;
        manageDataFragment.mManageDataAnalyseTitle = null;
        manageDataFragment.mVisitTitle = null;
        manageDataFragment.mIncludeShopVisitors = null;
        manageDataFragment.mIncludeShopDesc = null;
        manageDataFragment.dataAnalyseRv = null;
        manageDataFragment.mIncludeShopLast = null;
        manageDataFragment.mIncludeShopNext = null;
        // The listener holds the fragment, so it is removed before the view reference is dropped.
        this.analyseTimeView.setOnClickListener(null);
        this.analyseTimeView = null;
    }
}
