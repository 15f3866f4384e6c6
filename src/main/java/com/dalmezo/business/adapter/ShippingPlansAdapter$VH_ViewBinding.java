/*
 * Binds the single text view of one shipping plan row holder and sends debounced clicks on it to
 * onViewClicked. unbind clears the field and removes the listener, and it throws if it is called a
 * second time.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ShippingPlansAdapter$VH_ViewBinding implements Unbinder {

    public ShippingPlansAdapter.VH target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    public View shippingPlansView;

    @UiThread
    public ShippingPlansAdapter$VH_ViewBinding(final ShippingPlansAdapter.VH target, View source) {
        this.target = target;

        View view;
        // One lookup serves as both the field and the click source, and the view is cast
        // afterwards.
        view = Utils.findRequiredView(source, R.id.item_shipping_plans, "field 'itemShippingPlans' and method 'onViewClicked'");
        target.itemShippingPlans = Utils.castView(view, R.id.item_shipping_plans, "field 'itemShippingPlans'", TextView.class);
        shippingPlansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingPlansAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemShippingPlans = null;

        shippingPlansView.setOnClickListener(null);
        shippingPlansView = null;
    }
}
