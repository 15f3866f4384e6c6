/*
 * Hosts two comment lists on a pager that only the radio buttons can move. onCreate sets the
 * layout, binds the views with ButterKnife and then builds the pager. That order matters because
 * initViewPager uses the bound mViewPager and mRadioGroup. Page 0 is a GroupCommentFragment
 * created with header "1" and page 1 one created with "0". switchPage maps the group button to
 * page 0 and the voucher button to page 1.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseBusActivity;
import app.presenter.GroupCommentPresenter;
import app.util.StatusBarUtils;
import view.CommentCallback;

public class GroupCommentActivity extends BaseBusActivity<CommentCallback, GroupCommentPresenter> implements CommentCallback {
    @BindView(R.id.activity_order_radioGroup)
    public RadioGroup mRadioGroup;
    @BindView(R.id.activity_order_control_viewPager)
    public ViewPager2 mViewPager;

    public List<GroupCommentFragment> fragments;
    @BindView(R.id.activity_check_group)
    public RadioButton activityCheckGroup;
    @BindView(R.id.activity_check_voucher)
    public RadioButton activityCheckVoucher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_comment);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        initViewPager();
    }


    /**
     * Only the title-bar back icon is routed here, and a click closes the screen.
     */
    @OnClick({R.id.title_bar_left_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
        }
    }

    @Override
    public GroupCommentPresenter createPresenter() {
        return new GroupCommentPresenter();
    }

    /**
     * The two fragments are built once and held in fragments, so each page keeps its own
     * commentType for the life of this activity.
     */
    public final void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(GroupCommentFragment.newInstance("1"));
        fragments.add(GroupCommentFragment.newInstance("0"));
        // Swiping is turned off, so the visible page changes only through switchPage and stays in
        // step with the checked radio button.
        mViewPager.setUserInputEnabled(false);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> switchPage(group, checkedId));
        // The adapter returns the prebuilt instances from the list rather than creating new ones,
        // so getItemCount is 2 and position 0 is the "1" list.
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
    }

    private void switchPage(RadioGroup group, int checkedId) {
        // A checked id other than the two buttons leaves the page unchanged.
        switch (checkedId) {
            case R.id.activity_check_group:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.activity_check_voucher:
                mViewPager.setCurrentItem(1);
                break;
        }
    }
}
