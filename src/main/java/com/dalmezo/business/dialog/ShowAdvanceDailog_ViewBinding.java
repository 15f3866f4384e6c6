/*
 * Binds ShowAdvanceDailog's advanceTv and sends confirm and title-cancel clicks through debouncing
 * listeners to onViewClicked. The inherited views are delegated to the base binding. The base is
 * bound before this class's views and released after them.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class ShowAdvanceDailog_ViewBinding extends BackgroundDialog_ViewBinding {
    public ShowAdvanceDailog target;

    public View confirmView;

    public View titleCancelView;

    @UiThread
    public ShowAdvanceDailog_ViewBinding(final ShowAdvanceDailog target, View source) {
        // The base binding must run first so the inherited fields exist before this class's fields
        // are set.
        super(target, source);

        this.target = target;

        View view;
        target.advanceTv = Utils.findRequiredViewAsType(source, R.id.dialog_advance, "field 'advanceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_base_confirm, "method 'onViewClicked'");
        confirmView = view;
        // The debouncing listener drops repeat taps until the next frame, so one tap dismisses
        // only once.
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
        ShowAdvanceDailog target = this.target;
        // unbind is one-shot; target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advanceTv = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        titleCancelView.setOnClickListener(null);
        titleCancelView = null;

        // Called last, so the base releases its bindings only after this class has detached its
        // own listeners.
        super.unbind();
    }
}
