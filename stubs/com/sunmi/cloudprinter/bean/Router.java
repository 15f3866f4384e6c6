// Stand-in for the Sunmi cloud-printer SDK (com.sunmi.cloudprinter.bean.Router): a Wi-Fi network a printer sees.
package com.sunmi.cloudprinter.bean;

public class Router {

    private String name;
    private byte[] essid;
    private boolean hasPwd;

    public Router(String name, byte[] essid, boolean hasPwd) {
        this.name = name;
        this.essid = essid;
        this.hasPwd = hasPwd;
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
}
