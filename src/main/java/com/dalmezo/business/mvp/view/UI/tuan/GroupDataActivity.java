/*
 * Hosts three GroupDataFragment pages, built with manage types 1, 2 and 3, in a ViewPager2 whose
 * tabs are labelled from the group_data string array. onCreate sets the layout, binds views with
 * ButterKnife and only then builds the pager, because initViewPager uses the bound fields. The
 * back view finishes the activity.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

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

import app.mvp.BaseBusActivity;
import app.presenter.ResetPresenter;
import view.BareView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class GroupDataActivity extends BaseBusActivity<BareView, ResetPresenter> implements BareView {
    @BindView(R.id.activity_analyse_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_analyse_viewPager)
    public ViewPager2 mViewPager;
    @BindView(R.id.title)
    public TextView title;

    /**
     * Built once in initViewPager; the pager adapter hands out these same instances by position.
     */
    public List<Fragment> fragments;

    @Override
    public ResetPresenter createPresenter() {
        return new ResetPresenter();
    }

    public final void initViewPager() {
        // Swiping is turned off, so pages change only through the tabs.
        this.mViewPager.setUserInputEnabled(false);
        this.fragments = new ArrayList<>(3);
        this.fragments.add(GroupDataFragment.newInstance(1));
        this.fragments.add(GroupDataFragment.newInstance(2));
        this.fragments.add(GroupDataFragment.newInstance(3));
        this.mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                // Returns the pre-built fragment at position 0 to 2 instead of making a new one,
                // so each page keeps the manage type it was created with.
                return GroupDataActivity.this.fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return GroupDataActivity.this.fragments.size();
            }
        });
        new TabLayoutMediator(this.mTabLayout, this.mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The string array is read on every tab setup and indexed by position, so
                // group_data must have at least as many entries as fragments (three) or this
                // throws.
                tab.setText(GroupDataActivity.this.getResources().getStringArray(R.array.group_data)[position]);
            }
        }).attach();
        this.mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The order matters: ButterKnife.bind needs the inflated layout, and initViewPager needs
        // the bound mViewPager and mTabLayout.
        setContentView(R.layout.activity_group_data);
        ButterKnife.bind(this);
        initViewPager();
    }

    @OnClick({R.id.activity_analyse_back})
    public void onViewClicked() {
        finish();
    }
}
