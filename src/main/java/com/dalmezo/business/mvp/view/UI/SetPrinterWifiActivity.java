/*
 * Leads the user to the printer list screen. A tap on the start button requests location
 * permission, then checks the Bluetooth state and, where the platform needs them, the Bluetooth
 * scan and connect permissions. After that it enables the adapter and opens PrinterListActivity.
 * Each permission result arrives in a callback that continues the chain, and the adapter is stored
 * on the instance so those later callbacks can enable it. The presenter's view callbacks are
 * implemented with empty bodies.
 */
package com.dalmezo.business.mvp.view.UI;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.VersionBean;
import com.dalmezo.business.dialog.PrintBluDialog;

import java.util.List;

import app.mvp.BaseBusActivity;

import app.presenter.AppUpdatePresenter;

import view.UpdateView;

import app.util.StatusBarUtils;
import app.util.ToastUtils;

public class SetPrinterWifiActivity extends BaseBusActivity<UpdateView, AppUpdatePresenter> implements UpdateView {

    /**
     * Set in onLocationPermission, which must run before enableAndOpenList or
     * onBluetoothPermission use it.
     */
    public BluetoothAdapter bluetoothAdapter;

    @BindView(R.id.btn_start)
    public Button btnStart;

    @Override
    public AppUpdatePresenter createPresenter() {
        return new AppUpdatePresenter();
    }

    @Override
    public void logout() {

    }

    @Override
    public void showVersion(VersionBean versionInfo) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_printer_wifi);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
    }

    /**
     * Requests coarse and fine location together. The result goes to onLocationPermission along
     * with the context taken from the clicked view.
     */
    @SuppressLint("CheckResult")
    public final void requestLocationPermission(Context context) {
        XXPermissions.with(getHostActivity())
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .request((list, success) -> onLocationPermission(context, list, success));
    }

    @OnClick({R.id.btn_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // 获取定位权限
                requestLocationPermission(view.getContext());
                break;

            default:
                break;
        }
    }

    private void onLocationPermission(Context context, List list, boolean success) {
        // If location is denied, the flow simply stops without a message.
        if (success) {
            // 检查蓝牙是否打开
            BluetoothManager blueManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = blueManager.getAdapter();
            // Only STATE_OFF goes through the dialog. Any other state skips to the permission
            // check or straight to the list.
            if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                new PrintBluDialog(this).setListener(new PrintBluDialog.OnPrintDialogActionListener() {
                    @Override
                    public void onAction(Dialog dialog, Object data, String tag) {
                        dialog.dismiss();
                        // On Android 12 (API level S) and later, scan and connect permissions are
                        // requested before enabling. Older versions enable right away and open the
                        // list.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            XXPermissions.with(getHostActivity())
                                    .permission("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                                    .request((list, success) -> enableAndOpenList(context, list, success));
                        } else {
                            bluetoothAdapter.enable();
                            startActivity(new Intent(context, PrinterListActivity.class));
                        }
                    }

                    @Override
                    public void onSecondAction(Dialog dialog, Object data, String tag) {
                        dialog.dismiss();
                    }
                }).showDecide(getString(R.string.open_blu), getString(R.string.str_tip_start_blue), "", null);
                // Returns so the list does not open before the user answers the dialog.
                return;
            }

            // Even with the adapter already on, API level S and later still need scan and connect
            // permissions before the list opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 需要添加权限
                XXPermissions.with(getHostActivity())
                        .permission("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                        .request((list1, success1) -> onBluetoothPermission(context, list1, success1));
                return;
            }

            // 显示列表
            startActivity(new Intent(context, PrinterListActivity.class));
        }
    }

    /**
     * Reached from the dialog path. If granted, it turns the adapter on and then opens the list.
     * If denied, it shows a toast and stays on this screen.
     */
    private void enableAndOpenList(Context context, List list, boolean granted) {
        if (granted) {
            bluetoothAdapter.enable();
            startActivity(new Intent(context, PrinterListActivity.class));
        } else {
            ToastUtils.show(getHostActivity(), getString(R.string.activity_wifi_bluetooth));
        }
    }

    /**
     * Reached when the adapter was not off. It does the same as enableAndOpenList, so on grant
     * enable is also called on an adapter that may already be on.
     */
    private void onBluetoothPermission(Context context, List list, boolean success) {
        if (success) {
            // 打开蓝牙、显示列表
            bluetoothAdapter.enable();
            startActivity(new Intent(context, PrinterListActivity.class));
        } else {
            ToastUtils.show(getHostActivity(), getString(R.string.activity_wifi_bluetooth));
        }
    }

}
