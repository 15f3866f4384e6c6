/*
 * Runs the group-buy package screen. On creation it sets goods type "1" on its presenter and asks
 * it to load product detail. When showProductDetail gets the result, it builds one
 * GroupPackageFragment per header and pages them through a ViewPager2 linked to a TabLayout, with
 * each tab labelled by header name and count. The confirm button opens CreatePackageActivity for a
 * result, which is then passed on to pages whose views exist so they can refresh. The title bar's
 * right image opens a query screen for the same goods type.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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

import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;
import app.presenter.GoodsPresenter2;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import view.GoodsListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团购页面
 */
public class GroupPackageActivity extends BaseBusActivity<GoodsListCallback, GoodsPresenter2> implements GoodsListCallback {

    @BindView(R.id.activity_orders_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_orders_viewPager2)
    public ViewPager2 mViewPager;
    @BindView(R.id.titleView)
    public TitleBarView titleView;
    /**
     * Pages built from the product headers. Stays null until the first product detail arrives;
     * both the pager adapter and result forwarding read it.
     */
    public List<BaseFragment> fragments;

    @OnClick({R.id.activity_create_package_confirm})
    public void onClicked(View v) {
        if (v.getId() == R.id.activity_create_package_confirm) {
            // 创建团购
            Intent intent = new Intent(getHostActivity(), CreatePackageActivity.class);
            // Uses the fragment's REQUEST_CODE so that onActivityResult below recognises the
            // result and hands it on to the pages.
            startActivityForResult(intent, GroupPackageFragment.REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The create result arrives at the activity, so pass it on to the pages already shown.
        if (requestCode == GroupPackageFragment.REQUEST_CODE && fragments != null) {
            // Only pages whose view has been created get the result, because the fragment's
            // handler calls autoRefresh on its bound refresh layout. The fragment itself also
            // checks for RESULT_OK.
            for (BaseFragment fragment : fragments)
                if (fragment.getView() != null)
                    fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_package);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        // The type must be set before loadProductDetail so the request and the query screen opened
        // from the title bar use the same type, "1".
        presenter.goodsType = "1";
        presenter.loadProductDetail();
        titleView.getRightImageView().setOnClickListener(this::openQueryGoods);
    }

    private void openQueryGoods(View view) {
        // 如果是团购就是查询套餐
        Intent intent = new Intent(getHostActivity(), QueryGoodsActivity.class);
        intent.putExtra("goodsType", "1");
        startActivity(intent);
    }

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }

    /**
     * A position with no matching header keeps the tab's default text. Every tab gets a minimum
     * width of a quarter of the screen, so a 1080 px screen gives 270 px and about four tabs fit
     * across.
     */
    private void setupTab(ProductEntity productEntity, TabLayout.Tab tab, int position) {
        if (position < productEntity.getHeaders().size()) {
            ProductEntity.Headers headers = productEntity.getHeaders().get(position);
            tab.setText(String.format(getString(R.string.goods_order_tab), headers.getName(),
                    headers.getCount()));
        }
        tab.view.setMinimumWidth(ScreenUtils.getScreenWidth(getHostActivity()) / 4);
    }

    @Override
    public void showProductDetail(ProductEntity productEntity) {
        if (productEntity == null) return;
        // The list is created only once, with capacity for the number of headers.
        if (fragments == null) {
            fragments = new ArrayList<>(productEntity.getHeaders().size());
        }
        // One page per header. Each page gets its header's type as its tab value, plus the whole
        // sub-header list.
        for (int index = 0; index < productEntity.getHeaders().size(); index++) {
            fragments.add(GroupPackageFragment.newInstance(productEntity.getHeaders().get(index).getType(),
                    productEntity.getSubHeaders()));
        }
        // The adapter returns the prebuilt instances from fragments instead of creating new ones,
        // so each position maps to the page built for that header.
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Swiping is off, so pages change only when a tab is tapped.
        mViewPager.setUserInputEnabled(false);
        // When attached, the mediator calls setupTab for every pager position to set its label and
        // width.
        new TabLayoutMediator(mTabLayout, mViewPager,
                (tab, position) -> this.setupTab(productEntity, tab, position)).attach();
    }

}
