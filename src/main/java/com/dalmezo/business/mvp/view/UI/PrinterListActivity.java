/*
 * Scans for nearby printers with a SunmiPrinterClient and lists each address once. When one is
 * tapped, it reads the printer's serial and checks it with SnRequester before opening
 * WifiConfigActivity with the device address. A scan runs for 30 seconds; if nothing was found, a
 * hint appears that starts a new scan when tapped. A loading dialog covers the serial lookup and
 * is dismissed on success, on error, on a send failure, or when no serial arrives within ten
 * seconds of getSnRequestSuccess. The client reports back through the IPrinterClient callbacks,
 * several of which only log.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sunmi.cloudprinter.bean.PrinterDevice;
import com.sunmi.cloudprinter.bean.Router;
import com.sunmi.cloudprinter.presenter.SunmiPrinterClient;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.PrinterAdapter;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.mvp.BaseBusActivity;
import app.presenter.ActivityPresenter;

import view.TipView;

import app.util.AppLog;
import app.util.DialogHelper;
import app.util.StatusBarUtils;

import app.api.SnRequester;

public class PrinterListActivity extends BaseBusActivity<TipView, ActivityPresenter> implements SunmiPrinterClient.IPrinterClient, TipView {
  public static final long SCAN_TIMEOUT_MILLIS = 30 * 1000L;

  public Dialog printerLoadingDialog;

  @BindView(R.id.activity_blue_tooth_list) public RecyclerView mRecyclerView;
  @BindView(R.id.activity_blue_tooth_progress)  public ProgressBar progressBar;
  @BindView(R.id.activity_blue_tooth_tip)
  public TextView tip;
  @BindView(R.id.activity_print_hint)
  public TextView hint;

  public SunmiPrinterClient printerClient;
  public PrinterAdapter deviceAdapter;
  /**
   * The adapter is built on this same list, so every change here must be followed by
   * notifyDataSetChanged.
   */
  public List<PrinterDevice> devices = new ArrayList<>();
  /**
   * A scan can report the same printer more than once; only the first report of an address is
   * added to devices.
   */
  public Set<String> foundAddresses = new HashSet<>();

  /**
   * Address of the tapped printer, carried on to WifiConfigActivity once its serial passes the
   * check.
   */
  public String bleAddress;
  /**
   * Reset on each tap and set when a serial arrives; the 10-second check in getSnRequestSuccess
   * reads it.
   */
  public boolean snReceived;
  /**
   * True from a hint tap until a scan ends with no devices, so taps during that scan start
   * nothing.
   */
  public boolean searching;

  @Override
  public ActivityPresenter createPresenter() {
    return new ActivityPresenter();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_set_printer_list);
    // The dialog is created before the first scan, and the callbacks null-check it before
    // dismissing.
    this.printerLoadingDialog = DialogHelper.createLoadingDialog(this, this.getResources().getString(R.string.load));

    ButterKnife.bind(this);
    StatusBarUtils.setStatusBar(this);
    LinearLayoutManager mLayoutManager =  new LinearLayoutManager(this);
    this.mRecyclerView.setLayoutManager(mLayoutManager);
    this.initDeviceList();
  }

  @Override
  public void onResume() {
    super.onResume();
    // A new client and a fresh scan on every resume, so coming back to this screen starts again
    // from an empty list.
    this.initPrinterClient();
  }

  @Override
  public Activity getHostActivity() {
    return this;
  }

  public final void initPrinterClient() {
    this.printerClient = new SunmiPrinterClient(this, this);
    startScan();
  }

  public final void initDeviceList() {
    deviceAdapter = new PrinterAdapter(this, devices);
    deviceAdapter.setListener(this::onDeviceClick);
    mRecyclerView.setAdapter(deviceAdapter);
    hint.setOnClickListener(this::onHintClicked);
  }

  /**
   * The hint is hidden in both branches. Only the timer in startScan shows it.
   */
  public final void updateScanViews(boolean completed) {
    if (completed) {
      progressBar.setVisibility(View.GONE);
      tip.setVisibility(View.GONE);
      hint.setVisibility(View.GONE);
    } else {
      progressBar.setVisibility(View.VISIBLE);
      tip.setVisibility(View.VISIBLE);
      hint.setVisibility(View.GONE);
    }
  }

  public final void startScan() {
    // The list and the seen-address set are cleared together so a rescan can list the same
    // printers again.
    devices.clear();
    foundAddresses.clear();
    deviceAdapter.notifyDataSetChanged();
    printerClient.startScan();
    // The delay is 30000 ms, the same 30 seconds as SCAN_TIMEOUT_MILLIS. When it ends the scan
    // stops, and with no devices the hint shows and searching is reset so a tap can rescan.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        finishScan();
        if(devices.size() <= 0) {
          hint.setVisibility(View.VISIBLE);
          searching = false;
        }else {
          hint.setVisibility(View.GONE);
        }
      }
    }, 30000L);
  }

  public final void finishScan() {
    if (this.printerClient != null) {
      this.printerClient.stopScan();
    }

    this.updateScanViews(true);
    if (this.printerLoadingDialog != null) {
      this.printerLoadingDialog.dismiss();
    }

  }

  private void onHintClicked(View view) {
    // Taps are ignored while a hint-started scan is still running.
    if (!searching) {
      searching = true;
      updateScanViews(false);
      startScan();
    }
  }

  private void onDeviceClick(PrinterDevice device) {
    // The scan is stopped before the selected printer is queried for its serial.
    finishScan();
    printerLoadingDialog.show();
    bleAddress = device.getAddress();
    // Cleared so the 10-second check does not see the previous printer's serial.
    snReceived = false;
    printerClient.getPrinterSn(bleAddress);
  }

  @Override
  public void onSnReceived(String sn) {
    snReceived = true;
    SnRequester.request(sn, new SnRequester.Callback() {
      @Override
      public void onSuccess(Response dataResponse){
        if (PrinterListActivity.this.printerLoadingDialog != null) {
          PrinterListActivity.this.printerLoadingDialog.dismiss();
        }
        // Only HTTP 200 moves on to WiFi setup and closes this screen; other codes only dismiss
        // the dialog, leaving the list shown.
        if(dataResponse.code() == 200) {
          Intent intent = new Intent(PrinterListActivity.this, WifiConfigActivity.class);
          intent.putExtra("bleAddress", bleAddress);
          PrinterListActivity.this.startActivity(intent);
          finish();
        }
      }

      @Override
      public void onError(Throwable e) {
        if (PrinterListActivity.this.printerLoadingDialog != null) {
          PrinterListActivity.this.printerLoadingDialog.dismiss();
        }
      }
    });
  }

  @Override
  public void sendDataFail(int errorCode, String errorMessage) {
    AppLog.debug("aabb", "sendDataFail->" + errorCode + errorMessage);
    if (this.printerLoadingDialog != null) {
      this.printerLoadingDialog.dismiss();
    }

    // The client's error message is shown to the user as given.
    Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
  }

  @UiThread
  public void onPrintErrorCallback(int i, String s, String s1) {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (PrinterListActivity.this.printerClient != null) {
      PrinterListActivity.this.printerClient = null;
    }
    if (this.printerLoadingDialog != null) {
      this.printerLoadingDialog.dismiss();
    }
  }

  @UiThread
  public void addDevice(PrinterDevice device) {
    devices.add(device);
    // The first device found hides the spinner and tip, even though the scan keeps running until
    // the 30-second timer.
    updateScanViews(true);
    deviceAdapter.notifyDataSetChanged();
    if (PrinterListActivity.this.printerLoadingDialog != null) {
      PrinterListActivity.this.printerLoadingDialog.dismiss();
    }
  }

  @Override
  public void onPrinterFount(PrinterDevice device) {
    // Duplicate reports of an address already seen are dropped here.
    if (!foundAddresses.contains(device.getAddress())) {
      foundAddresses.add(device.getAddress());
      addDevice(device);
    }
  }

  @Override
  public void getSnRequestSuccess() {
    // If no serial has arrived 10 seconds after the request succeeded, the dialog closes and a
    // print_fail toast appears; a serial arriving later still goes through onSnReceived.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!PrinterListActivity.this.snReceived) {
          if (PrinterListActivity.this.printerLoadingDialog != null) {
            PrinterListActivity.this.printerLoadingDialog.dismiss();
          }
          Toast.makeText(PrinterListActivity.this, getString(R.string.print_fail), Toast.LENGTH_LONG).show();
        }

      }
    }, 10000L);
  }

  @Override
  public Dialog getDialog() {
    // Exposes the loading dialog, the same one the callbacks in this class dismiss.
    return this.printerLoadingDialog;
  }

  @Override
  public void onGetWifiListFinish() {
    AppLog.debug("aabb", "onGetWifiListFinish()");
  }

  @Override
  public void onGetWifiListFail() {
    AppLog.debug("aabb", "onGetWifiListFail()");
  }

  @Override
  public void wifiConfigSuccess() {
    AppLog.debug("aabb", "wifiConfigSuccess()");
  }

  @Override
  public void onWifiConfigFail() {
    AppLog.debug("aabb", "onWifiConfigFail()");
  }

  @Override
  public void onSetWifiSuccess() {
    AppLog.debug("aabb", "onSetWifiSuccess()");
  }

  @Override
  public void routerFound(Router router) {
  }
}
