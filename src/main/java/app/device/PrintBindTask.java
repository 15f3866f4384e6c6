/*
 * Binds to the device service, found by package and action, on whichever thread runs this task. It
 * hands a new PrintServiceConnection a back-reference, so the connection can reach the manager,
 * context and order once the service is up.
 */
package app.device;

import android.content.Context;
import android.content.Intent;

import com.dalmezo.business.bean.OrderPrintEntity;

public class PrintBindTask implements Runnable {
    public final PrinterManager manager;
    public final Context context;
    public final OrderPrintEntity entity;

    public PrintBindTask(PrinterManager manager, Context context, OrderPrintEntity entity) {
        this.manager = manager;
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setPackage("com.newland.mtype.service");
        intent.setAction("com.newland.DeviceService");
        context.bindService(intent, new PrintServiceConnection(this), Context.BIND_AUTO_CREATE);
    }
}
