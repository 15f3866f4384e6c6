package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmezo.business.R;

import app.mvp.BaseBusActivity;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

/**
 * Keyword search screen of the group-buy part: search bar, refreshable result list and empty hint.
 * Subclasses hand over the list's adapter and the hint, and run the query for the keyword.
 */
public abstract class QuerySearchActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseBusActivity<V, P> {

    @BindView(R.id.activity_search_edit)
    public EditText editText;
    @BindView(R.id.activity_search_cancel)
    public View cancelView;
    @BindView(R.id.activity_query_refresh)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_query_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_query_hint)
    public TextView mHint;

    public BaseListAdapter<?, ?> listAdapter;
    public String keyword = "";

    /** Loads the first page of the keyword's results (refresh) or the next one. */
    public abstract void query(boolean refresh);

    public final void initSearch(BaseListAdapter<?, ?> adapter, int hint) {
        listAdapter = adapter;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                query(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                query(false);
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        editText.setHint(hint);
        StringUtils.showKeyboard(editText);
    }

    public final void search() {
        StringUtils.hideKeyboard(editText);
        keyword = editText.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) return;
        query(true);
    }

    @OnClick({R.id.activity_search_back, R.id.activity_search_cancel, R.id.activity_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_search_back:
                finish();
                break;
            case R.id.activity_search_cancel:
                editText.setText("");
                break;
            case R.id.activity_search_btn:
                search();
                break;
        }
    }

    public void setLoading(boolean loading) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mHint.setVisibility(listAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }
}
