/*
 * Shows a peer-comparison dashboard for a merchant. The merchant's tier and price options arrive
 * as a serialized PeerAnalysisEntity in the launching intent. onCreate styles the header by tier,
 * wires seven RecyclerView adapters, asks the presenter to load data and builds five tabs, one per
 * content section; showPeerContent renders sections 1 and 2 and showPeerContents renders sections
 * 3 to 5. Tabs and the NestedScrollView drive each other: tapping a tab scrolls to its section,
 * and user-driven scrolling moves the tab indicator, with userTouching, currentTab and
 * tabSelectionHandled shared between the two paths. A single popup menu serves every section's
 * time filter, and upgrade or renewal goes through a choice dialog or a second activity whose OK
 * result closes this screen.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.PeerAnalyseAdapter;
import com.dalmezo.business.adapter.PeerMake2Adapter;
import com.dalmezo.business.adapter.PeerMake3Adapter;
import com.dalmezo.business.adapter.PeerMakeAdapter;
import com.dalmezo.business.adapter.PeerMarketAdapter;
import com.dalmezo.business.adapter.PeerTypeAdapter;
import com.dalmezo.business.adapter.PopupAdapter;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.PeerContentEntity;
import com.dalmezo.business.bean.PeerTabEntity;
import com.dalmezo.business.bean.PopupBean;
import com.dalmezo.business.bean.params.PeerAnalysisParam;
import com.dalmezo.business.dialog.GroupHelpDialog;
import com.dalmezo.business.dialog.Select7Dialog;
import com.dalmezo.business.dialog.base.Data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import app.mvp.BaseBusActivity;
import app.presenter.PeerAnalysisPresenter;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import view.PeerView;

/**
 * 同行数据分析界面
 */
public class PeerAnalysisActivity extends BaseBusActivity<PeerView, PeerAnalysisPresenter> implements PeerView {


    @BindView(R.id.activity_peer_back)
    public ImageView back;
    @BindView(R.id.activity_peer_tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.appBar)
    public AppBarLayout appBarLayout;
    //主视图
    @BindView(R.id.activity_peer_con_nsv)
    public NestedScrollView mScrollView;

    //标题行
    @BindView(R.id.activity_peer_title)
    public TextView titleTv;
    @BindView(R.id.activity_peer_title2)
    public TextView title2Tv;
    @BindView(R.id.activity_peer_other)
    public TextView other;
    //top
    @BindView(R.id.activity_peer_name)
    public TextView mConName;
    @BindView(R.id.activity_peer_label)
    public ImageView labelIv;
    @BindView(R.id.activity_peer_label_rl)
    public View labelRl;
    @BindView(R.id.activity_peer_up)
    public TextView mPeerUp;
    @BindView(R.id.activity_peer_tack)
    public TextView peerTack;
    @BindView(R.id.activity_peer_equity)
    public TextView mPeerEquity;
    @BindView(R.id.activity_peer_time)
    public TextView mPeerTime;


    //运营数据
    @BindView(R.id.activity_peer_con_bus_rl)
    public RelativeLayout mBusRl;
    @BindView(R.id.activity_peer_con_bus_type)
    public TextView mConBusTypeTv;
    @BindView(R.id.activity_peer_con_bus_order)
    public TextView mConBusOrder;
    @BindView(R.id.activity_peer_con_bus_order_sub2)
    public TextView mConBusOrderSub2;
    @BindView(R.id.activity_peer_con_bus_order_sub3)
    public TextView mConBusOrderSub3;
    @BindView(R.id.activity_peer_con_bus_aver)
    public TextView mConBusAver;
    @BindView(R.id.activity_peer_con_bus_aver_sub2)
    public TextView mConBusAverSub2;
    @BindView(R.id.activity_peer_con_bus_aver_sub3)
    public TextView mConBusAverSub3;
    @BindView(R.id.activity_peer_con_make_rv)
    public RecyclerView mConMakeRv;


    //服务指标
    @BindView(R.id.activity_peer_con_service_rl)
    public RelativeLayout mServiceRl;
    @BindView(R.id.activity_peer_con_service_type)
    public TextView mConServiceTypeTv;
    @BindView(R.id.activity_peer_con_score_rv)
    public RecyclerView mConScoreRv;

    //流量
    @BindView(R.id.activity_peer_con_flow_rl)
    public RelativeLayout mFlowRl;
    @BindView(R.id.activity_peer_con_flow_type)
    public TextView mConFlowTypeTv;
    @BindView(R.id.activity_peer_con_flow_sub)
    public TextView mConFlowTv;
    @BindView(R.id.activity_peer_con_flow_iv)
    public ImageView mConflowIv;
    @BindView(R.id.activity_peer_con_flow_rv)
    public RecyclerView mConFlowRv;

    //店铺商品
    @BindView(R.id.activity_peer_con_goods_rl)
    public RelativeLayout mGoodsRl;
    @BindView(R.id.activity_peer_con_goods_type)
    public TextView mConGoodsTypeTv;
    @BindView(R.id.activity_peer_con_goods_sub)
    public TextView mConGoodsTv;
    @BindView(R.id.activity_peer_con_goods_iv)
    public ImageView mConGoodsIv;
    @BindView(R.id.activity_peer_con_goods_label_rv)
    public RecyclerView mConGoodsLabelRv;
    @BindView(R.id.activity_peer_con_goods_rv)
    public RecyclerView mConGoodsRv;
    //无数据
    @BindView(R.id.activity_peer_con_goods_tv)
    public TextView mConGoodsHip;

    //店铺活动
    @BindView(R.id.activity_peer_con_market_rl)
    public RelativeLayout mMarketRl;
    @BindView(R.id.activity_peer_con_market_type)
    public TextView mConMarketTypeTv;
    @BindView(R.id.activity_peer_con_market_sub)
    public TextView mConMarketTv;
    @BindView(R.id.activity_peer_con_market_iv)
    public ImageView mConMarketIv;

    @BindView(R.id.activity_peer_con_market_label_rv)
    public RecyclerView mConMarketLabelRv;
    @BindView(R.id.activity_peer_con_market_rv)
    public RecyclerView mConMarketRv;
    //无数据
    @BindView(R.id.activity_peer_con_market_tv)
    public TextView mConMarketHip;


    /**
     * Set once from the intent in onCreate; its type decides tier styling, lock icons and which
     * upgrade path the header buttons take.
     */
    public PeerAnalysisEntity entity;

    /**
     * Five sections in scroll order; a tab's index equals its section's position, and the ids 1 to
     * 5 follow the same order as the selectedType values.
     */
    public List<PeerTabEntity> tabList = new ArrayList<>();
    public PeerMakeAdapter makeAdapter;//运营数据
    public PeerMake2Adapter scoreAdapter;//评论
    public PeerMake3Adapter flowAdapter;//流量数据
    public PeerTypeAdapter goodsLabelAdapter;//店铺商品标签
    public PeerAnalyseAdapter goodsAdapter;//店铺商品
    public PeerTypeAdapter marketLabelAdapter;//店铺活动标签
    public PeerMarketAdapter marketAdapter;//店铺活动
    /**
     * True after any touch on the scroll view and false after a tab selection; only while it is
     * true do scroll changes move the tab indicator.
     */
    public boolean userTouching = false;


    //筛选
    public PopupAdapter popupAdapter;
    /**
     * One popup shared by all five sections' filters; onClicked re-anchors it to whichever filter
     * label was tapped.
     */
    public ListPopupWindow popupWindow;
    /**
     * Filter entries whose type is the day count handed to the presenter together with the section
     * id.
     */
    public List<PopupBean> popupList;


    /**
     * 选中类别
     */
    public String selectedType = "1";

    /**
     * Supplies the presenter that this class calls through the presenter field for execute,
     * loadContent, loadContentList and submitAnalysis.
     */
    @Override
    public PeerAnalysisPresenter createPresenter() {
        return new PeerAnalysisPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peer_analysis);
        // Views must be bound before anything below touches them; every @BindView field is null
        // until this call.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        try {
            // Everything below depends on the "entity" extra. If it is missing, or any step
            // throws, the screen is closed rather than left partly set up.
            entity = (PeerAnalysisEntity) getIntent().getSerializableExtra("entity");
            mConName.setText(StringUtils.nullToEmpty(entity.getMchName()));
            // Tier rule used throughout: a type above 1 is the advanced tier, which gets renew
            // wording and the higher badge, while 0 or 1 get upgrade wording. A null type throws
            // on unboxing here and the catch below closes the screen.
            boolean advanced = entity.getType() > 1;
            if (advanced) {
                labelIv.setImageResource(R.mipmap.peer_top_high_label);
                labelRl.setBackgroundResource(R.mipmap.peer_top_high_label_bg);
                mPeerUp.setText(getString(R.string.activity_peer_renew));
                peerTack.setText(getString(R.string.activity_peer_renew));
                mPeerUp.setBackgroundResource(R.drawable.bg_15_fff3d5_ffde8f);
                mPeerEquity.setText(R.string.activity_peer_view);
            } else {
                labelIv.setImageResource(R.mipmap.peer_top_label);
                labelRl.setBackgroundResource(R.mipmap.peer_top_label_bg);
                mPeerUp.setText(getString(R.string.upgrade_immediately));
                peerTack.setText(getString(R.string.upgrade_immediately));
                mPeerUp.setBackgroundResource(R.drawable.bg_15_feeddb_c5e3ff);
                mPeerEquity.setText(getString(R.string.peer_analysis_equity));
            }
            mPeerTime.setText(StringUtils.formatDate(entity.getEndTime()) + getString(R.string.activity_peer_expire));
            // The sub-text and icon of the flow, goods and market sections are shown only for the
            // basic tier, matching the lock icons initTabs puts on those same three tabs.
            mConFlowTv.setVisibility(advanced ? View.GONE : View.VISIBLE);
            mConGoodsTv.setVisibility(advanced ? View.GONE : View.VISIBLE);
            mConMarketTv.setVisibility(advanced ? View.GONE : View.VISIBLE);
            mConflowIv.setVisibility(advanced ? View.GONE : View.VISIBLE);
            mConGoodsIv.setVisibility(advanced ? View.GONE : View.VISIBLE);
            mConMarketIv.setVisibility(advanced ? View.GONE : View.VISIBLE);

            //init
            initAdapters();

            // Adapters are created first so that content handed to showPeerContent or
            // showPeerContents already has adapters to fill.
            presenter.execute();

            //Tab
            tabList.add(new PeerTabEntity(getString(R.string.activity_peer_operate), 1));
            tabList.add(new PeerTabEntity(getString(R.string.com_service), 2));
            tabList.add(new PeerTabEntity(getString(R.string.activity_peer_service), 3));
            tabList.add(new PeerTabEntity(getString(R.string.activity_peer_goods), 4));
            tabList.add(new PeerTabEntity(getString(R.string.activity_peer_active), 5));

            // initTabs reads entity.getType() for the lock icons, so it has to run after entity is
            // set.
            initTabs(tabList);

            //筛选
            initPopupWindow();

        } catch (Exception ignore) {
            finish();
        }
    }

    /**
     * Adapter 初始化
     */
    public final void initAdapters() {
        //运营数据
        makeAdapter = new PeerMakeAdapter(null, getHostActivity(), mConMakeRv);
        // Every adapter starts with null data and is filled later by the content callbacks; each
        // section table uses a vertical LinearLayoutManager.
        mConMakeRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mConMakeRv.setAdapter(makeAdapter);

        //评论
        scoreAdapter = new PeerMake2Adapter(null, getHostActivity(), mConScoreRv);
        mConScoreRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mConScoreRv.setAdapter(scoreAdapter);

        //流量数据
        flowAdapter = new PeerMake3Adapter(null, getHostActivity(), mConFlowRv);
        mConFlowRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mConFlowRv.setAdapter(flowAdapter);

        //店铺商品 lab
        goodsLabelAdapter = new PeerTypeAdapter(null, getHostActivity());
        // Tapping a goods label swaps the goods list to that label's group. The lambda parameter
        // entity shadows the field, which is why the tier is read through this.entity.
        // goodsAdapter is assigned a few lines below, but the lambda only reads it when a label is
        // tapped, after this method has finished.
        goodsLabelAdapter.setListener((entity, i) -> {
            mConGoodsLabelRv.scrollToPosition(0);
            goodsAdapter.updateGoods(entity.getGoodsList(), this.entity.getType());
            mConGoodsHip.setVisibility(goodsAdapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        });
        mConGoodsLabelRv.setAdapter(goodsLabelAdapter);
        //店铺商品
        goodsAdapter = new PeerAnalyseAdapter(null, getHostActivity());
        mConGoodsRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mConGoodsRv.setAdapter(goodsAdapter);

        //店铺活动 lab
        marketLabelAdapter = new PeerTypeAdapter(null, getHostActivity());
        // Same pattern for activity labels: the chosen label's list replaces the market list and
        // the no-data hint follows whether that list is empty.
        marketLabelAdapter.setListener((entity, i) -> {
            mConMarketLabelRv.scrollToPosition(0);
            marketAdapter.updateData(entity.getList(), this.entity.getType());
            mConMarketHip.setVisibility(marketAdapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        });
        mConMarketLabelRv.setAdapter(marketLabelAdapter);
        //店铺活动
        marketAdapter = new PeerMarketAdapter(null, getHostActivity(), mConMarketRv);
        mConMarketRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mConMarketRv.setAdapter(marketAdapter);


        // Every app bar offset change recomputes the fade of the two titles and the back icon
        // choice.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            updateTitleAlpha(appBarLayout, verticalOffset);
        });


        // Only scrolls that follow a touch move the tabs; the smooth scroll started by a tab tap
        // runs with userTouching false, so the indicator does not step through the sections in
        // between.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 只有用户触摸时才根据滚动位置更新tab
                if (userTouching) {
                    // Picks the section whose top the scroll position has passed. Example: with
                    // the service top at 800 and the flow top at 1600, scrollY 900 gives tab 1 and
                    // any scrollY below 800 gives tab 0. The ranges hold only while the sections
                    // stay in the layout order bus, service, flow, goods, market.
                    if (scrollY < mServiceRl.getTop()) {
                        updateCurrentTab(0);
                    } else if (scrollY >= mServiceRl.getTop() && scrollY < mFlowRl.getTop()) {
                        updateCurrentTab(1);
                    } else if (scrollY >= mFlowRl.getTop() && scrollY < mGoodsRl.getTop()) {
                        updateCurrentTab(2);
                    } else if (scrollY >= mGoodsRl.getTop() && scrollY < mMarketRl.getTop()) {
                        updateCurrentTab(3);
                    } else if (scrollY >= mMarketRl.getTop()) {
                        updateCurrentTab(4);
                    }
                }
            }
        });

        // 监听触摸事件，标记为用户操作
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userTouching = true;
                // Returning false leaves the event unconsumed, so the NestedScrollView still
                // scrolls normally; the listener only records that a touch happened, and the flag
                // stays true until a tab is selected.
                return false;
            }
        });
    }

    /**
     * 筛选菜单
     */
    public final void initPopupWindow() {
        // Each entry's type is a day count: 1 for yesterday, 7 and 30 for the longer ranges. The
        // same three entries serve all five sections.
        popupList = new ArrayList<>();
        popupList.add(new PopupBean(getString(R.string.ad_group_yesterday), "1"));
        popupList.add(new PopupBean(getString(R.string.activity_all_7day), "7"));
        popupList.add(new PopupBean(getString(R.string.activity_all_30day), "30"));
        popupWindow = new ListPopupWindow(this);
        popupAdapter = new PopupAdapter<>(this, popupList);
        popupWindow.setAdapter(popupAdapter);
        popupWindow.setWidth(getResources().getDimensionPixelOffset(R.dimen.sw_150dp));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Modal makes the popup take focus and dismiss on an outside touch instead of passing that
        // touch to the screen.
        popupWindow.setModal(true);

        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            try {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // type is the picked day count; selectedType was set by onClicked just before
                // show() and decides which section's label changes and which presenter call runs.
                String type = popupList.get(position).getType();

                // Sections 1 and 2 reload through loadContent and sections 3 to 5 through
                // loadContentList. Any other selectedType does nothing, and a thrown exception is
                // swallowed, leaving the old label and data in place.
                if (selectedType.equals("1")) {//运营
                    mConBusTypeTv.setText(popupList.get(position).getName());
                    presenter.loadContent(selectedType, type);
                } else if (selectedType.equals("2")) {//服务指标
                    mConServiceTypeTv.setText(popupList.get(position).getName());
                    presenter.loadContent(selectedType, type);
                } else if (selectedType.equals("3")) {//流量数据
                    mConFlowTypeTv.setText(popupList.get(position).getName());
                    presenter.loadContentList(selectedType, type);
                } else if (selectedType.equals("4")) {//店铺商品

                    mConGoodsTypeTv.setText(popupList.get(position).getName());
                    presenter.loadContentList(selectedType, type);
                } else if (selectedType.equals("5")) {//店铺活动

                    mConMarketTypeTv.setText(popupList.get(position).getName());
                    presenter.loadContentList(selectedType, type);
                }
            } catch (Exception ignore) {
            }
        });
    }

    /**
     * 根据 totalScrollRange 更新标题栏透明度
     *
     * @param appBarLayout   AppBarLayout
     * @param verticalOffset 偏移量
     */
    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        verticalOffset = Math.abs(verticalOffset);
        // Both alphas are measured against half the scroll range, computed with integer division.
        // Example: range 200 gives half 100; offset -60 becomes 60, so the first title gets (100 -
        // 60) / 100 = 0.4 and the second (60 - 100) / 100 = -0.4; at offset 150 they are -0.5 and
        // 0.5. The first title fades out over the first half and the second fades in over the
        // rest.
        float titleAlpha = (appBarLayout.getTotalScrollRange() / 2 - verticalOffset * 1.0f) / (appBarLayout.getTotalScrollRange() / 2);
        float title2Alpha = (verticalOffset - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2);
        // Below the halfway point the back icon uses back_2 and past it back; at exactly half
        // neither branch runs, and every view keeps its previous state.
        if (verticalOffset < appBarLayout.getTotalScrollRange() / 2) {
            titleTv.setAlpha(titleAlpha);
            title2Tv.setAlpha(title2Alpha);
            other.setAlpha(titleAlpha);
            back.setImageResource(R.mipmap.back_2);
        } else if (verticalOffset > appBarLayout.getTotalScrollRange() / 2) {
            titleTv.setAlpha(titleAlpha);
            title2Tv.setAlpha(title2Alpha);
            other.setAlpha(titleAlpha);
            back.setImageResource(R.mipmap.back);
        }
    }

    /**
     * 初始化一级导航，并支持tab和内容联动
     */
    public final void initTabs(List<PeerTabEntity> tranTypeList) {
        // A null list leaves the current tabs and listeners as they are.
        if (tranTypeList == null) {
            return;
        }
        //清空之前的Tab
        mTabLayout.removeAllTabs();
        // Each tab uses an inflated custom view; tab 0 starts with its text selected so the first
        // label is highlighted before any selection event fires.
        for (int i = 0; i < tranTypeList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View customView = LayoutInflater.from(getHostActivity()).inflate(R.layout.peer_item_tab_view, null);
            TextView customText = customView.findViewById(R.id.product_item_tab_tv);
            ImageView customImage = customView.findViewById(R.id.product_item_tab_iv);//锁
            // The lock shows on positions 2 to 4 (flow, goods, market) for tiers 0 and 1 only.
            customImage.setVisibility(i > 1 && entity.getType() < 2 ? View.VISIBLE : View.GONE);
            if (i == 0) {
                customText.setSelected(true);
            }
            customText.setText(tranTypeList.get(i).getName());
            // The PeerTabEntity is kept as the view's tag, so the tab's data can be read back from
            // its custom view.
            customView.setTag(tranTypeList.get(i));
            tab.setCustomView(customView);
            // A minimum width of a fifth of the screen lets the five tabs span one screen width,
            // e.g. a 1080 px screen gives each tab at least 216 px.
            tab.view.setMinimumWidth(ScreenUtils.getScreenWidth(getHostActivity()) / 5);
            mTabLayout.addTab(tab);
        }

        // Each call adds another selection listener; removeAllTabs above removes only tabs, so
        // repeated calls would run every added listener on each selection.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Re-tapping the current tab scrolls back to its section's top, the same as a
                // fresh selection.
                onTabSelected(tab);
            }

            //点击tab 滚动
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 用户点击后，禁用滚动监听更新tab
                userTouching = false;
                // Scrolls so the section's top lines up with the top of the scroll view; a
                // position outside 0 to 4 does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        mScrollView.smoothScrollTo(0, mBusRl.getTop());
                        break;
                    case 1:
                        mScrollView.smoothScrollTo(0, mServiceRl.getTop());
                        break;
                    case 2:
                        mScrollView.smoothScrollTo(0, mFlowRl.getTop());
                        break;
                    case 3:
                        mScrollView.smoothScrollTo(0, mGoodsRl.getTop());
                        break;
                    case 4:
                        mScrollView.smoothScrollTo(0, mMarketRl.getTop());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * Last tab index passed in by the scroll listener; starts at 0, the first section.
     */
    public int currentTab = 0;

    /**
     * Together with currentTab it limits setScrollPosition to one call per change of section
     * instead of one per scroll event.
     */
    public boolean tabSelectionHandled = false; // 标志是否已经处理过tab选择

    /**
     * 更新当前的tab位置，只有tab发生变化才进行更新
     *
     * @param newPosition 新的tab位置
     */
    public final void updateCurrentTab(int newPosition) {
        // Example: scrolling from section 0 into section 1 calls this with 1 while currentTab is
        // 0, so the flag resets, the indicator moves once and the flag is set again; further calls
        // with 1 only store the position.
        if (currentTab != newPosition) {
            // 如果tab发生变化，重置处理标志
            tabSelectionHandled = false;
        }

        if (!tabSelectionHandled) {
            // 设置标志为已处理
            tabSelectionHandled = true;

            if (userTouching) {
                // 用户触摸引起的滚动才同步tab
                mTabLayout.setScrollPosition(newPosition, 0, true);
            }
        }

        // currentTab always takes the new value, whether or not the indicator moved.
        currentTab = newPosition;
    }


    //点击
    @OnClick({R.id.activity_peer_back, R.id.activity_peer_up, R.id.activity_peer_other, R.id.activity_peer_con_bus_type, R.id.activity_peer_con_service_type, R.id.activity_peer_con_service_title, R.id.activity_peer_con_bus_title, R.id.activity_peer_con_flow_title, R.id.activity_peer_con_flow_type, R.id.activity_peer_con_goods_type, R.id.activity_peer_con_market_type, R.id.activity_peer_tack, R.id.activity_peer_equity})
    public void onClicked(View view) {
        // One handler for every bound id; each filter label records its section in selectedType
        // and anchors the shared popup under itself, aligned to its end.
        switch (view.getId()) {
            case R.id.activity_peer_back:
                finish();
                break;
            case R.id.activity_peer_up:
            case R.id.activity_peer_tack:
                // The advanced tier opens the renewal choice dialog; the basic tier opens
                // PeerAnalysis2Activity with the entity and type 2 under request code 3223, which
                // onActivityResult watches for.
                if (this.entity.getType() > 1) {
                    showUpgradeDialog();
                } else {
                    Intent intent = new Intent(getHostActivity(), PeerAnalysis2Activity.class);
                    intent.putExtra("entity", entity);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 3223);
                }
                break;
            // The equity link always opens the second screen, whatever the tier.
            case R.id.activity_peer_equity:
                Intent intent = new Intent(getHostActivity(), PeerAnalysis2Activity.class);
                intent.putExtra("entity", entity);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 3223);
                break;
            case R.id.activity_peer_other:
                startActivity(new Intent(getHostActivity(), PeerFaqActivity.class));
                break;
            case R.id.activity_peer_con_bus_title:
                showHelpDialog(1);
                break;
            case R.id.activity_peer_con_service_title:
                showHelpDialog(2);
                break;
            case R.id.activity_peer_con_flow_title:
                showHelpDialog(3);
                break;
            //筛选
            case R.id.activity_peer_con_bus_type:
                // selectedType has to be set before show(), since the item click handler reads it
                // when an entry is picked.
                selectedType = "1";
                popupWindow.setDropDownGravity(Gravity.END);
                popupWindow.setAnchorView(view);
                popupWindow.show();
                break;
            case R.id.activity_peer_con_service_type:
                selectedType = "2";
                popupWindow.setDropDownGravity(Gravity.END);
                popupWindow.setAnchorView(view);
                popupWindow.show();
                break;
            case R.id.activity_peer_con_flow_type:
                selectedType = "3";
                popupWindow.setDropDownGravity(Gravity.END);
                popupWindow.setAnchorView(view);
                popupWindow.show();
                break;
            case R.id.activity_peer_con_goods_type:
                selectedType = "4";
                popupWindow.setDropDownGravity(Gravity.END);
                popupWindow.setAnchorView(view);
                popupWindow.show();
                break;
            case R.id.activity_peer_con_market_type:
                selectedType = "5";
                popupWindow.setDropDownGravity(Gravity.END);
                popupWindow.setAnchorView(view);
                popupWindow.show();
                break;
        }
    }

    /**
     * 升级
     */
    public final void showUpgradeDialog() {
        try {
            Data data = new Data();
            // Builds the dialog model: the entity's money as the extra value and one choice per
            // price option in entity.getList(), in list order.
            data.setOther(entity.getMoney());
            List<Data.ChoiceItem> list = new ArrayList<>();
            // A null tier is stored as 0 so the unboxing comparisons below can run; this writes to
            // the shared entity field.
            if (entity.getType() == null) {
                entity.setType(0);
            }
            for (int i = 0; i < entity.getList().size(); i++) {
                Data.ChoiceItem choiceItem = new Data.ChoiceItem();
                PeerAnalysisEntity.ListBean bean = entity.getList().get(i);
                choiceItem.setName(bean.getName());
                choiceItem.setValue(bean.getMoney().toString());
                // An option is disabled only when the merchant is already advanced and the option
                // is basic, e.g. tier 2 turns off an option of type 1 and keeps options of type 2;
                // for tiers 0 and 1 every option is active.
                choiceItem.setActive(!(entity.getType() > 1 && bean.getType() < 2));
                list.add(choiceItem);
            }
            data.setEntities(list);
            String btn = entity.getType() > 1 ? getString(R.string.activity_peer_renew) : getString(R.string.upgrade_immediately);

            // The dialog title is the analysis string, and its button reads renew or upgrade
            // according to the tier.
            new Select7Dialog(getHostActivity()).setListener(new Select7Dialog.OnSelect7Listener() {
                @Override
                public void onConfirm(int position, Dialog dialog) {
                    dialog.dismiss();
                    // position indexes entity.getList() directly, which lines up because the
                    // choices were built from that list in the same order.
                    PeerAnalysisEntity.ListBean bean = entity.getList().get(position);
                    //立即升级
                    PeerAnalysisParam peerAnalysisParam = new PeerAnalysisParam();
                    peerAnalysisParam.setType(bean.getType().toString());
                    // The parameter goes through a Gson round trip, so a new PeerAnalysisParam
                    // rebuilt from its JSON form is what gets submitted.
                    PeerAnalysisParam p = new Gson().fromJson(new Gson().toJson(peerAnalysisParam),
                            PeerAnalysisParam.class);
                    presenter.submitAnalysis(p);

                }
            }).initWithData(data, getString(R.string.activity_peer_analysis), btn, null);
        } catch (Exception e) {
            // Any failure while building the dialog, such as a null price list or null money
            // value, is shown as a toast with the exception message instead of crashing.
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Builds help entries for a tapped section title: type 1 gives five entries, type 2 gives two,
     * and any other value gives the three flow entries.
     */
    public final void showHelpDialog(int type) {
        //type 1运营数据 2服务指标 3流量
        List<GroupManageEntity.HelpTipListBean> list = new ArrayList<>();
        if (type == 1) {//运营数据
            for (int i = 0; i < 5; i++) {
                GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
                if (i == 0) {
                    bean.setTitle(getString(R.string.activity_peer_effective));
                    bean.setDesc(getString(R.string.activity_peer_effective_text));
                } else if (i == 1) {
                    bean.setTitle(getString(R.string.peer_analysis_pay));
                    bean.setDesc(getString(R.string.activity_peer_pay_text));
                } else if (i == 2) {
                    bean.setTitle(getString(R.string.fragment_man_shiping));
                    bean.setDesc(getString(R.string.activity_peer_shiping_text));
                } else if (i == 3) {
                    bean.setTitle(getString(R.string.activity_peer_shiping_cost));
                    bean.setDesc(getString(R.string.activity_peer_shiping_cost_text));
                } else if (i == 4) {
                    bean.setTitle(getString(R.string.activity_peer_shiping_start));
                    bean.setDesc(getString(R.string.activity_peer_shiping_start_text));
                } else {
                    bean.setTitle(getString(R.string.activity_peer_bus_time));
                    bean.setDesc(getString(R.string.activity_peer_bus_time_text));
                }
                list.add(bean);
            }

        } else if (type == 2) {//服务指标
            for (int i = 0; i < 2; i++) {
                GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
                if (i == 0) {
                    bean.setTitle(getString(R.string.activity_peer_number_evaluation));
                    bean.setDesc(getString(R.string.activity_peer_number_evaluation_text));
                } else {
                    bean.setTitle(getString(R.string.activity_peer_evaluation_rate));
                    bean.setDesc(getString(R.string.activity_peer_evaluation_rate_text));
                }
                list.add(bean);
            }
        } else {//流量
            for (int i = 0; i < 3; i++) {
                GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
                if (i == 0) {//到达曝光
                    bean.setTitle(getString(R.string.activity_peer_show_exposure));
                    bean.setDesc(getString(R.string.activity_peer_show_exposure_text));
                } else if (i == 1) {//点击率
                    bean.setTitle(getString(R.string.fragment_man_rule));
                    bean.setDesc(getString(R.string.fragment_man_click_text));
                } else {//下单率
                    bean.setTitle(getString(R.string.fragment_man_place));
                    bean.setDesc(getString(R.string.fragment_man_place_text));
                }
                list.add(bean);
            }
        }
        new GroupHelpDialog(getHostActivity()).show(list);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from PeerAnalysis2Activity closes this screen too; any other request
        // code or result keeps it open.
        if (requestCode == 3223 && resultCode == RESULT_OK) {
            finish();
        }
    }

    //===================================回调====================

    @Override
    public void showPeerContent(PeerContentEntity contentEntity, String type) {
        // Any exception, for example from a null list, is swallowed and leaves the section showing
        // what it had before.
        try {
            switch (type) {
                case "1":// 运营
                    // The merchant's own count is set as-is, while the peer figures and both
                    // amounts go through formatAmount.
                    mConBusOrder.setText(contentEntity.getMyCount());
                    mConBusOrderSub2.setText(StringUtils.formatAmount(contentEntity.getCount()));
                    mConBusOrderSub3.setText(StringUtils.formatAmount(contentEntity.getCount()) + getString(R.string.activity_peer_one));
                    mConBusAver.setText(StringUtils.formatAmount(contentEntity.getMyAmount()));
                    mConBusAverSub2.setText(StringUtils.formatAmount(contentEntity.getAmount()));
                    mConBusAverSub3.setText(StringUtils.formatAmount(contentEntity.getAmount()));

                    List<PeerContentEntity> peerContentEntityList = new ArrayList<>();

                    // Two tables are built, each a header row of column titles from string
                    // resources followed by one row per entry of contentEntity.getList(): the
                    // first copies store name and order count, the second store name, delivery
                    // name, fee and time.
                    for (int i = 0; i < 2; i++) {
                        PeerContentEntity peerContentEntity = new PeerContentEntity();
                        PeerContentEntity.ListBean listBean = new PeerContentEntity.ListBean();
                        List<PeerContentEntity.ListBean> listBeans = new ArrayList<>();
                        if (i == 0) {
                            peerContentEntity.setName(getString(R.string.activity_peer_transaction));
                            listBean.setMchName(getString(R.string.activity_peer_store));
                            listBean.setOrderCount(getString(R.string.peer_analysis_eff));
                            listBeans.add(listBean);
                            // Rows are copied field by field into new ListBean objects instead of
                            // reusing the incoming items.
                            if (!contentEntity.getList().isEmpty()) {
                                for (int j = 0; j < contentEntity.getList().size(); j++) {
                                    PeerContentEntity.ListBean row = new PeerContentEntity.ListBean();
                                    row.setMchName(contentEntity.getList().get(j).getMchName());
                                    row.setOrderCount(contentEntity.getList().get(j).getOrderCount());
                                    listBeans.add(row);
                                }
                            }
                            peerContentEntity.setList(listBeans);
                        } else {
                            peerContentEntity.setName(getString(R.string.activity_peer_basic));
                            listBean.setMchName(getString(R.string.activity_peer_store));
                            listBean.setPsName(getString(R.string.fragment_man_shiping));
                            listBean.setShippingFee(getString(R.string.activity_peer_shiping_cost));
                            listBean.setTime(getString(R.string.activity_peer_bus_time));
                            listBeans.add(listBean);
                            if (!contentEntity.getList().isEmpty()) {
                                for (int k = 0; k < contentEntity.getList().size(); k++) {
                                    PeerContentEntity.ListBean row = new PeerContentEntity.ListBean();
                                    row.setMchName(contentEntity.getList().get(k).getMchName());
                                    row.setPsName(contentEntity.getList().get(k).getPsName());
                                    row.setShippingFee(contentEntity.getList().get(k).getShippingFee());
                                    row.setTime(contentEntity.getList().get(k).getTime());
                                    listBeans.add(row);
                                }
                            }
                            peerContentEntity.setList(listBeans);
                        }
                        peerContentEntityList.add(peerContentEntity);
                        // setItems runs on each pass with the growing list, so after the second
                        // pass the adapter holds both tables.
                        makeAdapter.setItems(peerContentEntityList);
                    }
                    break;
                case "2":// 服务指标
                    List<PeerContentEntity> peerContentEntityList2 = new ArrayList<>();

                    // Service data becomes a score table and a comment table; unlike section 1,
                    // the incoming items are appended directly after each header row, and both
                    // tables are stored through setScoreList.
                    for (int i = 0; i < 2; i++) {
                        PeerContentEntity peerContentEntity = new PeerContentEntity();
                        PeerContentEntity.ScoreListBean bean = new PeerContentEntity.ScoreListBean();
                        List<PeerContentEntity.ScoreListBean> listBeans = new ArrayList<>();
                        if (i == 0) {
                            peerContentEntity.setName(getString(R.string.activity_peer_score));
                            bean.setMchName(getString(R.string.activity_peer_store));
                            bean.setSynthesize(getString(R.string.activity_peer_comprehensive));
                            bean.setPack(getString(R.string.activity_peer_package));
                            bean.setTaste(getString(R.string.fragment_com_food));
                            listBeans.add(bean);
                            if (!contentEntity.getScoreList().isEmpty()) {
                                listBeans.addAll(contentEntity.getScoreList());
                            }
                            peerContentEntity.setScoreList(listBeans);
                        } else {
                            peerContentEntity.setName(getString(R.string.activity_peer_comment));
                            bean.setMchName(getString(R.string.activity_peer_store));
                            bean.setCommentCount(getString(R.string.activity_peer_number_evaluation));
                            bean.setReplyRate(getString(R.string.activity_peer_evaluation_rate));
                            listBeans.add(bean);
                            if (!contentEntity.getCommentList().isEmpty()) {
                                listBeans.addAll(contentEntity.getCommentList());
                            }
                            peerContentEntity.setScoreList(listBeans);
                        }
                        peerContentEntityList2.add(peerContentEntity);
                    }
                    // The adapter gets both tables in one call, score table first.
                    scoreAdapter.setItems(peerContentEntityList2);
                    break;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void showPeerContents(List<PeerContentEntity> contentEntity, String type) {
        // A null list is ignored; an empty list still reaches the switch, so the header row or
        // label list below is reset.
        if (contentEntity == null) {
            return;
        }
        try {
            switch (type) {
                case "3"://流量
                    // Flow data gets a single header row of column titles placed before the
                    // incoming rows, and the tier is passed along with them to the adapter.
                    List<PeerContentEntity> peerContentEntityList = new ArrayList<>();
                    PeerContentEntity peerContentEntity = new PeerContentEntity();
                    peerContentEntity.setMchName(getString(R.string.activity_peer_store));
                    peerContentEntity.setShowCount(getString(R.string.activity_peer_show_exposure));
                    peerContentEntity.setClickRate(getString(R.string.fragment_man_rule));
                    peerContentEntity.setOrderRate(getString(R.string.fragment_man_place));
                    peerContentEntityList.add(peerContentEntity);
                    if (!contentEntity.isEmpty()) {
                        peerContentEntityList.addAll(contentEntity);
                    }
                    flowAdapter.updateItems(peerContentEntityList, entity.getType());
                    break;
                case "4"://店铺商品
                    // Labels always take the full list, while only the first group's goods are
                    // shown at first; later label taps switch groups through the listener set in
                    // initAdapters. With an empty list the goods list and hint keep their previous
                    // state.
                    goodsLabelAdapter.setItems(contentEntity);
                    if (!contentEntity.isEmpty()) {
                        goodsAdapter.updateGoods(contentEntity.get(0).getGoodsList(), entity.getType());
                        mConGoodsHip.setVisibility(goodsAdapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);

                    }
                    break;
                case "5"://店铺活动
                    // Same as goods, using each group's getList for the activity list and the
                    // market hint for emptiness.
                    marketLabelAdapter.setItems(contentEntity);
                    if (!contentEntity.isEmpty()) {
                        marketAdapter.updateData(contentEntity.get(0).getList(), entity.getType());
                        mConMarketHip.setVisibility(marketAdapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);

                    }
                    break;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * No handling is done for an empty result on this screen.
     */
    @Override
    public void onPeerEmpty() {

    }

    /**
     * Left empty; the entity shown here is the one read from the intent in onCreate.
     */
    @Override
    public void showPeerAnalysis(PeerAnalysisEntity entity) {

    }
}
