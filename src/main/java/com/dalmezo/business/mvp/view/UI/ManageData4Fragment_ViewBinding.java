/*
 * Binds the views of the fragment's layout to its fields and routes clicks on two views to its
 * onClicked handler, then undoes both on unbind. The constructor looks up every view by id inside
 * the given source view, checks its type, and assigns it to a field on the fragment. It keeps the
 * fragment and the two clickable views so that unbind can clear them later. Both methods are
 * marked for the UI thread, and unbind may succeed only once per binding.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ManageData4Fragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value marks this binding as already
     * released.
     */
    public ManageData4Fragment fragment;
    /**
     * Held only so unbind can detach the click listener set on this view.
     */
    public View includeDataExpectView;
    public View manageFlowTitleView;

    @UiThread
    public ManageData4Fragment_ViewBinding(ManageData4Fragment fragment, View source) {
        this.fragment = fragment;
        // Each required lookup throws if the id is missing from source or the view has another
        // type; the quoted text only names the field in that error message.
        fragment.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_analyse_tabLayout, "field 'mTabLayout'", TabLayout.class);
        fragment.flowExpCount = Utils.findRequiredViewAsType(source, R.id.fragment_flow_exposure_count, "field 'flowExpCount'", TextView.class);
        fragment.flowExpNumber = Utils.findRequiredViewAsType(source, R.id.fragment_flow_exp_number, "field 'flowExpNumber'", TextView.class);
        fragment.flowClickRate = Utils.findRequiredViewAsType(source, R.id.fragment_flow_click_rate, "field 'flowClickRate'", TextView.class);
        fragment.flowClickCount = Utils.findRequiredViewAsType(source, R.id.fragment_flow_click_count, "field 'flowClickCount'", TextView.class);
        fragment.flowClickNumber = Utils.findRequiredViewAsType(source, R.id.fragment_flow_click_number, "field 'flowClickNumber'", TextView.class);
        fragment.flowOrderRate = Utils.findRequiredViewAsType(source, R.id.fragment_flow_order_rate, "field 'flowOrderRate'", TextView.class);
        fragment.flowOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_flow_order_count, "field 'flowOrderCount'", TextView.class);
        fragment.flowOrderNumber = Utils.findRequiredViewAsType(source, R.id.fragment_flow_order_number, "field 'flowOrderNumber'", TextView.class);
        fragment.flowTip = Utils.findRequiredViewAsType(source, R.id.manage_data_tip, "field 'flowTip'", TextView.class);
        fragment.flowPer = Utils.findRequiredViewAsType(source, R.id.manage_data_per, "field 'flowPer'", TextView.class);
        fragment.flowTip2 = Utils.findRequiredViewAsType(source, R.id.manage_data_tip2, "field 'flowTip2'", TextView.class);
        fragment.flowPer2 = Utils.findRequiredViewAsType(source, R.id.manage_data_per2, "field 'flowPer2'", TextView.class);
        fragment.flowTip3 = Utils.findRequiredViewAsType(source, R.id.manage_data_tip3, "field 'flowTip3'", TextView.class);
        fragment.flowPer3 = Utils.findRequiredViewAsType(source, R.id.manage_data_per3, "field 'flowPer3'", TextView.class);
        fragment.flowTip4 = Utils.findRequiredViewAsType(source, R.id.manage_data_tip4, "field 'flowTip4'", TextView.class);
        fragment.flowPer4 = Utils.findRequiredViewAsType(source, R.id.manage_data_per4, "field 'flowPer4'", TextView.class);
        fragment.flowTip5 = Utils.findRequiredViewAsType(source, R.id.manage_data_tip5, "field 'flowTip5'", TextView.class);
        fragment.flowPer5 = Utils.findRequiredViewAsType(source, R.id.manage_data_per5, "field 'flowPer5'", TextView.class);
        fragment.lineChart = Utils.findRequiredViewAsType(source, R.id.fragment_flow_data_chart, "field 'lineChart'", LineChart.class);
        fragment.orderRv = Utils.findRequiredViewAsType(source, R.id.fragment_flow_rv, "field 'orderRv'", RecyclerView.class);
        fragment.dayTime = Utils.findRequiredViewAsType(source, R.id.fragment_day_data_time, "field 'dayTime'", TextView.class);

        // Both click targets share one handler, and it receives the clicked view, so onClicked can
        // tell them apart by the view's id.
        includeDataExpectView = Utils.findRequiredView(source, R.id.include_data_expect, "method 'onClicked'");
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a rapid double tap calls onClicked once.
        includeDataExpectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This captures the constructor parameter, not the field, so the listener keeps
                // working after unbind clears the field; removing the listener in unbind is what
                // ends this.
                fragment.onClicked(v);
            }
        });

        manageFlowTitleView = Utils.findRequiredView(source, R.id.manage_flow_title, "method 'onClicked'");
        manageFlowTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call the super method so these bindings are cleared too.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled before any clearing happens, so a second
        // call sees null and throws instead of clearing twice.
        ManageData4Fragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        // Nulling every bound field means the fragment holds no views once its layout is gone, and
        // later use of these fields shows up as a null reference.
        target.mTabLayout = null;
        target.flowExpCount = null;
        target.flowExpNumber = null;
        target.flowClickRate = null;
        target.flowClickCount = null;
        target.flowClickNumber = null;
        target.flowOrderRate = null;
        target.flowOrderCount = null;
        target.flowOrderNumber = null;
        target.flowTip = null;
        target.flowPer = null;
        target.flowTip2 = null;
        target.flowPer2 = null;
        target.flowTip3 = null;
        target.flowPer3 = null;
        target.flowTip4 = null;
        target.flowPer4 = null;
        target.flowTip5 = null;
        target.flowPer5 = null;
        target.lineChart = null;
        target.orderRv = null;
        target.dayTime = null;

        // Detaching the listeners stops these views from keeping the anonymous listeners, and
        // through them the fragment.
        includeDataExpectView.setOnClickListener(null);
        includeDataExpectView = null;
        manageFlowTitleView.setOnClickListener(null);
        manageFlowTitleView = null;
    }
}
