/*
 * Connects one DurationAdapter row holder to its inflated layout. The constructor looks up each
 * required view by id and stores it in the holder's fields. Five of those views also get a
 * debouncing click listener that forwards the tap to the holder's onViewClicked. This object keeps
 * its own reference to each of those five views so that unbind can detach their listeners later.
 * unbind clears the holder's fields and the listeners, and it may run only once per binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class DurationAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the binding has already been cleared.
     */
    public DurationAdapter.VH target;
    /**
     * Each of these View fields keeps one clickable view, so unbind can remove its listener after
     * the holder's own field has been set to null.
     */
    public View endView;
    public View startView;
    public View deleteView;
    public View addView;
    public View fullLayoutView;

    @UiThread
    public DurationAdapter$VH_ViewBinding(final DurationAdapter.VH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.item_select_time_delete, "field 'itemSelectTimeDelete' and method 'onViewClicked'");
        target.itemSelectTimeDelete = Utils.castView(view, R.id.item_select_time_delete, "field 'itemSelectTimeDelete'", ImageView.class);
        deleteView = view;
        // The debouncing listener filters out rapid repeated clicks, then passes the view on to
        // onViewClicked, which tells the taps apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_select_time_add, "field 'itemSelectTimeAdd' and method 'onViewClicked'");
        target.itemSelectTimeAdd = Utils.castView(view, R.id.item_select_time_add, "field 'itemSelectTimeAdd'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_select_time_choice_start, "field 'itemSelectTimeChoiceStart' and method 'onViewClicked'");
        target.itemSelectTimeChoiceStart = Utils.castView(view, R.id.item_select_time_choice_start, "field 'itemSelectTimeChoiceStart'", TextView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_select_time_choice_end, "field 'itemSelectTimeChoiceEnd' and method 'onViewClicked'");
        target.itemSelectTimeChoiceEnd = Utils.castView(view, R.id.item_select_time_choice_end, "field 'itemSelectTimeChoiceEnd'", TextView.class);
        endView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The choice layout is only looked up and type-checked; it gets no listener, so no View
        // field here keeps it.
        target.itemSelectTimeChoiceLayout = Utils.findRequiredViewAsType(source, R.id.item_select_time_choiceLayout, "field 'itemSelectTimeChoiceLayout'", RelativeLayout.class);
        // fullLayout is declared as a plain View, so no castView step is needed.
        view = Utils.findRequiredView(source, R.id.item_select_full_layout, "field 'fullLayout' and method 'onViewClicked'");
        target.fullLayout = view;
        fullLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DurationAdapter.VH target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind hit the check above.
        this.target = null;

        target.itemSelectTimeDelete = null;
        target.itemSelectTimeAdd = null;
        target.itemSelectTimeChoiceStart = null;
        target.itemSelectTimeChoiceEnd = null;
        target.itemSelectTimeChoiceLayout = null;
        target.fullLayout = null;

        // Removing each listener drops the anonymous listener that holds the holder as target.
        deleteView.setOnClickListener(null);
        deleteView = null;
        addView.setOnClickListener(null);
        addView = null;
        startView.setOnClickListener(null);
        startView = null;
        endView.setOnClickListener(null);
        endView = null;
        fullLayoutView.setOnClickListener(null);
        fullLayoutView = null;
    }
}
