/*
 * Hosts the voucher list pages. onCreate asks GoodsPresenter2 for product headers with goodsType
 * "2", and showProductDetail turns each header into a VoucherListFragment page inside a ViewPager2
 * with titled tabs. All pages share the response's sub headers. A confirm button opens voucher
 * creation, and its result is passed on to the pages whose views exist so they can refresh. The
 * title bar's right icon opens goods search for the same goods type.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;
import app.presenter.GoodsPresenter2;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import view.GoodsListCallback;

public class VoucherManagerActivity extends BaseBusActivity<GoodsListCallback, GoodsPresenter2> implements GoodsListCallback {
    @BindView(R.id.titleView)
    public TitleBarView titleView;
    @BindView(R.id.activity_orders_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_orders_viewPager2)
    public ViewPager2 mViewPager;
    /**
     * Pages in header order; both the pager adapter and onActivityResult read this list.
     */
    public List<BaseFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_manager);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        presenter.goodsType = "2";
        // The pages are built only when this response reaches showProductDetail.
        presenter.loadProductDetail();
        titleView.getRightImageView().setOnClickListener(this::openQueryGoods);
    }

    private void openQueryGoods(View v) {
        Intent intent = new Intent(getHostActivity(), QueryGoodsActivity.class);
        intent.putExtra("goodsType", "2");
        startActivity(intent);
    }

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }

    /**
     * Each title uses the name and count of the header at the same position; a position without a
     * header gets no text but still gets the width.
     */
    private void setTabTitle(ProductEntity productEntity, TabLayout.Tab tab, int position) {
        if (position < productEntity.getHeaders().size()) {
            ProductEntity.Headers headersBean = productEntity.getHeaders().get(position);
            String title = String.format(getString(R.string.goods_order_tab), headersBean.getName(), headersBean.getCount());
            tab.setText(title);
        }
        // Each tab is at least a quarter of the screen wide, for example 270 px on a 1080 px
        // screen.
        tab.view.setMinimumWidth(ScreenUtils.getScreenWidth(getHostActivity()) / 4);
    }

    @Override
    public void showProductDetail(ProductEntity productEntity) {
        if (productEntity == null) {
            return;
        }
        // Created on the first response; later calls append to the same list.
        if (fragments == null) {
            fragments = new ArrayList<>(productEntity.getHeaders().size());
        }
        for (int i = 0; i < productEntity.getHeaders().size(); i++) {
            // Each page gets its header type as the tab key and the full sub header list, which it
            // shows only when that key is "all".
            fragments.add(VoucherListFragment.newInstance(productEntity.getHeaders().get(i).getType(), productEntity.getSubHeaders()));
        }
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance built above rather than a new one.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tabs.
        mViewPager.setUserInputEnabled(false);
        // attach links the tabs to the pages and calls setTabTitle for each position.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> setTabTitle(productEntity, tab, position)).attach();

    }

    @OnClick(R.id.activity_create_voucher_confirm)
    public void onClicked(View view) {
        if (view.getId() == R.id.activity_create_voucher_confirm) {
            // Uses the fragment's request code. The result arrives at the activity, which passes
            // it on to the fragments.
            startActivityForResult(new Intent(getHostActivity(), CreateVoucherActivity.class), VoucherListFragment.REQUEST_CODE_VOUCHER);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pages already shown refresh; the others load fresh when first shown.
        if (requestCode == VoucherListFragment.REQUEST_CODE_VOUCHER && fragments != null) {
            for (BaseFragment fragment : fragments)
                if (fragment.getView() != null)
                    fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
