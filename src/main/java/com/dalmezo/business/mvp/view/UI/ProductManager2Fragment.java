/*
 * Shows the goods of one header category as one list ordered by row number, loaded in windows of
 * rows, with a side list of types and a strip of sub-type tabs that follow the scroll position.
 * lazyLoad reads the header and header list from the arguments and wires the views. initView then
 * asks the presenter to load by type, showProductInfo requests a window through requestGoods and
 * loadProductPage, and the rows come back through showProductList and setLoading. The fragment
 * shares paging state with ProductPresenter2 through its fields loadedCount (the selected type
 * index), totalCount (the selected sub-tab index) and pageSize, along with currentStartRow here.
 * Item actions pass through DecideDialog tags back to presenter calls, and returning edit or
 * promotion screens reload the list.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ProductManager2Adapter;
import com.dalmezo.business.adapter.ProductType2Adapter;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.PromotionDialog;
import com.dalmezo.business.dialog.StockDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.mvp.BaseFragment;

import org.jetbrains.annotations.NotNull;

import app.presenter.ProductPresenter2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.StringUtils;
import app.util.ToastUtils;

import view.ProductCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment also acts as the presenter's ProductCallback, so all list updates, stock dialogs
 * and removals arrive through the overridden callback methods below.
 */
public class ProductManager2Fragment extends BaseFragment<ProductCallback, ProductPresenter2> implements ProductCallback {
    /**
     * Both request codes are checked in onActivityResult. A RESULT_OK from either screen reloads
     * the whole list for the current header and type.
     */
    public static final int REQUEST_CREATE_PRODUCT = 1033;
    public static final int REQUEST_PROMOTE = 1663;
    @BindView(R.id.fragment_product_manager_type_recycler)
    public RecyclerView typeRecycler;
    @BindView(R.id.fragment_product_manager_product_recycler)
    public RecyclerView productRecycler;
    @BindView(R.id.fragment_product_tab_type)
    public TabLayout mTabLayout;
    @BindView(R.id.fragment_product_tab_sub)
    public TabLayout mTabSubLayout;
    @BindView(R.id.fragment_product_refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_product_manager_product_hint)
    public TextView mHint;
    @BindView(R.id.fragment_product_tip)
    public TextView fragmentProductTip;
    /**
     * The type adapter's items are built from menuList in the same order in showProductList, so
     * index i in either list refers to the same type. onVisibleRange relies on this.
     */
    public ProductType2Adapter typeAdapter;
    public ProductManager2Adapter goodsAdapter;
    /**
     * Set only in lazyLoad from the fragment arguments. getCurrentTitle, getCurrentType,
     * requestGoods and initView all dereference it, so they need lazyLoad to have run first.
     */
    public ProductEntity.Headers currentHeader;
    /**
     * Header list used to build the top tabs. It is read only when currentHeader is the "all"
     * header, to find the header behind the selected tab.
     */
    public List<ProductEntity.Headers> headerList;
    public DecideDialog decideDialog;
    /**
     * Menu of types for the current listing, each with a start and end row and optional children.
     * It is replaced on each showProductInfo.
     */
    public List<ProductEntity.MenuBean> menuList;
    /**
     * Maps a start row to the name of the type or sub-type that begins there. It is rebuilt by
     * buildStartRowLabels and handed to the goods adapter whenever the list is replaced.
     */
    public HashMap<Integer, String> startRowLabels = new HashMap<>();
    /**
     * First row of the window last requested. onVisibleRange also updates it to the row shown at
     * the top.
     */
    public int currentStartRow = 0;
    /**
     * False while the goods list is dragging or settling, or while a refresh is pending. Type
     * clicks and tab selections are ignored until it returns to true.
     */
    public boolean idle = true;

    /**
     * Runs the action tagged on DecideDialog.showWithTag. Here value is the adapter position of
     * the good, so the good's id is looked up at that position. "open" and "close" send status "1"
     * and "2", and the position is passed on so the callback can update that row. Unknown tags and
     * non-Integer values do nothing.
     */
    private void handleDecision(Dialog dialog, Object value, String action) {
        switch (action) {
            case "open":
                if (value instanceof Integer) {
                    this.presenter.changeGoodsStatus(this.goodsAdapter.getItems().get((Integer) value).getId(), "1", dialog, (Integer) value);
                }
                break;
            case "close":
                if (value instanceof Integer) {
                    this.presenter.changeGoodsStatus(this.goodsAdapter.getItems().get((Integer) value).getId(), "2", dialog, (Integer) value);
                }
                break;
            case "cancelProduct":
                if (value instanceof Integer) {
                    this.presenter.removeGoods(this.goodsAdapter.getItems().get((Integer) value).getId(), dialog, (Integer) value);
                }
                break;
            case "promoteCancel":
                if (value instanceof Integer) {
                    this.presenter.loadGoodsDetail(this.goodsAdapter.getItems().get((Integer) value).getId(), dialog, (Integer) value);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The position clicked in the type list becomes the new type index. Clicks while the list
     * scrolls or loads are dropped.
     */
    private void onTypeSelected(ProductTypeBean dto, int position) {
        if (this.idle) {
            this.selectTypeAndScroll(dto.getStartRow(), position);
        }
    }

    /**
     * Passes edited stock rows to the presenter only when there is at least one. Here value is the
     * position given to StockDialog in showStockInfo.
     */
    private void confirmStock(List list, Object value, Dialog dialog) {
        if (list != null && list.size() > 0) {
            this.presenter.updateStockList(list, (Integer) value, dialog);
        }
    }

    /**
     * Both values go into the arguments as Serializable, so the list must be a serializable List
     * implementation or the cast throws here.
     */
    public static ProductManager2Fragment newInstance(ProductEntity.Headers target, List<ProductEntity.Headers> list) {
        Bundle args = new Bundle();
        ProductManager2Fragment fragment = new ProductManager2Fragment();
        args.putSerializable("ProductManagerFragment_type", target);
        args.putSerializable("ProductManagerSub_type", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Estimates a horizontal tab offset from the text before the given index: 14 per character of
     * the concatenated string forms of the first pageIndex children, plus 12 per tab. For example,
     * pageIndex 2 with a joined text length of 10 gives 10*14 + 2*12 = 164. A pageIndex above the
     * list size throws IndexOutOfBoundsException.
     */
    public final int calculateScrollOffset(int pageIndex, List<ProductEntity.Children> children) {
        String allText = "";
        for (int i = 0; i < pageIndex; ++i) {
            allText = allText + children.get(i);
        }
        return allText.length() * 14 + pageIndex * 12;
    }

    /**
     * On the "all" header, the title is the name of the header under the selected top tab.
     * Otherwise it is the current header's own name. If no top tab is selected, the position is -1
     * and get throws.
     */
    public final String getCurrentTitle() {
        ProductEntity.Headers header = this.currentHeader.getName().equals(this.getString(R.string.all)) ? this.headerList.get(this.mTabLayout.getSelectedTabPosition()) : this.currentHeader;
        return header.getName();
    }

    /**
     * This is the second type argument for presenter loads. On the "all" header it is the selected
     * top tab's type, and otherwise it is the literal "all".
     */
    public final String getCurrentType() {
        return this.currentHeader.getName().equals(this.getString(R.string.all)) ? this.headerList.get(this.mTabLayout.getSelectedTabPosition()).getType() : "all";
    }

    /**
     * One dialog is shared by all confirmations. The tag given to showWithTag decides which branch
     * of handleDecision runs after confirmation.
     */
    public final void initDecideDialog() {
        this.decideDialog = new DecideDialog(this.getHostActivity()).setListener((dialog, value, action) -> handleDecision(dialog, value, action));
    }

    /**
     * Wires both recyclers. Any exception during setup is shown as a toast, and the adapters or
     * listeners that were not reached stay unset.
     */
    public final void initRecyclers() {
        try {
            // Tracks whether the goods list is at rest. Only SCROLL_STATE_IDLE re-enables tab and
            // type jumps.
            this.productRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                    super.onScrollStateChanged(recyclerView, state);
                    switch (state) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            idle = true;
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            idle = false;
                            break;
                    }
                }
            });
            // Both adapters start with no items. Rows arrive later through showProductList.
            this.goodsAdapter = new ProductManager2Adapter(null, this.getHostActivity(), this.productRecycler);
            this.productRecycler.setAdapter(this.goodsAdapter);
            this.goodsAdapter.setGoodsListener(new ProductManager2Adapter.OnGoodsActionListener() {

                @Override
                public void onEdit(Good dto, int pos) {
                    ProductManager2Fragment.this.startActivityForResult(new Intent(ProductManager2Fragment.this.getHostActivity(), CreateProductActivity.class).putExtra("id", dto.getId()), REQUEST_CREATE_PRODUCT);
                }

                @Override
                public void onDelete(Good item, int position) {
                    // The item position rides along as the dialog value, and handleDecision maps
                    // "cancelProduct" to removeGoods.
                    ProductManager2Fragment.this.decideDialog.showWithTag(ProductManager2Fragment.this.getString(R.string.are_del_goods), ProductManager2Fragment.this.getString(R.string.are_del_goods_desc), "cancelProduct", position);
                }

                // Keeps the type list and sub-tabs in step with the first visible row number
                // (fromN). For example, with type 0 covering rows 0–19 and type 1 rows 20–39, a
                // first visible row of 22 is past row 19, so the type index moves to 1 and the
                // sub-tabs rebuild at index 0. Scrolling back to row 15 falls below row 20, so the
                // index moves back to 0 and the sub-tabs rebuild at their last index.
                @Override
                public void onVisibleRange(int fromPos, int toPos) {
                    // Negative positions are reported when nothing is visible, and they would fail
                    // the lookups below.
                    if (fromPos < 0 || toPos < 0) return;
                    try {
                        Integer fromN = goodsAdapter.getItems().get(fromPos).getRowNum();
                        goodsAdapter.getItems().get(toPos).getRowNum();
                        // The type index moves by at most one step per callback, so a long fling
                        // can take several callbacks to catch up.
                        if (fromN > typeAdapter.getItems().get(presenter.loadedCount).getEndRow()) {
                            if (presenter.loadedCount < typeAdapter.getItemCount() - 1) {
                                presenter.loadedCount++;
                                List<ProductEntity.Children> children = menuList.get(presenter.loadedCount).getChildren();
                                typeAdapter.selectPosition(presenter.loadedCount);
                                setupSubTabsWithIndex(children, 0);
                                mTabSubLayout.setVisibility(children != null ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            // Only checked when the row is not past the current type's end, so
                            // moving forward takes priority over moving back.
                            int typeIndex = presenter.loadedCount;
                            if (fromN < typeAdapter.getItems().get(typeIndex).getStartRow()) {
                                if (presenter.loadedCount > 0) {
                                    presenter.loadedCount--;
                                    List<ProductEntity.Children> children = menuList.get(presenter.loadedCount).getChildren();
                                    typeAdapter.selectPosition(presenter.loadedCount);
                                    setupSubTabsWithIndex(children, children == null ? 0 : children.size() - 1);
                                    mTabSubLayout.setVisibility(children != null ? View.VISIBLE : View.GONE);
                                }
                            }
                        }
                        // Each sub-tab view carries its Children as the tag set in
                        // setupSubTabsWithIndex. The indicator moves to the tab whose start row
                        // equals the top row, and that index is stored as presenter.totalCount.
                        // setScrollPosition only moves the indicator and does not select, so no
                        // reload is fired.
                        for (int i = 0; i < mTabSubLayout.getTabCount(); i++) {
                            View tabItem = mTabSubLayout.getTabAt(i).getCustomView();
                            ProductEntity.Children children = (ProductEntity.Children) tabItem.getTag();
                            if (children != null)
                                if (children.getStartRow().equals(fromN) && !tabItem.isSelected()) {
                                    presenter.totalCount = i;
                                    mTabSubLayout.setScrollPosition(i, 0, true);
                                }
                        }
                        if (!(currentStartRow == fromN))
                            currentStartRow = fromN;
                    } catch (Exception e) {
                        // Index errors while the lists change under a scroll are swallowed here,
                        // leaving the tabs as they were.
                        e.toString();
                    }
                }

                // Dispatches a switch button on a good by its type string. Stock and status
                // actions open screens or confirmations, and promotion actions depend on the
                // existing promotion's type "1", "2" or "3".
                @Override
                public void onSwitchClick(Good.ViewSwitch viewSwitch, int position) {
                    if (viewSwitch == null || position == -1) return;
                    // Repeated taps inside the fast-click window are dropped, so a double tap
                    // opens only one screen or dialog.
                    if (StringUtils.isFastClick()) return;
                    Good good = goodsAdapter.getItems().get(position);
                    switch (viewSwitch.getType()) {
                        case "stock":
                        case "stockEdit":
                            startActivity(new Intent(getHostActivity(), SpecInventoryActivity.class).putExtra("goodsId", good.getId()).putExtra("specs", good));
                            break;
                        case "propStock":
                            startActivity(new Intent(getHostActivity(), AttrsInventoryActivity.class).putExtra("goodsId", good.getId()));
                            break;
                        case "open":
                            decideDialog.showWithTag(getString(R.string.toast_14), getString(R.string.toast_15), "open", position);
                            break;
                        case "close":
                            decideDialog.showWithTag(getString(R.string.toast_16), getString(R.string.toast_17), "close", position);
                            break;
                        // The promotion dialog offers a new promotion. Its action is handled by
                        // handleAction against the same good, opening the editor with isPromote
                        // true.
                        case "promote":
                            new PromotionDialog(getHostActivity())
                                    .showPromotion(getString(R.string.toast_18), null, good.getPromoteInfo(), position)
                                    .setListener((dialog, value, action) -> handleAction(good, dialog, value, action));
                            break;
                        // Edits the existing promotion. The type chooses the editor, each editor
                        // gets the good under its own extra key, and isPromote is false. The
                        // result returns as REQUEST_PROMOTE.
                        case "promoteEdit": {
                            Intent it = new Intent();
                            switch (good.getPromoteInfo().getType()) {
                                case "1":
                                    it.setClass(getHostActivity(), BuyGiveActivity.class);
                                    it.putExtra("discount", good);
                                    it.putExtra("type", good.getPromoteInfo().getType());
                                    it.putExtra("isPromote", false);
                                    break;
                                case "2":
                                    it.setClass(getHostActivity(), GiveActivity.class);
                                    it.putExtra("function", good);
                                    it.putExtra("type", good.getPromoteInfo().getType());
                                    it.putExtra("isPromote", false);
                                    break;
                                case "3":
                                    it.setClass(getHostActivity(), SwapDetailActivity.class);
                                    it.putExtra("exchange", good);
                                    it.putExtra("type", good.getPromoteInfo().getType());
                                    it.putExtra("isPromote", false);
                                    break;
                            }
                            startActivityForResult(it, REQUEST_PROMOTE);
                            break;
                        }
                        // The message text depends on the promotion type and is null for any other
                        // type. On confirmation, handleDecision calls loadGoodsDetail for this
                        // position.
                        case "promoteCancel":
                            String msg = null;
                            switch (good.getPromoteInfo().getType()) {
                                case "1":
                                    msg = getString(R.string.toast_20);
                                    break;
                                case "2":
                                    msg = getString(R.string.toast_21);
                                    break;
                                case "3":
                                    msg = getString(R.string.toast_22);
                                    break;
                            }
                            decideDialog.showWithTag(getString(R.string.are_confirm_cancel), msg, "promoteCancel", position);
                            break;
                        // Any switch type not listed only shows a "not enabled" tip.
                        default:
                            showTip(getString(R.string.not_enable_yet), false);
                            break;
                    }

                }

                // Maps the chosen promotion kind to its editor and type code: "discount" to "1",
                // "function" to "2" and "exchange" to "3". It closes the dialog only after
                // starting the screen. Other actions leave the dialog open.
                private void handleAction(Good item, Dialog dialog, Object value, String text) {
                    switch (text) {
                        case "discount": {
                            Intent it = new Intent(getHostActivity(), BuyGiveActivity.class);
                            it.putExtra("discount", item);
                            it.putExtra("type", "1");
                            it.putExtra("isPromote", true);
                            startActivityForResult(it, REQUEST_PROMOTE);
                            dialog.dismiss();
                            break;
                        }
                        case "function": {
                            Intent it = new Intent(getHostActivity(), GiveActivity.class);
                            it.putExtra("function", item);
                            it.putExtra("type", "2");
                            it.putExtra("isPromote", true);
                            startActivityForResult(it, REQUEST_PROMOTE);
                            dialog.dismiss();
                            break;
                        }
                        case "exchange": {
                            Intent it = new Intent(getHostActivity(), SwapDetailActivity.class);
                            it.putExtra("exchange", item);
                            it.putExtra("type", "3");
                            it.putExtra("isPromote", true);
                            startActivityForResult(it, REQUEST_PROMOTE);
                            dialog.dismiss();
                            break;
                        }
                    }
                }

                @Override
                public void onItemClick(Object item, int position) {
                }
            });
            // The last constructor argument is passed as 0.
            this.typeAdapter = new ProductType2Adapter(null, this.getHostActivity(), this.typeRecycler, 0);
            this.typeRecycler.setAdapter(this.typeAdapter);
            // Type clicks go through onTypeSelected, which ignores them while idle is false.
            this.typeAdapter.setListener((dto, position) -> this.onTypeSelected(dto, position));
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Wires pull gestures to windowed loads. onRefresh requests rows after the last loaded row,
     * and onLoadMore requests the rows just before the first loaded one. idle is set false until
     * setLoading or a failure sets it back.
     */
    public final void initRefresh() {
        this.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                try {
                    idle = false;
                    List<Good> goods = goodsAdapter.getItems();
                    // Continues right after the last loaded row. For example, a last rowNum of 39
                    // requests rows from 40 with a page of 20. An empty adapter throws here, so
                    // nothing is requested and the catch below ends the refresh.
                    Integer lastRow = goods.get(goods.size() - 1).getRowNum();
                    int startRow = lastRow + 1;
                    requestGoods(startRow, false, false, false, false, 20);
                } catch (Exception ignored) {
                    // Any failure before a request is sent must release the refresh header and
                    // idle. Otherwise the spinner stays up and tab jumps stay blocked.
                    mRefreshLayout.finishRefresh();
                    idle = true;
                }
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Computes the window before the first loaded row. A first row of 45 asks for rows
                // 25 onward with a page size of 20. A first row of 15 asks for rows 0 onward with
                // a page size of 15, so the window stops at the loaded rows. A first row of 0
                // requests nothing.
                try {
                    idle = false;
                    Integer firstRow = goodsAdapter.getItems().get(0).getRowNum();
                    if (firstRow == 0) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        int startRow = firstRow > 20 ? firstRow - 20 : 0;
                        int limit = firstRow > 20 ? 20 : firstRow;
                        // The flags sent are reset true and prepend false, passed in requestGoods'
                        // own parameter order.
                        requestGoods(startRow, false, false, true, false, limit);
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Builds startRowLabels from menuList. A type with no children contributes its own name, and a
     * type with children contributes only its children's names. Equal start rows keep the later
     * name. With no menu at all, both lists are emptied and the sub-tabs hidden.
     */
    public final void buildStartRowLabels() {
        try {
            if (this.menuList != null) {
                this.startRowLabels.clear();
                for (int i = 0; i < this.menuList.size(); ++i) {
                    if (this.menuList.get(i).getChildren() == null) {
                        this.startRowLabels.put(this.menuList.get(i).getStartRow(), this.menuList.get(i).getName());
                        continue;
                    }
                    for (int j = 0; j < this.menuList.get(i).getChildren().size(); ++j) {
                        this.startRowLabels.put(this.menuList.get(i).getChildren().get(j).getStartRow(), this.menuList.get(i).getChildren().get(j).getName());
                    }
                }
                return;
            }
            // Only reached when menuList is null, because the branch above returns.
            this.typeAdapter.setItems(null);
            this.goodsAdapter.setItems(null);
            this.mTabSubLayout.setVisibility(View.GONE);
        } catch (Exception exception) {
        }
    }

    /**
     * Receives the menu for the current header and type, rebuilds the row labels, then requests a
     * window of 20 from currentStartRow. The flags are prepend, changeType and useSubTab, so the
     * goods list is cleared first and the type list is rebuilt when the page arrives.
     */
    @Override
    public void showProductInfo(ProductEntity productEntity) {
        try {
            this.menuList = productEntity.getMenuList();
            this.buildStartRowLabels();
            this.requestGoods(currentStartRow, true, true, false, true, 20);
        } catch (Exception exception) {

        }
    }

    /**
     * Builds one custom top tab per header, with its name, a count badge and the header stored as
     * the view tag. updateHeaderTabs and onPageChanged later read that tag. A null list leaves the
     * tabs untouched.
     */
    public final void setupHeaderTabs(List<ProductEntity.Headers> list) {
        if (list == null) return;
        try {
            this.mTabLayout.removeAllTabs();
            int i = 0;
            while (i < list.size()) {
                TabLayout.Tab tab = this.mTabLayout.newTab();
                View childView = LayoutInflater.from(this.getHostActivity()).inflate(R.layout.product_item_tab_view, null);
                TextView name = childView.findViewById(R.id.product_item_tab_tv);
                BGABadgeTextView sub = childView.findViewById(R.id.tab_count);
                StringUtils.setBadgeText(sub, StringUtils.nullToEmpty(list.get(i).getCount()));
                // Only the first tab's label is marked selected. TabLayout also selects the first
                // tab added by itself, before the listener below is attached.
                if (i == 0) {
                    name.setSelected(true);
                }
                name.setText(list.get(i).getName());
                childView.setTag(list.get(i));
                tab.setCustomView(childView);
                this.mTabLayout.addTab(tab);
                ++i;
            }
            // Each call adds another listener, and nothing here removes earlier ones.
            this.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A tab change resets the type index, sub-tab index and start row, then
                    // reloads the menu for the header type and the newly selected tab's type.
                    // Changes while the list moves are ignored.
                    if (idle) {
                        presenter.totalCount = 0;
                        presenter.pageIndex = tab.getPosition();
                        presenter.loadedCount = 0;
                        currentStartRow = 0;
                        presenter.loadProductsByType(currentHeader.getType(), getCurrentType());
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Rebuilds the sub-tabs for one type and places the indicator at index. Old listeners are
     * cleared first so the new one is the only one. It is added after the tabs, so the automatic
     * selection of the first added tab does not fire a request. A null list leaves the old tabs in
     * place, and callers hide the strip instead.
     */
    public final void setupSubTabsWithIndex(List<ProductEntity.Children> list, int index) {
        if (list == null) return;
        try {
            this.mTabSubLayout.removeAllTabs();
            this.mTabSubLayout.clearOnTabSelectedListeners();
            int i = 0;
            while (i < list.size()) {
                TabLayout.Tab tab = this.mTabSubLayout.newTab();
                View childView = LayoutInflater.from(this.getHostActivity()).inflate(R.layout.product_type_tab_view, null);
                TextView name = childView.findViewById(R.id.product_type_tab_tv);
                name.setText(list.get(i).getName());
                childView.setTag(list.get(i));
                tab.setCustomView(childView);
                this.mTabSubLayout.addTab(tab);
                ++i;
            }
            // Moves only the indicator. The selected tab itself stays the first one added.
            this.mTabSubLayout.setScrollPosition(index, 0, true);
            this.mTabSubLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                // A user-selected sub-tab stores its index and clears the goods list. It then
                // requests 20 rows from the start row kept in the tab's Children tag, with reset
                // and useSubTab set.
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (idle) {
                        presenter.totalCount = tab.getPosition();
                        View tabItem = tab.getCustomView();
                        ProductEntity.Children children = (ProductEntity.Children) tabItem.getTag();
                        requestGoods(children.getStartRow(), false, false, true, true, 20);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } catch (Exception exception) {
        }

    }

    /**
     * Merges a loaded page into the goods list. Each product group's goods are flattened, and the
     * type list and sub-tabs are rebuilt as changeType or reset ask. The rows then replace,
     * prepend to or append to the existing rows. requestGoods clears the list first when useSubTab
     * or changeType is set, so those loads take the replace path because existingList is the
     * adapter's own, now empty, list. A null productList changes nothing.
     */
    @Override
    public void showProductList(List<ProductEntity.Product> productList, boolean prepend, boolean changeType, boolean reset) {
        if (productList == null) return;
        try {
            List<Good> existingList = goodsAdapter.getItems();
            List<Good> newList = new ArrayList<>();
            if (!productList.isEmpty())
                for (int i = 0; i < productList.size(); ++i)
                    newList.addAll(productList.get(i).getGoodsList());
            if (menuList != null && !menuList.isEmpty()) {
                if (changeType) {
                    List<ProductTypeBean> typeDemoList = new ArrayList<>();
                    for (int i = 0; i < menuList.size(); ++i) {
                        // Each type keeps its start and end rows for onVisibleRange and
                        // onTypeSelected, and only the entry at the presenter's type index is
                        // marked selected.
                        ProductTypeBean typeEntity = new ProductTypeBean(menuList.get(i).getStartRow(), menuList.get(i).getEndRow(), menuList.get(i).getName(), "", i == presenter.loadedCount);
                        typeDemoList.add(typeEntity);
                    }
                    this.typeAdapter.setItems(typeDemoList);
                    setupSubTabsWithIndex(this.menuList.get(presenter.loadedCount).getChildren(), presenter.totalCount);
                } else if (reset) {
                    setupSubTabsWithIndex(this.menuList.get(presenter.loadedCount).getChildren(), presenter.totalCount);
                }
                // The strip is shown only when the selected type has children.
                this.mTabSubLayout.setVisibility(menuList.get(presenter.loadedCount).getChildren() != null ? View.VISIBLE : View.GONE);
                this.typeRecycler.post(this::adjustRecyclerHeight); // after the type list is laid out: its height is the base
            } else {
                this.typeAdapter.setItems(null);
                this.goodsAdapter.setItems(null);
                this.mTabSubLayout.setVisibility(View.GONE);
            }
            // Replacing the rows also passes the start-row labels and jumps to the top.
            if (reset || existingList.isEmpty()) {
                this.goodsAdapter.updateItems(newList, this.startRowLabels);
                this.productRecycler.scrollToPosition(0);
            } else if (prepend) {
                // Inserting in front keeps the existing rows' data but shifts their positions by
                // newList.size().
                this.goodsAdapter.getItems().addAll(0, newList);
                this.goodsAdapter.notifyItemRangeInserted(0, newList.size());
            } else {
                int start = this.goodsAdapter.getItems().size();
                this.goodsAdapter.getItems().addAll(newList);
                this.goodsAdapter.notifyItemRangeInserted(start, newList.size());
            }
            // Loading earlier rows stays enabled until the first row shown is row 0.
            if (!this.goodsAdapter.getItems().isEmpty())
                this.mRefreshLayout.setEnableLoadMore(this.goodsAdapter.getItems().get(0).getRowNum() != 0);
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Selects the sub-tab at position if it exists, then scrolls the strip after layout. The
     * target x is the estimate from calculateScrollOffset multiplied by the goods list's current
     * width.
     */
    public final void scrollSubTabTo(int position, List<ProductEntity.Children> list) {
        if (this.mTabSubLayout.getTabAt(position) != null) {
            this.mTabSubLayout.getTabAt(position).select();
        }
        int destX = this.calculateScrollOffset(position, list) * this.productRecycler.getWidth();
        this.mTabSubLayout.post(new Runnable() {

            @Override
            public void run() {
                mTabSubLayout.smoothScrollTo(destX, 0);
            }
        });
    }

    /**
     * Refreshes the name, tag and badge of every existing top tab whose header type matches an
     * entry in list. Tabs with no match keep their old values, and entries with no tab are
     * ignored. It is a nested scan, list size times tab count.
     */
    public void updateHeaderTabs(List<ProductEntity.Headers> list) {
        int i = 0;
        while (i < list.size()) {
            for (int j = 0; j < this.mTabLayout.getTabCount(); ++j) {
                View view = this.mTabLayout.getTabAt(j).getCustomView();
                if (((ProductEntity.Headers) view.getTag()).getType().equals(list.get(i).getType())) {
                    // Re-marks the currently selected tab's view so it keeps its selected look
                    // after the new tag and text are set.
                    if (this.mTabLayout.getSelectedTabPosition() == j) {
                        view.setSelected(true);
                    }
                    BGABadgeTextView sub = view.findViewById(R.id.tab_count);
                    TextView text = view.findViewById(R.id.product_item_tab_tv);
                    text.setText(list.get(i).getName());
                    view.setTag(list.get(i));
                    StringUtils.setBadgeText(sub, StringUtils.nullToEmpty(list.get(i).getCount()));
                }
            }
            ++i;
        }
    }

    public final void requestGoods(int startRow, boolean prepend, boolean changeType, boolean reset, boolean useSubTab, int pageSize) {
        try {
            if (!isAdded()) return;
            this.currentStartRow = startRow;
            if (useSubTab || changeType) {
                goodsAdapter.getItems().clear();
                goodsAdapter.notifyDataSetChanged();
            }
            this.presenter.pageSize = pageSize;
            // loadProductPage takes the flags in the order reset, prepend, changeType, not in this
            // method's parameter order.
            this.presenter.loadProductPage(this.currentHeader.getType(), this.getCurrentType(), this.currentStartRow, reset, prepend, changeType);
        } catch (Exception exception) {
        }
    }

    /**
     * Sizes the goods list from the measured type list height minus the sub-tab strip and, on the
     * sold-out or discount header, the tip height. With the header tabs visible, the strip's
     * height is subtracted a second time. For example, a type list of 1200, a strip of 100 with
     * header tabs visible and a tip of 60 gives 1200 - 260 = 940. It needs laid-out views, or the
     * heights read as 0.
     */
    public final void adjustRecyclerHeight() {
        try {
            ViewGroup.LayoutParams params = this.productRecycler.getLayoutParams();
            int total = this.typeRecycler.getHeight();
            int cut = this.mTabSubLayout.getHeight();
            if (this.mTabLayout.getVisibility() == View.VISIBLE) {
                cut += this.mTabSubLayout.getHeight();
            }
            if (this.currentHeader.getName().equals(this.getString(R.string.sold_out)) || this.currentHeader.getName().equals(this.getString(R.string.discount))) {
                cut += this.fragmentProductTip.getHeight();
            }
            params.height = total - cut;
            this.productRecycler.setLayoutParams(params);
        } catch (Exception exception) {
        }
    }

    /**
     * Ends whichever pull indicator was active and re-enables idle. The true branch also refreshes
     * the empty hint. After detachment it does nothing.
     */
    @Override
    public void setLoading(boolean showOrHide) {
        if (!isAdded()) return;
        if (showOrHide) {
            this.mRefreshLayout.finishRefresh();
            idle = true;
            onLoadComplete();
        } else {
            this.mRefreshLayout.finishLoadMore();
            idle = true;
        }
    }

    /**
     * Shows the "no goods" hint filled with the current title only when the list is empty, and
     * hides the list in that case.
     */
    @Override
    public void onLoadComplete() {
        this.mHint.setText(String.format(this.getString(R.string.not_goods), this.getCurrentTitle()));
        this.mHint.setVisibility(this.goodsAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
        this.productRecycler.setVisibility(this.goodsAdapter.getItems().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Drops the row at position after a status change or removal. Rows after it are rebound
     * because their positions shift. The selected top tab's badge is lowered by one only when its
     * stored count is above 1. The tag's count is not changed, so a second removal shows the same
     * lowered number.
     */
    @Override
    public void onPageChanged(int position) {
        try {
            this.goodsAdapter.getItems().remove(position);
            this.goodsAdapter.notifyItemRemoved(position);
            this.goodsAdapter.notifyItemRangeChanged(position, this.goodsAdapter.getItems().size() - position);
            int index = this.mTabLayout.getSelectedTabPosition();
            View headItem = this.mTabLayout.getTabAt(index).getCustomView();
            // A missing or non-numeric count throws here, after the row has already been removed.
            int count = Integer.valueOf(((ProductEntity.Headers) headItem.getTag()).getCount());
            if (count > 1) {
                BGABadgeTextView sub = headItem.findViewById(R.id.tab_count);
                StringUtils.setBadgeText(sub, StringUtils.nullToEmpty(count - 1 + ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the base class's loading dialog to the presenter.
     */
    @Override
    public Dialog getDialog() {
        return this.loadingDialog;
    }

    /**
     * Opens the stock editor for one good. Confirmed rows go to confirmStock with the same
     * position.
     */
    @Override
    public void showStockInfo(StockInfoEntity stockInfoEntity, int position) {
        new StockDialog(this.getHostActivity()).setupDialog(this.getString(R.string.stock), null, stockInfoEntity, position).setConfirmListener((list, item, dialog) -> this.confirmStock(list, item, dialog));
    }

    /**
     * Ignores the given good and counts and reloads the whole menu and list.
     */
    @Override
    public void updateGood(Good good, int position, int oldCount) {
        try {
            this.presenter.loadProductsByType(this.currentHeader.getType(), this.getCurrentType());
        } catch (Exception exception) {
        }
    }

    /**
     * Returns the activity field from the base class, which every dialog, intent and inflater here
     * uses.
     */
    @Override
    public Activity getHostActivity() {
        return this.activity;
    }

    @Override
    public void onActivityResult(int req, int result, @Nullable Intent data) {
        super.onActivityResult(req, result, data);
        if (req == REQUEST_CREATE_PRODUCT || req == REQUEST_PROMOTE) {
            // A cancelled edit or promotion leaves the list as it is.
            if (result == Activity.RESULT_OK) {
                this.presenter.loadProductsByType(this.currentHeader.getType(), this.getCurrentType());
            }
        }
    }

    /**
     * Reads the header and header list saved by newInstance and lays out the header area. Sold-out
     * and discount show a tip and hide the top tabs. "all" shows the top tabs, and any other
     * header hides both. The adapters, confirmation dialog and pull listeners are then wired. Any
     * failure stops the remaining setup silently.
     */
    @Override
    public void lazyLoad() {
        try {
            this.currentHeader = (ProductEntity.Headers) this.getArguments().getSerializable("ProductManagerFragment_type");
            this.headerList = (List<ProductEntity.Headers>) this.getArguments().getSerializable("ProductManagerSub_type");
            if (this.currentHeader.getName().equals(this.getString(R.string.sold_out))) {
                this.fragmentProductTip.setVisibility(View.VISIBLE);
                this.mTabLayout.setVisibility(View.GONE);
                this.fragmentProductTip.setText(this.getString(R.string.products_sell_tip));
            } else if (this.currentHeader.getName().equals(this.getString(R.string.discount))) {
                this.fragmentProductTip.setVisibility(View.VISIBLE);
                this.mTabLayout.setVisibility(View.GONE);
                this.fragmentProductTip.setText(this.getString(R.string.products_discount_tip));
            } else {
                if (this.currentHeader.getName().equals(this.getString(R.string.all))) {
                    this.mTabLayout.setVisibility(View.VISIBLE);
                    this.setupHeaderTabs(this.headerList);
                } else {
                    this.fragmentProductTip.setVisibility(View.GONE);
                    this.mTabLayout.setVisibility(View.GONE);
                }
            }
            // Runs after the header area is set, and the order of the three init calls does not
            // matter to each other.
            this.initRecyclers();
            this.initDecideDialog();
            this.initRefresh();
        } catch (Exception exception) {
        }
    }

    /**
     * Needs currentHeader from lazyLoad. Without it the call throws, since nothing here catches
     * it.
     */
    @Override
    public void initView() {
        this.presenter.loadProductsByType(this.currentHeader.getType(), this.getCurrentType());
    }

    /**
     * Jumps to the given start row. If a loaded good has that row number, the list scrolls it to
     * the top with no offset, selects the type and resets its sub-tabs to index 0. Otherwise it
     * resets the sub-tab index and requests 20 rows from that row with changeType and reset, so
     * the goods list is cleared and the type list rebuilt. The loadedCount parameter is the type
     * position clicked in onTypeSelected.
     */
    public final void selectTypeAndScroll(int startRow, int loadedCount) {
        List<Good> currentList = this.goodsAdapter.getItems();
        if (currentList != null) {
            int matchPosition = -1;
            for (int k = 0; k < this.goodsAdapter.getItems().size(); ++k) {
                if (this.goodsAdapter.getItems().get(k).getRowNum() != startRow)
                    continue;
                matchPosition = k;
                break;
            }
            if (matchPosition != -1) {
                this.presenter.loadedCount = loadedCount;
                this.typeAdapter.selectPosition(loadedCount);
                ((LinearLayoutManager) this.productRecycler.getLayoutManager()).scrollToPositionWithOffset(matchPosition, StringUtils.dp2px(this.getHostActivity(), 0.0f));
                List<ProductEntity.Children> children = this.menuList.get(loadedCount).getChildren();
                this.setupSubTabsWithIndex(children, 0);
                this.mTabSubLayout.setVisibility(children == null ? View.GONE : View.VISIBLE);
            } else {
                this.presenter.loadedCount = loadedCount;
                this.presenter.totalCount = 0;
                this.typeAdapter.selectPosition(this.presenter.loadedCount);
                this.requestGoods(startRow, false, true, true, false, 20);
            }
        } else {
            this.presenter.loadedCount = loadedCount;
            this.presenter.totalCount = 0;
            this.typeAdapter.selectPosition(this.presenter.loadedCount);
            this.requestGoods(startRow, false, true, true, false, 20);
        }
    }

    /**
     * A new presenter for each fragment, so the paging counters are per fragment.
     */
    @Override
    public ProductPresenter2 createPresenter() {
        return new ProductPresenter2();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_products2;
    }

    @Override
    public void initData() {
    }

}
