/*
 * Runs the merchant app's main screen: it builds a set of tab fragments from the user's module
 * info and shows one at a time in a frame, by hiding and showing or by adding fragments under a
 * "tab"+index tag. onCreate binds the views, registers with EventBus, builds the tabs, shows tab 0
 * and then starts the presenter, which can call back into showVersion to offer an update. The
 * update path asks for storage permission and downloads the APK through DownloadManager.
 * downloadListener then drives a progress dialog and hands the finished file to the presenter to
 * install. Bus events open an alert screen or decision dialogs that lead to order lists. onResume
 * compares push registration IDs and offers logout when they differ.
 */
package com.dalmezo.business.mvp.view.UI;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.LocationPermissionTipDialog;
import com.dalmezo.business.dialog.UpdateTipDialog;
import com.dalmezo.business.mvp.view.UI.tuan.AllOrder2Activity;
import com.dalmezo.business.receiver.PollingReceiver;
import com.dalmezo.business.request.DownLoad.DownloadDialog;
import com.dalmezo.business.request.DownLoad.DownloadListener;
import com.dalmezo.business.request.DownLoad.DownloadManager;
import com.dalmezo.business.request.DownLoad.DownloadTask;
import com.dalmezo.business.views.TabView;

import com.dalmezo.business.event.BusEvent;
import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;
import app.presenter.MainPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.ThreadMode;

import app.util.ChannelUtils;
import app.util.PollingAlarm;
import app.util.StringUtils;
import app.util.ToastUtils;

import view.VersionView;

/**
 * The type parameters tie the base activity to VersionView callbacks and MainPresenter;
 * getHostActivity returns this, so the presenter and the dialogs use this activity as their
 * context.
 */
public class MainActivity extends BaseBusActivity<VersionView, MainPresenter> implements VersionView {
    @BindView(R.id.activity_main_frame)
    public FrameLayout activityMainFrame;
    @BindView(R.id.activity_main_tabView)
    public TabView activityMainTabView;
    @BindView(R.id.activity_main_toast)
    public TextView mainToast;

    /**
     * Tab fragments in tab order; an index here is the link TabView passes to selectTab and the
     * suffix of the "tab"+index fragment tag; filled only by init.
     */
    public List<BaseFragment> fragments;
    /**
     * -1 means no tab has been shown yet, which makes switchFragment run its first-show path that
     * restores tagged fragments.
     */
    public int currentIndex = -1;
    /**
     * Progress dialog for the APK download; created in showVersion, replaced in onStart and
     * updated from onProgress.
     */
    public DownloadDialog downloadTask;
    public VersionBean versionInfo;
    /**
     * Kept so a second showVersion call returns early while this prompt is still showing instead
     * of stacking another one.
     */
    public UpdateTipDialog updateTipDialog;
    public LocationPermissionTipDialog locationPermissionTipDialog;
    /**
     * These decision dialogs are created lazily on first use and then reused with the same
     * listener.
     */
    public DecideDialog locationDecideDialog, refundDialog, orderDialog;

    /**
     * "agree" dismisses the tip and requests location permissions; "reject" only dismisses; any
     * other value leaves the dialog open.
     */
    private void handleLocationDecision(String type) {
        switch (type) {
            case "agree":
                locationPermissionTipDialog.dismiss();
                requestLocationPermission();
                break;
            case "reject":
                locationPermissionTipDialog.dismiss();
                break;
        }
    }

    /**
     * Used as the special dialog's listener; object and info are ignored, and a null or hidden
     * dialog is left alone.
     */
    public static void dismissDialog(Dialog dialog, Object object, String info) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void selectTab(int link){
        switchFragment(link);
    }

    /**
     * The dialog is not dismissed here; it is handed to the presenter's logout.
     */
    private void onJpushErrorConfirm(Dialog dialog, Object object, String info) {
        presenter.logout(dialog);
    }

    private void onRefundConfirm(Dialog dialog, Object object, String info) {
        dialog.dismiss();
        startActivity(new Intent(getHostActivity(), AllOrder2Activity.class).putExtra("type", "refund"));
    }

    private void onOrderConfirm(Dialog dialog, Object object, String info) {
        dialog.dismiss();
        startActivity(new Intent(getHostActivity(), AllOrder2Activity.class));
    }

    /**
     * all is true only when every requested permission was granted; any denial closes this
     * activity.
     */
    private void onLocationPermissionResult(List<String> permissions, boolean all) {
        if (all) {
            StringUtils.onPermissionsGranted(this, true);
        } else {
            finish();
        }
    }

    /**
     * Requests the four permissions from getLocationPermissions together, so one refusal finishes
     * the activity.
     */
    public final void requestLocationPermission() {
        XXPermissions.with(getHostActivity())
                .permission(getLocationPermissions())
                .request((permissions, all) -> onLocationPermissionResult(permissions, all));
    }

    //发生位置权限提醒对话框
    public final void showLocationTip() {
        try {
            locationPermissionTipDialog = new LocationPermissionTipDialog(this, (type) -> handleLocationDecision(type));
            locationPermissionTipDialog.show();
        } catch (Exception ignored) {

        }

    }

    /**
     * limitInfos must be "title,content"; for "A,B" the title is "A" and the content is "B". A
     * string without a comma, or null, throws inside the try and no dialog appears.
     */
    public final void showSpecialDialog(String limitInfos) {
        try {

            // Created once; its listener only dismisses, so the dialog is purely informational.
            if (null == locationDecideDialog) {
                locationDecideDialog = new DecideDialog(getHostActivity())
                        .setListener((dialog, object, info) -> dismissDialog(dialog, object, info));
            }
            String title = limitInfos.split(",")[0];
            String content = limitInfos.split(",")[1];
            locationDecideDialog.showMediumText(title, content, getString(R.string.location_tip5));

        } catch (Exception ignored) {

        }
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    /**
     * Tab lists: module info with isWm gives PartOrder, ShopManager, GroupManager, Mine; isTuan
     * only gives GroupManager, Mine; neither flag gives just Mine; null module info gives
     * PartOrder, ShopManager, Mine. MineFragment is always last.
     */
    public final void init() {
        fragments = new ArrayList<>();
        User.ModuleInfo moduleInfo = StringUtils.getUser(getHostActivity()).getModuleInfo();
        // The "change" extra defaults to false and is passed to the fragments that accept it.
        boolean isZh = getIntent().getBooleanExtra("change", false);
        if (null != moduleInfo) {
            if (moduleInfo.isWm()) {
                fragments.add(PartOrderFragment.newInstance(0, isZh));
                fragments.add(ShopManagerFragment.newInstance());
                fragments.add(GroupManagerFragment.newInstance(isZh));
            } else if (moduleInfo.isTuan()) {
                fragments.add(GroupManagerFragment.newInstance(isZh));
            }
        } else {
            fragments.add(PartOrderFragment.newInstance(0, isZh));
            fragments.add(ShopManagerFragment.newInstance());
        }
        fragments.add(new MineFragment());
    }


    /**
     * A null bean is ignored. Otherwise the bean is stored and a fresh progress dialog is created
     * before the duplicate check, so a repeated call still replaces downloadTask.
     */
    @Override
    @SuppressLint("CheckResult")
    public void showVersion(VersionBean versionBean) {
        if (versionBean == null) {
            return;
        }
        try {
            this.versionInfo = versionBean;
            downloadTask = new DownloadDialog(getHostActivity());
            if (updateTipDialog != null && updateTipDialog.isShowing()) {
                return;
            }
            updateTipDialog = new UpdateTipDialog(this, versionBean, new UpdateTipDialog.UpdateCallback() {
                @Override
                public void onUpdateClick() {
                    try {
                        String channel = ChannelUtils.getChannel(getHostActivity());
                        // Only this channel downloads the APK in-app; every other channel is sent
                        // to the Play Store listing for this package.
                        if (channel.equals("dalmezo")) {
                            XXPermissions.with(getHostActivity())
                                    .permission(getStoragePermissions())
                                    .request((permissions, all) -> onDownloadPermissionResult(versionBean, permissions, all));
                        } else {
                            openGooglePlay(getHostActivity(), getPackageName());
                        }
                    } catch (Exception e) {
                        // Any exception while handling the click shows a generic toast instead of
                        // propagating.
                        ToastUtils.show(getHostActivity(), getString(R.string.activity_main_exc));
                    }
                }

                @Override
                public void onManualClick() {
                    openUrl(MainActivity.this, versionBean.getAndroidUrl());
                }

                // The target file is the download dir plus the version and ".apk", e.g. "2.1.0"
                // becomes "2.1.0.apk". An existing copy is deleted first so the download starts
                // fresh. useAndroidUrl2 selects the alternate URL, and a blank alternate shows a
                // tip instead. A permission denial does nothing.
                private void onDownloadPermissionResult(VersionBean bean, List<String> permissions, boolean all) {
                    if (all) {
                        File file = new File(getDownloadDir(getHostActivity()), bean.getVersion() + ".apk");
                        if (file.exists()) {
                            file.delete();
                        }
                        if (StringUtils.useAndroidUrl2()) {
                            if (StringUtils.isEmpty(bean.getAndroidUrl2())) {
                                showTip(getString(R.string.activity_main_update), false);
                            } else {
                                DownloadManager.getInstance()
                                        .addListener(downloadListener)
                                        .download(bean.getAndroidUrl2(), file, 2000);
                            }
                        } else {
                            DownloadManager.getInstance()
                                    .addListener(downloadListener)
                                    .download(bean.getAndroidUrl(), file, 2000);
                        }
                    }
                }
            });
            // The prompt is skipped when the activity is finishing, since its window is going
            // away.
            if (!MainActivity.this.isFinishing()) {
                updateTipDialog.show();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Cancels the polling alarm and sends the login broadcast before clearing stored login info,
     * then opens LoginActivity and closes this screen.
     */
    @Override
    public void logout() {
        PollingAlarm.cancelAlarm(this, PollingReceiver.class, PollingAlarm.pollingAction);
        getHostActivity().sendBroadcast(new Intent("com.dalmezo.business.login"));
        StringUtils.clearLoginInfo(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Shared by every download started from the update prompt; it is removed from DownloadManager
     * only on failure.
     */
    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(final String url, final long current, final long total, final boolean isChunked) {
            super.onProgress(url, current, total, isChunked);
            // Dialog updates are posted to the UI thread because progress may be reported from
            // another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BigDecimal currentBytes = BigDecimal.valueOf(current);
                    BigDecimal totalBytes = BigDecimal.valueOf(total);
                    // The fraction is rounded to two places HALF_UP: 512 of 2048 gives 0.25, 1000
                    // of 3000 gives 0.33; setProgress receives a value from 0 to 1 plus the total
                    // size.
                    BigDecimal progress = currentBytes.divide(totalBytes, 2, RoundingMode.HALF_UP);
                    float percent = progress.floatValue();
                    downloadTask.setProgress(percent, total);
                }
            });
        }

        @Override
        public void onStart(DownloadTask task) {
            // Dismisses the update prompt and shows a new progress dialog in place of the one made
            // in showVersion.
            super.onStart(task);
            try {
                if (null != updateTipDialog && updateTipDialog.isShowing()) {
                    updateTipDialog.dismiss();
                }
                downloadTask = new DownloadDialog(getHostActivity());
                downloadTask.show();
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onFinish(String url, File file) {
            super.onFinish(url, file);
            try {
                if (null != downloadTask) {
                    downloadTask.dismiss();
                }
                // Installation is left to the presenter once the progress dialog is closed.
                presenter.installApk(getHostActivity(), file);
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onFailure(String url, Throwable e) {
            super.onFailure(url, e);
            try {
                // Detaching the listener means a later retry registers it again rather than
                // keeping this one.
                DownloadManager.getInstance().removeListener(downloadListener);
                if (null != downloadTask) {
                    downloadTask.dismiss();
                }
                showTip(getString(R.string.update_fail), false);
            } catch (Exception ignored) {

            }
        }
    };


    /**
     * All four are requested at once by requestLocationPermission.
     */
    public final String[] getLocationPermissions() {
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is requested; below that WRITE_EXTERNAL_STORAGE
     * is added.
     */
    public final String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Order matters: views are bound before init and switchFragment, which need activityMainFrame;
     * fragments exist before tab 0 is shown; the presenter starts last. Any exception silently
     * stops the remaining steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_main);
            ButterKnife.bind(this);
            EventBus.getDefault().register(this);
            init();
            switchFragment(0);
            activityMainTabView.setTabClickListener(link -> selectTab(link));
            presenter.start();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the mismatch dialog can appear again each time until the IDs
        // match; an empty stored ID skips the check.
        String localId = JPushInterface.getRegistrationID(this);
        String remoteId = StringUtils.getJPushId(this);
        if (!StringUtils.isEmpty(remoteId)) {
            if (!localId.equals(remoteId)) {
                new DecideDialog(getHostActivity())
                        .setListener((dialog, object, info) -> onJpushErrorConfirm(dialog, object, info))
                        .showWithIcon("", getString(R.string.jpush_error), getString(R.string.define));
            }
        }
    }

    /**
     * Delivered on the main thread; event types without a case here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent event) {
        switch (event.getType()) {
            case ALERT:
                Intent intent = new Intent(getHostActivity(), AlertActivity.class);
                // ALERT data must be a String, since it is cast before being passed as "content".
                intent.putExtra("content", (String) event.getData());
                startActivity(intent);
                break;
            case REFRESH_SPECIAL:
                showSpecialDialog(event.getMessage());
                break;
            case TUAN_REFUND: {
                String tip = getString(R.string.group_refund_tip);
                String content = getString(R.string.group_refund_content);
                String confirm = getString(R.string.group_refund_confirm);
                if (null == refundDialog) {
                    refundDialog = new DecideDialog(getHostActivity())
                            .setListener((dialog, object, info) -> onRefundConfirm(dialog, object, info));
                }
                refundDialog.showWithIconRes(tip, content, confirm, R.mipmap.group_refund);
                break;
            }
            case TUAN_ORDER: {
                String tip = getString(R.string.group_order_tip);
                String content = getString(R.string.group_order_content);
                String confirm = getString(R.string.group_order_confirm);
                if (null == orderDialog) {
                    orderDialog = new DecideDialog(getHostActivity())
                            .setListener((dialog, object, info) -> onOrderConfirm(dialog, object, info));
                }
                orderDialog.showWithIconRes(tip, content, confirm, R.mipmap.group_order);
                break;
            }
        }
    }

    /**
     * @param position 即将切换到第index个Fragment，注意，从0开始
     */
    public void switchFragment(int position) {
        // Selecting the current index does nothing. The first call restores same-class fragments
        // tagged "tab"+i from saved state, hides the others and shows or adds the target. Later
        // calls hide the current tab, then show the target or add it with its tag. Example: going
        // from 0 to 2 when tab 2 was never added hides tab0 and adds "tab2".
        try {
            if (currentIndex == position) return;
            if (currentIndex == -1) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Tabs kept in the manager from a saved state replace the new instances.
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                    // The class check keeps a saved fragment only when it matches the tab layout
                    // init built this time.
                    if (restored != null && restored.getClass() == fragments.get(i).getClass()) {
                        fragments.set(i, (BaseFragment) restored);
                        if (i != position) {
                            transaction.hide(restored);
                        }
                    }
                }
                if (fragments.get(position).isAdded()) {
                    transaction.show(fragments.get(position));
                } else {
                    transaction.add(activityMainFrame.getId(), fragments.get(position), "tab" + position);
                }
                transaction.commit();
            } else if (fragments.get(position).isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(fragments.get(currentIndex))
                        .show(fragments.get(position))
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(fragments.get(currentIndex))
                        .add(activityMainFrame.getId(), fragments.get(position), "tab" + position)
                        .commit();
            }
            // Updated only after a commit, so a failed switch keeps the old index.
            currentIndex = position;
        } catch (Exception ignored) {

        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * 下载目录
     */
    public String getDownloadDir(Context context) {
        String downloadDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            downloadDir = context.getExternalFilesDir(null).getPath();
        } else {
            downloadDir = context.getFilesDir().getPath();
        }
        return downloadDir;
    }


    /**
     * Opens the URL with any VIEW handler; failure shows a toast with the exception message.
     */
    public void openUrl(Context ctx, String url) {
        try {
            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            action.setData(Uri.parse(url));
            ctx.startActivity(action);
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), getString(R.string.activity_main_error) + e.getMessage());
        }

    }


    public void openGooglePlay(Context context, String packageName) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // Restricting the intent to the Play Store app means a device without it throws, which
            // the catch turns into a toast.
            i.setPackage("com.android.vending");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            ToastUtils.show(this, getString(R.string.activity_main_error) + e.getMessage());
        }
    }

    /**
     * Uses this activity's package name rather than the context's; a missing market handler gets
     * its own message, other errors a generic one.
     */
    public void openMarket(Context context) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + this.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtils.show(context, getString(R.string.activity_main_shop));
        } catch (Exception e) {
            ToastUtils.show(context, getString(R.string.activity_main_jump) + e);
        }
    }
}
