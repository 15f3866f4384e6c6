/*
 * Binds the views of a SelectTuanActivity to its fields and routes clicks on the confirm view to
 * the activity's onViewClicked. The constructor looks up each required view under a root view, by
 * default the window's decor view. unbind then nulls those fields and removes the click listener,
 * and it may run only once per binding.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class SelectTuanActivity_ViewBinding implements Unbinder {
    public SelectTuanActivity target;

    public View confirmView;

    @UiThread
    public SelectTuanActivity_ViewBinding(SelectTuanActivity target) {
        // The decor view holds the layout only after the activity has set its content, so build
        // the binding after that, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTuanActivity_ViewBinding(final SelectTuanActivity target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_titleView, "field 'titleBarView'", TitleBarView.class);
        target.hints = Utils.findRequiredViewAsType(source, R.id.activity_select_product_hints, "field 'hints'", TextView.class);
        target.selectCountTv = Utils.findRequiredViewAsType(source, R.id.activity_select_type_selectCount, "field 'selectCountTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The confirm view is fetched once as a plain View. It is cast for the field and also kept
        // in confirmView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.activity_select_product_confirm, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.activity_select_product_confirm, "field 'confirmTv'", TextView.class);
        confirmView = view;
        // Clicks arriving while an earlier click is still being debounced are dropped, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.activity_select_product_type_recyclerView, "field 'typeRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_select_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTuanActivity target = this.target;
        // The first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.hints = null;
        target.selectCountTv = null;
        target.mRecyclerView = null;
        target.confirmTv = null;
        target.typeRecycler = null;
        target.mRefreshLayout = null;

        // Clearing the listener drops the anonymous listener's reference to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
