/*
 * Shows one page of group-buy packages. lazyLoad reads the tab value and sub-tab list from the
 * arguments and builds the list adapter. For the "all" tab it also builds a sub-tab strip, then
 * starts a refresh. Refresh and load-more ask the presenter for the list for this tab and the
 * sub-tab type at presenter.pageOffset. The presenter reports back through showGoodsList,
 * setLoading, updateGoodsItem and setTabIndex. Adapter item events either open confirm dialogs
 * that update status or delete, or open the package editor for a result that triggers a delayed
 * refresh. Each item's viewSwitch list is reversed when it arrives.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.GoodsListAdapter;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.dialog.DecideDialog;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import ui.adapter.ItemListener;
import app.mvp.BaseFragment;
import app.presenter.GoodsPresenter2;
import app.util.StringUtils;
import view.GoodsListCallback;

/**
 * 团购套餐列表
 */
public class GroupPackageFragment extends BaseFragment<GoodsListCallback, GoodsPresenter2> implements GoodsListCallback {

    @BindView(R.id.fragment_active_list_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fragment_active_list_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fragment_active_list_hint)
    public TextView mHint;
    @BindView(R.id.fragment_active_tab_layout)
    public TabLayout mTabLayout;
    /**
     * The activity uses the same code when launching the editor, so results from both places lead
     * to the same refresh here.
     */
    public static final int REQUEST_CODE = 2124;
    public String tab;
    public List<ProductEntity.Headers> subTabs;
    public GoodsListAdapter adapter;

    /**
     * subTabs is cast to Serializable to fit in the Bundle, so the list passed in must be a
     * serializable implementation or the cast throws. lazyLoad reads both values back.
     */
    public static GroupPackageFragment newInstance(String tab, List<ProductEntity.Headers> subTabs) {
        GroupPackageFragment fragment = new GroupPackageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        bundle.putSerializable("subTab", (Serializable) subTabs);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 移除指定位置的条目
     */
    @Override
    public void setTabIndex(int tabIndex) {
        try {
            if (tabIndex < adapter.getItems().size() && tabIndex != -1) {
                adapter.getItems().remove(tabIndex);
                adapter.notifyItemRemoved(tabIndex);
                adapter.notifyItemRangeChanged(tabIndex,
                        adapter.getItems().size()
                                - tabIndex);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void showGoodsList(GoodsListEntity goodsListEntity, boolean refresh) {
        if (goodsListEntity == null) return;
        for (GoodsListEntity.ListBean listBean : goodsListEntity.getList()) {
            Collections.reverse(listBean.getViewSwitch());
        }
        if (refresh) {
            adapter.setItems(goodsListEntity.getList());
        } else {
            adapter.addItems(goodsListEntity.getList());
        }

    }

    @Override
    public void updateGoodsItem(GoodsListEntity.ListBean listBean, int position, String status) {
        try {
            // 翻转显示开关顺序
            Collections.reverse(listBean.getViewSwitch());
            Collections.replaceAll(adapter.getItems(), adapter.getItems().get(position),
                    listBean);
            // 刷新列表
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }

    @Override
    public void setLoading(boolean loading) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        onLoadComplete();
    }

    @Override
    public void onLoadComplete() {
        mHint.setText(getString(R.string.no_equipment));
        boolean hasData = adapter.getItems().size() > 0;
        mHint.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }

    /**
     * The adapter starts with no items. It must exist before any presenter callback, because those
     * callbacks use adapter directly.
     */
    public final void setupRecycler() {
        adapter = new GoodsListAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new ItemListener<GoodsListEntity.ListBean>() {
            @Override
            public void onItemEvent(String type, GoodsListEntity.ListBean data, int pos) {
                // "closed" and "open" ask for confirmation and then send status "2" or "1".
                // "delete" asks for confirmation and then deletes. Each passes pos on so the
                // presenter can report back with the row's position.
                switch (type) {
                    case "closed":
                        new DecideDialog(getHostActivity()).setListener((dialog, value, tag) -> {
                            dialog.dismiss();
                            presenter.updateGoodsStatus(data.getId(), "2",
                                    pos);
                        }).showWithContent(getString(R.string.toast_16),
                                getString(R.string.toast_17), pos);
                        break;
                    case "open":
                        new DecideDialog(getHostActivity()).setListener((dialog, value, tag) -> {
                            dialog.dismiss();
                            presenter.updateGoodsStatus(data.getId(),
                                    "1", pos);
                        }).showWithContent(getString(R.string.toast_14),
                                getString(R.string.toast_15), pos);
                        break;
                    case "edit":
                        // 编辑
                        showTip(getString(R.string.fragment_card_tel), false);
                        break;
                    case "delete":
                        // 删除
                        new DecideDialog(getHostActivity()).setListener((dialog, value, tag) -> {
                            dialog.dismiss();
                            presenter.deleteGoods(data.getId(),
                                    pos);
                        }).showWithContent(getString(R.string.are_del_goods),
                                getString(R.string.are_del_goods_desc), pos);
                        break;
                    case "view":
                        // Opens the package editor for this item with type 1, for a result.
                        // onActivityResult below refreshes the list on success.
                        Intent intent = new Intent(getHostActivity(), CreatePackageActivity.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                }
            }

            @Override
            public void onItemClick(GoodsListEntity.ListBean data, int pos) {

            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sub-tab type comes from pageOffset; with no sub-tabs the load just ends. Tabs
                // other than "all" receive the same list from the activity.
                if (subTabs == null || subTabs.isEmpty()) {
                    setLoading(false);
                    return;
                }
                // pageOffset, set when a sub-tab is selected, picks the sub-tab type for the next
                // page.
                presenter.loadGoodsList(tab, subTabs.get(presenter.pageOffset).getType(), false);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (subTabs == null || subTabs.isEmpty()) {
                    setLoading(false);
                    return;
                }
                presenter.loadGoodsList(tab, subTabs.get(presenter.pageOffset).getType(), true);
            }
        });
    }

    public final void setupTabs() {
        // With no sub-tab list, no tabs or listener are added.
        if (subTabs == null) return;
        for (int index = 0; index < subTabs.size(); index++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Each tab uses a custom view with a name and a badge count. An empty string is passed
            // when the count is null.
            View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.goods_item_tab_view, null);
            TextView tv = view.findViewById(R.id.product_item_tab_tv);
            BGABadgeTextView countTV = view.findViewById(R.id.tab_count);
            StringUtils.setBadgeText(countTV, StringUtils.nullToEmpty(subTabs.get(index).getCount()));
            // Only the first tab's text starts in the selected state, matching the tab that
            // TabLayout selects first.
            if (index == 0) {
                tv.setSelected(true);
            }
            tv.setText(subTabs.get(index).getName());
            // The header is stored as the view's tag so the selection listener can read its type.
            view.setTag(subTabs.get(index));
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }
        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not trigger a load. The first load comes from autoRefresh in lazyLoad.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The chosen position is saved in pageOffset so later refresh and load-more
                // requests use the same sub-tab, then the list is reloaded from the start.
                presenter.pageOffset = tab.getPosition();
                ProductEntity.Headers headers = (ProductEntity.Headers) tab.getCustomView().getTag();
                presenter.loadGoodsList(GroupPackageFragment.this.tab,
                        headers.getType(), true);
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
        // Only a successful result refreshes the list, after a 300 ms delay.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 延迟刷新
            mSmartRefreshLayout.autoRefresh(300);
        }
    }

    @Override
    public void lazyLoad() {
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        tab = getArguments().getString("tab");
        subTabs = (List<ProductEntity.Headers>) getArguments().getSerializable("subTab");
        presenter.goodsType = "1";
        setupRecycler();
        // The sub-tab strip is shown and filled only for the "all" tab.
        mTabLayout.setVisibility("all".equals(tab) ? View.VISIBLE : View.GONE);
        if ("all".equals(tab)) {
            setupTabs();
        }
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_voucher_list;
    }

    @Override
    public void initData() {

    }
}
