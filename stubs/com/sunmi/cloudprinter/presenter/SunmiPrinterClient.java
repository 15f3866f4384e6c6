// Stand-in for the Sunmi cloud-printer SDK (com.sunmi.cloudprinter.presenter.SunmiPrinterClient): configures a
// Sunmi cloud printer's Wi-Fi over Bluetooth LE. There is no BLE radio here: the client talks to the printer in
// reach (PRINTER), which answers as a printer would, on the main thread as the SDK's callbacks arrive: a scan finds
// it, it tells its SN, it reports the Wi-Fi networks it sees, and it takes the network and password chosen, keeps
// them and reports whether it could join.
package com.sunmi.cloudprinter.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sunmi.cloudprinter.bean.PrinterDevice;
import com.sunmi.cloudprinter.bean.Router;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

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

    /** A cloud printer: its BLE name and address, its SN, the Wi-Fi networks it sees (name to password, "" when open) and what it was sent. */
    public static final class Printer {
        public final String name;
        public final String address;
        public final String sn;
        public final Map<String, String> networks = new LinkedHashMap<>();
        public String essid;
        public String password;
        public boolean joined;

        public Printer(String name, String address, String sn) {
            this.name = name;
            this.address = address;
            this.sn = sn;
        }
    }

    /** The printer in reach of this device (the seeded store's registered printer, N411000001). */
    public static Printer PRINTER = new Printer("CloudPrinter", "C8:47:8C:00:00:01", "N411000001");

    static {
        PRINTER.networks.put("ShopWiFi", "noodles88");
        PRINTER.networks.put("Guest", "");
    }

    private final Context context;
    private final IPrinterClient client;
    private final Handler main = new Handler(Looper.getMainLooper());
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
        Printer p = PRINTER;
        main.post(() -> {
            if (scanning && p != null) client.onPrinterFount(new PrinterDevice(p.name, p.address));
        });
    }

    public void stopScan() {
        scanning = false;
    }

    public void getPrinterSn(String address) {
        this.address = address;
        Printer p = reach(address);
        main.post(() -> {
            if (p == null) {
                client.sendDataFail(1, "打印機未連接");
                return;
            }
            client.getSnRequestSuccess();
            client.onSnReceived(p.sn);
        });
    }

    public void getPrinterWifiList(String address) {
        this.address = address;
        Printer p = reach(address);
        main.post(() -> {
            if (p == null) {
                client.onGetWifiListFail();
                return;
            }
            int level = 3;
            for (Map.Entry<String, String> n : p.networks.entrySet()) {
                client.routerFound(new Router(n.getKey(), n.getKey().getBytes(StandardCharsets.UTF_8), !n.getValue().isEmpty(), Math.max(0, level--)));
            }
            client.onGetWifiListFinish();
        });
    }

    public void setPrinterWifi(String address, byte[] essid, String password) {
        this.address = address;
        this.essid = essid;
        this.password = password;
        Printer p = reach(address);
        main.post(() -> {
            if (p == null) {
                client.sendDataFail(1, "打印機未連接");
                return;
            }
            p.essid = new String(essid, StandardCharsets.UTF_8);
            p.password = password;
            client.onSetWifiSuccess();
            String wanted = p.networks.get(p.essid);
            p.joined = wanted != null && wanted.equals(password == null ? "" : password);
            if (p.joined) {
                client.wifiConfigSuccess();
            } else {
                client.onWifiConfigFail();
            }
        });
    }

    public void quitConfig(String address) {
        this.address = address;
    }

    public void disconnect(String address) {
        this.address = null;
    }

    /** The printer at that BLE address, when it is the one in reach. */
    private static Printer reach(String address) {
        Printer p = PRINTER;
        return p != null && p.address.equals(address) ? p : null;
    }
}
