/*
 * Shows one page of goods items for a tab name taken from its arguments, with an optional row of
 * sub-tabs that is shown only for the "all" tab. initData reads the arguments, builds the adapter
 * and its listeners, adds the sub-tabs and starts a refresh. Refresh and load-more ask the
 * presenter for the list of the sub-tab at presenter.pageOffset, and the presenter answers through
 * showGoodsList, updateGoodsItem, setTabIndex and setLoading. Item events open confirm dialogs
 * that call the presenter to change an item's status or delete it, and "view" opens the card
 * screen for a result that can trigger a reload.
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

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.GoodsListAdapter;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.dialog.DecideDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.BaseFragment;

import app.presenter.GoodsPresenter2;

import view.GoodsListCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.StringUtils;

import ui.adapter.ItemListener;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class CardListFragment extends BaseFragment<GoodsListCallback, GoodsPresenter2> implements GoodsListCallback {

    /**
     * The same code starts CreateCardActivity and is matched in onActivityResult.
     */
    public final static int REQUEST_CODE_CARD = 2124;

    @BindView(R.id.fragment_active_list_refreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fragment_active_list_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fragment_active_list_hint)
    public TextView mHint;
    @BindView(R.id.fragment_active_tab_layout)
    public TabLayout mTabLayout;

    public GoodsListAdapter adapter;
    public String tab;
    public List<ProductEntity.Headers> subTabs;

    /**
     * The keys "tab" and "subTab" are read back in initData. The cast fails unless the list's
     * class implements Serializable.
     */
    public static CardListFragment newInstance(String tab, List<ProductEntity.Headers> subTabs) {
        CardListFragment fragment = new CardListFragment();
        Bundle args = new Bundle();
        args.putString("tab", tab);
        args.putSerializable("subTab", (Serializable) subTabs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setTabIndex(int index) {
        try {
            // Rejects -1 and any index at or past the end. Any other exception, such as an adapter
            // not yet built, is caught and ignored.
            if (index < adapter.getItems().size() && index != -1) {
                this.adapter.getItems().remove(index);
                adapter.notifyItemRemoved(index);
                // Rebinds the rows after the removed one so their positions match again. Example:
                // with 5 items and index 2, 4 items remain and rows 2 to 3 (count 2) are
                // refreshed.
                adapter.notifyItemRangeChanged(index, adapter.getItems().size() - index);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showGoodsList(GoodsListEntity entity, boolean append) {
        if (entity == null) {
            return;
        }

        // Each item's viewSwitch list is reversed in place before it reaches the adapter.
        // updateGoodsItem does the same to single items, so both paths hand over the same order.
        for (GoodsListEntity.ListBean bean : entity.getList()) {
            Collections.reverse(bean.getViewSwitch());
        }

        // append is true for load-more, which adds to the end; a refresh replaces all rows.
        if (append) {
            adapter.addItems(entity.getList());
        } else {
            adapter.setItems(entity.getList());
        }
    }

    @Override
    public void updateGoodsItem(GoodsListEntity.ListBean bean, int position, String type) {
        try {
            Collections.reverse(bean.getViewSwitch());
            // replaceAll uses equals, so every element equal to the one at position is replaced by
            // bean, not only that one. A bad position throws, the exception is ignored, and the
            // list is left as it was.
            Collections.replaceAll(adapter.getItems(), adapter.getItems().get(position), bean);
            // A full rebind, since the replaced rows are not tracked one by one.
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void setLoading(boolean load) {
        // The load flag is not used. Both indicators are stopped because the presenter answers
        // refresh and load-more through this one method.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        onLoadComplete();
    }

    @Override
    public void onLoadComplete() {
        mHint.setText(getString(R.string.no_equipment));
        boolean show = adapter.getItems().size() > 0;
        // The hint shows only when the adapter holds no items.
        mHint.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_card_list;
    }

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }

    public final void setupList() {
        // Starts without items; rows arrive later through showGoodsList.
        adapter = new GoodsListAdapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        adapter.setListener(new ItemListener<GoodsListEntity.ListBean>() {
            @Override
            public void onItemClick(GoodsListEntity.ListBean item, int position) {

            }

            @Override
            public void onItemEvent(String type, GoodsListEntity.ListBean bean, int position) {
                // Unknown event types fall through and do nothing.
                switch (type) {
                    case "closed": {
                        // The row position is given to the dialog as its data. On confirm, the
                        // dialog is dismissed before the presenter call.
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, data, tag) -> confirmClose(bean, position, dialog, data, tag))
                                .showWithContent(getString(R.string.toast_16), getString(R.string.toast_17), position);
                        break;
                    }

                    case "open": {
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, data, tag) -> confirmOpen(bean, position, dialog, data, tag))
                                .showWithContent(getString(R.string.toast_14), getString(R.string.toast_15), position);
                        break;
                    }

                    case "delete": {
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, data, tag) -> confirmDelete(bean, position, dialog, data, tag))
                                .showWithContent(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), position);

                        break;
                    }
                    case "edit": {
                        // "edit" only shows a tip and opens no editor.
                        showTip(getString(R.string.fragment_card_tel), false);
                        break;
                    }
                    case "view": {
                        // "view" opens the card screen with the item id and type 1, for a result.
                        Intent i = new Intent(getHostActivity(), CreateCardActivity.class);
                        i.putExtra("id", bean.getId());
                        i.putExtra("type", 1);
                        startActivityForResult(i, CardListFragment.REQUEST_CODE_CARD);
                        break;
                    }
                }
            }

            private void confirmOpen(GoodsListEntity.ListBean bean, int position, Dialog dialog, Object data, String tag) {
                dialog.dismiss();
                // "1" is the status sent for the open path and "2" for close; the row position
                // goes along with the id.
                presenter.updateGoodsStatus(bean.getId(), "1", position);
            }

            private void confirmClose(GoodsListEntity.ListBean bean, int position, Dialog dialog, Object data, String tag) {
                dialog.dismiss();
                presenter.updateGoodsStatus(bean.getId(), "2", position);
            }

            private void confirmDelete(GoodsListEntity.ListBean bean, int position, Dialog dialog, Object data, String tag) {
                dialog.dismiss();
                presenter.deleteGoods(bean.getId(), position);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // With no sub-tabs there is no type to request, so the indicators are stopped and
                // the empty hint shown.
                if (subTabs == null || subTabs.isEmpty()) {
                    setLoading(false);
                    return;
                }
                // The sub-tab type comes from presenter.pageOffset, which onTabSelected sets.
                // Example: picking the third sub-tab sets it to 2, so a refresh loads
                // subTabs.get(2).getType(); the flag is true here and false for load-more.
                presenter.loadGoodsList(tab, subTabs.get(presenter.pageOffset).getType(), true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (subTabs == null || subTabs.isEmpty()) {
                    setLoading(false);
                    return;
                }
                presenter.loadGoodsList(tab, subTabs.get(presenter.pageOffset).getType(), false);
            }
        });
    }

    public final void setupTabs() {
        if (subTabs == null) {
            return;
        }

        for (int i = 0; i < subTabs.size(); i++) {
            TabLayout.Tab tabItem = mTabLayout.newTab();
            // Each tab gets its own inflated view holding a title and a count badge.
            View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.goods_item_tab_view, null);
            TextView tab_title_view = view.findViewById(R.id.product_item_tab_tv);
            BGABadgeTextView tab_count_view = view.findViewById(R.id.tab_count);

            // A null count becomes empty text before it is put on the badge.
            StringUtils.setBadgeText(tab_count_view, StringUtils.nullToEmpty(subTabs.get(i).getCount()));

            // The first title is marked selected by hand to match the tab that TabLayout selects
            // when the first tab is added.
            if (i == 0) {
                tab_title_view.setSelected(true);
            }
            tab_title_view.setText(subTabs.get(i).getName());
            // The Headers object is stored as the tag so onTabSelected can read its type from the
            // tab's view.
            view.setTag(subTabs.get(i));
            tabItem.setCustomView(view);
            mTabLayout.addTab(tabItem);
        }

        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not start a load; the first load comes from autoRefresh in initData.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.pageOffset = tab.getPosition();
                ProductEntity.Headers headers = (ProductEntity.Headers) tab.getCustomView().getTag();
                // CardListFragment.this is needed because the parameter tab hides the field of the
                // same name.
                presenter.loadGoodsList(CardListFragment.this.tab, headers.getType(), true);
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
    public void initData() {
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        // tab and subTabs must be read before setupTabs and before the refresh, which both use
        // them.
        tab = getArguments().getString("tab");
        subTabs = (List<ProductEntity.Headers>) getArguments().getSerializable("subTab");
        // The same goods type the managing activity sets on its own presenter.
        presenter.goodsType = "5";
        setupList();

        mTabLayout.setVisibility("all".equals(tab) ? View.VISIBLE : View.GONE);
        if ("all".equals(tab)) setupTabs();

        // start the first refresh
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled card screen does not reload the list.
        if (requestCode == CardListFragment.REQUEST_CODE_CARD && resultCode == Activity.RESULT_OK) {
            // Waits 300 ms, then refreshes, so the returned card data is loaded.
            mSmartRefreshLayout.autoRefresh(300);
        }
    }

    @Override
    public void lazyLoad() {

    }
}
