/*
 * Lets the user search a paged list of picture names, select some of them and return the selection
 * to the caller. onCreate reads the selection limit from the intent, builds the adapter with it
 * and starts a refresh. Pull-to-refresh and the search button reload the list using the edit
 * field's text, and load-more asks for more; the presenter answers through showTags and
 * setLoading. Confirm returns the adapter's selected URLs as a serializable "selected" extra with
 * RESULT_OK.
 */
package com.dalmezo.business.mvp.view.UI;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CloudPicAdapter;

import app.mvp.BaseActivity;
import app.presenter.NamePagePresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import view.TagView;

public class CloudPicActivity extends BaseActivity<TagView, NamePagePresenter> implements TagView {

    @BindView(R.id.activity_cloud_pic_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_cloud_pic_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_cloud_pic_hint)
    public TextView mHint;

    public CloudPicAdapter cloudPicAdapter;
    @BindView(R.id.activity_cloud_pic_editText)
    public EditText mEditText;
    /**
     * Paths from the caller's "selected" extra; null when the extra is absent.
     */
    public ArrayList<String> selectedPaths;
    /**
     * Selection limit from the "Size" extra, or -1 when none is given; it is handed to the adapter
     * and shown in the limit tip.
     */
    public int maxSelectCount = -1;

    @Override
    public NamePagePresenter createPresenter() {
        return new NamePagePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_pic);
        StatusBarUtils.setStatusBar(this);
        // Extras are read before the adapter is built, so the adapter gets the caller's limit
        // rather than -1.
        readIntentExtras();
        ButterKnife.bind(this);
        initRecyclerView();
        // Triggers onRefresh, so the first load uses whatever text the search field holds.
        mSmartRefreshLayout.autoRefresh();
    }

    @SuppressLint("StringFormatMatches")
    public final void initRecyclerView() {
        cloudPicAdapter = new CloudPicAdapter(null, this, mRecyclerView, maxSelectCount);
        cloudPicAdapter.setListener(this::showMaxSelectToast);
        mRecyclerView.setAdapter(cloudPicAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh and load-more call the same presenter method, differing only in the
                // boolean, and read the search text at call time.
                presenter.loadNames(false, mEditText.getText().toString());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNames(true, mEditText.getText().toString());
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        // A true flag stops the refresh and load-more indicators and updates the empty hint. The
        // same flag also turns paging and automatic load-more on or off, so false stops further
        // pages.
        if (loading) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            updateEmptyHint();
        }
        mSmartRefreshLayout.setEnableLoadMore(loading);
        mSmartRefreshLayout.setEnableAutoLoadMore(loading);
    }

    @Override
    public void showTags(boolean params, List<String> tagBeans) {
        List<CloudPicAdapter.CloudPicEntity> entityList = tagBeans.stream().map(CloudPicActivity::toPicEntity).collect(Collectors.toList());
        // true appends the names to the current items and false replaces them; each name becomes
        // an unselected entry.
        if (params) {
            cloudPicAdapter.addItems(entityList);
        } else {
            cloudPicAdapter.setItems(entityList);
        }
    }

    public static CloudPicAdapter.CloudPicEntity toPicEntity(String s) {
        return new CloudPicAdapter.CloudPicEntity(s, false);
    }

    public void updateEmptyHint() {
        // The hint shows only when the adapter holds no items.
        mHint.setVisibility(cloudPicAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    public final void readIntentExtras() {
        if (getIntent().hasExtra("selected")) {
            selectedPaths = getIntent().getStringArrayListExtra("selected");
        }
        if (getIntent().hasExtra("Size")) {
            maxSelectCount = getIntent().getIntExtra("Size", -1);
        }
    }

    private void showMaxSelectToast(CloudPicAdapter.CloudPicEntity entity, int pos) {
        // Called through the adapter's listener with the entity and position ignored; a limit of
        // 3, for example, is formatted into most_sel_pic.
        showTip(String.format(getString(R.string.most_sel_pic), maxSelectCount), false);
    }

    @OnClick({R.id.activity_cloud_pic_back, R.id.activity_cloud_pic_search, R.id.activity_cloud_pic_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_cloud_pic_back:
                finish();
                break;
            case R.id.activity_cloud_pic_confirm:
                Intent intent = new Intent();
                // The selected URLs are cast to Serializable for the extra, so the adapter's list
                // must be of a serializable type.
                intent.putExtra("selected", ((Serializable) cloudPicAdapter.getSelectedUrls()));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.activity_cloud_pic_search:
                // Search hides the keyboard and scrolls to the top before refreshing, so the new
                // results show from the first row.
                StringUtils.hideKeyboard(mEditText);
                mRecyclerView.scrollToPosition(0);
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }
}
