/*
 * Attaches the item view of an OrderRefundAdapter.VH2 to its holder. refund_details_apply and
 * refund_state_apply_reason are looked up as TextViews, and item_refund_details_but is both stored
 * and wired so its clicks call onViewClick with the clicked view. unbind clears the three fields
 * and the button's listener, and it may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class OrderRefundAdapter$VH2_ViewBinding implements Unbinder {
    public OrderRefundAdapter.VH2 target;

    public View detailsButView;

    @UiThread
    public OrderRefundAdapter$VH2_ViewBinding(final OrderRefundAdapter.VH2 target, View source) {
        this.target = target;

        View view;
        target.refundDetailsApply = Utils.findRequiredViewAsType(source, R.id.refund_details_apply, "field 'refundDetailsApply'", TextView.class);
        // The found view is also kept in detailsButView, since unbind needs it to remove the
        // listener after target.itemRefundDetailsBut is set to null.
        target.itemRefundDetailsBut = Utils.castView(view = Utils.findRequiredView(source, R.id.item_refund_details_but, "field 'itemRefundDetailsBut' and method 'onViewClick'"), R.id.item_refund_details_but, "field 'itemRefundDetailsBut'", TextView.class);
        detailsButView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // DebouncingOnClickListener drops a click that follows another too closely, so the
                // details screen is not opened twice by a double tap.
                target.onViewClick(p0);
            }
        });
        target.refundStateApplyReason = Utils.findRequiredViewAsType(source, R.id.refund_state_apply_reason, "field 'refundStateApplyReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRefundAdapter.VH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refundDetailsApply = null;
        target.itemRefundDetailsBut = null;
        target.refundStateApplyReason = null;

        detailsButView.setOnClickListener(null);
        detailsButView = null;
    }
}
