/*
 * Connects AccountEditDialog's three NewItemView fields to views in the inflated source. Debounced
 * clicks on the old-value row, the area row, cancel and confirm are sent to its onViewClicked.
 * super sets up the base bindings first. unbind clears this class's fields and listeners before
 * calling the base unbind, and a second unbind throws.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BaseCenterDialog_ViewBinding;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.UiThread;

public class AccountEditDialog_ViewBinding extends BaseCenterDialog_ViewBinding {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
     */
    public AccountEditDialog target2;

    /**
     * Kept so unbind can detach the click listeners.
     */
    public View originalView;
    public View areaView;
    public View cancelView;

    public View confirmView;

    @UiThread
    public AccountEditDialog_ViewBinding(final AccountEditDialog target, View source) {
        super(target, source);
        this.target2 = target;
        View view;
        // Required lookup: a source without this id makes it throw, with the description string in
        // the message.
        view = Utils.findRequiredView(source, R.id.dialog_account_edit_original, "field 'dialogAccountEditOriginal' and method 'onViewClicked'");
        target.dialogAccountEditOriginal = Utils.castView(view, R.id.dialog_account_edit_original, "field 'dialogAccountEditOriginal'", NewItemView.class);
        originalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The new-value row is bound as a field only and gets no click listener.
        target.dialogAccountEditBradNew = Utils.findRequiredViewAsType(source, R.id.dialog_account_edit_bradNew, "field 'dialogAccountEditBradNew'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.dialog_account_edit_area_code, "field 'dialogAccountEditArea' and method 'onViewClicked'");
        target.dialogAccountEditArea = Utils.castView(view, R.id.dialog_account_edit_area_code, "field 'dialogAccountEditArea'", NewItemView.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel and confirm are bound for clicks only, with no field on the dialog.
        view = Utils.findRequiredView(source, R.id.dialog_center_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_center_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountEditDialog target = this.target2;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second call fails at the check above instead of touching nulled
        // views.
        this.target2 = null;
        target.dialogAccountEditOriginal = null;
        target.dialogAccountEditBradNew = null;
        target.dialogAccountEditArea = null;
        originalView.setOnClickListener(null);
        originalView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        super.unbind();
    }
}
