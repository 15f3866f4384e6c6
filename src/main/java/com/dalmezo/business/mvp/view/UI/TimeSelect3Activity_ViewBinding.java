/*
 * Looks up the seven views a TimeSelectActivity needs under a root view, stores them in the
 * activity's public fields, and sends clicks on the select-all checkbox and the confirm button to
 * the activity's onViewClicked. Every lookup is required and fails on a missing id, so the
 * activity's layout must already be set. unbind reverses the work: it clears the fields and both
 * click listeners, and it may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TimeSelect3Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a second unbind is detected.
     */
    public TimeSelectActivity target;

    /**
     * Held apart from target.checkBox so unbind can still detach its listener after the activity
     * field has been nulled.
     */
    public View viewCheckBox;

    public View viewConfirm;

    @UiThread
    public TimeSelect3Activity_ViewBinding(TimeSelectActivity target) {
        // Searches from the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeSelect3Activity_ViewBinding(final TimeSelectActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_time_select_titleView, "field 'titleView'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.activity_time_select_checkBox, "field 'checkBox' and method 'onViewClicked'");
        target.checkBox = Utils.castView(view, R.id.activity_time_select_checkBox, "field 'checkBox'", AppCompatCheckBox.class);
        viewCheckBox = view;
        // The debouncing listener filters rapid repeat clicks; onViewClicked tells the checkbox
        // and the confirm button apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_time_select_recyclerView, "field 'weekRecyclerView'", RecyclerView.class);
        target.durationRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_time_select_time_recyclerView, "field 'durationRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_time_select_confirm, "field 'activityTimeSelectConfirm' and method 'onViewClicked'");
        target.activityTimeSelectConfirm = Utils.castView(view, R.id.activity_time_select_confirm, "field 'activityTimeSelectConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weekLayout = Utils.findRequiredView(source, R.id.activity_time_select_week_layout, "field 'weekLayout'");
        target.durationLayout = Utils.findRequiredView(source, R.id.activity_time_select_duration_layout, "field 'durationLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeSelectActivity target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.checkBox = null;
        target.weekRecyclerView = null;
        target.durationRecyclerView = null;
        target.activityTimeSelectConfirm = null;
        target.weekLayout = null;
        target.durationLayout = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        viewCheckBox.setOnClickListener(null);
        viewCheckBox = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
