/*
 * Fragment for managing group-buying: it shows a list of feature entries built from resource
 * arrays, counts of pending, verified and refunded orders, and the shop's open/closed status
 * label. lazyLoad builds the adapter and starts presenter loading and polling only when group
 * buying is opened; otherwise it just shows a background view. The presenter reports back through
 * the GroupShopView callbacks, and EventBus order or refund events trigger a reload of the counts.
 * After the first layout, a delayed check asks for notification permission on newer Android
 * versions and starts keep-alive, and onResume finishes that flow when the user returns from
 * system settings. Item clicks are routed by type string, and most of them are gated on role flags
 * from the access info saved by showAccessInfo.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.GroupManagerAdapter;
import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.GroupDataEntity;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.bean.ShopItem;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.DialActivityDialog;
import com.dalmezo.business.dialog.Select3Dialog;
import com.dalmezo.business.keeplive.utils.ServiceUtils;
import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.mvp.view.UI.tuan.AllOrder2Activity;
import com.dalmezo.business.mvp.view.UI.tuan.CardManagerActivity;
import com.dalmezo.business.mvp.view.UI.tuan.CashCouponActivity;
import com.dalmezo.business.mvp.view.UI.tuan.CheckRecord2Activity;
import com.dalmezo.business.mvp.view.UI.tuan.GroupCommentActivity;
import com.dalmezo.business.mvp.view.UI.tuan.GroupDataActivity;
import com.dalmezo.business.mvp.view.UI.tuan.GroupPackageActivity;
import com.dalmezo.business.mvp.view.UI.tuan.MenuManagerActivity;
import com.dalmezo.business.mvp.view.UI.tuan.PhotoManagerActivity;
import com.dalmezo.business.mvp.view.UI.tuan.PlatformTuanActivity;
import com.dalmezo.business.mvp.view.UI.tuan.QrTuanAdvertActivity;
import com.dalmezo.business.mvp.view.UI.tuan.ShopGroupSetActivity;
import com.dalmezo.business.mvp.view.UI.tuan.VoucherManagerActivity;
import com.dalmezo.business.mvp.view.UI.tuan.WeightGroupActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.hjq.permissions.XXPermissions;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter.GroupBuyPresenter;

import view.GroupShopView;

import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import androidx.core.app.NotificationManagerCompat;

public class GroupManagerFragment extends BaseFragment<GroupShopView, GroupBuyPresenter> implements GroupShopView {
  /**
   * Created in lazyLoad only when group buying is opened, so it stays null otherwise.
   */
  public GroupManagerAdapter adapter;

  /**
   * The flag is stored under "change". The delayed keep-alive check reads it so that true re-runs
   * the permission and keep-alive path even when the local service is already running.
   */
  public static GroupManagerFragment newInstance(boolean needNotify) {
    Bundle args = new Bundle();
    args.putBoolean("change", needNotify);
    GroupManagerFragment fragment = new GroupManagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initData() {
  }

  @Override
  public void showAccessInfo(AccessForWm wm) {
    // A null result leaves any previously saved access info in place. The saved copy is what
    // onItemClick reads for its role checks.
    if (wm == null) {
      return;
    }
    StringUtils.saveAccessForWm(getHostActivity(), wm);
  }

  @Override
  public void showGroupData(GroupDataEntity data) {
    // 更新团购业务数据
    if (data == null) {
      return;
    }
    // If lazyLoad has not built the adapter yet, this call throws and the catch drops it, so the
    // counts are simply not shown.
    try {
      adapter.updateCounts(data.getPending(), data.getVerified(), data.getRefund());
    } catch (Exception e) {
    }
  }

  @Override
  public void setLoading(boolean loading) {
    // true stops the refresh animation. The same flag also toggles load-more, and onRefresh passes
    // false before it starts its requests.
    if (loading) {
      mSmartRefreshLayout.finishRefresh();
    }
    mSmartRefreshLayout.setEnableLoadMore(loading);
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_group_manager;
  }

  @Override
  public GroupBuyPresenter createPresenter() {
    return new GroupBuyPresenter();
  }

  @BindView(R.id.fragment_group_rv)
  public RecyclerView groupRv;

  @BindView(R.id.fragment_group_statue)
  public TextView statueTv;

  @BindView(R.id.fragment_group_refreshLayout)
  public SmartRefreshLayout mSmartRefreshLayout;

  @BindView(R.id.fragment_group_bg)
  public View groupBg;

  @BindView(R.id.fragment_group_tel)
  public View groupTel;

  public DecideDialog decideDialog;
  /**
   * Set only by the notification dialog's confirm action before the user is sent to settings.
   * onResume reads it and clears it.
   */
  public boolean needNotifySettings = false;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // EventBus throws if an already-registered subscriber registers again, and onViewCreated can
    // run more than once for one instance.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // A pull-to-refresh reloads both the counts and the shop status. Passing true makes
    // showGroupShop update the status label instead of opening the status picker.
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setLoading(false);
        presenter.loadGroupData();
        presenter.loadGroupShop(true);
      }
    });

    groupRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself first so the delayed check is scheduled once, not on every
        // layout pass.
        groupRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // 延迟检查通知权限并启动保活
        groupRv.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Nothing happens if keep-alive is switched off in the stored settings.
            if (!StringUtils.isKeepLiveEnabled(getHostActivity())) {
              return;
            }
            // If the service is already running and newInstance was given false, there is nothing
            // to do. Given true, the request runs again even with the service up.
            if (isLocalServiceRunning() && !getArguments().getBoolean("change")) {
              return;
            }
            // The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU).
            // Earlier versions start keep-alive with no prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              XXPermissions.with(getHostActivity())
                  .permission("android.permission.POST_NOTIFICATIONS")
                  .request((multiple, allGranted) -> {
                    if (allGranted) {
                      MyApplication.startKeepLive();
                    } else {
                      showNotifyDialog();
                    }
                  });
            } else {
              MyApplication.startKeepLive();
            }
          }

        }, 3000);
      }

    });
  }

  /**
   * 检查服务是否已经启动
   *
   * @return 是否已启动
   */
  public final boolean isLocalServiceRunning() {
    // The service is found by its fully qualified class name, so this string must match the
    // service's actual class.
    return ServiceUtils.isServiceRunning(getHostActivity(), "com.dalmezo.business.keeplive.service.LocalService");
  }

  public final void showNotifyDialog() {
    try {
      // The dialog is built once and reused. Its confirm action sets needNotifySettings so that
      // onResume rechecks the permission when the user comes back.
      if (decideDialog == null) {
        decideDialog = new DecideDialog(getHostActivity()).setListener((dialog, tag, text) -> {
          needNotifySettings = true;
          openNotificationSettings();
        });
      }
      decideDialog.showTitleConfirm(getString(R.string.please_all_notify), getString(R.string.jump_notify_set));
    } catch (Exception e) {
    }
  }

  public final void openNotificationSettings() {
    // The host activity must be attached here, since getActivity() is dereferenced before the try.
    ApplicationInfo appInfo = getActivity().getApplicationInfo();
    try {
      Intent intent = new Intent();
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The app-notification-settings screen is opened with the package under both key styles and
      // the uid, so it can find the app. Any throwable, for example no matching activity, falls
      // through to the app details page.
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("app_package", appInfo.packageName);
      intent.putExtra("android.provider.extra.APP_PACKAGE", appInfo.packageName);
      intent.putExtra("app_uid", appInfo.uid);
      startActivity(intent);
    } catch (Throwable e) {
      // 无法打开通知设置时改为打开应用详情页
      Intent intent = new Intent();
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.fromParts("package", appInfo.packageName, null));
      startActivity(intent);
    }
  }

  @Override
  public void lazyLoad() {
    // Only shops with group buying opened get the list, the adapter and polling. Others see the
    // background view, and presenter.execute is never called here.
    if (StringUtils.isGroupOpened(getHostActivity())) {
      groupBg.setVisibility(View.GONE);
      StatusBarUtils.setStatusBarMode(getActivity(), true);
      ((SimpleItemAnimator) groupRv.getItemAnimator()).setSupportsChangeAnimations(false);
      adapter = new GroupManagerAdapter(generateData(), getHostActivity(), groupRv);
      adapter.setListener(this::onItemClick);
      groupRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
      groupRv.setAdapter(adapter);
      // Polling started here is stopped in onDestroy.
      presenter.execute();
      presenter.startPolling();
    } else {
      groupBg.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.fragment_group_scan_verify, R.id.fragment_group_input_verify, R.id.fragment_group_statue, R.id.fragment_group_tel, R.id.fragment_group_take_notes})
  public void onClicks(View view) {
    switch (view.getId()) {
      case R.id.fragment_group_scan_verify:
        // If the camera permission is already granted, the scanner opens directly. Otherwise an
        // explanation dialog comes first, its confirm requests the permission, and a denial shows
        // a tip.
        if (XXPermissions.isGranted(getHostActivity(), "android.permission.CAMERA")) {
          startActivity(new Intent(getHostActivity(), ScanVoucherActivity.class).putExtra("tuan", 1));
        } else {
          new DecideDialog(getHostActivity()).setListener((dialog, tag, text) -> {
            dialog.dismiss();
            XXPermissions.with(getHostActivity())
                .permission("android.permission.CAMERA")
                .request((permissions, allGranted) -> {
                  if (allGranted) {
                    startActivity(new Intent(getHostActivity(), ScanVoucherActivity.class).putExtra("tuan", 1));
                  } else  showTip(getString(R.string.permission_msg), false);
              });
          }).showWithTag(null, getString(R.string.cut_camera_take), null, null);
        }
        break;
      case R.id.fragment_group_input_verify:
        startActivity(new Intent(getHostActivity(), CashCouponActivity.class));
        break;
      case R.id.fragment_group_statue:
        // Passing false makes showGroupShop open the status picker dialog instead of only updating
        // the label.
        presenter.loadGroupShop(false);
        break;
      case R.id.fragment_group_take_notes:
        startActivity(new Intent(getHostActivity(), CheckRecord2Activity.class));
        break;
      case R.id.fragment_group_tel:
        // The dial dialog appears only when a user is saved and has a business manager. Otherwise
        // the tap does nothing.
        SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity()))
            .map(User::getBusinessMan)
            .ifPresent(man -> new DialActivityDialog(getHostActivity()).showContactsWithAvatar(man, null, String.format(getString(R.string.market_manager), man.getName()), man.getAvatar()));
        break;
    }
  }

  @Override
  public void onDestroy() {
    // Unregistering mirrors the registration in onViewCreated, and stopping polling ends what
    // lazyLoad started.
    try {
      EventBus.getDefault().unregister(this);
      presenter.stopPolling();
      super.onDestroy();
    } catch (Exception e) {

    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Each time the fragment becomes visible again, it reapplies the status bar mode and refreshes
    // presenter data, but only while group buying is opened.
    if (!hidden) {
      StatusBarUtils.setStatusBarMode(getActivity(), true);
      if (StringUtils.isGroupOpened(getHostActivity())) {
        presenter.execute();
      }
    }
  }

  /**
   * Builds the entries from three parallel resource arrays indexed by the same i. Types and icons
   * must have at least as many entries as names, and a missing icon resolves to 0.
   */
  public final List<ShopItem> generateData() {
    List<ShopItem> items = new ArrayList<>();

    String[] itemNames = getResources().getStringArray(R.array.group_item_name);
    String[] itemTypes = getResources().getStringArray(R.array.group_item_type);
    TypedArray itemIds = getResources().obtainTypedArray(R.array.group_item_icon_id);

    for (int i = 0; i < itemNames.length; i++) {
      String itemName = itemNames[i];
      // The match is on the localized text. In works mode, the entry whose name equals
      // menu_man_text is relabelled with the works text.
      if (itemName.equals(getString(R.string.menu_man_text))) {
        itemName = StringUtils.isWorksMode(getHostActivity()) ? getString(R.string.activity_works_man) : getString(R.string.menu_man_text);
      }
      items.add(new ShopItem(itemName, itemIds.getResourceId(i, 0), "", itemTypes[i]));
    }
    // The TypedArray is recycled after its icons have been read, once the loop ends.
    itemIds.recycle();

    return items;
  }

  @Override
  public void showConfirmDialog(String status, Dialog dialog) {
    try {
      // "1" shows the open label on a green background. Any other status, including null, shows
      // the closed label on grey, and the constant-first equals avoids a null dereference.
      if ("1".equals(status)) {
        statueTv.setText(getString(R.string.shop_statue3));
        statueTv.setBackgroundResource(R.drawable.bg_100_43d12f_03b427);
      } else {
        statueTv.setText(getString(R.string.shop_statue4));
        statueTv.setBackgroundResource(R.drawable.bg_100_71768c);
      }
    } catch (Exception e) {

    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is cleared first, so only the first resume after visiting settings rechecks. If
    // notifications are still off, the dialog stays up and keep-alive is not started.
    if (needNotifySettings) {
      needNotifySettings = false;
      if (NotificationManagerCompat.from(getHostActivity()).areNotificationsEnabled()) {
        decideDialog.dismiss();
        MyApplication.startKeepLive();
      }
    }
  }

  @Override
  public void showGroupShop(GroupShopEntity data, boolean needUpdate) {
    try {
      // needUpdate is true from pull-to-refresh and false from tapping the status label.
      if (needUpdate) {
        if ("1".equals(data.getOperationStatus())) {
          statueTv.setText(getString(R.string.shop_statue3));
          statueTv.setBackgroundResource(R.drawable.bg_100_43d12f_03b427);
        } else {
          statueTv.setText(getString(R.string.shop_statue4));
          statueTv.setBackgroundResource(R.drawable.bg_100_71768c);
        }
      } else {
          // Picking a status dismisses the dialog and passes the choice to loadGroupByCode. The
          // outcome comes back through showConfirmDialog.
          new Select3Dialog(getHostActivity()).setListener(new Select3Dialog.ValueListener() {
              @Override
              public void onSelected(String status, Dialog dialog) {
                  dialog.dismiss();
                  presenter.loadGroupByCode(status, dialog);
              }
          }).show(data, getResources().getString(R.string.bus_mode), null);
      }
    } catch (Exception e) {

    }
  }

  // 接收到分发到事件
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSubscribe(BusEvent event) {
    // Only order and refund events reload the counts, and any other event type is ignored.
    switch (event.getType()) {
      case TUAN_ORDER:
      case TUAN_REFUND:
        presenter.loadGroupData();
        break;
    }
  }

  /**
   * Type strings come from the group_item_type array through the adapter, and an unmatched type
   * does nothing. The role-gated entries read the saved AccessForWm, and when none is saved the
   * click does nothing.
   */
  private void onItemClick(String type, int position) {
    switch (type) {
      case "renovation":// 店铺装修
        startActivity(new Intent(getHostActivity(), ShopDecActivity.class));
        break;
      case "operate": // 经营数据
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openGroupData);
        break;
      case "reservation": // 预约排期
        showTip(getString(R.string.please_call_ass_create), false);
        break;
      case "refund": // 退款列表
        startActivity(new Intent(getHostActivity(), AllOrder2Activity.class).putExtra("type", "refund"));
        break;
      case "verified": // 已验证列表
        startActivity(new Intent(getHostActivity(), AllOrder2Activity.class).putExtra("type", "verified"));
        break;
      case "pending": // 待消费列表
        startActivity(new Intent(getHostActivity(), AllOrder2Activity.class));
        break;
      case "dishes": // 菜品管理
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openMenuManager);
        break;
      case "album": // 相册管理
        startActivity(new Intent(getHostActivity(), PhotoManagerActivity.class));
        break;
      case "package": // 套餐管理
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openGroupPackage);
        break;
      case "voucher": // 代金券
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openVoucherManager);
        break;
      case "card": // 次卡/套餐卡
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openCardManager);
        break;
      case "buying": // 商圈推广
        startActivity(new Intent(getHostActivity(), QrTuanAdvertActivity.class));
        break;
      case "evaluate": // 我的评价
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openGroupComment);
        break;
      case "authority": // 平台活动
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openPlatformTuan);
        break;
      case "promotion": // 营销活动
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openMarketingTuan);
        break;
      case "weights": // 秤团购
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openWeightGroup);
        break;
      case "setting": // 团购设置
        SimpleOptional.ofNullable(StringUtils.getAccessForWm(getHostActivity()))
            .ifPresent(this::openShopGroupSet);
        break;
    }
  }

  /**
   * Each open* helper checks one role flag. Without it, a no-power tip is shown instead of the
   * screen.
   */
  private void openMenuManager(AccessForWm wm) {
    if (wm.isROLE_TUAN_PRODUCT()) {
      startActivity(new Intent(getContext(), MenuManagerActivity.class));
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }

  private void openGroupPackage(AccessForWm wm) {
    if (wm.isROLE_TUAN_GOODS1()) {
      startActivity(new Intent(getHostActivity(), GroupPackageActivity.class));
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }

  private void openVoucherManager(AccessForWm wm) {
    if (wm.isROLE_TUAN_GOODS2()) {
      startActivity(new Intent(getHostActivity(), VoucherManagerActivity.class));
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }

  private void openCardManager(AccessForWm wm) {
    if (wm.isROLE_TUAN_GOODS5()) {
      startActivity(new Intent(getHostActivity(), CardManagerActivity.class));
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }

  private void openGroupComment(AccessForWm wm) {
    if (wm.isROLE_TUAN_COMMENT()) {
      startActivity(new Intent(getContext(), GroupCommentActivity.class));
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }

  private void openGroupData(AccessForWm wm) {
    if (wm.isROLE_TUAN_SUMMARY()) {
      startActivity(new Intent(getHostActivity(), GroupDataActivity.class));
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }

  private void openPlatformTuan(AccessForWm wm) {
    if (wm.isROLE_TUAN_PLAT_ACT()) {
      Intent intent = new Intent(getContext(), PlatformTuanActivity.class);
      // The same activity serves two lists: "exetend" 1 here and 2 in openMarketingTuan.
      intent.putExtra("exetend", 1);
      startActivity(intent);
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }

  private void openMarketingTuan(AccessForWm wm) {
    if (wm.isROLE_TUAN_MARKETING_ACT()) {
      Intent intent = new Intent(getContext(), PlatformTuanActivity.class);
      intent.putExtra("exetend", 2);
      startActivity(intent);
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }

  private void openWeightGroup(AccessForWm wm) {
    if (wm.isROLE_TUAN_WEIGHT()) {
      startActivity(new Intent(getHostActivity(), WeightGroupActivity.class));
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }

  private void openShopGroupSet(AccessForWm wm) {
    if (wm.isROLE_TUAN_STORE_SET()) {
      startActivity(new Intent(getHostActivity(), ShopGroupSetActivity.class));
    } else {
      showTip(getString(R.string.no_power), false);
    }
  }
}
