/*
 * Shows one refreshable, pageable list of goods for a top-level tab type, filtered by a chosen
 * sub-tab. newInstance stores the type and sub-tab headers as arguments. lazyLoad reads them,
 * builds the list adapter and listeners, adds one custom tab per sub-tab and starts a refresh.
 * Refresh, load-more and tab selection all call presenter.loadGoodsList, and the GoodsListCallback
 * methods receive the results. Row actions either open an edit screen for a result or show a
 * confirm dialog that asks the presenter to change the item's status or delete it. An OK result
 * starts a delayed refresh.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import app.mvp.BaseFragment;
import app.presenter.GoodsPresenter2;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import ui.adapter.ItemListener;
import view.GoodsListCallback;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.GoodsListAdapter;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.dialog.DecideDialog;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ReservationFragment extends BaseFragment<GoodsListCallback, GoodsPresenter2> implements
        GoodsListCallback {
    /**
     * This hint is shown only while the adapter holds no items.
     */
    @BindView(R.id.fragment_active_list_hint)
    public TextView mHint;

    @BindView(R.id.fragment_active_list_recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.fragment_active_list_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.fragment_active_tab_layout)
    public TabLayout mTabLayout;

    public GoodsListAdapter adapter;

    /**
     * ReservationActivity uses this code too, and it forwards results with this code to its pages.
     */
    public static final int REQUEST_CODE = 2124;

    @Override
    public int getLayout() {
        return R.layout.fragment_voucher_list;
    }

    @Override
    public void initData() {
    }

    /**
     * Both fields are filled from the arguments in lazyLoad. subTabs may be null or empty, and
     * every user of it checks for that.
     */
    public List<ProductEntity.Headers> subTabs;
    public String tabType;

    public static ReservationFragment newInstance(String tabType, List<ProductEntity.Headers> subTab) {
        ReservationFragment fragment = new ReservationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tabType);
        // The cast needs a Serializable list implementation such as ArrayList. Any other non-null
        // list throws ClassCastException here.
        bundle.putSerializable("subTab", (Serializable) subTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes the adapter row at the given index. An index of -1 or one past the end is ignored.
     * Example: with 5 rows and index 1, row 1 is removed and rows 1 to 3 of the remaining 4 are
     * rebound so their positions are current.
     */
    @Override
    public void setTabIndex(int deleteTitleIndex) {
        try {
            if (deleteTitleIndex < adapter.getItems().size() && deleteTitleIndex != -1) {
                adapter.getItems().remove(deleteTitleIndex);
                adapter.notifyItemRemoved(deleteTitleIndex);
                adapter.notifyItemRangeChanged(deleteTitleIndex, adapter.getItems().size() - deleteTitleIndex);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showGoodsList(GoodsListEntity entity, boolean isReload) {
        if (entity == null)
            return;
        // Each item's viewSwitch list is reversed in place before the adapter sees it.
        for (GoodsListEntity.ListBean bean : entity.getList())
            Collections.reverse(bean.getViewSwitch());
        // A reload replaces all rows, while a later page is appended to them.
        if (isReload)
            adapter.setItems(entity.getList());
        else
            adapter.addItems(entity.getList());
    }

    @Override
    public void updateGoodsItem(GoodsListEntity.ListBean item, int position, String type) {
        try {
            List<GoodsListEntity.ListBean.ViewSwitchBean> beans =
                    adapter.getItems().get(position).getViewSwitch();
            // Only the first entry typed "closed" or "open" is flipped, because of the break.
            // Example: types [edit, closed, delete] become [edit, open, delete], with the
            // ad_list_up label.
            for (int i = 0; i < beans.size(); i++) {
                if ("closed".equals(beans.get(i).getType())) {
                    adapter.getItems().get(position).getViewSwitch().get(i).setType("open");
                    adapter.getItems().get(position).getViewSwitch().get(i).setLabel(getString(R.string.ad_list_up));
                    break;
                } else
                    if ("open".equals(beans.get(i).getType())) {
                    adapter.getItems().get(position).getViewSwitch().get(i).setType("closed");
                    adapter.getItems().get(position).getViewSwitch().get(i).setLabel(getString(R.string.item_coupon_down));
                    break;
                }
            }
            // Redraws only this row so that the flipped switch shows.
            adapter.notifyItemChanged(position);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Both the refresh and the load-more indicators stop whatever the flag is, and then the
        // empty hint is updated.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        onLoadComplete();
    }

    @Override
    public void onLoadComplete() {
        mHint.setText(getString(R.string.no_equipment));
        mHint.setVisibility(adapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }

    public final void setupList() {
        adapter = new GoodsListAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new ItemListener<GoodsListEntity.ListBean>() {
            @Override
            public void onItemClick(GoodsListEntity.ListBean item, int position) {
            }

            @Override
            public void onItemEvent(String event, GoodsListEntity.ListBean item,
                                    int position) {
                // Event names other than these four are ignored. "closed" and "open" match the
                // viewSwitch types that updateGoodsItem flips.
                switch (event) {
                    case "edit":
                        Intent intent = new Intent(getHostActivity(), CreatePackageActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case "delete":
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, param, sender) -> onDeleteConfirmed(item, position,
                                        dialog, param, sender))
                                .showWithContent(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), position);
                        break;
                    case "closed":
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, param, sender) -> onCloseConfirmed(item, position,
                                        dialog, param, sender))
                                .showWithContent(getString(R.string.toast_16), getString(R.string.toast_17), position);
                        break;
                    case "open":
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, param, sender) -> onOpenConfirmed(item, position,
                                        dialog, param, sender))
                                .showWithContent(getString(R.string.toast_14), getString(R.string.toast_15), position);
                        break;
                }
            }

            private void onOpenConfirmed(GoodsListEntity.ListBean item, int position, Dialog dialog,
                                         Object param, String sender) {
                dialog.dismiss();
                // Opening sends status "1" and closing sends "2". The row position goes with each
                // request.
                presenter.updateGoodsStatus(item.getId(), "1", position);
            }

            private void onCloseConfirmed(GoodsListEntity.ListBean item, int position, Dialog dialog,
                                          Object param, String sender) {
                dialog.dismiss();
                presenter.updateGoodsStatus(item.getId(), "2", position);
            }

            private void onDeleteConfirmed(GoodsListEntity.ListBean item, int position, Dialog dialog,
                                           Object param, String sender) {
                dialog.dismiss();
                presenter.deleteGoods(item.getId(), position);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no sub-tabs nothing is requested, and setLoading stops the spinner and
                // shows the empty hint.
                if (subTabs == null || subTabs.isEmpty()) {
                    setLoading(false);
                    return;
                }
                // pageOffset picks the sub-tab, and onTabSelected sets it to the selected tab's
                // position. Refresh passes true to replace rows, and load-more passes false to
                // append.
                presenter.loadGoodsList(tabType, subTabs.get(presenter.pageOffset).getType(), true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (subTabs == null || subTabs.isEmpty()) {
                    setLoading(false);
                    return;
                }
                presenter.loadGoodsList(tabType, subTabs.get(presenter.pageOffset).getType(), false);
            }
        });
    }

    public final void setupTabs() {
        // With no sub-tabs no tabs are added, and the refresh listener only ends the refresh and
        // shows the empty hint.
        if (subTabs == null)
            return;
        // Each tab gets a custom view with a badge count, where a null count is shown as empty.
        // The tab's header is stored as the view's tag, and onTabSelected reads it back.
        for (int i = 0; i < subTabs.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View tabView =
                    LayoutInflater.from(getHostActivity()).inflate(R.layout.goods_item_tab_view, null);
            TextView tv = tabView.findViewById(R.id.product_item_tab_tv);
            StringUtils.setBadgeText(tabView.findViewById(R.id.tab_count),
                    StringUtils.nullToEmpty(subTabs.get(i).getCount()));
            // Only the first tab's text is marked selected here, because selecting a tab later
            // does not change these flags.
            if (i == 0)
                tv.setSelected(true);
            tv.setText(subTabs.get(i).getName());
            tabView.setTag(subTabs.get(i));
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }
        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not start a load. The first load comes from autoRefresh in lazyLoad instead.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.pageOffset = tab.getPosition();
                ProductEntity.Headers headers = (ProductEntity.Headers) tab.getCustomView().getTag();
                // Picking a tab reloads from the first page, as a pull-to-refresh does.
                presenter.loadGoodsList(tabType, headers.getType(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this fragment's request code is handled. A RESULT_OK starts a refresh after 300 ms,
        // and that runs onRefresh, which reloads the current sub-tab.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK)
                mSmartRefreshLayout.autoRefresh(300);
            return;
        }
    }

    @Override
    public void lazyLoad() {
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        // Arguments exist only when the fragment was made by newInstance. They are read before
        // setupList and setupTabs, because the listeners use tabType and the tabs are built from
        // subTabs.
        tabType = getArguments().getString("tab");
        subTabs =
                (List<ProductEntity.Headers>) getArguments().getSerializable("subTab");
        presenter.goodsType = "1";
        setupList();
        setupTabs();
        // This runs last so the refresh listener and adapter exist when onRefresh fires.
        mSmartRefreshLayout.autoRefresh();
    }
}
