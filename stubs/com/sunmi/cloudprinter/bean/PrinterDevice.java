// Stand-in for the Sunmi cloud-printer SDK (com.sunmi.cloudprinter.bean.PrinterDevice): a printer found by a BLE scan.
package com.sunmi.cloudprinter.bean;

public class PrinterDevice {

    private String name;
    private String address;

    public PrinterDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
