/*
 * Shows orders in four ViewPager2 pages, one AllOrderFragment per entry in types, with tab titles
 * taken from R.array.all_order_tabs through TabLayoutMediator. onCreate sets the layout and binds
 * views first, then builds every fragment up front, and only then chooses the starting page from
 * the "type" extra. The title bar's right icon opens QueryOrderActivity with the keyword
 * "pending".
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderListEntity;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseActivity;
import app.presenter.OrderPresenter;
import view.OrderListCallback;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllOrder2Activity extends BaseActivity<OrderListCallback, OrderPresenter> implements OrderListCallback {

    @BindView(R.id.titleView)
    public TitleBarView titleView;
    @BindView(R.id.activity_orders_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_orders_viewPager2)
    public ViewPager2 mViewPager;

    public List<AllOrderFragment> fragments;
    /**
     * Tab order: the "type" extra names the tab to open, e.g. "refund" opens the last one.
     */
    public List<String> types = Arrays.asList("all", "pending", "verified", "refund");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        // Must follow setContentView. It fills titleView, mTabLayout and mViewPager, which the
        // lines below use at once.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        titleView.getRightImageView().setOnClickListener(v -> {
            Intent intent = new Intent(getHostActivity(),QueryOrderActivity.class);
            intent.putExtra("keyword","pending");
            startActivity(intent);
        });
        presenter.loadAllOrders();
        // All four fragments are created together and handed out by position, so this list, types
        // and the title array must stay in the same order.
        fragments = new ArrayList<>();
        for (String type : types) {
            fragments.add(AllOrderFragment.newInstance(type));
        }
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for that position instead of creating a new
                // fragment on each call.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        String[] titles = getResources().getStringArray(R.array.all_order_tabs);
        // The title array needs at least as many entries as fragments, otherwise titles[position]
        // throws ArrayIndexOutOfBoundsException.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> tab.setText(titles[position])).attach();
        // A missing type opens the pending tab; an unknown one stays on the first tab.
        int index = types.indexOf(getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "pending");
        // Index 0 needs no move. For example, "verified" gives index 2, and the pager jumps there
        // with false, which skips the smooth-scroll animation.
        if (index > 0) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void showOrderList(OrderListEntity data) {

    }
}
