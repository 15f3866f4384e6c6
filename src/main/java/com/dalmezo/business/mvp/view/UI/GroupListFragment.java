/*
 * Shows a refreshable list of ActiveEntity rows for one activeId and lets each row open its detail
 * page or be cancelled. newInstance packs the id, type and group-buy flag into the arguments.
 * lazyLoad unpacks them, builds the adapter and refresh listener through initList, and only then
 * calls autoRefresh. The presenter answers through showActiveList or appendActiveList and through
 * setLoading, which closes the refresh and updates the empty hint. Row actions come back to
 * onItemAction as the strings "detail" and "cancel".
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ActiveAdapter;
import com.dalmezo.business.bean.ActiveEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.request.OkHttpUtils;

import java.util.List;

import app.mvp.BaseFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import view.ActiveCallback;

import app.presenter.ActivePresenter;

/**
 * Lists activity entries for one activeId. activityType 1 picks the first presenter load and bind
 * calls; any other value picks the alternate ones. The tuan argument picks the group-buy ones.
 */
public class GroupListFragment extends BaseFragment<ActiveCallback, ActivePresenter> implements ActiveCallback {
    /**
     * Read from the argument key "ActiveListFragment" in lazyLoad, and passed to every load and
     * cancel call.
     */
    public String activeId;
    public ActiveAdapter adapter;
    /**
     * Defaults to 1 both here and when the "extend" argument is missing.
     */
    public int activityType = 1;
    /**
     * False when the "tuan" argument is missing.
     */
    public boolean tuan;
    @BindView(R.id.fragment_active_list_hint)
    public TextView mHint;
    @BindView(R.id.fragment_active_list_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fragment_active_list_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    public static GroupListFragment newInstance(String activeId, int extend, boolean isTuan){
        GroupListFragment listFragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ActiveListFragment", activeId);
        bundle.putInt("extend", extend);
        bundle.putBoolean("tuan", isTuan);
        listFragment.setArguments(bundle);
        return listFragment;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_group_list;
    }


    @Override
    public void lazyLoad() {
        // Turns off one of the layout's modes before the list is built. The autoRefresh() call that
        // follows triggers the first load through the listener set in initList.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        // The arguments must be read before autoRefresh, because onRefresh picks its load from
        // tuan and activityType.
        activeId = getArguments().getString("ActiveListFragment");
        activityType = getArguments().getInt("extend",1);
        tuan = getArguments().getBoolean("tuan");
        initList();
        mSmartRefreshLayout.autoRefresh();
    }


    @Override
    public void initData() {
    }

    @Override
    public ActivePresenter createPresenter() {
        return new ActivePresenter();
    }

    /** Every load here is a whole list (there is no load-more), so it replaces the rows. */
    @Override
    public void appendActiveList(List<ActiveEntity> data) {
        adapter.setItems(data);
    }

    @Override
    public void showActiveList(List<ActiveEntity> list, boolean isRefresh) {
        // true replaces the rows, and false appends them after the current ones.
        if (isRefresh) adapter.setItems(list); else adapter.addItems(list);
    }

    public final void initList() {
        // Starts with null items, so rows come only from presenter callbacks.
        adapter = new ActiveAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemActionListener((action, position) -> onItemAction(action, position));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, tuan false with activityType 2 skips the first three branches and
                // calls loadActivesByTypeAlt.
                if (tuan && activityType == 1){
                    presenter.loadActivePage(activeId, true);
                }else if (tuan){
                    presenter.loadActivePageAlt(activeId, true);
                }else if (activityType == 1){
                    presenter.loadActivesByType(activeId);
                }else{
                    presenter.loadActivesByTypeAlt(activeId);
                }
            }
        });
    }

    private void onItemAction(String action, int position) {
        // Any action string other than "detail" and "cancel" is ignored.
        switch (action) {
            case "detail":
                openDetail(position);
                break;
            case "cancel":
                // The position is captured now and used only when the user confirms.
                new DecideDialog(getHostActivity())
                        .setListener((dialog, data, extra) -> cancelActivity(position, dialog, data, extra))
                        .showWithTag(getString(R.string.are_cancel_activity),
                                null,
                                "",
                                null);
                break;
        }
    }

    private void cancelActivity(int position, Dialog dialog, Object data, String extra) {
        // Confirming cancel calls, for group-buy, submitVerifyCode when activityType is 1 and
        // submitUnbindCode otherwise; for takeaway, submitBindCode and submitResetCode. All take
        // the clicked entry's applyId.
        if (tuan && activityType == 1){
            presenter.submitVerifyCode(dialog, adapter.getItems().get(position).getApplyId(),activeId);
        }else if (tuan){
            presenter.submitUnbindCode(dialog, adapter.getItems().get(position).getApplyId(),activeId);
        }else if (activityType == 1){
            presenter.submitBindCode(dialog, adapter.getItems().get(position).getApplyId(),activeId);
        }else{
            presenter.submitResetCode(dialog, adapter.getItems().get(position).getApplyId(),activeId);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // On true, the layout's loading state is closed first and the empty hint is refreshed. The
        // flag is then always passed to setEnableLoadMore.
        if (isLoading) {
            mSmartRefreshLayout.finishRefresh();
            onLoadComplete();
        }
        mSmartRefreshLayout.setEnableLoadMore(isLoading);
    }

    @Override
    public void onLoadComplete() {
        mHint.setText(getString(R.string.no_activity));
        // The hint is shown only when the adapter has no rows after a load.
        mHint.setVisibility(adapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    public final void openDetail(int position) {
        // Example: applyId "42" with activityType 2 gives activityDataUrl followed by
        // "42&activityType=2".
        String path = OkHttpUtils.activityDataUrl + adapter.getItems().get(position).getApplyId() + "&activityType=" + activityType;
        Intent intent = new Intent(getHostActivity(), WebViewActivity.class);
        intent.putExtra("url", path);
        // activityType is also passed on separately as the "type" extra.
        intent.putExtra("type",activityType);
        startActivity(intent);

    }
}
