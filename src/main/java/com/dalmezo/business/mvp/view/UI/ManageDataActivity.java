/*
 * Hosts three summary pages, one each for day, month and year, in a ViewPager2 with matching tabs,
 * and closes when the back control is tapped. onCreate must bind the views before calling
 * setupViewPager, since that method uses the bound pager and tab layout.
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

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseBusActivity;

import app.presenter.ResetPresenter;

import view.BareView;

public class ManageDataActivity extends BaseBusActivity<BareView, ResetPresenter> implements BareView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.activity_analyse_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_analyse_viewPager)
    public ViewPager2 mViewPager;

    /**
     * Built once; the pager adapter hands out these exact instances by position, so the page order
     * is DAY, MONTH, YEAR.
     */
    public List<Fragment> fragments;

    @Override
    public ResetPresenter createPresenter() {
        return new ResetPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_data);
        // Binding must follow setContentView so that the views exist to be found.
        ButterKnife.bind(this);

        setupViewPager();
    }
    @OnClick({R.id.activity_analyse_back})
    public void onViewClicked() {
        finish();
    }

    public final void setupViewPager() {
        // 禁止左右滑动
        mViewPager.setUserInputEnabled(false);
        fragments = new ArrayList<>(3);
        fragments.add(ManageDataFragment.newInstance(ManageDataFragment.DateType.DAY));
        fragments.add(ManageDataFragment.newInstance(ManageDataFragment.DateType.MONTH));
        fragments.add(ManageDataFragment.newInstance(ManageDataFragment.DateType.YEAR));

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

        new TabLayoutMediator(mTabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Titles come from the string array by position, so it needs at least three
                // entries in the same order as the fragments; the array is read again for each
                // tab.
                tab.setText(getResources().getStringArray(R.array.time)[position]);
            }
        }).attach();

        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
