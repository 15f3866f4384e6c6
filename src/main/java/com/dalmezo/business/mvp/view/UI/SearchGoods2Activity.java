/*
 * Searches the shop's goods by keyword and lists them in a paged, refreshable list. Each item's
 * edit, delete and switch actions either open another screen or ask for confirmation in a shared
 * DecideDialog. The dialog is tagged with the item's list position, and its result is turned into
 * a presenter call for that item. Stock edits take two steps: loadStockInfo first, then a
 * StockDialog whose confirmed list goes to submitStockList. The keyword from the last successful
 * search is shared by the search button, pull-to-refresh and load-more.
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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ProductManagerAdapter;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.bean.params.SelectParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.PromotionDialog;
import com.dalmezo.business.dialog.StockDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.mvp.BaseBusActivity;
import app.presenter.GoodsPresenter4;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.SearchProductCallback;

public class SearchGoods2Activity extends BaseBusActivity<SearchProductCallback, GoodsPresenter4> implements SearchProductCallback {

    @BindView(R.id.activity_search_title)
    public CardView activitySearchTitle;
    @BindView(R.id.activity_search_frame)
    public RecyclerView productRecycler;
    @BindView(R.id.fragment_order_hint)
    public TextView mHint;
    @BindView(R.id.activity_search_back)
    public ImageView activitySearchBack;
    @BindView(R.id.activity_search_cancel)
    public ImageView activitySearchCancel;
    @BindView(R.id.activity_search_btn)
    public TextView activitySearchBtn;
    @BindView(R.id.activity_search_edit)
    public EditText activitySearchEdit;
    @BindView(R.id.fragment_order_refreshLayout)
    public SmartRefreshLayout fragmentOrderRefreshLayout;

    /**
     * Created in initView with no items. Its items list is both what the screen shows and what
     * dialog positions index into.
     */
    public ProductManagerAdapter adapter;
    /**
     * Holds the last accepted search text. Refresh and load-more reuse it, so before any search
     * they pass null.
     */
    public String keyword;

    /**
     * One dialog serves every confirmation; the type string it returns says which action was
     * confirmed.
     */
    public DecideDialog confirmDialog;

    /**
     * The tag is the list position given to confirmDialog.show; a non-Integer tag skips the
     * action. The position must still be valid in getItems.
     */
    private void onDecideDialogResult(Dialog dialog, Object tag, String type) {
        // The type strings match those passed to showWithTag below. For example, "open" sends
        // status "1" and "close" sends "2" to changeGoodsStatus, each with the dialog and the
        // position.
        switch (type) {
            case "promoteCancel":
                if (tag instanceof Integer) {
                    presenter.loadGoodsDetail(adapter.getItems().get((int) tag).getId(), dialog, (int) tag);
                }
                break;
            case "open":
                if (tag instanceof Integer) {
                    presenter.changeGoodsStatus(adapter.getItems().get((int) tag).getId(), "1", dialog, (int) tag);
                }
                break;
            case "close":
                if (tag instanceof Integer) {
                    presenter.changeGoodsStatus(adapter.getItems().get((int) tag).getId(), "2", dialog, (int) tag);
                }
                break;
            case "cancelProduct":
                if (tag instanceof Integer) {
                    presenter.verifyGoods(adapter.getItems().get((int) tag).getId(), dialog, (int) tag);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle saveStatus) {
        super.onCreate(saveStatus);
        setContentView(R.layout.activity_serach_goods);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // Order matters: initView builds the adapter that the refresh callbacks and presenter
        // results use, and confirmDialog must exist before any switch click can reach it.
        initView();
        initRefreshLayout();
        initDecideDialog();
    }

    @OnClick({R.id.activity_search_back, R.id.activity_search_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.activity_search_back:
                finish();
                break;
            case R.id.activity_search_btn:
                searchGoods();
                break;
            default:
                break;
        }
    }

    public final void searchGoods() {
        String key = activitySearchEdit.getText().toString();
        // Only a zero-length string is refused, which keeps the previous keyword and list; text
        // made only of spaces is still searched.
        if (key.isEmpty()) {
            showTip(getString(R.string.place_input_goods), false);
            return;
        }
        this.keyword = key;
        // true asks for a fresh first page, which showSearchGoods then uses to replace the list.
        presenter.loadGoodsPage(key, true);
    }

    @Override
    public void showSearchGoods(List<Good> lists, boolean manual) {
        // A null page changes nothing, not even the empty-list hint.
        if (lists == null) {
            return;
        }
        if (manual) {
            // A fresh search or refresh replaces every item; the other two arguments are passed as
            // empty lists.
            adapter.updateData(lists, new ArrayList<>(1), new ArrayList<>());
        } else {
            adapter.getItems().addAll(lists);
            // Appends the page and reports only the new rows. With 20 items and a page of 10, the
            // count becomes 30, and rows 20 to 29 are inserted.
            adapter.notifyItemRangeInserted(adapter.getItemCount() - lists.size(), lists.size());
        }
        onLoadComplete();
    }

    @Override
    public void setLoading(boolean loading) {
        // Both indicators are stopped whatever the loading value, since either gesture may have
        // started the request.
        fragmentOrderRefreshLayout.finishRefresh();
        fragmentOrderRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadComplete() {
        mHint.setVisibility(adapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showStockInfo(StockInfoEntity stockInfoEntity, int pos) {
        // The item position goes in as the dialog's tag and comes back unchanged to
        // onStockDialogResult.
        new StockDialog(getHostActivity())
                .setupDialog(getString(R.string.stock), null, stockInfoEntity, pos)
                .setConfirmListener((list, tag, dialog) -> onStockDialogResult(list, tag, dialog));
    }

    private void onStockDialogResult(List list, Object tag, Dialog dialog) {
        // A null or empty stock list submits nothing.
        if (list != null && !list.isEmpty()) {
            presenter.submitStockList(list, (Integer) tag, dialog);
        }
    }

    public final void initView() {
        adapter = new ProductManagerAdapter(null, getHostActivity(), productRecycler);
        productRecycler.setAdapter(adapter);
        adapter.setListener(new ProductManagerAdapter.OnProductActionListener() {
            @Override
            public void onItemClick(Object good, int pos) { // ignore
            }

            @Override
            public void onEditClick(Good good, int pos) {
                Intent intent = new Intent(getHostActivity(), CreateProductActivity.class)
                        .putExtra("id", good.getId());
                startActivity(intent);
            }

            @Override
            public void onCancelClick(Good good, int pos) {
                confirmDialog.showWithTag(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), "cancelProduct", pos);
            }

            @Override
            public void onSwitchClick(Good.ViewSwitch viewSwitch, int pos) {
                // A position of -1 means no item; quick repeat clicks are dropped by isFastClick
                // before any dialog opens.
                if (viewSwitch != null && pos != -1) {
                    if (StringUtils.isFastClick()) {
                        return;
                    }
                    String descStr;
                    switch (viewSwitch.getType()) {
                        case "promote":
                        case "promoteEdit":
                            new PromotionDialog(getHostActivity())
                                    .showPromotion(getResources().getString(R.string.toast_18), null, adapter.getItems().get(pos).getPromoteInfo(), pos)
                                    .setListener((dialog, tag, type) -> onDialogAction(dialog, tag, type));
                            break;
                        case "promoteCancel":
                            descStr = null;
                            // Promotion types "1", "2" and "3" pick the description; any other
                            // type leaves descStr null, so the dialog shows no description text.
                            switch (adapter.getItems().get(pos).getPromoteInfo().getType()) {
                                case "1":
                                    descStr = getResources().getString(R.string.toast_20);
                                    break;
                                case "2":
                                    descStr = getResources().getString(R.string.toast_21);
                                    break;
                                case "3":
                                    descStr = getResources().getString(R.string.toast_22);
                                    break;
                                default:
                                    break;
                            }
                            // The position travels as the tag and comes back to
                            // onDecideDialogResult under "promoteCancel".
                            confirmDialog.showWithTag(getString(R.string.are_confirm_cancel), descStr, "promoteCancel", pos);
                            break;
                        case "open":
                            confirmDialog.showWithTag(getResources().getString(R.string.toast_14), getResources().getString(R.string.toast_15), "open", pos);
                            break;
                        case "close":
                            confirmDialog.showWithTag(getResources().getString(R.string.toast_16), getResources().getString(R.string.toast_17), "close", pos);
                            break;
                        case "stock":
                        case "stockEdit":
                            // The stock data returns through showStockInfo with this same
                            // position.
                            presenter.loadStockInfo(adapter.getItems().get(pos).getId(), pos);
                            break;
                        default:
                            // Switch types not listed above only show a tip.
                            showTip(getString(R.string.not_enable_yet), false);
                            break;
                    }
                }
            }

            @Override
            public void onGroupScroll(List<Integer> list, String tag, int pos) { // ignore
            }

            // Handles the choices from PromotionDialog by opening the recommend picker, the
            // buy-and-give screen or the give screen.
            private void onDialogAction(Dialog dialog, Object tag, String type) {
                switch (type) {
                    case "recommend":
                        SelectProduct2Activity.launch(getHostActivity(), getString(R.string.recommend_title), getResources().getString(R.string.toast_19),
                                SelectProduct2Activity.Style.ALL, new SelectParam("recommend", null, null), null);
                        break;
                    case "discount":
                        startActivity(new Intent(getHostActivity(), BuyGiveActivity.class));
                        break;
                    case "function":
                        startActivity(new Intent(getHostActivity(), GiveActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public GoodsPresenter4 createPresenter() {
        return new GoodsPresenter4();
    }

    public final void initDecideDialog() {
        confirmDialog = new DecideDialog(getHostActivity())
                .setListener((dialog, tag, type) -> onDecideDialogResult(dialog, tag, type));
    }

    public final void initRefreshLayout() {
        fragmentOrderRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // false asks for the next page, which showSearchGoods appends instead of replacing
                // the list.
                presenter.loadGoodsPage(keyword, false);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                presenter.loadGoodsPage(keyword, true);
            }
        });
    }
}
