/*
 * Drives the store-management screen: it builds a list of feature entries from parallel resource
 * arrays, routes a tap on an entry by its type string to a screen, and lets the user switch order
 * confirmation between automatic and manual. Most entries are gated by an AccessForWm permission
 * record read through StringUtils, and a missing role flag shows the no_power tip instead.
 * HomePresenter answers through the UserGroupView callbacks: showAccessInfo stores permissions,
 * onAuthResult stores and shows the new order mode, and showPeerAnalysis opens the analysis
 * screen. lazyLoad does the first load and registers on EventBus, which onDestroy undoes; showing
 * the fragment again or resuming re-reads the order mode.
 */
package com.dalmezo.business.mvp.view.UI;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.shopManagerAdapter;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.PeerAnalysisEntity;
import com.dalmezo.business.bean.ShopItem;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.SelectDialog;
import com.dalmezo.business.dialog.base.Data;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseFragment;

import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter.HomePresenter;

import view.UserGroupView;

import app.util.SimpleOptional;
import app.util.StringUtils;
import app.util.StatusBarUtils;

/**
 * Implements UserGroupView itself, so HomePresenter results are delivered straight to this
 * fragment.
 */
public class ShopManagerFragment extends BaseFragment<UserGroupView, HomePresenter> implements UserGroupView {

    @BindView(R.id.fragment_shop_manager_title)
    public TextView fragmentShopManagerTitle;
    @BindView(R.id.fragment_shop_manager_recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Tapping this view requests camera permission for the voucher scanner (see onViewClicked);
     * initViews hides it in meal mode.
     */
    @BindView(R.id.fragment_shop_manager_statue)
    public TextView autoBtnTv;
    @BindView(R.id.shop_manager_hit)
    public TextView shopManagerHit;
    @BindView(R.id.shop_manager_type)
    public TextView shopManagerType;
    /**
     * Its text and selected state mirror the stored autoConfirm flag.
     */
    @BindView(R.id.fragment_shop_manager_auto_button)
    public TextView shopOrder;
    /**
     * Created in initViews, so it stays null until lazyLoad has run.
     */
    public shopManagerAdapter adapter;

    public static ShopManagerFragment newInstance() {
        ShopManagerFragment fragment = new ShopManagerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shop_manager;
    }

    @Override
    public HomePresenter createPresenter()//实现createPresenter函数
    {
        return new HomePresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showUser(User user) {

    }

    @Override
    public void showConfirmDialog(String s, Dialog dialog) {

    }

    /**
     * A null result is ignored, so a record stored earlier stays in place; handleItemClick later
     * reads the record back through StringUtils.getAccessForWm.
     */
    @Override
    public void showAccessInfo(AccessForWm info) {
        if (info == null) {
            return;
        }
        StringUtils.saveAccessForWm(getHostActivity(), info);
    }

    /**
     * Writes the new autoConfirm value onto the stored user before saving, so later calls to
     * refreshStoreInfo show the same mode, then updates the order-mode button.
     */
    @Override
    public void onAuthResult(boolean success) {
        User user = StringUtils.getUser(getHostActivity());
        user.getStoreInfo().setAutoConfirm(success);
        StringUtils.saveUser(getHostActivity(), user);
        shopOrder.setText(getResources().getString(user.getStoreInfo().getAutoConfirm()
                != null && user.getStoreInfo().getAutoConfirm() ? R.string.order_auto : R.string.order_manual));
        shopOrder.setSelected(user.getStoreInfo().getAutoConfirm());
    }

    /**
     * Does nothing when no user is stored; otherwise re-renders the order-mode button from the
     * store info.
     */
    public final void refreshStoreInfo() {
        SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity()))
                .map(User::getStoreInfo)
                .ifPresent(this::updateOrderModeText);
    }

    /**
     * A null autoConfirm counts as manual: it gives the order_manual text and an unselected
     * button.
     */
    private void updateOrderModeText(User.StoreInfo storeInfo) {
        shopOrder.setText(getResources().getString(storeInfo.getAutoConfirm() != null
                && storeInfo.getAutoConfirm() ? R.string.order_auto : R.string.order_manual));
        shopOrder.setSelected(storeInfo.getAutoConfirm() != null && storeInfo.getAutoConfirm());
    }

    /**
     * Same pattern as the other open helpers: the screen opens only when the matching role flag is
     * set, otherwise the no_power tip is shown.
     */
    private void openWeightRank(AccessForWm wm) {
        if (wm.isROLE_WM_WEIGHT_RANK()) {
            startActivity(new Intent(getHostActivity(), WeightRankingActivity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    private void openMarketVoucher(AccessForWm wm) {
        if (wm.isROLE_WM_MARKETING_VOUCHER()) {
            startActivity(new Intent(getHostActivity(), MarketSendActivity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    /**
     * Unlike the others this only starts a load; the screen opens later from showPeerAnalysis
     * when the presenter delivers the result.
     */
    private void openTrafficAnalysis(AccessForWm wm) {
        if (wm.isROLE_WM_TH_ANALYSIS()) {
            presenter.loadPeerAnalysis();
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    /**
     * With no stored user the tap does nothing.
     */
    public void onOrderModeClick() {
        SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity()))
                .ifPresent(this::showOrderModeDialog);
    }

    /**
     * Builds two choices, auto at index 0 and manual at index 1, with exactly one preselected from
     * the stored flag.
     */
    private void showOrderModeDialog(User user) {
        List<Data.ChoiceItem> choiceItemList = new ArrayList<>();
        choiceItemList.add(new Data.ChoiceItem(user.getStoreInfo().getAutoConfirm() != null
                && user.getStoreInfo().getAutoConfirm(), getResources().getString(R.string.order_auto)));
        // Manual is preselected as the negation of auto; for example, autoConfirm null gives auto
        // false and manual true.
        choiceItemList.add(new Data.ChoiceItem(!choiceItemList.get(0).selected, getResources().getString(R.string.order_manual)));
        // SINGLE with a limit of 1 allows one pick; when SelectDialog reports the limit,
        // onLimitReached shows order_toast.
        Data data = new Data(Data.Type.SINGLE, 1, choiceItemList);
        new SelectDialog(getHostActivity()).setListener(new SelectDialog.SelectListener() {
            @Override
            public void onLimitReached() {
                showTip(getResources().getString(R.string.order_toast), false);
            }

            @Override
            public void onConfirm(List<Integer> index, Dialog dialog) {
                // Index 0 is the auto choice, so updateStatus gets true for auto and false for
                // manual; an empty or null selection sends nothing.
                if (index != null && index.size() > 0) {
                    presenter.updateStatus(index.get(0) == 0, dialog);
                }
            }
        }).bindData(data, getResources().getString(R.string.order_mode), null);
    }

    // Most entries first check the stored access flags before opening their screen.
    private void handleItemClick(ShopItem item, int position) {
        // Type strings come from shop_manager_item_type through buildShopItems and must match
        // these cases exactly; an unmatched type does nothing. When no AccessForWm is stored, the
        // gated entries do nothing and show no tip.
        switch (item.getType()) {
            case "analysis":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openTrafficAnalysis(wm));
                break;
            case "Weight":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openWeightRank(wm));
                break;
            case "goodManager":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openGoodsManager(wm));
                break;
            case "coupon":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openPromotion(wm));
                break;
            case "comment":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openComment(wm));
                break;
            case "market":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openMarketVoucher(wm));
                break;
            case "ManagerData":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openDataSummary(wm));
                break;
            case "marketing":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openMarketingPlatform(wm));
                break;
            case "shopAdvert":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openShopAd(wm));
                break;
            // This entry and weChatCode open with no permission check.
            case "brainMan":
                startActivity(new Intent(getHostActivity(), BusinessSourceActivity.class));
                break;
            case "Reconciliation":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openReconciliation(wm));
                break;
            case "decoration":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openShopDecoration(wm));
                break;
            case "wmSetting":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openShopSettings(wm));
                break;
            case "weChatCode":
                startActivity(new Intent(getHostActivity(), QrAdvertActivity.class));
                break;
            case "activity":
                SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity())).ifPresent(wm -> openActivityPlatform(wm));
                break;
        }
    }

    /**
     * Uses the same ROLE_WM_ACTIVITY flag and PlatformActivity as openMarketingPlatform; only the
     * "exetend" extra differs, 1 here and 2 there.
     */
    private void openActivityPlatform(AccessForWm wm) {
        if (wm.isROLE_WM_ACTIVITY()) {
            Intent intent = new Intent(getContext(), PlatformActivity.class);
            intent.putExtra("exetend", 1);
            startActivity(intent);
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    private void openMarketingPlatform(AccessForWm wm) {
        if (wm.isROLE_WM_ACTIVITY()) {
            Intent intent = new Intent(getContext(), PlatformActivity.class);
            intent.putExtra("exetend", 2);
            startActivity(intent);
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    private void openShopDecoration(AccessForWm wm) {
        if (wm.isROLE_WM_STORE_DESIGN()) {
            startActivity(new Intent(getHostActivity(), ShopDecActivity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    private void openShopAd(AccessForWm wm) {
        if (wm.isROLE_WM_STORE_AD()) {
            startActivity(new Intent(getHostActivity(), ADListcAtivity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    private void openShopSettings(AccessForWm wm) {
        if (wm.isROLE_WM_STORE_SET()) {
            startActivity(new Intent(getHostActivity(), ShopSetActivity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    private void openReconciliation(AccessForWm wm) {
        if (wm.isROLE_WM_DAILY_BILL()) {
            startActivity(new Intent(getHostActivity(), ReconciliationActivity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    /**
     * Triggered by tapping autoBtnTv; the result comes back later through the callback in
     * onCameraPermissionResult.
     */
    public final void requestCameraPermission() {
        XXPermissions.with(getHostActivity())
                .permission(Manifest.permission.CAMERA)
                .request((permissions, allGranted) -> onCameraPermissionResult(permissions, allGranted));
    }

    /**
     * The scanner opens only when allGranted is true; a partial or denied grant shows
     * permission_msg.
     */
    private void onCameraPermissionResult(List permissions, boolean allGranted) {
        if (allGranted) {
            startActivity(new Intent(getHostActivity(), ScanVoucherActivity.class));
        } else {
            showTip(getString(R.string.permission_msg), false);
        }
    }

    /**
     * Second half of openTrafficAnalysis. Status 1 opens PeerAnalysis2Activity with "type" set to
     * 1; any other status opens PeerAnalysisActivity. Both receive the entity as the "entity"
     * extra.
     */
    @Override
    public void showPeerAnalysis(PeerAnalysisEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            if (entity.getStatus() == 1) {
                startActivity(new Intent(getHostActivity(), PeerAnalysis2Activity.class).putExtra("entity", entity).putExtra("type", 1));
            } else {
                startActivity(new Intent(getHostActivity(), PeerAnalysisActivity.class).putExtra("entity", entity));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pairs with the register call in lazyLoad.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * When the fragment is shown again, it restores the status bar mode, reloads through
     * presenter.execute and re-reads the order mode from the stored user.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarMode(getActivity(), true);
            presenter.execute();
            refreshStoreInfo();
        }
    }

    /**
     * Refreshes only the order-mode button; the contract and platform lines set in bindStoreInfo
     * are not redrawn here.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshStoreInfo();
    }

    /**
     * EventBus throws if the same subscriber registers twice, so this must run once per instance
     * to match the single unregister in onDestroy.
     */
    @Override
    public void lazyLoad() {
        presenter.execute();
        StatusBarUtils.setStatusBarMode(getActivity(), true);
        EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Meal mode hides the scan button and uses main_shop_manager_title; otherwise the button is
     * shown and the title2 string is used.
     */
    public final void initViews() {
        autoBtnTv.setVisibility(StringUtils.isMealMode(getHostActivity()) ? View.GONE : View.VISIBLE);
        fragmentShopManagerTitle.setText(getString(StringUtils.isMealMode(getHostActivity()) ?
                R.string.main_shop_manager_title : R.string.main_shop_manager_title2));
        adapter = new shopManagerAdapter(buildShopItems(), getHostActivity(), mRecyclerView);
        adapter.setListener((item, position) -> handleItemClick(item, position));
        mRecyclerView.setAdapter(adapter);
        SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity()))
                .ifPresent(this::bindStoreInfo);
    }

    /**
     * Creates one ShopItem per title from four parallel arrays. The desc, type and icon arrays
     * must be at least as long as the chosen title array, or indexing past their end throws. An
     * icon entry that is not a resource gives id 0.
     */
    public final List<ShopItem> buildShopItems() {
        List<ShopItem> shopItems = new ArrayList<>();
        int titleResId = StringUtils.isMealMode(getHostActivity()) ? R.array.shop_manager_item_name
                : R.array.shop_manager_item_name2;
        String[] titles = getResources().getStringArray(titleResId);
        String[] subtitles = getResources().getStringArray(R.array.shop_manager_item_desc);
        String[] types = getResources().getStringArray(R.array.shop_manager_item_type);
        TypedArray icons = getResources().obtainTypedArray(R.array.shop_manager_item_icon_id);
        for (int i = 0; i < titles.length; i++) {
            shopItems.add(new ShopItem(titles[i], icons.getResourceId(i, 0), subtitles[i], types[i]));
        }
        // A TypedArray must be recycled once it has been read.
        icons.recycle();
        return shopItems;
    }

    /**
     * Contract status "1" shows contract_state + text + " | " + date; any other status drops the
     * date part. Without contract info, shopManagerHit keeps whatever text it already had.
     */
    private void bindStoreInfo(User user) {
        User.StoreInfo storeInfo = user.getStoreInfo();
        if (storeInfo.getContractInfo() != null) {
            String contractText = storeInfo.getContractInfo().getStatusText();
            String contractDate = storeInfo.getContractInfo().getDate();
            if (storeInfo.getContractInfo().getStatus().equals("1")) {
                shopManagerHit.setText(getString(R.string.contract_state) + contractText + " | " + contractDate);
            } else {
                shopManagerHit.setText(getString(R.string.contract_state) + contractText);
            }
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout when there is no
        // description.
        if (storeInfo.getOtherPlatformInfo() != null && !StringUtils.isEmpty(storeInfo.getOtherPlatformInfo().getDesc())) {
            shopManagerType.setVisibility(View.VISIBLE);
            shopManagerType.setText(storeInfo.getOtherPlatformInfo().getDesc());
        } else {
            shopManagerType.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        switch (event.getType()) {
        }
    }

    /**
     * ShopManagerFragment_ViewBinding attaches these ids and forwards debounced clicks here.
     */
    @OnClick({R.id.fragment_shop_manager_statue, R.id.fragment_shop_manager_auto_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_shop_manager_statue:
                requestCameraPermission();
                break;
            case R.id.fragment_shop_manager_auto_button:
                onOrderModeClick();
                break;
        }
    }


    private void openDataSummary(AccessForWm wm) {
        if (wm.isROLE_WM_SUMMARY()) {
            startActivity(new Intent(getHostActivity(), ManageData2Activity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    private void openComment(AccessForWm wm) {
        if (wm.isROLE_WM_COMMENT()) {
            startActivity(new Intent(getHostActivity(), CommentActivity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    /**
     * Store type "1" opens ProductManagerActivity; any other value opens ProductManager2Activity.
     */
    private void openGoodsManager(AccessForWm wm) {
        if (wm.isROLE_WM_GOODS()) {
            if (StringUtils.getUser(getHostActivity()).getStoreInfo().getStoreType().equals("1")) {
                startActivity(new Intent(getHostActivity(), ProductManagerActivity.class));
            } else {
                startActivity(new Intent(getHostActivity(), ProductManager2Activity.class));
            }
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }

    private void openPromotion(AccessForWm wm) {
        if (wm.isROLE_WM_PROMOTE()) {
            startActivity(new Intent(getHostActivity(), PromotionListActivity.class));
        } else {
            showTip(getString(R.string.no_power), false);
        }
    }
}
