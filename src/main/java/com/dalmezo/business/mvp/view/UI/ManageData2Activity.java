/*
 * Shows six data pages in a ViewPager2 linked to a TabLayout, with swiping turned off so pages
 * change only by tab taps or bus events. onCreate registers with EventBus, sets the layout, binds
 * views and builds the pager. MANAGE_OVER and MANAGE_FLOW events jump to pages 1 and 2, and the
 * back view finishes the screen.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalmezo.business.R;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.dalmezo.business.event.BusEvent;
import app.mvp.BaseBusActivity;
import app.presenter.ResetPresenter;

import view.BareView;

public class ManageData2Activity extends BaseBusActivity<BareView, ResetPresenter> implements BareView {
    @BindView(R.id.activity_analyse_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_analyse_viewPager)
    public ViewPager2 mViewPager;
    @BindView(R.id.title)
    public TextView title;

    /**
     * Fixed page instances in tab order; the adapter returns these instead of building new
     * fragments.
     */
    public List<Fragment> fragments;

    @Override
    public ResetPresenter createPresenter() {
        return new ResetPresenter();
    }

    public final void initViewPager() {
        // Disables swiping so tab taps and bus events are the only ways to change page.
        mViewPager.setUserInputEnabled(false);
        fragments = new ArrayList<>(6);
        fragments.add(ManageData2Fragment.newInstance());
        fragments.add(ManageData3Fragment.newInstance());
        fragments.add(ManageData4Fragment.newInstance());
        fragments.add(ManageData5Fragment.newInstance());
        fragments.add(ManageData6Fragment.newInstance());
        fragments.add(ManageData7Fragment.newInstance());
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(adapter);
        new TabLayoutMediator(mTabLayout, mViewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Titles come from the manager_data array by position, so it needs at
                        // least six entries.
                        tab.setText(getResources().getStringArray(R.array.manager_data)[position]);
                    }
                }
        ).attach();
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views are bound, so an event arriving between these calls would
        // find mViewPager still null.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_manage_data2);
        ButterKnife.bind(this);
        initViewPager();
    }

    @OnClick({R.id.activity_analyse_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed pager.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        switch (event.getType()) {
            // Page 1 is ManageData3Fragment and page 2 is ManageData4Fragment in the fragments
            // list.
            case MANAGE_OVER: mViewPager.setCurrentItem(1); break;
            case MANAGE_FLOW: mViewPager.setCurrentItem(2); break;
        }
    }
}
