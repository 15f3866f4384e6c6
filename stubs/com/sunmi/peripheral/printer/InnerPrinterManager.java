// Stand-in for the Sunmi inner-printer SDK (com.sunmi.peripheral.printer): binds Sunmi's on-device print service
// (package woyou.aidlservice.jiuiv5). Off a Sunmi device nothing answers the bind and the callback never connects.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

public class InnerPrinterManager {

    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    private static final int NO_PRINTER = 505;

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("parameter must be not null!");
        }
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        return context.getApplicationContext().bindService(intent, callback.connection, Context.BIND_AUTO_CREATE);
    }

    public void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("parameter must be not null!");
        }
        try {
            context.getApplicationContext().unbindService(callback.connection);
        } catch (IllegalArgumentException e) {
            throw new InnerPrinterException(e.getMessage());
        }
    }

    public boolean hasPrinter(SunmiPrinterService service) throws InnerPrinterException {
        if (service == null) {
            throw new InnerPrinterException("Service is null!");
        }
        try {
            return service.updatePrinterState() != NO_PRINTER;
        } catch (RemoteException e) {
            return false;
        }
    }
}
