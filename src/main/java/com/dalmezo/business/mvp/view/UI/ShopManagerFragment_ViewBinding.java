/*
 * Binds the fragment's annotated view fields to views looked up in the inflated layout, and
 * connects the two clickable views to onViewClicked through debouncing listeners. The constructor
 * fills every field. unbind sets them all back to null, removes the listeners, and can be called
 * only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ShopManagerFragment_ViewBinding implements Unbinder {
    public ShopManagerFragment target;
    /**
     * These two views are kept so unbind can remove their click listeners.
     */
    public View viewStatue;
    public View viewAutoButton;

    @UiThread
    public ShopManagerFragment_ViewBinding(ShopManagerFragment target, View source) {
        this.target = target;

        target.fragmentShopManagerTitle = Utils.findRequiredViewAsType(source, R.id.fragment_shop_manager_title, "field 'fragmentShopManagerTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_manager_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredView fails when the id is absent; the view found is used both for the field
        // and as the click source.
        View view = Utils.findRequiredView(source, R.id.fragment_shop_manager_statue, "field 'autoBtnTv' and method 'onViewClicked'");
        target.autoBtnTv = Utils.castView(view, R.id.fragment_shop_manager_statue, "field 'autoBtnTv'", TextView.class);
        this.viewStatue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopManagerHit = Utils.findRequiredViewAsType(source, R.id.shop_manager_hit, "field 'shopManagerHit'", TextView.class);
        target.shopManagerType = Utils.findRequiredViewAsType(source, R.id.shop_manager_type, "field 'shopManagerType'", TextView.class);
        // Reuses the source parameter for the second clickable view, since no further lookups from
        // the root follow.
        source = Utils.findRequiredView(source, R.id.fragment_shop_manager_auto_button, "field 'shopOrder' and method 'onViewClicked'");
        target.shopOrder = Utils.castView(source, R.id.fragment_shop_manager_auto_button, "field 'shopOrder'", TextView.class);
        this.viewAutoButton = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopManagerFragment target = this.target;
        // Because target is set to null below, a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fragmentShopManagerTitle = null;
        target.mRecyclerView = null;
        target.autoBtnTv = null;
        target.shopManagerHit = null;
        target.shopManagerType = null;
        target.shopOrder = null;

        viewStatue.setOnClickListener(null);
        viewStatue = null;
        viewAutoButton.setOnClickListener(null);
        viewAutoButton = null;
    }
}
