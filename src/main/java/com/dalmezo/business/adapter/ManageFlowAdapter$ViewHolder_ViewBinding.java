/*
 * Finds the three TextViews of a flow list row by resource ID and stores them on a
 * ManageFlowAdapter.ViewHolder. unbind sets those fields to null again. The constructor must run
 * first, and each binding can be unbound only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ManageFlowAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ManageFlowAdapter.ViewHolder target;

    @UiThread
    public ManageFlowAdapter$ViewHolder_ViewBinding(ManageFlowAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the row layout or the view is
        // not a TextView. The quoted field name appears in that error message.
        target.manageTime = Utils.findRequiredViewAsType(source, R.id.item_manage_order_time, "field 'manageTime'", TextView.class);
        target.manageCount = Utils.findRequiredViewAsType(source, R.id.item_manage_order_count, "field 'manageCount'", TextView.class);
        target.manageLast = Utils.findRequiredViewAsType(source, R.id.item_manage_order_last, "field 'manageLast'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageFlowAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.manageTime = null;
        target.manageCount = null;
        target.manageLast = null;
    }
}
