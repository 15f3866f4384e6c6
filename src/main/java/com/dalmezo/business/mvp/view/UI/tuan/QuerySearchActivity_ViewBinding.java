package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

/**
 * Binds the group-buy search screens (goods, verification records): search bar, result list and empty hint; back, cancel and search go to onViewClicked.
 */
public class QuerySearchActivity_ViewBinding implements Unbinder {
    public QuerySearchActivity target;

    public View viewSearchBack;
    public View viewSearchCancel;
    public View viewSearchBtn;

    @UiThread
    public QuerySearchActivity_ViewBinding(QuerySearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuerySearchActivity_ViewBinding(final QuerySearchActivity target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.activity_search_edit, "field 'editText'", EditText.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_query_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_query_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_query_hint, "field 'mHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_search_back, "method 'onViewClicked'");
        viewSearchBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_search_cancel, "field 'cancelView' and method 'onViewClicked'");
        target.cancelView = view;
        viewSearchCancel = view;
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

    @Override
    @CallSuper
    public void unbind() {
        QuerySearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.cancelView = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mHint = null;

        viewSearchBack.setOnClickListener(null);
        viewSearchBack = null;
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
        viewSearchBtn.setOnClickListener(null);
        viewSearchBtn = null;
    }
}
