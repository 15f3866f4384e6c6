/*
 * Hosts the card lists as ViewPager2 pages with a tab strip. onCreate sets the goods type on the
 * presenter and asks for product details. showProductDetail then builds one CardListFragment per
 * header, each given the header's type and the full sub-header list, and labels the tabs with each
 * header's name and count. The title bar's right image opens the goods query screen, and the
 * confirm button opens the voucher creation screen.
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
import com.dalmezo.business.R;
import com.dalmezo.business.bean.ProductEntity;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.NonNull;

import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;

import app.presenter.GoodsPresenter2;

import view.GoodsListCallback;

import app.util.ScreenUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.tabs.TabLayoutMediator;

public class CardManagerActivity extends BaseBusActivity<GoodsListCallback, GoodsPresenter2> implements GoodsListCallback {


    @BindView(R.id.titleView)
    public TitleBarView titleView;
    @BindView(R.id.activity_orders_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_orders_viewPager2)
    public ViewPager2 mViewPager;
    public List<BaseFragment> fragments;

    @OnClick(R.id.activity_create_voucher_confirm)
    public void onClicked(View view) {
        // The id check keeps only the voucher confirm button acting here. Its request code, the
        // voucher list's, is separate from the card list's.
        if (view.getId() == R.id.activity_create_voucher_confirm) {
            Intent intent = new Intent(getHostActivity(), CreateVoucherActivity.class);
            startActivityForResult(intent, VoucherListFragment.REQUEST_CODE_VOUCHER);
        }
    }

    private void openGoodsQuery(View ignored) {
        /// 跳转
        Intent i = new Intent(getHostActivity(), QueryGoodsActivity.class);
        // Passes the same goods type string that onCreate sets on the presenter.
        i.putExtra("goodsType", "5");
        startActivity(i);
    }

    private void configureTab(ProductEntity entity, TabLayout.Tab tab, int position) {
        // Positions past the header list keep no text but still get the minimum width.
        if (position < entity.getHeaders().size()) {
            ProductEntity.Headers headers = entity.getHeaders().get(position);
            // Fills the header's name and count into the goods_order_tab format string.
            tab.setText(String.format(getString(R.string.goods_order_tab), headers.getName(), headers.getCount()));
        }
        // A quarter of the screen width. Example: a 1080 px wide screen gives 270 px.
        tab.view.setMinimumWidth(ScreenUtils.getScreenWidth(getHostActivity()) / 4);
    }

    @Override
    public void showProductDetail(ProductEntity result) {

        if (result == null) {
            return;
        }

        // The list is created on the first call only; each call appends one fragment per header.
        if (fragments == null) {
            fragments = new ArrayList<>(result.getHeaders().size());
        }

        for (int i = 0; i < result.getHeaders().size(); i++) {
            fragments.add(CardListFragment.newInstance(result.getHeaders().get(i).getType(), result.getSubHeaders()));
        }

        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the stored instance rather than a new fragment.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Swiping is turned off, so pages change only through the tabs.
        mViewPager.setUserInputEnabled(false);
        // attach builds one tab per adapter item and calls configureTab for each position.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> configureTab(result, tab, position)).attach();
    }

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before bind, because bind searches the window's decor view.
        setContentView(R.layout.activity_card_manager);
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBar(this);

        // goodsType is set before the load so the request uses it.
        presenter.goodsType = "5";
        presenter.loadProductDetail();

        titleView.getRightImageView().setOnClickListener(this::openGoodsQuery);
    }

}
