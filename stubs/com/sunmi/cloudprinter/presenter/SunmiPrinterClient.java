// Stand-in for the Sunmi cloud-printer SDK (com.sunmi.cloudprinter.presenter.SunmiPrinterClient): configures a
// Sunmi cloud printer's Wi-Fi over Bluetooth LE. There is no BLE radio to talk to here: the commands are only kept
// (scanning state, the address asked about, the Wi-Fi chosen) and nothing answers, so the IPrinterClient hears
// nothing unless a test calls it.
package com.sunmi.cloudprinter.presenter;

import android.content.Context;

import com.sunmi.cloudprinter.bean.PrinterDevice;
import com.sunmi.cloudprinter.bean.Router;

public class SunmiPrinterClient {

    public interface IPrinterClient {

        void onPrinterFount(PrinterDevice printerDevice);

        void routerFound(Router router);

        void onGetWifiListFinish();

        void onGetWifiListFail();

        void onSetWifiSuccess();

        void wifiConfigSuccess();

        void onWifiConfigFail();

        void sendDataFail(int code, String msg);

        void onSnReceived(String sn);

        void getSnRequestSuccess();
    }

    private final Context context;
    private final IPrinterClient client;
    private boolean scanning;
    private String address;
    private byte[] essid;
    private String password;

    public SunmiPrinterClient(Context context, IPrinterClient client) {
        this.context = context;
        this.client = client;
    }

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    public void getPrinterSn(String address) {
        this.address = address;
    }

    public void getPrinterWifiList(String address) {
        this.address = address;
    }

    public void setPrinterWifi(String address, byte[] essid, String password) {
        this.address = address;
        this.essid = essid;
        this.password = password;
    }

    public void quitConfig(String address) {
        this.address = address;
    }

    public void disconnect(String address) {
        this.address = null;
    }
}
