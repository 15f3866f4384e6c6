/*
 * Links the three views of AllOrderFragment to the inflated layout and later releases them. The
 * constructor looks up each id in source and stores the view in the matching field;
 * findRequiredViewAsType throws if a view is missing or has another type. unbind nulls the fields
 * and may succeed only once, because the cleared target makes a second call throw.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AllOrderFragment_ViewBinding implements Unbinder {
    public AllOrderFragment target;

    @UiThread
    public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_Recycler,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_refreshLayout,
                "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_order_hint,
                "field 'mHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mHint = null;
    }
}
