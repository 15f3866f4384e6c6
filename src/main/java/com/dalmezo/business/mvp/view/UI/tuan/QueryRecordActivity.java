package com.dalmezo.business.mvp.view.UI.tuan;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CheckRecordAdapter;
import com.dalmezo.business.bean.CheckRecordEntity;

import java.util.List;

import app.presenter.CheckRecordPresenter;
import app.util.StatusBarUtils;
import view.CheckRecordView;

/**
 * 核销记录查询: verification records of one coupon code (the keyword).
 */
public class QueryRecordActivity extends QuerySearchActivity<CheckRecordView, CheckRecordPresenter> implements CheckRecordView {

    public CheckRecordAdapter recordAdapter;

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
        initSearch(recordAdapter, R.string.tuan_query_record_hint);
    }

    @Override
    public void query(boolean refresh) {
        presenter.queryCheckRecordsByCoupon(keyword, refresh);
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
}
