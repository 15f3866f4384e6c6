/*
 * Shows a tabbed pager of goods pages for goods type "1". onCreate sets that type on the presenter
 * and asks it to load product detail. The presenter's answer arrives in showProductDetail, which
 * builds one page per header, backs a ViewPager2 with the shared fragments list and names each tab
 * from the same header list. The confirm button starts CreateReservationActivity for a result, and
 * onActivityResult passes that result on to the pages in fragments.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;
import app.presenter.GoodsPresenter2;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import view.GoodsListCallback;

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

public class ReservationActivity extends BaseBusActivity<GoodsListCallback, GoodsPresenter2> implements GoodsListCallback {
    @BindView(R.id.titleView)
    public TitleBarView titleView;

    @BindView(R.id.activity_orders_tabLayout)
    public TabLayout mTabLayout;

    @BindView(R.id.activity_orders_viewPager2)
    public ViewPager2 mViewPager;

    public List<BaseFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_reservation);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);

        // The same type "1" is sent to QueryGoodsActivity in openQueryGoods, so both screens work
        // on one goods type.
        presenter.goodsType = "1";
        presenter.loadProductDetail();

        titleView.getRightImageView().setOnClickListener(this::openQueryGoods);
    }

    private void openQueryGoods(View v) {
        Intent intent = new Intent(getHostActivity(), QueryGoodsActivity.class);
        intent.putExtra("goodsType", "1");
        startActivity(intent);
    }

    @OnClick({R.id.activity_create_package_confirm})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.activity_create_package_confirm:
                // This is ReservationFragment's request code (2124), so the check in
                // onActivityResult below matches it and forwards the result to the hosted pages.
                startActivityForResult(new Intent(getHostActivity(), CreateReservationActivity.class),
                        ReservationFragment.REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for this request arrive at the activity, so pass them on to the hosted pages
        // that have been shown; a page not yet created loads fresh when it is first shown.
        if (requestCode == ReservationFragment.REQUEST_CODE && fragments != null) {
            for (BaseFragment fragment : fragments)
                if (fragment.getView() != null)
                    fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 绑定标签
    private void bindTabTitle(ProductEntity entity, TabLayout.Tab tab, int position) {
        // If a position has no matching header, its tab text stays unset. The minimum width below
        // is still applied.
        if (position < entity.getHeaders().size()) {
            ProductEntity.Headers headers = entity.getHeaders().get(position);
            // The goods_order_tab format string receives the header's name and count, in that
            // order.
            tab.setText(String.format(getString(R.string.goods_order_tab), headers.getName(), headers.getCount()));
        }
        // The minimum width is a quarter of the screen, so on a 1080 px wide screen each tab is at
        // least 270 px.
        tab.view.setMinimumWidth(ScreenUtils.getScreenWidth(getHostActivity()) / 4);
    }

    @Override
    public void showProductDetail(ProductEntity entity) {
        // A null entity changes nothing, and the pager keeps whatever it had.
        if (null == entity)
            return;
        // The list is created on first use with the header count as its capacity. Each header then
        // adds one page, which gets that header's type and the full sub-header list.
        if (fragments == null)
            fragments = new ArrayList<>(entity.getHeaders().size());
        for (int i = 0; i < entity.getHeaders().size(); i++)
            fragments.add(GroupPackageFragment.newInstance(entity.getHeaders().get(i).getType(), entity.getSubHeaders()));

        // The adapter returns the stored instances rather than new ones. Because the list and the
        // pager share the same page objects, onActivityResult can reach the pages the pager shows.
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

        // Swiping is turned off, so pages change only when a tab is tapped.
        mViewPager.setUserInputEnabled(false);
        // The mediator is attached only after setAdapter, because TabLayoutMediator.attach throws
        // if the ViewPager2 has no adapter yet.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> bindTabTitle(entity, tab, position)).attach();
    }

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }
}
