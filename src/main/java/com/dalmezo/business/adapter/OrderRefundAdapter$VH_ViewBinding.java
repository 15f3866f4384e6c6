/*
 * Attaches the head item view of an OrderRefundAdapter.VH to its holder. Seven required child
 * views are looked up by ID and cast into the holder's fields, and refund_details_jump also
 * forwards its clicks to onViewClick. A missing ID makes the constructor fail with the description
 * string that names the field. unbind nulls every field, detaches the click listener and refuses a
 * second call.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class OrderRefundAdapter$VH_ViewBinding implements Unbinder {
    public OrderRefundAdapter.VH target;

    public View detailsJumpView;

    @UiThread
    public OrderRefundAdapter$VH_ViewBinding(final OrderRefundAdapter.VH target, View source) {
        this.target = target;

        View view;
        // The class passed here must match the widget in include_item_refund_head; for this ID it
        // is ImageView.
        target.includeStateTextView = Utils.findRequiredViewAsType(source, R.id.include_state_textView, "field 'includeStateTextView'", ImageView.class);
        target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.include_state_reason, "field 'refundReasonTv'", TextView.class);
        target.refundPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_state_refund_pic_recyclerView, "field 'refundPicRecyclerView'", RecyclerView.class);
        target.refundDetailsSpeed = Utils.findRequiredViewAsType(source, R.id.refund_details_speed, "field 'refundDetailsSpeed'", TextView.class);
        target.refundDetailsJump = Utils.castView(view = Utils.findRequiredView(source, R.id.refund_details_jump, "field 'refundDetailsJump' and method 'onViewClick'"), R.id.refund_details_jump, "field 'refundDetailsJump'", TextView.class);
        // Kept apart from the target field so that unbind can still reach the view to remove its
        // listener.
        detailsJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.refundActionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_state_refund_actions_recyclerView, "field 'refundActionsRecyclerView'", RecyclerView.class);
        target.refundActionsLayout = Utils.findRequiredViewAsType(source, R.id.include_state_refund_actions_layout, "field 'refundActionsLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRefundAdapter.VH target = this.target;
        // Throws on a second call because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeStateTextView = null;
        target.refundReasonTv = null;
        target.refundPicRecyclerView = null;
        target.refundDetailsSpeed = null;
        target.refundDetailsJump = null;
        target.refundActionsRecyclerView = null;
        target.refundActionsLayout = null;

        // Removing the listener drops the anonymous listener's captured reference to the holder.
        detailsJumpView.setOnClickListener(null);
        detailsJumpView = null;
    }
}
