/*
 * Shows the owner's staff accounts in a pull-to-refresh list and sends taps to the account form.
 * onCreate binds the views, wires the adapter and the refresh listener, then autoRefresh runs the
 * first load through the same onRefresh path. The presenter answers through showAccountList and
 * then setLoading(true). Before each load, setLoading(false) turns load more off, and each return
 * from the form reloads page one.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AccountAdapter;
import com.dalmezo.business.bean.AccountEntity;

import java.util.List;

import app.mvp.BaseActivity;
import app.presenter.AccountListPresenter;
import app.util.StatusBarUtils;

import view.AccountListView;

/**
 * The owner's staff accounts, with pull refresh and load more. A row opens AccountEditActivity
 * for that account, the add button opens it for a new one; the list reloads when it returns.
 */
public class AccountListActivity extends BaseActivity<AccountListView, AccountListPresenter> implements AccountListView {

    /**
     * Request code for AccountEditActivity. onActivityResult reloads for this code whatever the
     * result code is, so both a save and a delete refresh the list.
     */
    public static final int REQUEST_CODE_EDIT = 233;

    @BindView(R.id.activity_account_list_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_account_list_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_account_list_hint)
    public TextView mHint;
    /**
     * Created with no items in onCreate. showAccountList replaces or appends its rows, and
     * setLoading reads its item count to decide the empty hint.
     */
    public AccountAdapter accountAdapter;

    @Override
    public AccountListPresenter createPresenter() {
        return new AccountListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        StatusBarUtils.setStatusBar(this);
        // Must run after setContentView so the @BindView fields hold views before the adapter and
        // listeners below use them.
        ButterKnife.bind(this);
        accountAdapter = new AccountAdapter(null, getHostActivity());
        accountAdapter.setListener((item, position) -> openAccount(item.getId()));
        mRecyclerView.setAdapter(accountAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more is disabled while a page is requested, so another load-more can't
                // start until the presenter calls setLoading(true).
                setLoading(false);
                presenter.loadAccounts(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setLoading(false);
                presenter.loadAccounts(true);
            }
        });
        // Shows the refresh header and fires onRefresh above, so the first page loads like any
        // pull to refresh.
        mSmartRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.activity_account_list_add)
    public void onViewClicked(View view) {
        openAccount(null);
    }

    /** A null id opens the form for a new account. */
    public final void openAccount(String id) {
        Intent intent = new Intent(getHostActivity(), AccountEditActivity.class);
        if (id != null) {
            intent.putExtra("id", id);
        }
        // Started for a result so onActivityResult can reload the list when the form closes.
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form finishes without a result after a save and with RESULT_OK after a delete, so
        // the list reloads on either.
        if (requestCode == REQUEST_CODE_EDIT) {
            setLoading(false);
            presenter.loadAccounts(true);
        }
    }

    @Override
    public void showAccountList(List<AccountEntity> list, boolean isRefresh) {
        // A refresh replaces every row; a load-more page is appended after the rows already shown.
        if (isRefresh) {
            accountAdapter.setItems(list);
        } else {
            accountAdapter.addItems(list);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // True means loading is finished: stop both indicators and update the empty hint.
        if (isLoading) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            // Reads the adapter after the answer is shown, e.g. 0 rows gives VISIBLE and 3 rows
            // gives GONE.
            mHint.setVisibility(accountAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
        }
        // Load more is on only after a load has finished, and setLoading(false) turns it off
        // again.
        mSmartRefreshLayout.setEnableLoadMore(isLoading);
        mSmartRefreshLayout.setEnableAutoLoadMore(isLoading);
    }
}
