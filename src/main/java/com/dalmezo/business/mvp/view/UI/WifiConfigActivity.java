/*
 * Takes a printer through Wi-Fi setup over Bluetooth with SunmiPrinterClient. onCreate starts a
 * router scan for the "bleAddress" extra; routerFound appends results to the shared routers list,
 * and tapping a router opens a dialog that sends its ESSID and password through setPrinterWifi.
 * Two CountDownTimers limit the waits: a 46 s timer ends the scan display, and a 45 s timer
 * started by onSetWifiSuccess shows a timeout dialog when it ends. wifiConfigSuccess closes the
 * router dialog, shows a toast and finishes after 1.5 s.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sunmi.cloudprinter.bean.PrinterDevice;
import com.sunmi.cloudprinter.bean.Router;
import com.sunmi.cloudprinter.presenter.SunmiPrinterClient;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.RouterAdapter;
import com.dalmezo.business.dialog.PrintBluDialog;
import com.dalmezo.business.views.ClearableEditText;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.util.StatusBarUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiConfigActivity extends AppCompatActivity implements SunmiPrinterClient.IPrinterClient {
    @BindView(R.id.activity_blue_tooth_progress)
    public ProgressBar progressBar;

    @BindView(R.id.activity_blue_tooth_list)
    public RecyclerView rvRouter;

    /**
     * Rebuilt on every onResume over the same routers list, so routers found before a pause stay
     * listed.
     */
    public RouterAdapter routerAdapter;

    /**
     * Shared by the adapter and routerFound, and entries are only ever appended.
     */
    public List<Router> routers = new ArrayList<>();

    public SunmiPrinterClient printerClient;

    public CountDownTimer wifiListTimer;//发送wifi列表指令的倒计时
    /**
     * Tick interval in ms for both timers; every onTick is empty, so only the total duration
     * matters.
     */
    public static int tickInterval = 2000;
    /**
     * 46000 ms = 46 s for the scan, one second longer than configTimeout.
     */
    public static int wifiListTimeout = 46000;
    public static int configTimeout = 45000;

    public Dialog routerDialog;

    /**
     * Assigned after the scan has already started, so startWifiListScan, onDestroy and
     * onBackPressed read the extra directly.
     */
    public String bleAddress;

    @Override
    public void onGetWifiListFinish() {
        progressBar.setVisibility(View.GONE);
        // An empty result goes to onGetWifiListFail, e.g. when no router has arrived by the time
        // the scan timer ends.
        if (routers.size() <= 0) {
            onGetWifiListFail();
        }
    }

    @Override
    public void onGetWifiListFail() {
    }

    /**
     * 配网超时提示框
     */
    public PrintBluDialog printBluDialog;
    public CountDownTimer configTimer;//配网的倒计时，结束时显示超时提示框
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_bluetooth);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);

        printerClient = new SunmiPrinterClient(this, this);
        // Runs before bleAddress is assigned.
        startWifiListScan();

        bleAddress = getIntent().getStringExtra("bleAddress");
    }

    public final void startWifiListScan() {
        // Its onFinish hides the progress bar and runs the same finish check, so the scan display
        // ends after 46 s even if the client never reports back.
        wifiListTimer = new CountDownTimer(wifiListTimeout, tickInterval) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
                onGetWifiListFinish();
            }
        };
        wifiListTimer.start();
        printerClient.getPrinterWifiList(getIntent().getStringExtra("bleAddress"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so its onFinish cannot open the timeout dialog after the activity is gone.
        if (configTimer != null) {
            configTimer.cancel();
        }
        if (printerClient != null) {
            printerClient.disconnect(getIntent().getStringExtra("bleAddress"));
        }
    }

    @Override
    @UiThread
    public void routerFound(Router router) {
        routers.add(router);
        // The whole list is redrawn for each router found.
        routerAdapter.notifyDataSetChanged();
    }

    @Override
    @UiThread
    public void wifiConfigSuccess() {
        // Handler() uses the calling thread's looper, which UiThread expects to be the main
        // thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (routerDialog != null) {
                routerDialog.dismiss();
            }
            ToastUtils.show(WifiConfigActivity.this, getString(R.string.tip_config_success));
            finish();
        }, 1500);
    }

    @Override
    public void onWifiConfigFail() {

    }

    public final void showTimeoutDialog() {
        // Both buttons dismiss the dialog and cancel configTimer; keeping the dialog in
        // printBluDialog makes later onSetWifiSuccess calls return at once.
        printBluDialog = new PrintBluDialog(this);
        printBluDialog.setListener(new PrintBluDialog.OnPrintDialogActionListener() {
            @Override
            public void onSecondAction(Dialog dialog, Object content, String type) {
                dialog.dismiss();
                if (configTimer != null) {
                    configTimer.cancel();
                }
            }

            @Override
            public void onAction(Dialog dialog, Object content, String type) {
                dialog.dismiss();
                if (configTimer != null) {
                    configTimer.cancel();
                }
            }
        }).showDecide(getString(R.string.sm_title_hint), getString(R.string.tip_get_wifi_config_timeout), "", null);
    }

    @Override
    public void onSnReceived(String sn) {

    }

    @Override
    public void getSnRequestSuccess() {

    }

    @Override
    public void onSetWifiSuccess() {
        // Once a timeout dialog has been created, no new config timer is started.
        if (printBluDialog != null) {
            return;
        }
        configTimer = new CountDownTimer(configTimeout, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showTimeoutDialog();
            }
        };
        configTimer.start();
    }

    @Override
    public void sendDataFail(int code, String msg) {

    }

    @Override
    public void onPrinterFount(PrinterDevice printerDevice) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter and its listener are set up here, each time the screen resumes.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvRouter.setLayoutManager(mLayoutManager);
        routerAdapter = new RouterAdapter(routers);
        routerAdapter.setListener(new RouterAdapter.RouterClickListener() {
            @Override
            public void onRouterSelected(int i, List<Router> routers) {
                // The adapter passes its list and the tapped index, so the chosen Router is
                // routers.get(i).
                showRouterDialog(routers.get(i));
            }
        });
        rvRouter.setAdapter(routerAdapter);
    }

    public final void showRouterDialog(Router router) {
        routerDialog = new Dialog(this, R.style._dialog);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_router_message, null);
        TextView title = contentView.findViewById(R.id.tv_title);
        ClearableEditText passwordInput = contentView.findViewById(R.id.et_password);
        // A network with no password hides the input and asks to confirm by name; a secured one
        // asks for the password.
        if (!router.isHasPwd()) {
            title.setText(getString(R.string.title_confirm_connect_to_wifi, router.getName()));
            contentView.findViewById(R.id.et_password).setVisibility(View.GONE);

        } else {
            title.setText(R.string.title_input_wifi_password);
            TextView msg = contentView.findViewById(R.id.tv_msg);
            msg.setText(getString(R.string.dialog_msg_input_password, router.getName()));
        }
        contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routerDialog.dismiss();
                // Nulling the field makes wifiConfigSuccess skip its dismiss.
                routerDialog = null;
            }
        });
        contentView.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before validation, so an empty password for a secured network
                // only shows a toast and the router must be tapped again.
                routerDialog.dismiss();
                String password = passwordInput.getText().toString().trim();
                if (router.isHasPwd() && TextUtils.isEmpty(password)) {
                    ToastUtils.show(WifiConfigActivity.this, R.string.hint_input_router_pwd);
                    return;
                }

                if (printerClient != null) {
                    // Open networks send the trimmed input, which may be empty.
                    printerClient.setPrinterWifi(bleAddress, router.getEssid(), password);
                }
            }
        });
        routerDialog.setContentView(contentView);
        // Not cancelable, so only the two buttons close it.
        routerDialog.setCancelable(false);
        routerDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (printerClient != null) {
            // Calls quitConfig for the passed address before finishing, in place of the default
            // back handling.
            printerClient.quitConfig(getIntent().getStringExtra("bleAddress"));
        }
        finish();
    }
}
