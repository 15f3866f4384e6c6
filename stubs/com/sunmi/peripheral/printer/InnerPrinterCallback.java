// Stand-in for the Sunmi inner-printer SDK (com.sunmi.peripheral.printer): told when the print service connects.
package com.sunmi.peripheral.printer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class InnerPrinterCallback {

    final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SunmiPrinterService printerService = SunmiPrinterService.Stub.asInterface(service);
            // Only an in-process service reaches onConnected, because this Stub.asInterface gives
            // null for a remote binder.
            if (printerService != null) {
                onConnected(printerService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onDisconnected();
        }
    };

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
