/*
 * Shows one tab per head entry loaded by the presenter, each backed by a GroupListFragment.
 * onCreate shows the base dialog, reads the "exetend" extra and picks one of three presenter
 * loads. The "tuan" extra takes priority; otherwise extendType 1 chooses the first load and any
 * other value the second. showHeadList builds the fragments, sets a ViewPager2 adapter over them
 * and attaches a TabLayoutMediator that titles tabs from the head names.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.HeadEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;
import app.presenter.ActivePresenter;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;

import view.ActiveCallback;

public class MineActiveListActivity extends BaseBusActivity<ActiveCallback, ActivePresenter> implements ActiveCallback {

    @BindView(R.id.activity_mine_active_list_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_mine_active_list_viewPager2)
    public ViewPager2 mViewPager;

    public List<BaseFragment> fragments;
    /**
     * The key "exetend" is used exactly as spelled; if it is absent, extendType stays 1.
     */
    public int extendType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_active_list);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        getDialog().show();

        extendType = getIntent().getIntExtra("exetend", 1);
        // If "tuan" is present, loadHeadsThird runs whatever extendType holds.
        if (isTuan()) {
            presenter.loadHeadsThird();
        } else {
            if (extendType == 1) {
                presenter.loadHeadsFirst();
            } else {
                presenter.loadHeadsSecond();
            }
        }
    }

    @Override
    public ActivePresenter createPresenter() {
        return new ActivePresenter();
    }

    public final boolean isTuan(){
        // Only the presence of the extra counts, not its value.
        return getIntent().hasExtra("tuan");
    }

    @Override
    public void showHeadList(List<HeadEntity> headEntities) {
        // A null or empty list leaves the pager without an adapter, so no tabs appear.
        if (headEntities == null || headEntities.isEmpty()) {
            return;
        }

        // The list is created only on the first call, so a second call appends after the earlier
        // fragments instead of replacing them.
        if (fragments == null) {
            fragments = new ArrayList<BaseFragment>(headEntities.size());
        }

        for (int i = 0; i < headEntities.size(); i++) {
            // Each fragment gets its head's type, the screen's extendType and the tuan flag.
            fragments.add(GroupListFragment.newInstance(headEntities.get(i).getType(), extendType, isTuan()));
        }

        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The adapter returns the prebuilt instances by position rather than creating new
                // ones.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Setting the limit to the page count keeps every page alive off screen, and it is at
        // least 1 because empty lists return earlier.
        mViewPager.setOffscreenPageLimit(fragments.size());

        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) ->
                setTabTitle(headEntities, tab, position)
        ).attach();
    }

    private void setTabTitle(List<HeadEntity> headEntities, TabLayout.Tab tab, int position) {
        // Tabs beyond the current head list, such as those from an earlier call, get no title.
        if (position < headEntities.size()) {
            tab.setText(headEntities.get(position).getName());
        }
        // Each tab is at least a third of the screen wide, for example 360 px on a 1080 px screen.
        tab.view.setMinimumWidth(ScreenUtils.getScreenWidth(getHostActivity()) / 3);
    }
}
