/*
 * A process-wide singleton with one call that starts OrderService through the given context.
 * Starting a service that is already running only delivers another start command to it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.dalmezo.business.service.OrderService;

/**
 * Starts the background order service (MyApplication calls it when the order service is enabled).
 */
public class ServiceUtils2 {
    private static final ServiceUtils2 INSTANCE = new ServiceUtils2();

    public static ServiceUtils2 getInstance() {
        return INSTANCE;
    }

    public void startServices(Context context) {
        context.startService(new Intent(context, OrderService.class));
    }
}
