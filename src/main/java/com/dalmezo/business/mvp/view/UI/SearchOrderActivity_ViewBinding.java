/*
 * Binds SearchOrderActivity's edit box and clear icon to its fields and sends clicks on the clear
 * icon, back and search button to onViewClicked through DebouncingOnClickListener. Back and the
 * search button only get listeners, not fields. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
    public SearchOrderActivity target;

    /**
     * The three clicked views are kept here so unbind can remove their listeners.
     */
    public View viewSearchCancel;
    public View viewSearchBack;
    public View viewSearchBtn;

    @UiThread
    public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.activity_search_edit, "field 'editText'", EditText.class);
        // The clear icon is both a field and a click source, so it is stored as a plain View and
        // also given a listener.
        view = Utils.findRequiredView(source, R.id.activity_search_cancel, "field 'cancelView' and method 'onViewClicked'");
        target.cancelView = view;
        viewSearchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_search_back, "method 'onViewClicked'");
        viewSearchBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_search_btn, "method 'onViewClicked'");
        viewSearchBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchOrderActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.editText = null;
        target.cancelView = null;
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
        viewSearchBack.setOnClickListener(null);
        viewSearchBack = null;
        viewSearchBtn.setOnClickListener(null);
        viewSearchBtn = null;
    }
}
