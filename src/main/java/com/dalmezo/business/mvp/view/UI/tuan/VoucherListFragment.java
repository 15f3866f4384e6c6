/*
 * Shows one page of voucher goods in a pull-to-refresh list, loaded through GoodsPresenter2 with
 * goodsType "2". lazyLoad reads the page's tab and sub tabs from the arguments, builds the adapter
 * and listeners, adds sub tabs only on the "all" page, and then starts a refresh. Refresh and
 * load-more both ask the presenter for the sub tab at presenter.pageOffset, which tab selection
 * updates. The presenter answers through showGoodsList, updateGoodsItem, setTabIndex and
 * setLoading. Row actions confirm in a dialog before asking the presenter to change a status or
 * delete, and a successful return from the voucher screen triggers a delayed refresh.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.BaseFragment;
import app.presenter.GoodsPresenter2;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.StringUtils;
import view.GoodsListCallback;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.GoodsListAdapter;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.dialog.DecideDialog;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ui.adapter.ItemListener;

public class VoucherListFragment extends BaseFragment<GoodsListCallback, GoodsPresenter2> implements GoodsListCallback {

    @BindView(R.id.fragment_active_list_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fragment_active_list_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fragment_active_list_hint)
    public TextView mHint;
    @BindView(R.id.fragment_active_tab_layout)
    public TabLayout mTabLayout;
    /**
     * Page key from the arguments; "all" is the only value that shows the sub tab row.
     */
    public String tab;
    /**
     * Sub tab headers from the arguments; when this is null or empty, refresh and load-more stop
     * at once without a request.
     */
    public List<ProductEntity.Headers> subTabs;
    /**
     * Created in initAdapterAndListeners, so every callback that touches it needs lazyLoad to have
     * run first.
     */
    public GoodsListAdapter adapter;

    /**
     * The sub tab list is cast to Serializable to fit in the Bundle, so a non-null list must be of
     * a Serializable class; null passes the cast.
     */
    public static VoucherListFragment newInstance(String tab, List<ProductEntity.Headers> subTabs) {
        VoucherListFragment fragment = new VoucherListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        bundle.putSerializable("subTab", (Serializable) subTabs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setTabIndex(int position) {
        try {
            // Removes the row at position, ignoring -1 and positions past the end. With 5 rows and
            // position 2, row 2 goes, 4 remain, and rows 2 and 3 are told they changed.
            if (position < adapter.getItems().size() && position != -1) {
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showGoodsList(GoodsListEntity entity, boolean isRefresh) {
        if (entity == null) {
            return;
        }
        // Each row's viewSwitch list is reversed in place before display, so it shows in the
        // opposite order to the response.
        for (GoodsListEntity.ListBean listBean : entity.getList()) {
            Collections.reverse(listBean.getViewSwitch());
        }
        // A refresh replaces all rows; otherwise the new page is appended.
        if (isRefresh) {
            adapter.setItems(entity.getList());
        } else {
            adapter.addItems(entity.getList());
        }
    }

    @Override
    public void updateGoodsItem(GoodsListEntity.ListBean listBean, int position, String status) {
        try {
            // Reversed the same way as in showGoodsList, so the updated row matches the others.
            Collections.reverse(listBean.getViewSwitch());
            // Replaces every row equal to the one now at position with the new bean, not only that
            // index, then redraws the whole list.
            Collections.replaceAll(adapter.getItems(), adapter.getItems().get(position), listBean);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }


    @Override
    public void setLoading(boolean isLoading) {
        // Ends whichever of refresh or load-more is running, whatever isLoading says, then updates
        // the empty hint.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        onLoadComplete();
    }

    @Override
    public void onLoadComplete() {
        mHint.setText(getString(R.string.no_equipment));
        // The hint shows only when the adapter has no rows.
        boolean isHasData = adapter.getItems().size() > 0;
        mHint.setVisibility(isHasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_voucher_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }

    public final void initAdapterAndListeners() {
        // Starts with no items; rows arrive through showGoodsList.
        adapter = new GoodsListAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new ItemListener<GoodsListEntity.ListBean>() {
            @Override
            public void onItemClick(GoodsListEntity.ListBean listBean, int position) {

            }

            @Override
            public void onItemEvent(String type, final GoodsListEntity.ListBean listBean, final int position) {
                switch (type) {
                    // Editing is not offered on this screen; only a tip is shown.
                    case "edit":
                        showTip(getString(R.string.fragment_card_tel), false);
                        break;
                    case "open":
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, value, tag) -> {
                                    dialog.dismiss();
                                    // Status "1" is sent for open and "2" for close, each with the
                                    // item id and the row position.
                                    presenter.updateGoodsStatus(listBean.getId(), "1", position);
                                }).showWithContent(getString(R.string.toast_14), getString(R.string.toast_15), position);
                        break;
                    case "view":
                        Intent intent = new Intent(getHostActivity(), CreateVoucherActivity.class);
                        intent.putExtra("id", listBean.getId());
                        intent.putExtra("type", 1);
                        // Opens the voucher in view mode (type 1); a RESULT_OK return refreshes
                        // the list in onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE_VOUCHER);
                        break;
                    case "closed":
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, value, tag) -> {
                                    dialog.dismiss();
                                    presenter.updateGoodsStatus(listBean.getId(), "2", position);
                                }).showWithContent(getString(R.string.toast_16), getString(R.string.toast_17), position);
                        break;
                    case "delete":
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, value, tag) -> {

                                    dialog.dismiss();
                                    presenter.deleteGoods(listBean.getId(), position);
                                }).showWithContent(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), position);
                        break;

                }
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without sub tabs there is no type to request, so the loading indicator is just
                // closed.
                if (subTabs == null || subTabs.isEmpty()) {
                    setLoading(false);
                    return;
                }
                // presenter.pageOffset indexes subTabs, so it must stay below subTabs.size();
                // onTabSelected keeps it equal to the selected tab's position.
                presenter.loadGoodsList(tab, subTabs.get(presenter.pageOffset).getType(), true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (subTabs == null || subTabs.isEmpty()) {
                    setLoading(false);
                    return;
                }
                // Same type as a refresh, but with false so the result is appended instead of
                // replacing the rows.
                presenter.loadGoodsList(tab, subTabs.get(presenter.pageOffset).getType(), false);
            }
        });
    }

    public final void initTabs() {
        // Tabs are built only from sub tabs; null leaves the row without tabs.
        if (subTabs == null) {
            return;
        }
        for (int i = 0; i < subTabs.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Each tab gets a custom view with a name and a count badge; a null count is turned
            // into an empty string before the badge gets it.
            View v = LayoutInflater.from(getHostActivity()).inflate(R.layout.goods_item_tab_view, null);
            TextView itemTabTv = v.findViewById(R.id.product_item_tab_tv);
            BGABadgeTextView tabBadge = v.findViewById(R.id.tab_count);
            StringUtils.setBadgeText(tabBadge, StringUtils.nullToEmpty(subTabs.get(i).getCount()));
            // The first tab's text starts out selected, matching the tab that TabLayout selects
            // when the first tab is added.
            if (i == 0) {
                itemTabTv.setSelected(true);
            }
            itemTabTv.setText(subTabs.get(i).getName());
            // The header is stored as the view's tag so onTabSelected can read its type back.
            v.setTag(subTabs.get(i));
            tab.setCustomView(v);
            mTabLayout.addTab(tab);
        }
        // Added after the tabs, so TabLayout's automatic selection of the first added tab does not
        // trigger a load; the first load comes from autoRefresh in lazyLoad.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Saving the position makes later pull-refresh and load-more requests use this sub
                // tab.
                presenter.pageOffset = tab.getPosition();
                ProductEntity.Headers headersBean = (ProductEntity.Headers) tab.getCustomView().getTag();
                presenter.loadGoodsList(VoucherListFragment.this.tab, headersBean.getType(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shared with VoucherManagerActivity, which starts the create screen with it and hands the
     * result on to the pages.
     */
    public static final int REQUEST_CODE_VOUCHER = 2123;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VOUCHER && resultCode == Activity.RESULT_OK) {
            // Refreshes after a 300 ms delay when the voucher screen reports success.
            mSmartRefreshLayout.autoRefresh(300);
        }
    }

    @Override
    public void lazyLoad() {
        // Load-more starts on its own when the list is scrolled to its end.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        tab = getArguments().getString("tab");
        subTabs = (List<ProductEntity.Headers>) getArguments().getSerializable("subTab");
        presenter.goodsType = "2";
        // The adapter and listeners must exist before the autoRefresh below, whose onRefresh and
        // callbacks use them.
        initAdapterAndListeners();
        mTabLayout.setVisibility("all".equals(tab) ? View.VISIBLE : View.GONE);
        if ("all".equals(tab)) {
            initTabs();
        }
        mSmartRefreshLayout.autoRefresh();
    }

}
