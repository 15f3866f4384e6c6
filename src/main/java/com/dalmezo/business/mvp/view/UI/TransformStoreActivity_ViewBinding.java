/*
 * Finds the confirm button, title bar and store list of a TransformStoreActivity under a root
 * view, fills its public fields, and sends confirm clicks to its no-argument onViewClicked. All
 * three ids are required, so the layout must be set first. unbind clears the fields and the
 * confirm listener, and it throws if run twice.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TransformStoreActivity_ViewBinding implements Unbinder {
    public TransformStoreActivity target;

    /**
     * Kept separately so unbind can detach the listener after the activity field has been nulled.
     */
    public View viewConfirm;

    @UiThread
    public TransformStoreActivity_ViewBinding(TransformStoreActivity target) {
        // Searches the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransformStoreActivity_ViewBinding(final TransformStoreActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_transform_store_confirm, "field 'activityTransformStoreConfirm' and method 'onViewClicked'");
        target.activityTransformStoreConfirm = Utils.castView(view, R.id.activity_transform_store_confirm, "field 'activityTransformStoreConfirm'", TextView.class);
        viewConfirm = view;
        // Debouncing filters rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_transform_store_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransformStoreActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.activityTransformStoreConfirm = null;
        target.titleView = null;
        target.mRecyclerView = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
