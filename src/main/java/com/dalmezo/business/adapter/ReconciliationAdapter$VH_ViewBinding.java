/*
 * Binds the thirteen views of a reconciliation row to the fields of ReconciliationAdapter.VH by id
 * and clears them again in unbind. Each lookup checks that the id exists under source and that the
 * view has the expected class. A layout change that drops or retypes one of these views therefore
 * makes holder construction fail. No click listeners are attached, so unbind only has to null the
 * fields. The target field also records whether unbind has already run, which allows only one
 * call.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ReconciliationAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views. It is null after unbind.
     */
    public ReconciliationAdapter.VH target;

    @UiThread
    public ReconciliationAdapter$VH_ViewBinding(ReconciliationAdapter.VH target, View source) {
        this.target = target;

        target.shipTypeTV = Utils.findRequiredViewAsType(source, R.id.include_state_ship_type, "field 'shipTypeTV'", TextView.class);
        target.includeStateNum = Utils.findRequiredViewAsType(source, R.id.include_state_num, "field 'includeStateNum'", TextView.class);
        target.includeStateState = Utils.findRequiredViewAsType(source, R.id.include_state_state, "field 'includeStateState'", TextView.class);
        target.includeStateTime = Utils.findRequiredViewAsType(source, R.id.include_state_time, "field 'includeStateTime'", TextView.class);
        target.includeReconName = Utils.findRequiredViewAsType(source, R.id.include_recon_name, "field 'includeReconName'", TextView.class);
        target.includeReconGoods = Utils.findRequiredViewAsType(source, R.id.include_recon_goods, "field 'includeReconGoods'", TextView.class);
        target.includeReconBus = Utils.findRequiredViewAsType(source, R.id.include_recon_bus, "field 'includeReconBus'", TextView.class);
        target.includeReconBusMoney = Utils.findRequiredViewAsType(source, R.id.include_recon_bus_money, "field 'includeReconBusMoney'", TextView.class);
        target.includeReconIncome = Utils.findRequiredViewAsType(source, R.id.include_recon_income, "field 'includeReconIncome'", TextView.class);
        target.includeReconIncomeMoney = Utils.findRequiredViewAsType(source, R.id.include_recon_income_money, "field 'includeReconIncomeMoney'", TextView.class);
        target.includeStateType = Utils.findRequiredViewAsType(source, R.id.include_state_type, "field 'includeStateType'", TextView.class);
        target.includeStateReason = Utils.findRequiredViewAsType(source, R.id.include_state_reason, "field 'includeStateReason'", TextView.class);
        // The reason row is a container, not a text view. The adapter only toggles its visibility,
        // and the reason text itself goes into includeStateReason.
        target.includeReconReason = Utils.findRequiredViewAsType(source, R.id.include_recon_reason, "field 'includeReconReason'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReconciliationAdapter.VH target = this.target;
        // Guards against a second unbind, since this.target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the holder keeps no view
        // references after unbinding.
        target.shipTypeTV = null;
        target.includeStateNum = null;
        target.includeStateState = null;
        target.includeStateTime = null;
        target.includeReconName = null;
        target.includeReconGoods = null;
        target.includeReconBus = null;
        target.includeReconBusMoney = null;
        target.includeReconIncome = null;
        target.includeReconIncomeMoney = null;
        target.includeStateType = null;
        target.includeStateReason = null;
        target.includeReconReason = null;
    }
}
