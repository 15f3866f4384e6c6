// Stand-in for the Sunmi inner-printer SDK (com.sunmi.peripheral.printer): a failure to reach the print service.
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {

    public InnerPrinterException(String message) {
        super(message);
    }
}
