/*
 * Shows a merchant's goods in a sectioned photo list, with a side list of section types and a row
 * of tabs whose badges hold counts. onCreate binds views, builds both adapters and the confirm
 * dialog, then asks the presenter for the first load. The presenter answers through showProducts,
 * which stores headers, builds or updates the tabs and fills both adapters. The selected tab index
 * lives in presenter.mode, and tab taps, pull-to-refresh and showGood all reload with
 * productFilter and that tab's type. Scrolling the photo list moves the type selection, and
 * tapping a type scrolls the photo list to that section.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.PhotoManagerAdapter;
import com.dalmezo.business.adapter.ProductTypeAdapter;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.StockDialog;
import com.dalmezo.business.mvp.view.UI.CreateProductActivity;
import com.dalmezo.business.mvp.view.UI.SelectProductActivity;

import app.mvp.BaseBusActivity;
import app.presenter.ProductPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import java.util.List;

import view.PhotoManagerView;
import view.ProductView;

public class PhotoManagerActivity extends BaseBusActivity<ProductView, ProductPresenter> implements PhotoManagerView {

    @BindView(R.id.activity_photo_manager_type_recycler)
    public RecyclerView typeRecycler;
    @BindView(R.id.activity_photo_manager_recycler)
    public RecyclerView photoRecycler;
    @BindView(R.id.activity_photo_manager_refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_photo_manager_hint)
    public TextView mHint;
    @BindView(R.id.activity_photo_tab_layout)
    public TabLayout mTabLayout;

    /**
     * Holds the flat goods list; every position passed to onEdit, onDelete, handleDecision and
     * removeGood indexes its getItems().
     */
    public PhotoManagerAdapter photoAdapter;
    /**
     * One entry per section, in the same order as the photo adapter's group positions, so one
     * index means the same section in both.
     */
    public ProductTypeAdapter typeAdapter;
    /**
     * Built once in initDecideDialog; the tag and object given to showWithTag come back to
     * handleDecision as identity and object.
     */
    public DecideDialog decideDialog;
    /**
     * First argument of each reload after onCreate; it is not reassigned in this class, so it
     * stays "all".
     */
    public String productFilter = "all";
    /**
     * Null until the first showProducts; refreshEmptyState and showGood index it by
     * presenter.mode and throw before then, and refreshProducts only stops the spinner.
     */
    public List<ProductEntity.Headers> headers;

    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    public final void initDecideDialog() {
        decideDialog = new DecideDialog(getHostActivity())
                .setListener((dialog, object, identity) -> handleDecision(dialog, object, identity));
    }

    public final void initAdapters() {
        // Starts with no data; items and section starts arrive later through setDataWithGroups in
        // showProducts.
        photoAdapter = new PhotoManagerAdapter(null, getHostActivity(), photoRecycler);
        photoRecycler.setAdapter(photoAdapter);
        photoAdapter.setOnItemActionListener(new PhotoManagerAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(Object header, int position) {
            }

            @Override
            public void onGroupReached(List<Integer> sectionStarts, String signal, int position) {
                switch (signal) {
                    case "scroll":
                        typeAdapter.setSelectedPosition(sectionStarts.indexOf(position));
                        break;
                    case "bottom":
                        typeAdapter.setSelectedPosition(typeAdapter.getItemCount() - 1);
                        break;
                }
            }

            @Override
            public void onEdit(Good product, int position) {
                // Opens the edit screen with only the good's id as the "id" extra.
                startActivity(new Intent(getHostActivity(), CreateProductActivity.class)
                        .putExtra("id", product.getId())
                );
            }

            @Override
            public void onDelete(Good product, int position) {
                // The "cancelProduct" tag and the row position are what handleDecision later
                // receives to find the good.
                decideDialog.showWithTag(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), "cancelProduct", position);
            }
        });
        typeAdapter = new ProductTypeAdapter(null, getHostActivity(), typeRecycler, 0);
        typeRecycler.setAdapter(typeAdapter);
        // Tapping a type jumps the photo list to the start of that type's section.
        typeAdapter.setListener((type, position) -> scrollToType(type, position));
    }

    /**
     * Scroll reports are muted first so the jump does not move the type list back; position must be
     * below the section count or get throws.
     */
    private void scrollToType(ProductTypeBean type, int position) {
        photoAdapter.disableScrollCallback();
        // With group positions [0, 4, 9], tapping the type at index 2 scrolls to adapter item 9.
        int offset = photoAdapter.getGroupPositions().get(position);
        LinearLayoutManager manager = (LinearLayoutManager) photoRecycler.getLayoutManager();
        // The cast requires a LinearLayoutManager on the recycler; the section's first item lands
        // 6 dp below the top edge.
        manager.scrollToPositionWithOffset(offset, StringUtils.dp2px(getHostActivity(), 6.0F));
    }

    public final void initRefresh() {
        mRefreshLayout.setOnRefreshListener(() -> refreshProducts());
    }

    private void refreshProducts() {
        if (headers == null) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        // setLoading(false) turns the spinner on and re-runs refreshEmptyState, which is safe here
        // because headers is non-null; the final false makes showProducts update tabs instead of
        // adding them.
        setLoading(false);
        presenter.loadProductsByType(productFilter, headers.get(presenter.mode).getType(), false);
    }

    /**
     * set pictures loading state
     * true is complete, false is loading.
     */
    @Override
    public void setLoading(boolean isLoad) {
        if (isLoad)
            mRefreshLayout.setRefreshing(false);
        else
            mRefreshLayout.setRefreshing(true);
        // The empty hint is re-evaluated on every loading change, not only after data arrives.
        refreshEmptyState();
    }

    @OnClick({R.id.activity_photo_manager_control_back, R.id.activity_photo_manager_class,
            R.id.activity_select_photo_sort, R.id.activity_select_photo_create})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_photo_manager_control_back:
                finish();
                break;
            case R.id.activity_photo_manager_class:
                // This button has no action.
                break;
            case R.id.activity_select_photo_sort:
                // Opens the selection screen in PART style with a "sort" parameter and no extra
                // payload.
                SelectProductActivity.startSelectActivity(getHostActivity(), getString(R.string.sort_choice_title),
                        getString(R.string.cozy_sort_top), SelectProductActivity.Style.PART, new SelectParam("sort", null, null), null);
                break;
            case R.id.activity_select_photo_create:
                startActivity(new Intent(getHostActivity(), CreatePhotoActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        // The layout must be set before ButterKnife.bind, and the adapters must exist before the
        // load, because showProducts writes into them.
        setContentView(R.layout.activity_photo_manager);
        ButterKnife.bind(this);
        initAdapters();
        initDecideDialog();
        initRefresh();
        // first is true, so the answer builds the tabs instead of updating them.
        presenter.loadProductsByType("all", "all", true);
    }

    /**
     * Builds one tab per header and tags each custom view with its header, so onTabSelected,
     * updateTabs and removeGood can read type and count back from the view; a second call would
     * append a second set of tabs and another listener.
     */
    public final void initTabs(List<ProductEntity.Headers> headers) {
        if (headers == null)
            return;
        try {
            for (int i = 0; i < headers.size(); i++) {
                TabLayout.Tab tab = mTabLayout.newTab();
                View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.product_item_tab_view, null);

                TextView tvText = tabView.findViewById(R.id.product_item_tab_tv);
                BGABadgeTextView badge = tabView.findViewById(R.id.tab_count);
                // The count is shown as a badge, with null turned into an empty string first.
                StringUtils.setBadgeText(badge, StringUtils.nullToEmpty(headers.get(i).getCount()));
                // Only the tab's text view is marked selected to match presenter.mode; the
                // TabLayout's own selection is not moved.
                if (i == presenter.mode)
                    tvText.setSelected(true);

                tvText.setText(headers.get(i).getName());
                tabView.setTag(headers.get(i));
                tab.setCustomView(tabView);
                mTabLayout.addTab(tab);
            }
            // The listener is added after the loop, so selecting the first tab while adding tabs
            // does not start a load.
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // mode is updated before the load so later refreshEmptyState, refreshProducts
                    // and showGood read the new tab.
                    presenter.mode = tab.getPosition();
                    ProductEntity.Headers header = (ProductEntity.Headers) tab.getCustomView().getTag();
                    presenter.loadProductsByType(productFilter, header.getType(), false);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception ignore) {
        }
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public void showStockInfo(StockInfoEntity stockInfo, int position) {
        // The row position travels into the dialog and returns as the object of the confirm
        // callback.
        new StockDialog(getHostActivity())
                .setupDialog(getString(R.string.stock), null, stockInfo, position)
                .setConfirmListener((stocks, object, dialog) -> confirmStock(stocks, object, dialog));
    }

    private void confirmStock(List stocks, Object object, Dialog dialog) {
        // A null or empty stock list saves nothing and leaves the dialog open.
        if (stocks == null || stocks.isEmpty())
            return;
        presenter.saveStocks(stocks, (Integer) object, dialog);
    }

    @Override
    public void showProducts(List<ProductTypeBean> types, List<Good> products, List<Integer> sectionStarts, List<ProductEntity.Headers> headers, boolean first) {
        try {
            // Stored before anything else so refreshEmptyState and later reloads can index it by
            // presenter.mode.
            this.headers = headers;
            if (first)
                initTabs(headers);
            else
                updateTabs(headers);
            typeAdapter.setItems(types);
            photoAdapter.setDataWithGroups(products, sectionStarts, types);
            refreshEmptyState();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void refreshEmptyState() {
        // The hint names the current tab; it shows, and the refresh layout hides, only when the
        // adapter holds no items.
        mHint.setText(String.format(getString(R.string.not_photos), headers.get(presenter.mode).getName()));
        mHint.setVisibility(photoAdapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
        mRefreshLayout.setVisibility(photoAdapter.getItems().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGood(Good good, int position, int imagesNum) {
        // Ignores its arguments and reloads the whole current tab.
        presenter.loadProductsByType(productFilter, headers.get(presenter.mode).getType(), false);
    }

    @Override
    public void removeGood(int position) {
        try {
            photoAdapter.getItems().remove(position);
            photoAdapter.notifyItemRemoved(position);
            // the items after the removed one shift up and need to be rebound
            photoAdapter.notifyItemRangeChanged(position, photoAdapter.getItems().size() - position);
            // The badge of the selected tab drops by one from the count on its tag: a count of "5"
            // shows "4". A count that does not parse throws, is caught below, and leaves the badge
            // unchanged.
            View view = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getCustomView();
            BGABadgeTextView badge = view.findViewById(R.id.tab_count);
            StringUtils.setBadgeText(badge, StringUtils.nullToEmpty((Integer.valueOf(((ProductEntity.Headers) view.getTag()).getCount()) - 1) + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * identity is the tag given to showWithTag and object is the row position; a non-Integer
     * object or an unknown identity does nothing.
     */
    private void handleDecision(Dialog dialog, Object object, String identity) {
        switch (identity) {
            case "open":
                if (object instanceof Integer) {
                    int position = (Integer) object;
                    // "open" and "close" send the same request with status "1" and "2".
                    presenter.changeGoodsStatus((photoAdapter.getItems().get(position)).getId(), "1", dialog, position);
                }
                break;
            case "close":
                if (object instanceof Integer) {
                    int position = (Integer) object;
                    presenter.changeGoodsStatus((photoAdapter.getItems().get(position)).getId(), "2", dialog, position);
                }
                break;
            case "promoteCancel":
                if (object instanceof Integer) {
                    int position = (Integer) object;
                    presenter.loadGood((photoAdapter.getItems().get(position)).getId(), dialog, position);
                }
                break;
            case "cancelProduct":
                if (object instanceof Integer) {
                    int position = (Integer) object;
                    presenter.loadGoodDetail((photoAdapter.getItems().get(position)).getId(), dialog, position);
                }
                break;
        }
    }

    /**
     * Matches tabs to new headers by type, not by index, so the tab count and order stay as
     * initTabs built them and headers with no matching tab are skipped. Each matched tab gets the
     * new name, badge count and tag, so removeGood later reads the fresh count.
     */
    public void updateTabs(List<ProductEntity.Headers> headers) {
        BGABadgeTextView bgaBadgeTextView;
        for (int i = 0; i < headers.size(); i++) {
            for (int j = 0; j < mTabLayout.getTabCount(); j++) {
                View view = mTabLayout.getTabAt(j).getCustomView();
                ProductEntity.Headers tabHeader = (ProductEntity.Headers) view.getTag();
                if (tabHeader.getType().equals(headers.get(i).getType())) {
                    // Re-marks the selected tab's whole custom view as selected.
                    if (mTabLayout.getSelectedTabPosition() == j)
                        view.setSelected(true);
                    bgaBadgeTextView = view.findViewById(R.id.tab_count);
                    TextView tvText = view.findViewById(R.id.product_item_tab_tv);
                    tvText.setText(headers.get(i).getName());
                    view.setTag(headers.get(i));
                    StringUtils.setBadgeText(bgaBadgeTextView, StringUtils.nullToEmpty(headers.get(i).getCount()));
                }
            }
        }
    }
}
