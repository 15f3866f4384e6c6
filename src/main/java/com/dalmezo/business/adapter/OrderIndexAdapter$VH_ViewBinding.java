/*
 * Attaches the item view of an OrderIndexAdapter.VH to its holder. The constructor finds the
 * required tem_selected view, casts it to TextView into selectedItem, and routes its clicks to
 * onViewClicked; unbind later reverses both steps. The clicked view is also kept in
 * selectedItemView so that unbind can still drop its listener after the holder's field is cleared.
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

public class OrderIndexAdapter$VH_ViewBinding implements Unbinder {
    public OrderIndexAdapter.VH target;

    public View selectedItemView;

    @UiThread
    public OrderIndexAdapter$VH_ViewBinding(final OrderIndexAdapter.VH target, View source) {
        this.target = target;

        View view;
        target.selectedItem = Utils.castView(view = Utils.findRequiredView(source, R.id.tem_selected, "field 'selectedItem' and method 'onViewClicked'"), R.id.tem_selected, "field 'selectedItem'", TextView.class);
        selectedItemView = view;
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
        OrderIndexAdapter.VH target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectedItem = null;

        selectedItemView.setOnClickListener(null);
        selectedItemView = null;
    }
}
