/*
 * Shows the gift events of one store as tabs over a pager of EventGiftFragment pages, and lets the
 * user switch store. onCreate registers with EventBus, copies the mchId extra into the presenter
 * and asks it for stores and gifts, which come back through showStores and showGifts. Choosing a
 * tab or a store posts an EVENT_REFRESH bus event with the current store id as message and the
 * selected gift value as data. presenter.mchId and selectedVal are the shared state that both
 * paths read.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.EventGiftEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.Enter3Dialog;
import com.dalmezo.business.event.BusEnum;

import androidx.annotation.Nullable;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;

import app.presenter.EventGiftPresenter;

import view.EventGiftView;

import app.util.StatusBarUtils;

import org.greenrobot.eventbus.ThreadMode;

public class EventGiftActivity extends BaseBusActivity<EventGiftView, EventGiftPresenter> implements EventGiftView {

    /**
     * Rebuilt on each non-empty showGifts call and read by the pager adapter.
     */
    public List<BaseFragment> fragments;
    /**
     * Grows with every showStores call; store dialog positions index into it.
     */
    public List<StoreEntity> stores = new ArrayList<>();
    public static int tabCount;
    /**
     * Value of the last selected gift tab; null until a tab selection is handled.
     */
    public String selectedVal;
    @BindView(R.id.activity_event_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_event_vp)
    public ViewPager mViewPager;
    @BindView(R.id.activity_event_shop)
    public TextView promoAll;
    public Enter3Dialog storeDialog;
    public DecideDialog decideDialog;

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public EventGiftPresenter createPresenter() {
        return new EventGiftPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        // Registered before any load starts and unregistered in onDestroy, so onSubscribe only
        // receives events while the activity exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_event_gift);
        ButterKnife.bind(this);
        // Set before loadStores and loadEventGifts run, and replaced later when another store is
        // picked.
        presenter.mchId = getIntent().getStringExtra("mchId");
        init();
        presenter.loadStores();
        presenter.loadEventGifts();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showGifts(List<EventGiftEntity> gifts) {
        // A null or empty list leaves the current tabs and pages untouched.
        if (gifts == null || gifts.isEmpty()) {
            return;
        }
        tabCount = gifts.size();

        if (fragments == null) {
            fragments = new ArrayList<>(gifts.size());
        }
        fragments.clear();

        // Clearing first keeps repeated calls from stacking selection listeners.
        mTabLayout.clearOnTabSelectedListeners();

        for (int i = 0; i < gifts.size(); i++) {
            // One page per gift in list order, so page i and tab i both describe gifts.get(i).
            fragments.add(EventGiftFragment.newInstance(gifts.get(i).getVal(), presenter.mchId, gifts.get(i).getCount()));
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.setAdapter(adapter);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The tag is the gift set in addTabViews. If a tab has no custom view yet, the
                    // exception is swallowed and nothing is posted.
                    EventGiftEntity gift = (EventGiftEntity) tab.getCustomView().getTag();
                    selectedVal = gift.getVal();
                    BusEvent<Object> event = new BusEvent<>();
                    event.setType(BusEnum.EVENT_REFRESH);
                    event.setMessage(presenter.mchId);
                    event.setData(selectedVal);
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager creates one tab per adapter page, and this must happen before
        // addTabViews looks the tabs up by index.
        mTabLayout.setupWithViewPager(mViewPager);
        addTabViews(gifts);
    }

    /**
     * Gives each tab an inflated view that shows the gift's message and is tagged with the gift;
     * the first tab is drawn selected. It expects at least as many tabs as gifts, which showGifts
     * ensures.
     */
    public final void addTabViews(List<EventGiftEntity> gifts) {
        for (int i = 0; i < gifts.size(); i++) {
            View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.event_gift_tab_view, null);
            TextView tabTv = tabView.findViewById(R.id.product_item_tab_tv);
            if (i == 0) {
                tabTv.setSelected(true);
            }
            tabTv.setText(gifts.get(i).getMsg());
            tabView.setTag(gifts.get(i));
            mTabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    @Override
    public void showStores(List<StoreEntity> stores) {
        try {
            // The new stores are appended, then the first one whose id equals presenter.mchId
            // supplies the shop label. With no match the label is unchanged, and any exception is
            // ignored.
            this.stores.addAll(stores);
            for (int i = 0; i < stores.size(); i++) {
                if (presenter.mchId.equals(stores.get(i).getStoreId())) {
                    promoAll.setText(stores.get(i).getName());
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    public final void showStorePicker() {
        // The dialog is made once; later calls reuse it and only pass in the current store list.
        if (storeDialog == null) {
            storeDialog = new Enter3Dialog(getHostActivity())
                    .setOnSelectListener(new Enter3Dialog.OnSelectListener() {
                        @Override
                        public void onItemSelected(int position, Dialog dialog) {
                            dialog.dismiss();
                            promoAll.setText(stores.get(position).getName());
                            // Switching store keeps selectedVal, so the refresh event asks for the
                            // same gift under the new store.
                            presenter.mchId = stores.get(position).getStoreId();
                            BusEvent<Object> event = new BusEvent<>();
                            event.setType(BusEnum.EVENT_REFRESH);
                            event.setMessage(presenter.mchId);
                            event.setData(selectedVal);
                            EventBus.getDefault().post(event);
                        }
                    });
        }
        storeDialog.showStores(stores, getString(R.string.activity_promo_store), null);
    }

    /**
     * Only two event types are matched and neither does anything; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent<Object> event) {
        switch (event.getType()) {
            case REFRESH_COUNT_GOOD2:
                break;
            case REFRESH_PRODUCT_CLASS:
                break;
        }
    }

    @OnClick({R.id.activity_event_shop})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.activity_event_shop:
                showStorePicker();
                break;
        }
    }

    public final void init() {
    }
}
