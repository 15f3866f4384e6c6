/*
 * Runs a keyword search over one goods type and lets the user close, open, delete or view each
 * result. The type comes from the "goodsType" extra and is kept on the presenter, which both the
 * search in query and the "view" branch read. The search box, list and refresh layout come from
 * QuerySearchActivity through initSearch. This class supplies the query, the row actions and the
 * callbacks that write results back. Each result item's switch list is reversed on arrival, and
 * updated items get the same treatment before they replace a row.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.GoodsListAdapter;
import com.dalmezo.business.bean.GoodsListEntity;
import com.dalmezo.business.dialog.DecideDialog;

import java.util.Collections;

import app.presenter.GoodsPresenter2;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import ui.adapter.ItemListener;
import view.GoodsListCallback;

/**
 * 团购商品查询: keyword search over one goods type ("goodsType" extra: "1" package, "2" voucher,
 * "5" card), with the same row actions as the goods list tabs.
 */
public class QueryGoodsActivity extends QuerySearchActivity<GoodsListCallback, GoodsPresenter2> implements GoodsListCallback {

    /**
     * Used only for the viewer page; onActivityResult ignores other requests.
     */
    public static final int REQUEST_CODE = 2126;
    public GoodsListAdapter adapter;

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_goods);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // Set before initViews and any search, because query passes it with every request.
        presenter.goodsType = getIntent().getStringExtra("goodsType");
        initViews();
    }

    public final void initViews() {
        adapter = new GoodsListAdapter(null, getHostActivity(), mRecyclerView);
        adapter.setListener(new ItemListener<GoodsListEntity.ListBean>() {
            @Override
            public void onItemClick(GoodsListEntity.ListBean data, int pos) {
            }

            @Override
            public void onItemEvent(String type, GoodsListEntity.ListBean data, int pos) {
                // Closing sends status "2" and opening sends "1" to updateGoodsStatus, each after
                // its own confirmation dialog; the row position goes along so the reply can update
                // that row.
                switch (type) {
                    case "closed":
                        new DecideDialog(getHostActivity()).setListener((dialog, value, tag) -> {
                            dialog.dismiss();
                            presenter.updateGoodsStatus(data.getId(), "2", pos);
                        }).showWithContent(getString(R.string.toast_16), getString(R.string.toast_17), pos);
                        break;
                    case "open":
                        new DecideDialog(getHostActivity()).setListener((dialog, value, tag) -> {
                            dialog.dismiss();
                            presenter.updateGoodsStatus(data.getId(), "1", pos);
                        }).showWithContent(getString(R.string.toast_14), getString(R.string.toast_15), pos);
                        break;
                    case "edit":
                        // Edit shows a tip instead of opening an editor.
                        showTip(getString(R.string.fragment_card_tel), false);
                        break;
                    case "delete":
                        new DecideDialog(getHostActivity()).setListener((dialog, value, tag) -> {
                            dialog.dismiss();
                            presenter.deleteGoods(data.getId(), pos);
                        }).showWithContent(getString(R.string.are_del_goods), getString(R.string.are_del_goods_desc), pos);
                        break;
                    case "view":
                        // goodsType "2" opens CreateVoucherActivity, "5" opens CreateCardActivity,
                        // and anything else, including null, opens CreatePackageActivity; "type" 1
                        // is passed with the id.
                        Intent intent = new Intent(getHostActivity(), "2".equals(presenter.goodsType) ? CreateVoucherActivity.class
                                : "5".equals(presenter.goodsType) ? CreateCardActivity.class : CreatePackageActivity.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                }
            }
        });
        initSearch(adapter, R.string.tuan_query_goods_hint);
    }

    @Override
    public void query(boolean refresh) {
        // Called by the base search flow; refresh false asks for the next page of the same
        // keyword.
        presenter.searchGoods(presenter.goodsType, keyword, refresh);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes after a 300 ms delay, and only when the viewer returned RESULT_OK and a
        // keyword is present; with no keyword there is nothing to re-query.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && !StringUtils.isEmpty(keyword)) {
            mSmartRefreshLayout.autoRefresh(300);
        }
    }

    @Override
    public void showGoodsList(GoodsListEntity goodsListEntity, boolean refresh) {
        // A null reply leaves the current rows and their order as they are.
        if (goodsListEntity == null) return;
        // Same order as the goods list tabs, which reverse each item's switch list for display.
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
            // Reversed once so a replaced row matches rows loaded through showGoodsList; any
            // exception, such as a position past the end, leaves the list as it was.
            Collections.reverse(listBean.getViewSwitch());
            adapter.getItems().set(position, listBean);
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
        }
    }

    @Override
    public void setTabIndex(int tabIndex) {
        // Despite the name, this removes the row at this position; -1 or a position past the end
        // does nothing.
        if (tabIndex < adapter.getItems().size() && tabIndex != -1) {
            adapter.getItems().remove(tabIndex);
            adapter.notifyItemRemoved(tabIndex);
            // Rebinds the rows after the removed one so their positions are current; for example,
            // removing row 2 of 5 rebinds rows 2 and 3 of the remaining 4.
            adapter.notifyItemRangeChanged(tabIndex, adapter.getItems().size() - tabIndex);
        }
    }
}
