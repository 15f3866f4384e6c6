package com.dalmezo.business.mvp.view.UI.tuan;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CheckRecordAdapter;
import com.dalmezo.business.bean.CheckRecordEntity;

import java.util.List;

import app.mvp.BaseBusActivity;
import app.presenter.CheckRecordPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.CheckRecordView;

/**
 * 核销记录查询: verification records of one coupon code.
 */
public class QueryRecordActivity extends BaseBusActivity<CheckRecordView, CheckRecordPresenter> implements CheckRecordView {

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

    public CheckRecordAdapter recordAdapter;
    public String couponCode = "";

    @Override
    public CheckRecordPresenter createPresenter() {
        return new CheckRecordPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_record);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        recordAdapter = new CheckRecordAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mRecyclerView.setAdapter(recordAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.queryCheckRecordsByCoupon(couponCode, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.queryCheckRecordsByCoupon(couponCode, true);
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        editText.setHint(R.string.tuan_query_record_hint);
        StringUtils.showKeyboard(editText);
    }

    public final void search() {
        StringUtils.hideKeyboard(editText);
        couponCode = editText.getText().toString().trim();
        if (StringUtils.isEmpty(couponCode)) return;
        presenter.queryCheckRecordsByCoupon(couponCode, true);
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

    @Override
    public void showCheckRecords(List<CheckRecordEntity> list, boolean refresh) {
        if (list == null) return;
        if (refresh) {
            recordAdapter.setItems(list);
        } else {
            recordAdapter.addItems(list);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mHint.setVisibility(recordAdapter.getItems2().size() > 0 ? View.GONE : View.VISIBLE);
    }
}
