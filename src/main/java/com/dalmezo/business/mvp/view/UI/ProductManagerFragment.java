/*
 * Shows one product category's goods as two linked lists: a type list on the left and a grouped
 * product list on the right, with a sub-category tab bar only when the category is the "all" one.
 * newInstance stores the category and its sub-categories as arguments, and lazyLoad reads them
 * back to build the tip, tabs, adapters, confirmation dialog and pull-to-refresh. initData,
 * pull-to-refresh and tab clicks ask GoodsPresenter3 to load, and the presenter answers through
 * showFilterData, setLoading, updateGood, showStockInfo and onPageChanged. presenter.pageIndex
 * holds the selected tab index and is read on every reload to pick the sub-category type.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ProductManagerAdapter;
import com.dalmezo.business.adapter.ProductTypeAdapter;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.PromotionDialog;
import com.dalmezo.business.dialog.StockDialog;

import app.mvp.BaseFragment;

import app.presenter.GoodsPresenter3;

import view.ProductListCallback;

import app.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商品管理页面
 */
public class ProductManagerFragment extends BaseFragment<ProductListCallback, GoodsPresenter3> implements ProductListCallback {
    /*请求码*/
    public final static int requestCode = 2002;

    /*左侧类型列表*/
    @BindView(R.id.fragment_product_manager_type_recycler)
    public RecyclerView typeRecycler;
    /*右侧商品列表*/
    @BindView(R.id.fragment_product_manager_product_recycler)
    public RecyclerView productRecycler;
    /*商品列表刷新布局*/
    @BindView(R.id.fragment_product_manager_product_refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    /*无商品时提示*/
    @BindView(R.id.fragment_product_manager_product_hint)
    public TextView mHint;

    /**
     * lazyLoad shows this banner with its own text for the sold-out and discount categories and
     * hides it for other categories, except "all", where its visibility is left as the layout sets
     * it.
     */
    @BindView(R.id.fragment_product_tip)
    public TextView fragmentProductTip;

    /*分类列表适配器*/
    public ProductTypeAdapter typeAdapter;
    /*商品列表适配器*/
    public ProductManagerAdapter productAdapter;

    /*确认对话框*/
    public DecideDialog decideDialog;

    /*商品类型*/
    public ProductEntity.Headers selectedHeaders;
    /**
     * Sub-categories behind the tabs; for the "all" category every reload indexes this list with
     * presenter.pageIndex, so it must hold at least pageIndex + 1 entries there.
     */
    public List<ProductEntity.Headers> subHeaders;
    /**
     * Shown only for the "all" category; lazyLoad hides it in every other case.
     */
    @BindView(R.id.fragment_product_tab_layout)
    public TabLayout mTabLayout;

    /**
     * Stores the category and sub-category list under the two keys lazyLoad reads back. The list
     * is cast to Serializable, so a List type that does not implement it throws ClassCastException
     * here.
     */
    public static ProductManagerFragment newInstance(ProductEntity.Headers headers, List<ProductEntity.Headers> subHeaders) {
        ProductManagerFragment fragment = new ProductManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ProductManagerFragment_type", headers);
        bundle.putSerializable("ProductManagerSub_type", (Serializable) subHeaders);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // Categories are matched by display name against localized strings, so a header name must
        // equal the resource text exactly for the special cases to apply. If any step throws, the
        // remaining init calls are skipped.
        try {
            selectedHeaders = (ProductEntity.Headers) getArguments().getSerializable("ProductManagerFragment_type");
            subHeaders = (List<ProductEntity.Headers>) getArguments().getSerializable("ProductManagerSub_type");
            if (selectedHeaders.getName().equals(getString(R.string.sold_out))) {//已售罄商品
                fragmentProductTip.setVisibility(View.VISIBLE);
                fragmentProductTip.setText(getString(R.string.products_sell_tip));
            } else if (selectedHeaders.getName().equals(getString(R.string.discount))) {//降价商品
                fragmentProductTip.setVisibility(View.VISIBLE);
                fragmentProductTip.setText(getString(R.string.products_discount_tip));
            } else if (selectedHeaders.getName().equals(getString(R.string.all))) {
                // Only the "all" branch fills the tab bar; the tip banner is not touched here.
                mTabLayout.setVisibility(View.VISIBLE);
                initTabs(subHeaders);
            } else {
                fragmentProductTip.setVisibility(View.GONE);
            }
            // Together with the branch above, this leaves the tab bar visible only for "all".
            if (!selectedHeaders.getName().equals(getString(R.string.all))) {
                mTabLayout.setVisibility(View.GONE);
            }
            // The adapters must exist before the refresh listener and the presenter callbacks run,
            // because both reach productAdapter through onLoadComplete.
            initProductList();
            initDecideDialog();
            initRefresh();
        } catch (Exception e) {

        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_products;
    }


    /**
     * 更新tab菜单
     */
    public void updateTabs(List<ProductEntity.Headers> subHeaders) {
        // For each incoming sub-header it scans every tab for one of the same type and refreshes
        // that tab's title, badge and stored tag. Tabs with no match keep their old data, and
        // types with no tab are not added.
        for (int i = 0; i < subHeaders.size(); i++) {
            for (int j = 0; j < mTabLayout.getTabCount(); j++) {
                View v = mTabLayout.getTabAt(j).getCustomView();
                ProductEntity.Headers header = (ProductEntity.Headers) v.getTag();
                if (header.getType().equals(subHeaders.get(i).getType())) {
                    // Marks the custom view selected when the matched tab is the one currently
                    // selected.
                    int headerIndex = mTabLayout.getSelectedTabPosition();
                    if (headerIndex == j) {
                        v.setSelected(true);
                    }
                    BGABadgeTextView mCount = v.findViewById(R.id.tab_count);
                    ((TextView) v.findViewById(R.id.product_item_tab_tv)).setText(subHeaders.get(i).getName());
                    // Replacing the tag lets onTabSelected and onPageChanged read the updated
                    // header and count.
                    v.setTag(subHeaders.get(i));
                    StringUtils.setBadgeText(mCount, StringUtils.nullToEmpty(subHeaders.get(i).getCount()));
                }
            }
        }
    }

    /**
     * Rebuilds every tab from the list; a null list returns before removing anything. Each custom
     * view carries its Headers as a tag, which selection later reads for the sub-category type.
     */
    public final void initTabs(List<ProductEntity.Headers> subHeaders) {
        if (subHeaders == null) return;
        mTabLayout.removeAllTabs();
        for (int i = 0; i < subHeaders.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View v = LayoutInflater.from(getHostActivity()).inflate(R.layout.product_item_tab_view, null);
            TextView mTitle = v.findViewById(R.id.product_item_tab_tv);
            BGABadgeTextView mCount = v.findViewById(R.id.tab_count);
            StringUtils.setBadgeText(mCount, StringUtils.nullToEmpty(subHeaders.get(i).getCount()));
            // Only the first tab's title starts out selected.
            if (i == 0) {
                mTitle.setSelected(true);
            }
            mTitle.setText(subHeaders.get(i).getName());
            v.setTag(subHeaders.get(i));
            tab.setCustomView(v);
            mTabLayout.addTab(tab);
        }
        // Selecting a tab stores its index in presenter.pageIndex and loads goods for the category
        // plus that tab's type. For example, picking tab 2 sets pageIndex to 2, so later reloads
        // also use subHeaders.get(2).
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.pageIndex = tab.getPosition();
                ProductEntity.Headers header = (ProductEntity.Headers) tab.getCustomView().getTag();
                presenter.loadProductList(selectedHeaders.getType(), header.getType());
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
     * 弹窗
     */
    public final void initDecideDialog() {
        // One dialog is reused for every confirmation. The action string and tag given to
        // showWithTag come back to handleDecision.
        decideDialog = new DecideDialog(getHostActivity())
                .setListener((dialog, tag, action) -> handleDecision(dialog, tag, action));
    }

    /**
     * 弹窗回调处理
     */
    private void handleDecision(Dialog dialog, Object tag, String action) {
        // The tag is the adapter position captured when the dialog was opened, and non-Integer
        // tags are ignored. The item is looked up at confirm time, so the position refers to
        // whatever item sits there then.
        switch (action) {
            case "open"://上架商品
                if (tag instanceof Integer) {
                    // Status "1" puts the goods on sale; the close case sends "2".
                    presenter.changeGoodsStatus(productAdapter.getItems().get((Integer) tag).getId(), "1", dialog, (Integer) tag);
                }
                break;
            case "close"://下架商品
                if (tag instanceof Integer) {
                    presenter.changeGoodsStatus(productAdapter.getItems().get((Integer) tag).getId(), "2", dialog, (Integer) tag);
                }
                break;
            case "promoteCancel"://活动取消
                if (tag instanceof Integer) {
                    // Cancelling a promotion goes through a goods-detail query with the dialog and
                    // position, not a direct status call.
                    presenter.queryGoodsDetail(productAdapter.getItems().get((Integer) tag).getId(), dialog, (Integer) tag);
                }
                break;
            case "cancelProduct"://删除商品
                if (tag instanceof Integer) {
                    presenter.removeGoods(productAdapter.getItems().get((Integer) tag).getId(), dialog, (Integer) tag);
                }
                break;
        }
    }

    /**
     * 初始化两侧列表联动
     */
    public final void initProductList() {
        /*商品列表*/
        productAdapter = new ProductManagerAdapter(null, getHostActivity(), productRecycler);
        productRecycler.setAdapter(productAdapter);

        // The adapter reports scrolling, edit, delete and switch actions here; most actions end in
        // an activity start or a DecideDialog confirmation.
        productAdapter.setListener(new ProductManagerAdapter.OnProductActionListener() {
            @Override
            public void onGroupScroll(List<Integer> groupPositions, String dragEdge, int firstVisibleProductPosition) {
                // With "bottom" the last type is highlighted whatever group is at the top. With
                // "scroll", the first visible position is looked up in the group start list. For
                // example, with starts [0, 5, 12], position 5 highlights type 1. A position that
                // is not a group start gives -1.
                switch (dragEdge) {
                    case "bottom": //滑到最后一组
                        typeAdapter.setSelectedPosition(typeAdapter.getItemCount() - 1);
                        break;
                    case "scroll": //滑了一组
                        /*左侧列表根据右侧列表高亮同步联动*/
                        typeAdapter.setSelectedPosition(groupPositions.indexOf(firstVisibleProductPosition));
                        break;
                }
            }

            @Override
            public void onItemClick(Object o, int position) {

            }

            @Override
            public void onEditClick(Good good, int position) {
                startActivity(new Intent(getHostActivity(), CreateProductActivity.class).putExtra("id", good.getId()));
            }

            @Override
            public void onCancelClick(Good good, int position) {
                // The delete confirmation is tagged "cancelProduct", which handleDecision routes
                // to removeGoods.
                decideDialog.showWithTag(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), "cancelProduct", position);
            }

            @Override
            public void onSwitchClick(Good.ViewSwitch action, int position) {
                // Ignores a missing action, position -1 and rapid repeated taps before the item is
                // read.
                if (action == null || position == -1) return;
                if (StringUtils.isFastClick()) return;
                /*当前操作的商品*/
                Good item = productAdapter.getItems().get(position);
                switch (action.getType()) {
                    case "promote":
                        PromotionDialog dialog = new PromotionDialog(getHostActivity());
                        // When the user picks an entry in the promotion dialog, onPromoteAction
                        // runs with the item captured at click time.
                        dialog.showPromotion(getString(R.string.toast_18), null, item.getPromoteInfo(), position)
                                .setListener((d, j, title) -> onPromoteAction(item, d, j, title));
                        break;
                    case "open":
                        decideDialog.showWithTag(getString(R.string.toast_14), getString(R.string.toast_15), "open", position);
                        break;
                    case "close":
                        decideDialog.showWithTag(getString(R.string.toast_16), getString(R.string.toast_17), "close", position);
                        break;
                    case "promoteEdit":
                        Intent intent = new Intent();
                        // Promotion type codes "1" to "4" open the BuyGive, Give, SwapDetail and
                        // HalfPrice screens, with the same extra keys onPromoteAction uses.
                        // isPromote is false here, while onPromoteAction passes true. An unknown
                        // type starts nothing.
                        switch (item.getPromoteInfo().getType()) {
                            case "1":
                                intent.setClass(getHostActivity(), BuyGiveActivity.class);
                                intent.putExtra("discount", item);
                                intent.putExtra("type", item.getPromoteInfo().getType());
                                intent.putExtra("isPromote", false);
                                startActivity(intent);
                                break;
                            case "2":
                                intent.setClass(getHostActivity(), GiveActivity.class);
                                intent.putExtra("function", item);
                                intent.putExtra("type", item.getPromoteInfo().getType());
                                intent.putExtra("isPromote", false);
                                startActivity(intent);
                                break;
                            case "3":
                                intent.setClass(getHostActivity(), SwapDetailActivity.class);
                                intent.putExtra("exchange", item);
                                intent.putExtra("type", item.getPromoteInfo().getType());
                                intent.putExtra("isPromote", false);
                                startActivity(intent);
                                break;
                            case "4":
                                intent.setClass(getHostActivity(), HalfPriceActivity.class);
                                intent.putExtra("discount", item);
                                intent.putExtra("type", item.getPromoteInfo().getType());
                                intent.putExtra("isPromote", false);
                                startActivity(intent);
                                break;
                        }
                        break;
                    case "promoteCancel":
                        // For a type outside "1" to "4" the title stays null, and the dialog is
                        // shown with no description text.
                        String promoteTitle = null;
                        switch (item.getPromoteInfo().getType()) {
                            case "1":
                                promoteTitle = getString(R.string.toast_20);
                                break;
                            case "2":
                                promoteTitle = getString(R.string.toast_21);
                                break;
                            case "3":
                                promoteTitle = getString(R.string.toast_22);
                                break;
                            case "4":
                                promoteTitle = getString(R.string.toast_23);
                                break;
                        }
                        decideDialog.showWithTag(getString(R.string.are_confirm_cancel), promoteTitle, "promoteCancel", position);
                        break;
                    case "propStock"://多属性调整库存
                        // Multi-attribute goods go to AttrsInventoryActivity with only the id. The
                        // single-attribute cases below also pass the whole item.
                        Intent intent1 = new Intent(getHostActivity(), AttrsInventoryActivity.class);
                        intent1.putExtra("goodsId", item.getId());
                        startActivity(intent1);
                        break;
                    case "stock"://单属性调整库存
                    // "stock" and "stockEdit" share one path.
                    case "stockEdit":
                        Intent intent2 = new Intent(getHostActivity(), SpecInventoryActivity.class);
                        intent2.putExtra("goodsId", item.getId());
                        intent2.putExtra("specs", item);
                        startActivity(intent2);
                        break;
                    case "delete":
                        // Same confirmation and routing as onCancelClick.
                        decideDialog.showWithTag(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), "cancelProduct", position);
                        break;
                    default:
                        // Any action type not listed shows a "not enabled" tip instead of failing.
                        showTip(getString(R.string.not_enable_yet), false);
                        break;
                }
            }

            // Maps the picker action to type code "1" to "4" with the same extra keys as
            // promoteEdit, but with isPromote true. The picker is dismissed only after an activity
            // starts, so an unknown action leaves it open.
            private void onPromoteAction(Good item, Dialog dialog, Object what, String action) {
                switch (action) {
                    case "discount"://满减
                        Intent intent = new Intent(getHostActivity(), BuyGiveActivity.class);
                        intent.putExtra("discount", item);
                        intent.putExtra("type", "1");
                        intent.putExtra("isPromote", true);
                        startActivity(intent);
                        dialog.dismiss();
                        break;
                    case "function"://赠送
                        Intent intent2 = new Intent(getHostActivity(), GiveActivity.class);
                        intent2.putExtra("function", item);
                        intent2.putExtra("type", "2");
                        intent2.putExtra("isPromote", true);
                        startActivity(intent2);
                        dialog.dismiss();
                        break;
                    case "exchange"://换购
                        Intent intent3 = new Intent(getHostActivity(), SwapDetailActivity.class);
                        intent3.putExtra("exchange", item);
                        intent3.putExtra("type", "3");
                        intent3.putExtra("isPromote", true);
                        startActivity(intent3);
                        dialog.dismiss();
                        break;
                    case "half"://半价购买
                        Intent intent4 = new Intent(getHostActivity(), HalfPriceActivity.class);
                        intent4.putExtra("discount", item);
                        intent4.putExtra("type", "4");
                        intent4.putExtra("isPromote", true);
                        startActivity(intent4);
                        dialog.dismiss();
                        break;
                }
            }
        });

        /*类型列表*/
        typeAdapter = new ProductTypeAdapter(null, getHostActivity(), typeRecycler, 0);
        typeRecycler.setAdapter(typeAdapter);
        // Clicking a type scrolls the product list so that group's first row sits near the top.
        typeAdapter.setListener((type, position) -> {
            /*点击左侧列表联动右侧列表*/
            scrollProductsTo(type, position);
        });
    }

    /**
     * 下拉刷新
     */
    public final void initRefresh() {
        // Pull-to-refresh uses the same path as initData, so the spinner and empty hint behave
        // alike.
        mRefreshLayout.setOnRefreshListener(() -> {
            reloadProducts();
        });
    }

    /*滑动标题完全置顶*/
    private void scrollProductsTo(ProductTypeBean type, int position) {
        /*禁止滚动回调处理*/
        productAdapter.pauseScrollHandling();
        /*获取该类型在右侧列表的位置*/
        int targetIndex = productAdapter.getGroupPositions().get(position);
        /*滑动到指定position*/
        ((LinearLayoutManager) productRecycler.getLayoutManager()).scrollToPositionWithOffset(targetIndex, StringUtils.dp2px(getHostActivity(), 6));
    }

    /**
     * Runs on every resume, so the list is fresh after returning from an edit.
     */
    @Override
    public void initData() {
        reloadProducts();
    }

    /**
     * 刷新商品列表
     */
    private void reloadProducts() {
        // Starts the spinner before the request. For "all", the second argument is the type of the
        // sub-header at presenter.pageIndex; for other categories it is an empty string.
        setLoading(false);
        presenter.loadProductList(selectedHeaders.getType(), selectedHeaders.getName().equals(getString(R.string.all)) ? subHeaders.get(presenter.pageIndex).getType() : "");
    }

    /**
     * 设置加载状态
     */
    @Override
    public void setLoading(boolean done) {
        // Returns early once the fragment is detached, when views and resources may be
        // unavailable.
        if (!isAdded()) return;
        if (done) {//完成加载
            mRefreshLayout.setRefreshing(false);
        } else {//正在加载
            mRefreshLayout.setRefreshing(true);
        }
        // The empty hint is recomputed on both start and finish. A start therefore still reflects
        // the items from the previous load.
        onLoadComplete();
    }

    @Override
    public void onLoadComplete() {
        // The category name fills the not_goods format. The hint is visible only when the adapter
        // holds zero items.
        mHint.setText(String.format(getString(R.string.not_goods), selectedHeaders.getName()));
        mHint.setVisibility(productAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public GoodsPresenter3 createPresenter() {
        return new GoodsPresenter3();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }


    /**
     * 显示分类与商品数据
     */
    @Override
    public void showFilterData(List<ProductTypeBean> type, List<Good> list, List<Integer> position, List<ProductEntity.Headers> subHeaders) {
        // The presenter supplies types, goods, group start positions and fresh sub-headers. The
        // group positions given to productAdapter are what scrollProductsTo and onGroupScroll
        // index. Tabs are refreshed only for "all", and any exception here is ignored.
        try {
            if (!isAdded()) return;
            typeAdapter.setItems(type);
            productAdapter.updateData(list, position, type);
            onLoadComplete();
            if (selectedHeaders.getName().equals(getString(R.string.all))) {
                updateTabs(subHeaders);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 重新加载商品列表
     */
    @Override
    public void updateGood(Good good, int position, int tag) {
        // The good, position and tag are not used. The whole list is reloaded with the same
        // arguments as reloadProducts, without starting the spinner.
        presenter.loadProductList(selectedHeaders.getType(), selectedHeaders.getName().equals(getString(R.string.all)) ? subHeaders.get(presenter.pageIndex).getType() : "");
    }

    @Override
    public void showStockInfo(StockInfoEntity item, int position) {
        // On confirm, the dialog hands back the edited list, its tag (the position) and itself to
        // submitStock.
        new StockDialog(getHostActivity()).setupDialog(getString(R.string.stock), null, item, position)
                .setConfirmListener((e, d, dialog) -> {
                    submitStock(e, d, dialog);
                });
    }

    private void submitStock(List list, Object tag, Dialog dialog) {
        // A null or empty list sends nothing. A tag that is not an Integer fails at the cast.
        if (list == null || list.isEmpty()) return;
        presenter.updateStockInfo(list, (Integer) tag, dialog);
    }

    @Override
    public void reloadData() {
        try {
            // Same request as reloadProducts. A failure here, such as a pageIndex outside
            // subHeaders, is ignored.
            presenter.loadProductList(selectedHeaders.getType(), selectedHeaders.getName().equals(getString(R.string.all)) ? subHeaders.get(presenter.pageIndex).getType() : "");
        } catch (Exception e) {

        }
    }

    @Override
    public void onPageChanged(int position) {
        try {
            // Removes the row locally instead of reloading, then renumbers the rows after it. For
            // example, removing index 3 from 10 items leaves 9, so items 3 to 8 are notified.
            productAdapter.getItems().remove(position);
            productAdapter.notifyItemRemoved(position);
            productAdapter.notifyItemRangeChanged(position, productAdapter.getItems().size() - position);
            int headerIndex = mTabLayout.getSelectedTabPosition();
            View v = mTabLayout.getTabAt(headerIndex).getCustomView();
            ProductEntity.Headers header = (ProductEntity.Headers) v.getTag();
            BGABadgeTextView mCount = v.findViewById(R.id.tab_count);
            // The badge shows the selected tab's stored count minus one; a stored "8" shows 7. A
            // non-numeric count throws, and the trace is printed.
            StringUtils.setBadgeText(mCount, StringUtils.nullToEmpty(Integer.valueOf(header.getCount()) - 1 + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
