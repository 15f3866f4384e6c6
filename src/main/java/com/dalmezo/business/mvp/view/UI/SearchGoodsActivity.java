/*
 * Searches the goods list by a typed keyword and lets the user act on each result row. The search
 * button or a pull-to-refresh sends the stored keyword to the presenter, which answers through
 * showSearchResult; that fills the adapter and toggles the empty hint. Row actions either open
 * another screen with the Good in the Intent, or show the shared DecideDialog tagged with the
 * action and the row position. On confirm, onDialogAction reads that position back and calls the
 * matching presenter method. onCreate must set the layout and bind views before initView and
 * initRefresh, because both use bound views.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ProductManagerAdapter;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.ProductSearchEntity;
import com.dalmezo.business.bean.ProductTypeBean;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.PromotionDialog;
import com.dalmezo.business.dialog.StockDialog;

import app.mvp.BaseBusActivity;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.presenter.GoodsPresenter4;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.SearchProductCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseBusActivity<SearchProductCallback, GoodsPresenter4> implements SearchProductCallback {

    @BindView(R.id.activity_search_back)
    public ImageView activitySearchBack;
    @BindView(R.id.activity_search_edit)
    public EditText activitySearchEdit;
    @BindView(R.id.activity_search_cancel)
    public ImageView activitySearchCancel;
    @BindView(R.id.activity_search_btn)
    public TextView activitySearchBtn;
    @BindView(R.id.activity_search_title)
    public CardView activitySearchTitle;
    @BindView(R.id.activity_search_frame)
    public RecyclerView productRecycler;
    @BindView(R.id.fragment_order_hint)
    public TextView mHint;
    @BindView(R.id.fragment_order_refreshLayout)
    public SmartRefreshLayout fragmentOrderRefreshLayout;
    /**
     * Holds the result rows; every position coming back from a dialog is used as an index into its
     * getDataList().
     */
    public ProductManagerAdapter productAdapter;
    /**
     * One dialog shared by every confirm action: the tag given to showWithTag selects the branch
     * in onDialogAction, and the position comes back as the confirm object.
     */
    public DecideDialog decideDialog;
    /**
     * Last non-empty keyword searched, re-sent on pull-to-refresh; before the first search it is
     * null, so a refresh passes null to searchProducts.
     */
    public String keyword;

    @Override
    public GoodsPresenter4 createPresenter() {
        return new GoodsPresenter4();
    }

    public final void initView() {
        // Starts with null data; rows arrive later through updateData in showSearchResult.
        productAdapter = new ProductManagerAdapter(null, getHostActivity(), productRecycler);
        productRecycler.setAdapter(productAdapter);
        productAdapter.setListener(new ProductManagerAdapter.OnProductActionListener() {
            @Override
            public void onEditClick(Good good, int position) {
                startActivity(new Intent(getHostActivity(), CreateProductActivity.class).putExtra("id", good.getId()));
            }

            @Override
            public void onItemExtra(Object o, int position) {
            }

            @Override
            public void onSelect(List<Integer> checkNumList, String totalPriceStr, int checkCount) {
            }

            @Override
            public void onCancelClick(Good data, int position) {
                // Uses the same "cancelProduct" tag as the "delete" switch action, so both
                // confirmations end in presenter.verifyGoods.
                decideDialog.showWithTag(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), "cancelProduct", position);
            }

            @Override
            public void onSwitchClick(Good.ViewSwitch view, int position) {
                // A null switch or position -1 means there is no row to act on.
                if (view == null || position == -1)
                    return;
                // Taps that StringUtils.isFastClick reports as too quick are ignored, so a double
                // tap does not open two screens or dialogs.
                if (StringUtils.isFastClick())
                    return;
                // The row is read by position from the adapter's current list, so the position
                // must match the data shown.
                Good good = productAdapter.getDataList().get(position);
                String action = view.getType();
                String message;
                switch (action) {
                    // Both stock actions open the spec inventory screen with the id under
                    // "goodsId" and the whole Good under "specs".
                    case "stock":
                    case "stockEdit":
                        // 库存
                        startActivity(new Intent(getHostActivity(), SpecInventoryActivity.class).putExtra("goodsId", good.getId()).putExtra("specs", good));
                        break;
                    case "propStock":
                        // 属性
                        startActivity(new Intent(getHostActivity(), AttrsInventoryActivity.class).putExtra("goodsId", good.getId()));
                        break;
                    // Shows the promotion picker with the current promote info; the tag the user
                    // picks is handled by onPromoteAction.
                    case "promote":
                        // 促销
                        new PromotionDialog(getHostActivity())
                                .showPromotion(getString(R.string.toast_18), null, good.getPromoteInfo(), position)
                                .setListener((dialog, view1, tag) -> onPromoteAction(good, dialog, view1, tag));
                        break;
                    case "promoteEdit":
                        // 编辑促销
                        Intent intent = new Intent();
                        // The promote type code picks the editor: "1" buy-give, "4" half-price,
                        // "2" give, "3" swap. The extra key is "discount" for 1 and 4, "function"
                        // for 2 and "exchange" for 3. isPromote is false here, while new
                        // promotions pass true. Any other code opens nothing.
                        switch (good.getPromoteInfo().getType()) {
                            case "1":
                                // 买赠
                                intent.setClass(getHostActivity(), BuyGiveActivity.class);
                                intent.putExtra("discount", good);
                                intent.putExtra("type", good.getPromoteInfo().getType());
                                intent.putExtra("isPromote", false);
                                startActivity(intent);
                                break;
                            case "4":
                                // 折扣
                                intent.setClass(getHostActivity(), HalfPriceActivity.class);
                                intent.putExtra("discount", good);
                                intent.putExtra("type", good.getPromoteInfo().getType());
                                intent.putExtra("isPromote", false);
                                startActivity(intent);
                                break;
                            case "2":
                                intent.setClass(getHostActivity(), GiveActivity.class);
                                intent.putExtra("function", good);
                                intent.putExtra("type", good.getPromoteInfo().getType());
                                intent.putExtra("isPromote", false);
                                startActivity(intent);
                                break;
                            case "3":
                                // 换购
                                intent.setClass(getHostActivity(), SwapDetailActivity.class);
                                intent.putExtra("exchange", good);
                                intent.putExtra("type", good.getPromoteInfo().getType());
                                intent.putExtra("isPromote", false);
                                startActivity(intent);
                                break;
                            default:
                        }
                        break;
                    case "promoteCancel":
                        // 取消促销
                        switch (good.getPromoteInfo().getType()) {
                            case "1":
                                message = getString(R.string.toast_20);
                                break;
                            case "4":
                                message = getString(R.string.toast_23);
                                break;
                            case "2":
                                message = getString(R.string.toast_21);
                                break;
                            case "3":
                                message = getString(R.string.toast_22);
                                break;
                            default:
                                message = null;
                        }
                        // Confirming this tag calls presenter.loadGoodsDetail for the row rather
                        // than a direct cancel call.
                        decideDialog.showWithTag(getString(R.string.are_confirm_cancel), message, "promoteCancel", position);
                        break;
                    case "delete":
                        // 删除
                        decideDialog.showWithTag(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), "cancelProduct", position);
                        break;
                    case "close":
                        // 下柜
                        decideDialog.showWithTag(getResources().getString(R.string.toast_16), getResources().getString(R.string.toast_17), "close", position);
                        break;
                    case "open":
                        // 上架
                        decideDialog.showWithTag(getResources().getString(R.string.toast_14), getResources().getString(R.string.toast_15), "open", position);
                        break;
                    default:
                        // Any switch type not listed only shows the "not enabled yet" tip.
                        showTip(getString(R.string.not_enable_yet), false);
                }
            }

            // Maps the picker's tag to an editor with a fixed type code: "discount" goes to
            // buy-give with "1", "function" to give with "2", "exchange" to swap with "3", and
            // "half" to half-price with "4". The picker is dismissed only after a matching tag; an
            // unknown tag leaves it open.
            private void onPromoteAction(Good good,
                                         Dialog dialog, Object view, String tag) {
                Intent intent;
                switch (tag) {
                    case "discount":
                        intent = new Intent(getHostActivity(), BuyGiveActivity.class);
                        intent.putExtra("discount", good);
                        intent.putExtra("type", "1");
                        intent.putExtra("isPromote", true);
                        startActivity(intent);
                        dialog.dismiss();
                        break;
                    case "function":
                        intent = new Intent(getHostActivity(), GiveActivity.class);
                        intent.putExtra("function", good);
                        intent.putExtra("type", "2");
                        intent.putExtra("isPromote", true);
                        startActivity(intent);
                        dialog.dismiss();
                        break;
                    case "exchange":
                        // 换购
                        intent = new Intent(getHostActivity(), SwapDetailActivity.class);
                        intent.putExtra("exchange", good);
                        intent.putExtra("type", "3");
                        intent.putExtra("isPromote", true);
                        startActivity(intent);
                        dialog.dismiss();
                        break;
                    case "half":
                        // 折扣
                        intent = new Intent(getHostActivity(), HalfPriceActivity.class);
                        intent.putExtra("discount", good);
                        intent.putExtra("type", "4");
                        intent.putExtra("isPromote", true);
                        startActivity(intent);
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Created in onCreate, before any row can be tapped, so decideDialog is set by the time the
     * switch handlers use it.
     */
    public final void initDecideDialog() {
        decideDialog = new DecideDialog(getHostActivity())
                .setListener((dialog, confirm, tag) -> onDialogAction(dialog, confirm, tag));
    }


    /**
     * The confirm object is the Integer position passed to showWithTag. For example, tapping
     * "close" on row 3 shows the dialog with tag "close" and 3, and confirming calls
     * changeGoodsStatus(id of row 3, "2", dialog, 3). A confirm object that is not an Integer does
     * nothing, and unknown tags are ignored.
     */
    private void onDialogAction(Dialog dialog, Object confirm, String tag) {
        switch (tag) {
            case "cancelProduct":
                // 删除菜品
                if (confirm instanceof Integer)
                    presenter.verifyGoods(productAdapter.getDataList().get(((Integer) confirm)).getId(), dialog, (Integer) confirm);
                break;
            case "close":
                if (confirm instanceof Integer)
                    presenter.changeGoodsStatus(productAdapter.getDataList().get(((Integer) confirm)).getId(), "2", dialog, (Integer) confirm);
                break;
            case "open":
                if (confirm instanceof Integer)
                    presenter.changeGoodsStatus(productAdapter.getDataList().get(((Integer) confirm)).getId(), "1", dialog, (Integer) confirm);
                break;
            case "promoteCancel":
                if (confirm instanceof Integer)
                    presenter.loadGoodsDetail(productAdapter.getDataList().get((Integer) confirm).getId(), dialog, (Integer) confirm);
                break;
        }
    }


    @Override
    public void showSearchResult(ProductSearchEntity data) {
        // Null data is ignored and the previous rows stay on screen.
        if (data == null)
            return;
        ArrayList<ProductTypeBean> productTypes = new ArrayList<>();
        List<Good> goods = data.getList();
        // Passes an empty type list and an empty check list alongside the goods; the check list is
        // given an initial capacity of 1.
        ArrayList<Integer> checkNumList = new ArrayList<Integer>(1);
        productAdapter.updateData(goods, checkNumList, productTypes);
        // Updates the empty hint from the new row count.
        onLoadComplete();
    }

    public final void initRefresh() {
        fragmentOrderRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-runs the search with the stored keyword, not the current text in the edit
                // box.
                presenter.searchProducts(keyword);
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        // Only true finishes the pull-to-refresh indicator; false leaves it as it is.
        if (loading) {
            fragmentOrderRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadComplete() {
        // The hint shows only while the adapter holds zero rows.
        mHint.setVisibility(productAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showStockInfo(StockInfoEntity stockInfoEntity, int pos) {
        // Opens the stock editor for the row at pos; confirming hands the edited list to
        // submitStock.
        new StockDialog(getHostActivity())
                .setupDialog(getString(R.string.stock), null, stockInfoEntity, pos)
                .setConfirmListener((data, position, dialog) -> submitStock(data, position, dialog));
    }

    /**
     * The dialog's callback data carries the row position; an empty or null stock list submits
     * nothing.
     */
    private void submitStock(List data, Object pos, Dialog dialog) {
        if (data == null || data.isEmpty())
            return;
        presenter.submitStockList(data, (Integer) pos, dialog);
    }

    /**
     * Empty text shows a tip and keeps the previous keyword. The text is not trimmed, so spaces
     * alone count as a keyword.
     */
    public final void searchGoods() {
        String keyword = activitySearchEdit.getText().toString();
        if (keyword.isEmpty()) {
            showTip(getString(R.string.place_input_goods), false);
            return;
        }
        this.keyword = keyword;
        presenter.searchProducts(keyword);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_serach_goods);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        initView();
        initRefresh();
        initDecideDialog();
    }

    @OnClick({R.id.activity_search_back, R.id.activity_search_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.activity_search_back:
                // 返回
                finish();
                break;
            case R.id.activity_search_btn:
                // 搜索
                searchGoods();
                break;
        }
    }
}
