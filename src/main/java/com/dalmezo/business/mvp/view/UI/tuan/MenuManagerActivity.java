/*
 * Lists a store's dishes by category and check status, and links to the pages that edit
 * categories, sort dishes and create or edit a dish. onCreate binds the views, then asks the
 * presenter for the status headers and for the category list. The category reply resets the
 * selected category to 0 and loads the first page, and the header reply rebuilds the tabs, whose
 * selection also reloads. Every list request goes through loadList, which reads selectedCategory
 * and selectedStatus on the presenter plus the keyword field, so those must be set before it is
 * called. Pages arrive through appendMenuList, and setLoading ends the spinner and toggles the
 * empty hint.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.MenuManagerAdapter;
import com.dalmezo.business.adapter.MenuTypeAdapter;
import com.dalmezo.business.bean.MenuListEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseBusActivity;
import app.presenter.MenuPresenter2;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import ui.adapter.ItemListener;
import view.MenuCallback;

/**
 * 菜品管理: dishes by category (left column) and check status (tabs), with the category, sort and
 * create entries below. A typed keyword searches all dishes instead.
 */
public class MenuManagerActivity extends BaseBusActivity<MenuCallback, MenuPresenter2> implements MenuCallback {

    @BindView(R.id.titleView)
    public TitleBarView titleView;
    @BindView(R.id.activity_menu_manager_search)
    public EditText searchEdit;
    @BindView(R.id.activity_menu_manager_tab)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_menu_manager_type)
    public RecyclerView typeRecycler;
    @BindView(R.id.activity_menu_manager_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_menu_manager_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_menu_manager_hint)
    public TextView mHint;

    /**
     * Every page this screen starts uses this code, so onActivityResult reloads after any of them
     * returns, whatever its result code.
     */
    public static final int REQUEST_CODE = 2125;
    public MenuTypeAdapter typeAdapter;
    public MenuManagerAdapter adapter;
    /**
     * Status headers from the presenter; a tab's position indexes this list to get the checkStatus
     * type sent with a category query.
     */
    public List<ProductEntity.Headers> headers = new ArrayList<>();
    /**
     * Empty means browse by category and tab. It is set only from the search box, trimmed, so
     * clearing the box and searching again returns to browsing.
     */
    public String keyword = "";

    @Override
    public MenuPresenter2 createPresenter() {
        return new MenuPresenter2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_manager);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // The title depends on the works-mode flag read through StringUtils.
        titleView.setTitleText(getString(StringUtils.isWorksMode(this) ? R.string.activity_works_man : R.string.menu_man_text));
        initViews();
        // The two loads are independent: loadList does nothing but stop the spinner until
        // categories exist, and whichever reply comes second triggers a load that uses both.
        presenter.loadProductHeaders();
        presenter.loadMenuList();
    }

    public final void initViews() {
        typeAdapter = new MenuTypeAdapter(null, this, typeRecycler, 0);
        typeRecycler.setLayoutManager(new LinearLayoutManager(this));
        typeRecycler.setAdapter(typeAdapter);
        // A category click stores its position on the presenter and reloads from the first page; a
        // non-empty keyword still takes precedence in loadList.
        typeAdapter.setListener((entity, position) -> {
            presenter.selectedCategory = position;
            loadList(true);
        });
        adapter = new MenuManagerAdapter(null, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Tapping a row and its edit action both open the dish editor with that dish's id.
        adapter.setListener(new ItemListener<MenuListEntity>() {
            @Override
            public void onItemClick(MenuListEntity item, int position) {
                openMenu(item);
            }

            @Override
            public void onItemEvent(String eventName, MenuListEntity item, int position) {
                if ("edit".equals(eventName)) {
                    openMenu(item);
                } else if ("delete".equals(eventName)) {
                    // Delete asks for confirmation first; the presenter receives the row position
                    // along with the dish id.
                    new DecideDialog(getHostActivity()).setListener((dialog, data, tag) -> {
                        dialog.dismiss();
                        presenter.deleteMenu(item.getId(), position);
                    }).showWithContent(getString(R.string.are_del_menu), getString(R.string.are_del_menu_desc), position);
                }
            }
        });
        // Pull-down reloads page one; pull-up asks for the next page of whichever query loadList
        // picks.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList(false);
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is also the index into headers; loadList falls back to "all"
                // when it is past the end.
                presenter.selectedStatus = tab.getPosition();
                loadList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Only the keyboard's search action runs a query; other actions return false so the system
        // handles them.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                StringUtils.hideKeyboard(searchEdit);
                keyword = searchEdit.getText().toString().trim();
                loadList(true);
                return true;
            }
            return false;
        });
    }

    /**
     * A keyword searches all dishes; otherwise the selected category and status tab are listed.
     */
    public final void loadList(boolean refresh) {
        // A non-empty keyword bypasses category and status, so a search runs even before the
        // categories load.
        if (!StringUtils.isEmpty(keyword)) {
            presenter.searchMenus(keyword, refresh);
            return;
        }
        // With no categories yet, the spinner is only stopped and the empty hint shown;
        // showMenuManList calls back here once they arrive.
        if (typeAdapter.getItems().isEmpty()) {
            setLoading(true);
            return;
        }
        // selectedCategory is reset to 0 whenever the categories are replaced, which keeps it
        // inside the new list.
        String categoryId = typeAdapter.getItems().get(presenter.selectedCategory).getId();
        // Example: with two headers, tab 1 sends headers.get(1).getType(), while a stored status
        // of 2 sends "all".
        String checkStatus = presenter.selectedStatus < headers.size() ? headers.get(presenter.selectedStatus).getType() : "all";
        presenter.loadMenusByCategory(categoryId, checkStatus, refresh);
    }

    /**
     * A null item opens the editor empty for a new dish; otherwise the dish id is passed as "id".
     */
    public final void openMenu(MenuListEntity item) {
        Intent intent = new Intent(getHostActivity(), CreateMenuActivity.class);
        if (item != null) {
            intent.putExtra("id", item.getId());
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick({R.id.activity_menu_manager_classify, R.id.activity_menu_manager_classify_sort, R.id.activity_menu_manager_sort,
            R.id.activity_menu_manager_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_menu_manager_classify:
                startActivityForResult(new Intent(getHostActivity(), MenuClassifyActivity.class), REQUEST_CODE);
                break;
            case R.id.activity_menu_manager_classify_sort:
                // The sort page takes the loaded categories; it has no load call of its own.
                startActivityForResult(new Intent(getHostActivity(), MenuClassify2Activity.class)
                        .putExtra("menu", new ArrayList<>(typeAdapter.getItems())), REQUEST_CODE);
                break;
            case R.id.activity_menu_manager_sort:
                // Dish sorting uses the shared selection page with the PART style and a
                // SelectParam whose first value is "sort".
                SelectTuanActivity.launchForResult(getHostActivity(), REQUEST_CODE, getString(R.string.menu_dishes_sort),
                        getString(R.string.cozy_sort_top), SelectTuanActivity.Style.PART, new SelectParam("sort", null, null), null);
                break;
            case R.id.activity_menu_manager_new:
                openMenu(null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Categories may have changed as well as dishes, so both are reloaded.
            presenter.loadMenuList();
        }
    }

    @Override
    public void showHeaders(List<ProductEntity.Headers> headers) {
        // A null reply keeps the old tabs and headers.
        if (headers == null) return;
        this.headers = headers;
        // Tabs are added unselected and one is selected below, so onTabSelected fires for that tab
        // and loads the list.
        mTabLayout.removeAllTabs();
        for (ProductEntity.Headers header : headers) {
            mTabLayout.addTab(mTabLayout.newTab().setText(String.format(getString(R.string.goods_order_tab),
                    header.getName(), header.getCount())), false);
        }
        if (mTabLayout.getTabCount() > 0) {
            // Keeps the previous status across reloads, clamped to the last tab; for example,
            // status 3 with two tabs selects tab 1.
            mTabLayout.getTabAt(Math.min(presenter.selectedStatus, mTabLayout.getTabCount() - 1)).select();
        }
    }

    @Override
    public void showMenuManList(List<MenuManEntity> menuMan) {
        // New categories make the old index meaningless, so the first category is chosen and page
        // one is loaded.
        typeAdapter.setItems(menuMan);
        presenter.selectedCategory = 0;
        loadList(true);
    }

    @Override
    public void appendMenuList(List<MenuListEntity> list, boolean isRefresh) {
        // A null page leaves the list untouched; this method does not stop the spinner.
        if (list == null) return;
        // A refresh replaces the rows; a next page is appended after them.
        if (isRefresh) {
            adapter.setItems(list);
        } else {
            adapter.addItems(list);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Called after a delete: the list is reloaded from the first page.
        loadList(true);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Both finish calls are made because the same method ends either a pull-down or a pull-up;
        // the isLoading flag is not read.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The hint shows only while the dish list is empty.
        mHint.setVisibility(adapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }
}
