/*
 * Shows a tabbed pager of order list pages, choosing the pages from the tab type passed to
 * newInstance: four to-do pages with the date label hidden, or two history pages with a date
 * label. lazyLoad registers with EventBus, builds the page list, reuses any pages the child
 * fragment manager restored, then sets up the ViewPager2 adapter, the TabLayout mediator and a tab
 * listener that refreshes the selected page. Bus events handled on the main thread update tab
 * badge counts, lower the second tab's badge or switch pages. A date picker sends the chosen day
 * to the history pages.
 */
package com.dalmezo.business.mvp.view.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderEntity;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.mvp.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter.OrderListPresenter;

import app.util.ScreenUtils;
import app.util.StringUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import view.OrderView;


public class OrderTypeFragment extends BaseFragment<OrderView, OrderListPresenter> implements OrderView {
    @BindView(R.id.fragment_orders_tab)
    public TabLayout mTabLayout;
    @BindView(R.id.fragment_orders_date)
    public TextView mDate;
    /**
     * Pages in tab order: index i is both the adapter position and tab i, which the badge and jump
     * code rely on.
     */
    public List<OrderFragment> fragments;
    public String tabType = "Todo";
    public List<String> tabTitles;
    /**
     * Selected history day, starting at now; shown as MM-dd, used as the picker's start date and
     * passed to the history pages.
     */
    public Calendar calendar = Calendar.getInstance();
    @BindView(R.id.fragment_orders_viewPager2)
    public ViewPager2 mViewPager;

    public static OrderTypeFragment newInstance(String tabType) {
        OrderTypeFragment fragment = new OrderTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("OrderTypeFragment_tab", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order_type;
    }

    @Override
    public void lazyLoad() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        tabType = getArguments().getString("OrderTypeFragment_tab");
        // A missing argument skips all setup, leaving fragments null and the pager without an
        // adapter.
        if (tabType != null) {
            fragments = new ArrayList<>();
            switch (tabType) {
                case "Todo":
                    mDate.setVisibility(View.GONE);
                    tabTitles = Arrays.asList(getResources().getStringArray(R.array.order_continue));
                    // Page order must match the titles in order_continue and the badge indices 0
                    // to 3 used by updateBadges and onSubscribe.
                    fragments.add(OrderFragment.newInstance("new", OrderFragment.Tab.TODO));
                    fragments.add(OrderFragment.newInstance("inDo", OrderFragment.Tab.TODO));
                    fragments.add(OrderFragment.newInstance("back", OrderFragment.Tab.TODO));
                    fragments.add(OrderFragment.newInstance("book", OrderFragment.Tab.TODO));
                    break;
                case "History":
                    mDate.setVisibility(View.VISIBLE);
                    tabTitles = Arrays.asList(getResources().getStringArray(R.array.order_history));
                    // onDateSelected finds these pages by the "all" and "cancel" types.
                    fragments.add(OrderFragment.newInstance("all", OrderFragment.Tab.HISTORY));
                    fragments.add(OrderFragment.newInstance("cancel", OrderFragment.Tab.HISTORY));
                    mDate.setText(StringUtils.formatDate(calendar.getTimeInMillis(), "MM-dd"));
                    break;
            }
            // Pages kept in the child manager from a saved state replace the new instances.
            for (int i = 0; i < fragments.size(); i++) {
                // FragmentStateAdapter tags each page "f" plus its item id, which by default is
                // the position. Swapping in the restored page keeps this list pointing at the
                // attached fragments that later refresh and date calls reach.
                Fragment restored = getChildFragmentManager().findFragmentByTag("f" + i);
                if (restored instanceof OrderFragment) {
                    fragments.set(i, (OrderFragment) restored);
                }
            }
            setupViewPager();
            setupTabListener();
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 设置TabTitle
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        // The bounds check leaves extra tabs without text but still applies the width below.
        if (tabTitles != null && !tabTitles.isEmpty() && position < tabTitles.size()) {
            tab.setText(tabTitles.get(position));
        }
        // A quarter of the screen per tab, e.g. 1080 px gives 270 px, so four tabs span the full
        // width.
        tab.view.setMinimumWidth(ScreenUtils.getScreenWidth(activity) / 4);
    }

    /**
     * 设置ViewPager
     */
    public final void setupViewPager() {
        // Pages come straight from the list, so the adapter and this fragment share the same
        // instances.
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }

        });
        // A limit equal to the page count keeps every page alive once created, e.g. 4 for to-do.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Attached after setAdapter because the mediator needs an adapter to build its tabs.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            configureTab(tab, position);
        }).attach();

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }



    @Override
    public void showOrder(OrderEntity orderEntity) {

    }

    /**
     * 监听切换
     */
    public final void setupTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the position from the TabLayout; because the mediator syncs swipes to
                // tabs, both tapping and swiping scroll the new page to the top and refresh it.
                fragments.get(mTabLayout.getSelectedTabPosition()).scrollToTopAndRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * tabl请求数量展示
     */
    public final void updateBadges(List<OrderEntity.Headers> orderHeads) {
        // Requires exactly one header per page, e.g. four for to-do; anything else leaves the
        // badges as they are.
        if (orderHeads == null || orderHeads.isEmpty() || orderHeads.size() != fragments.size()) {
            return;
        }
        // History tabs never get badges.
        if (tabType.equals("Todo")) {
            for (int i = 0; i < orderHeads.size(); i++) {
                // Tabs are matched by header type rather than list order: new to 0, inDo to 1,
                // back to 2, book to 3. Unknown types are ignored.
                switch (orderHeads.get(i).getType()) {
                    case "new":
                        mTabLayout.getTabAt(0).getOrCreateBadge().setBackgroundColor(Color.RED);
                        // Only digit strings change the badge: "12" shows 12, "0" hides it, and
                        // "-1" leaves the number and visibility unchanged.
                        if (TextUtils.isDigitsOnly(orderHeads.get(i).getCount())) {
                            mTabLayout.getTabAt(0).getOrCreateBadge().setNumber(Integer.valueOf(orderHeads.get(i).getCount()));
                            mTabLayout.getTabAt(0).getOrCreateBadge().setVisible(Integer.valueOf(orderHeads.get(i).getCount()) > 0);
                        }
                        break;
                    case "inDo":
                        mTabLayout.getTabAt(1).getOrCreateBadge().setBackgroundColor(Color.RED);
                        if (TextUtils.isDigitsOnly(orderHeads.get(i).getCount())) {
                            mTabLayout.getTabAt(1).getOrCreateBadge().setNumber(Integer.valueOf(orderHeads.get(i).getCount()));
                            mTabLayout.getTabAt(1).getOrCreateBadge().setVisible(Integer.valueOf(orderHeads.get(i).getCount()) > 0);
                        }
                        break;
                    case "back":
                        mTabLayout.getTabAt(2).getOrCreateBadge().setBackgroundColor(Color.RED);
                        if (TextUtils.isDigitsOnly(orderHeads.get(i).getCount())) {
                            mTabLayout.getTabAt(2).getOrCreateBadge().setNumber(Integer.valueOf(orderHeads.get(i).getCount()));
                            mTabLayout.getTabAt(2).getOrCreateBadge().setVisible(Integer.valueOf(orderHeads.get(i).getCount()) > 0);

                        }
                        break;
                    case "book":
                        mTabLayout.getTabAt(3).getOrCreateBadge().setBackgroundColor(Color.RED);
                        if (TextUtils.isDigitsOnly(orderHeads.get(i).getCount())) {
                            mTabLayout.getTabAt(3).getOrCreateBadge().setNumber(Integer.valueOf(orderHeads.get(i).getCount()));
                            mTabLayout.getTabAt(3).getOrCreateBadge().setVisible(Integer.valueOf(orderHeads.get(i).getCount()) > 0);
                        }
                        break;
                }
            }


        }

    }


    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void initData() {

    }

    /**
     * 改变tabl长度
     */
    public final void setTabLayoutWidth(boolean isFillparent) {
        // Existing layout params are reused; only when there are none are new ones made, with the
        // height taken from the sw_40dp resource.
        ViewGroup.LayoutParams layoutParams = mTabLayout.getLayoutParams() == null ? new ViewGroup.LayoutParams(isFillparent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.sw_40dp)) : mTabLayout.getLayoutParams();
        // The width is reset here so reused params also follow the flag.
        layoutParams.width = isFillparent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Fill spreads the tabs across the full width; center groups them in the middle.
        mTabLayout.setTabGravity(isFillparent ? TabLayout.GRAVITY_FILL : TabLayout.GRAVITY_CENTER);
        mTabLayout.setLayoutParams(layoutParams);
    }


    @OnClick(R.id.fragment_orders_date)
    public void onViewClicked() {
        showDatePicker();
    }

    /**
     * 时间选择
     */
    public void showDatePicker() {
        Calendar startCalendar = Calendar.getInstance();
        // The picker range runs from this day one year ago up to now.
        startCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR) - 1);
        // Only year, month and day columns are shown; the chosen date comes back through
        // onDateSelected.
        new TimePickerBuilder(getHostActivity(), this::onDateSelected)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentTextSize(21)
                .setTitleSize(16).setTitleText("")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setTitleColor(0xFF121213)
                .setSubmitColor(Color.parseColor("#FFA800"))
                .setCancelColor(Color.parseColor("#121213"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setRangDate(startCalendar, Calendar.getInstance())
                .setDate(calendar)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build().show();
    }


    /**
     * 传递时间筛选数据
     */
    private void onDateSelected(Date date, View v) {
        // Storing the choice makes the next picker open on it.
        calendar.setTime(date);
        mDate.setText(StringUtils.formatDate(calendar.getTimeInMillis(), "MM-dd"));
        // Only the history page types get the date, so in to-do mode nothing is sent.
        for (OrderFragment fragment : fragments) {
            if (fragment.getType().equals("all") || fragment.getType().equals("cancel")) {
                fragment.setDateRange(calendar.getTimeInMillis());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Removes the registration made in lazyLoad before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        switch (event.getType()) {
            case REFRESH_COUNT:
                // The event data is cast to the header list without checking.
                List<OrderEntity.Headers> headers = (List<OrderEntity.Headers>) event.getData();
                updateBadges(headers);
                break;
            case ORDER_END:
                try {
                    // An ended order lowers the second tab's badge: 3 becomes 2 and stays shown, 1
                    // becomes 0 and is hidden. Any exception, such as a missing tab, is swallowed.
                    int mNum = mTabLayout.getTabAt(1).getOrCreateBadge().getNumber() - 1;
                    mTabLayout.getTabAt(1).getOrCreateBadge().setNumber(mNum);
                    mTabLayout.getTabAt(1).getOrCreateBadge().setVisible(mNum > 0);
                } catch (Exception e) {
                }
                break;

            case JUMP:
                try {
                    // "Order" and "Manual" open page 0, "Refund" opens page 2, and other messages
                    // are ignored; the mediator then selects the tab, which refreshes that page.
                    switch (event.getMessage()) {
                        case "Order":
                        case "Manual":
                            mViewPager.setCurrentItem(0);
                            break;

                        case "Refund":
                            mViewPager.setCurrentItem(2);
                            break;
                    }
                } catch (Exception e) {
                }
                break;

        }

    }
}
