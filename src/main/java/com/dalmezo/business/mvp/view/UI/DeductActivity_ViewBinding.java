/*
 * Binds DeductActivity's recycler view, add layout, time-type and date items and date layout on
 * top of the base FunctionActivity_ViewBinding. It also routes taps on the add layout and both
 * date items to onViewClick. The superclass binds first, and each lookup here is required and
 * fails when its id is missing from the layout. unbind clears these fields and listeners before
 * handing over to the superclass, and a second call throws.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.mvp.base.FunctionActivity_ViewBinding;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.UiThread;

public class DeductActivity_ViewBinding extends FunctionActivity_ViewBinding {
    public DeductActivity target;
    public View addView;
    public View startTimeView;
    public View endTimeView;

    @UiThread
    public DeductActivity_ViewBinding(DeductActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeductActivity_ViewBinding(final DeductActivity target, View source) {
        // The base bindings run first and receive the same root view.
        super(target, source);
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_deduct_return_recycleView, "field 'mRecycleView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_deduct_return_add_layout, "field 'addLayout' and method 'onViewClick'");
        target.addLayout = Utils.castView(view, R.id.activity_deduct_return_add_layout, "field 'addLayout'", RelativeLayout.class);
        // Each clickable view is kept in its own field so unbind can remove its listener after the
        // matching target field is nulled.
        addView = view;
        // All three listeners forward to the single onViewClick, which tells the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.timeTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_type, "field 'timeTypeRG'", NewItemView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.layout_time_title_start_time, "field 'startTimeTV' and method 'onViewClick'");
        target.startTimeTV = Utils.castView(view1, R.id.layout_time_title_start_time, "field 'startTimeTV'", NewItemView.class);
        startTimeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.layout_time_title_end_time, "field 'endTimeTV' and method 'onViewClick'");
        target.endTimeTV = Utils.castView(view2, R.id.layout_time_title_end_time, "field 'endTimeTV'", NewItemView.class);
        endTimeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_layout, "field 'timeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeductActivity target = this.target;
        // A cleared target means unbind already ran, and throwing here keeps the listener views
        // below from being touched a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.addLayout = null;
        target.timeTypeRG = null;
        target.startTimeTV = null;
        target.endTimeTV = null;
        target.timeLayout = null;

        addView.setOnClickListener(null);
        addView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;

        // The superclass unbinds last, after this class has released its own views.
        super.unbind();
    }
}
