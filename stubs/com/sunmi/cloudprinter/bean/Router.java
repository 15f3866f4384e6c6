// Stand-in for the Sunmi cloud-printer SDK (com.sunmi.cloudprinter.bean.Router): a Wi-Fi network a printer sees.
package com.sunmi.cloudprinter.bean;

public class Router {

    private String name;
    private byte[] essid;
    private boolean hasPwd;
    private int rssi;

    public Router(String name, byte[] essid, boolean hasPwd, int rssi) {
        this.name = name;
        this.essid = essid;
        this.hasPwd = hasPwd;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public byte[] getEssid() {
        return essid;
    }

    public boolean isHasPwd() {
        return hasPwd;
    }

    /** Signal strength level, 0 (weakest) to 3. */
    public int getRssi() {
        return rssi;
    }
}
