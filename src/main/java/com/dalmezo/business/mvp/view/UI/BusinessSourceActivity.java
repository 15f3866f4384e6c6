/*
 * Shows a screen with two ranking tabs in a ViewPager2 and a word list in a RecyclerView. onCreate
 * sets the layout, binds the views with ButterKnife and then calls initViews. initViews builds the
 * two SameTradeFragment tabs, attaches the pager adapter, the radio listener and the word adapter.
 * Every @BindView field is null until ButterKnife.bind runs, so initViews must run after it.
 * Tapping the left title image closes the activity.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.BusinessWordAdapter;

import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;
import app.presenter.EmptyPresenter;

import java.util.ArrayList;
import java.util.List;

import view.PassiveView;

public class BusinessSourceActivity extends BaseBusActivity<PassiveView, EmptyPresenter> implements PassiveView {

    @BindView(R.id.layout_business_viewPager2)
    public ViewPager2 mViewPager;
    @BindView(R.id.layout_business_title_radioGroup)
    public RadioGroup radioGroupTitle;
    @BindView(R.id.layout_business_rank_word_recyclerView)
    public RecyclerView wordRecyclerView;
    @BindView(R.id.title_bar_left_im)
    public ImageView titleBarLeftIm;
    @BindView(R.id.title_bar_title)
    public TextView titleBarTitle;
    @BindView(R.id.title_bar_right_im)
    public ImageView titleBarRightIm;
    @BindView(R.id.titleBar)
    public RelativeLayout titleBar;
    @BindView(R.id.layout_business_title_left)
    public RadioButton layoutBusinessTitleLeft;
    @BindView(R.id.layout_business_title_right)
    public RadioButton layoutBusinessTitleRight;

    /**
     * The order of this list fixes the pager positions: index 0 is the COMPANY_RANK tab and index
     * 1 is the PRODUCT_RANK tab. switchTab relies on that mapping.
     */
    public List<BaseFragment> tabFragments;


    public BusinessWordAdapter wordAdapter;


    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    public final void initViews() {


        tabFragments = new ArrayList<>();
        // Both tabs are created once here. The adapter below only hands these instances out again.
        tabFragments.add(SameTradeFragment.newInstance(SameTradeFragment.Tab.COMPANY_RANK));
        tabFragments.add(SameTradeFragment.newInstance(SameTradeFragment.Tab.PRODUCT_RANK));

        mViewPager.setAdapter(new FragmentStateAdapter(this) {

            @Override
            @NonNull
            public Fragment createFragment(int position) {
                // Returns the instance already stored for that position. The page count and the
                // valid positions therefore follow tabFragments.
                return tabFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return tabFragments.size();
            }
        });

        // With swiping off, the radio group is the only way to change pages.
        mViewPager.setUserInputEnabled(false);

        // The listener fires on each change of the checked button and forwards the new id to
        // switchTab.
        radioGroupTitle.setOnCheckedChangeListener((group, checkedId) -> switchTab(group, checkedId));

        wordAdapter = new BusinessWordAdapter(null, this, wordRecyclerView);
        wordRecyclerView.setAdapter(wordAdapter);
    }

    private void switchTab(final RadioGroup group, final int checkedId) {
        // Maps the checked button id to a pager index, left to 0 and right to 1. Any other id,
        // including -1 when the group is cleared, leaves the page unchanged.
        switch (checkedId) {
            case R.id.layout_business_title_left:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.layout_business_title_right:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set before binding, because the binder searches the window's
        // decor view for each id.
        setContentView(R.layout.activity_business_source);
        // Fills every @BindView field and attaches the @OnClick handler. initViews reads these
        // fields, so it has to come after this call.
        ButterKnife.bind(this);
        initViews();
    }


    @OnClick(R.id.title_bar_left_im)
    public void onViewClicked() {
        // Bound to the left title image, so tapping it ends the screen.
        finish();
    }
}
