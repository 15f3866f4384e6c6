/*
 * Shows one goods item's header and a list of per-spec stock entries that the user edits and
 * saves. onCreate binds the views, then initData fills the header from the "specs" extra, builds
 * the StockAdapter and, when a "goodsId" extra is present, asks the presenter to load stock. The
 * presenter answers through showStockInfo, which fills the adapter, or onStockEmpty, which closes
 * the page. The save click runs checkStockValid over the adapter's items and passes them to
 * presenter.updateStock only when every entry passes.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.StockAdapter;
import com.dalmezo.business.bean.Good;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseActivity;

import app.presenter.StockPresenter;

import view.StockView;

import app.util.StringUtils;
import app.util.StatusBarUtils;
import app.util.ImageLoader;

public class SpecInventoryActivity extends BaseActivity<StockView, StockPresenter> implements StockView {
    /**
     * Stays empty unless the intent carries a "goodsId" extra.
     */
    public String goodsId = "";
    @BindView(R.id.activity_spec_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swap_goods_pic)
    public RoundedImageView swapGoodsPic;
    @BindView(R.id.swap_goods_name)
    public TextView swapGoodsName;
    @BindView(R.id.swap_goods_symbol)
    public TextView swapGoodsSymbol;
    @BindView(R.id.swap_goods_price)
    public TextView swapGoodsPrice;
    @BindView(R.id.base_activity_save)
    public TextView baseActivitySave;
    @BindView(R.id.base_activity_titleView)
    public TitleBarView baseActivityTitleView;
    public StockAdapter stockAdapter;
    /**
     * Last non-null stock result from the presenter, and null until the first one arrives.
     */
    public StockInfoEntity stockInfo;

    @Override
    public StockPresenter createPresenter() {
        return new StockPresenter();
    }

    @Override
    public void showStockInfo(StockInfoEntity stockInfo) {
        try {
            // A null result leaves the current list and stockInfo as they were.
            if (stockInfo == null) {
                return;
            }
            this.stockInfo = stockInfo;
            stockAdapter.setItems(stockInfo.getList());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStockEmpty() {
        //1.5秒后关闭页面
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spec_inventory);
        StatusBarUtils.setStatusBar(this);
        // Views must be bound before initData, which reads the header views and the list.
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        if (getIntent().hasExtra("specs")) {
            // The extra is cast to Good, so it must hold a serialized Good.
            Good specs = (Good) getIntent().getSerializableExtra("specs");
            ImageLoader.load(swapGoodsPic, specs.getCover());
            swapGoodsName.setText(specs.getName());
            swapGoodsPrice.setText(StringUtils.formatAmount(specs.getPrice()));
        }
        // The adapter starts with no items, and its list arrives later through showStockInfo.
        stockAdapter = new StockAdapter(null, this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(stockAdapter);
        stockAdapter.setListener(SpecInventoryActivity::onStockItemClick);
        // Loaded once the adapter exists, as showStockInfo fills it.
        if (getIntent().hasExtra("goodsId")) {
            goodsId = getIntent().getStringExtra("goodsId");
            presenter.loadStockInfo(goodsId);
        }
    }

    public static void onStockItemClick(StockInfoEntity.Stock stock, int position) {
    }

    /**
     * Stops at the first entry of stock type "1" that fails a check, shows a 2.5 s tip and returns
     * false. For type "1", total stock must be non-blank and not "-1", and daily stock must be
     * non-blank; entries of other types are not checked. For example, a type "1" entry with stock
     * "-1" fails with the residue_stock tip. An empty list returns true, and a missing adapter
     * returns false.
     */
    public boolean checkStockValid() {
        if (stockAdapter != null) {
            for (StockInfoEntity.Stock stock : stockAdapter.getItems()) {
                if (stock.getStockType().equals("1") && StringUtils.isBlank(stock.getStock())) {
                    showTimedTip(getString(R.string.residue_stock), false, 2500);
                    return false;
                }
                if (stock.getStockType().equals("1") && stock.getStock().equals("-1")) {
                    showTimedTip(getString(R.string.residue_stock), false, 2500);
                    return false;
                }
                if (stock.getStockType().equals("1") && StringUtils.isBlank(stock.getDailyStock())) {
                    showTimedTip(getString(R.string.day_greater_1), false, 2500);
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @OnClick(R.id.base_activity_save)
    public void onViewClicked() {
        if (checkStockValid()) {//校验通过，更新库存数据
            presenter.updateStock(stockAdapter.getItems());
        }
    }
}
