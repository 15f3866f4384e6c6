/*
 * Binds SellOutSpecDialog's annotated fields and click handler to views found under a source view.
 * The constructor fills each field, then sends confirm and cancel clicks through debouncing
 * listeners to onViewClicked. unbind clears those fields and detaches the listeners, and it may
 * run only once per binding.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SellOutSpecDialog_ViewBinding implements Unbinder {
    public SellOutSpecDialog target;

    public View confirmView;

    public View cancelView;

    @UiThread
    public SellOutSpecDialog_ViewBinding(final SellOutSpecDialog target, View source) {
        this.target = target;

        View view;
        // The required lookups fail when an id is absent from source or has the wrong type. The
        // quoted text names the field for that error.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogAttrsTitle = Utils.findRequiredViewAsType(source, R.id.dialog_attrs_title, "field 'dialogAttrsTitle'", TextView.class);
        target.dialogItemSelected = Utils.findRequiredViewAsType(source, R.id.dialog_item_selected, "field 'dialogItemSelected'", RadioButton.class);
        target.dialogItemSelected2 = Utils.findRequiredViewAsType(source, R.id.dialog_item_selected2, "field 'dialogItemSelected2'", RadioButton.class);
        target.dialogItemSelected3 = Utils.findRequiredViewAsType(source, R.id.dialog_item_selected3, "field 'dialogItemSelected3'", RadioButton.class);
        target.dialogItemSelectedRg = Utils.findRequiredViewAsType(source, R.id.dialog_item_selected_rg, "field 'dialogItemSelectedRg'", RadioGroup.class);
        // The confirm view serves as a field and as a click target, so it is found once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.dialog_refund_confirm, "field 'dialogRefundConfirm' and method 'onViewClicked'");
        target.dialogRefundConfirm = Utils.castView(view, R.id.dialog_refund_confirm, "field 'dialogRefundConfirm'", TextView.class);
        confirmView = view;
        // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double
        // tap cannot confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cancel has no field; cancelView is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.dialog_refund_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SellOutSpecDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitle = null;
        target.dialogAttrsTitle = null;
        target.dialogItemSelected = null;
        target.dialogItemSelected2 = null;
        target.dialogItemSelected3 = null;
        target.dialogItemSelectedRg = null;
        target.dialogRefundConfirm = null;

        // Removing the listeners drops the views' references to the dialog through the anonymous
        // listeners.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
