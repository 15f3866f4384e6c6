/*
 * Finishes a deferred order print. On connect it stores the device service, then the printer, in
 * PrinterManager's static fields, in that order because fetchPrinter reads the service; it then
 * hands the order to enqueueOrder, which now sees a non-null service instead of binding again.
 * Disconnect clears both fields.
 */
package app.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.newland.aidl.deviceService.AidlDeviceService;

public class PrintServiceConnection implements ServiceConnection {

    public final PrintBindTask bindTask;

    public PrintServiceConnection(PrintBindTask bindTask) {
        this.bindTask = bindTask;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        PrinterManager.setDeviceService(AidlDeviceService.Stub.asInterface(service));
        PrinterManager.setPrinter(bindTask.manager.fetchPrinter());
        bindTask.manager.enqueueOrder(bindTask.context, bindTask.entity);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        PrinterManager.setDeviceService(null);
        PrinterManager.setPrinter(null);
    }

}
