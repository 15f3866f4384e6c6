/*
 * Finds the title bar, select-all checkbox, both lists, confirm button and the two section layouts
 * of a TimeSelectActivity under a root view, assigns them to its public fields, and sends checkbox
 * and confirm clicks to onViewClicked(View). All lookups are required, so the activity's layout
 * must already be in place. unbind nulls the fields, detaches both listeners, and throws if it is
 * called again.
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

public class TimeSelectActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind nulls it to mark the bindings as cleared.
     */
    public TimeSelectActivity target;

    public View viewCheckBox;

    /**
     * A separate reference so the confirm listener can be removed after
     * target.activityTimeSelectConfirm is cleared.
     */
    public View viewConfirm;

    @UiThread
    public TimeSelectActivity_ViewBinding(TimeSelectActivity target) {
        // Uses the decor view as the lookup root, which requires the content view to be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeSelectActivity_ViewBinding(final TimeSelectActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_time_select_titleView, "field 'titleView'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.activity_time_select_checkBox, "field 'checkBox' and method 'onViewClicked'");
        target.checkBox = Utils.castView(view, R.id.activity_time_select_checkBox, "field 'checkBox'", AppCompatCheckBox.class);
        viewCheckBox = view;
        // The debouncing listener swallows quick repeat clicks; the click handler switches on the
        // view id to tell the two buttons apart.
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
        // Calling unbind twice throws here rather than clearing the fields a second time.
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

        // Detaching the listeners stops the views from keeping the activity reachable through
        // them.
        viewCheckBox.setOnClickListener(null);
        viewCheckBox = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
