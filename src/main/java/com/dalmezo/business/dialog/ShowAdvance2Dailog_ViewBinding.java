/*
 * Binds ShowAdvance2Dailog's advanceTv and routes confirm and title-cancel clicks to
 * onViewClicked. It builds on the base binding for the inherited views. The base is bound first in
 * the constructor and released last in unbind.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class ShowAdvance2Dailog_ViewBinding extends BackgroundDialog_ViewBinding {
    public ShowAdvance2Dailog target;

    public View confirmView;

    public View titleCancelView;

    @UiThread
    public ShowAdvance2Dailog_ViewBinding(final ShowAdvance2Dailog target, View source) {
        // Binding the base first makes the inherited fields available before this class's own
        // fields are set.
        super(target, source);

        this.target = target;

        View view;
        target.advanceTv = Utils.findRequiredViewAsType(source, R.id.dialog_advance, "field 'advanceTv'", TextView.class);
        // Both ids lead to the same onViewClicked, which tells them apart by view id. Each view is
        // kept so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.dialog_base_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_base_title_cancel, "method 'onViewClicked'");
        titleCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShowAdvance2Dailog target = this.target;
        // A repeated unbind throws instead of silently clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advanceTv = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        titleCancelView.setOnClickListener(null);
        titleCancelView = null;

        // Runs after this class's cleanup, so the base releases its views last, in reverse of the
        // constructor order.
        super.unbind();
    }
}
