/*
 * Binds each view of one SelectTuanAdapter row holder to its field by resource id, and sends
 * clicks on two of those views to the holder's onClickedView through debouncing listeners. The
 * constructor does every lookup in one pass. unbind undoes that work by nulling the holder's
 * fields and detaching both listeners, and it may run only once per binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class SelectTuanAdapter$VH_ViewBinding implements Unbinder {

    /**
     * Held until unbind runs. A null here marks the binding as already cleared.
     */
    public SelectTuanAdapter.VH target;

    /**
     * Kept only so unbind can remove this view's click listener. The same is true of layoutView
     * below.
     */
    public View placedView;

    public View layoutView;

    @UiThread
    public SelectTuanAdapter$VH_ViewBinding(final SelectTuanAdapter.VH target, View source) {
        this.target = target;

        View view;
        target.selectIcon = Utils.findRequiredViewAsType(source, R.id.item_product_select, "field 'selectIcon'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.item_menu_pic, "field 'logo'", ImageView.class);
        target.deposit = Utils.findRequiredViewAsType(source, R.id.item_menu_name, "field 'deposit'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.item_menu_price, "field 'price'", TextView.class);
        target.delBtn = Utils.findRequiredViewAsType(source, R.id.item_menu_del, "field 'delBtn'", TextView.class);
        target.editBtn = Utils.findRequiredViewAsType(source, R.id.item_menu_edit, "field 'editBtn'", TextView.class);
        // This view is both the placedIcon field and a click source, so it is looked up once and
        // then cast, instead of being found twice.
        view = Utils.findRequiredView(source, R.id.item_product_placed, "field 'placedIcon' and method 'onClickedView'");
        target.placedIcon = Utils.castView(view, R.id.item_product_placed, "field 'placedIcon'", ImageView.class);
        placedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
        target.layout = Utils.findRequiredView(source, R.id.item_product_sub_button, "field 'layout'");
        // This row root gets a click listener but no holder field, so only this binding keeps a
        // reference to it.
        view = Utils.findRequiredView(source, R.id.item_product_layout, "method 'onClickedView'");
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTuanAdapter.VH target = this.target;
        // A second call throws instead of doing nothing, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectIcon = null;
        target.logo = null;
        target.deposit = null;
        target.price = null;
        target.delBtn = null;
        target.editBtn = null;
        target.placedIcon = null;
        target.layout = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the holder.
        placedView.setOnClickListener(null);
        placedView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
