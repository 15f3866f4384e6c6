package com.dalmezo.business.mvp.view.UI.tuan;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderListEntity;
import com.dalmezo.business.views.TitleBarView;

import f.q.a.k.a.BaseActivity;
import f.q.a.k.c.OrderPresenter;
import f.q.a.k.d.b.OrderView;
import f.q.a.o.StatusBarUtils;

import java.util.List;

public class AllOrderActivity extends BaseActivity<OrderView, OrderPresenter> implements OrderView {

    @BindView(R.id.titleView)
    public TitleBarView titleView;
    @BindView(R.id.activity_orders_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_orders_viewPager2)
    public ViewPager2 mViewPager;

    public List<AllOrderFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        ButterKnife.bind(this);
        StatusBarUtils.setImmersive(this);
        titleView.getRightImageView().setOnClickListener(v -> {
            Intent intent = new Intent(getContext(),QueryOrderActivity.class);
            intent.putExtra("keyword","pending");
            startActivity(intent);
        });
        presenter.loadOrders();
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void showOrderList(OrderListEntity data) {

    }
}
