/*
 * Holds its configuration in static fields that LocalService reads in onStartCommand, so startWork
 * sets them before starting the service. A later startWork replaces them, and starting an already
 * running service delivers another onStartCommand.
 */
package com.dalmezo.business.keeplive;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.dalmezo.business.keeplive.config.ForegroundNotification;
import com.dalmezo.business.keeplive.config.KeepLiveService;
import com.dalmezo.business.keeplive.service.LocalService;

/**
 * Keep-alive entry (a copy of the parts of the KeepLive library the app uses): startWork keeps a
 * foreground service (LocalService) running with the given notification and reports its start and
 * stop to the KeepLiveService callbacks.
 */
public final class KeepLive {

    /** ENERGY: power-saving mode; ROGUE: aggressive mode. Both keep the foreground service here. */
    public enum RunMode {
        ENERGY,
        ROGUE
    }

    public static ForegroundNotification foregroundNotification;
    public static KeepLiveService keepLiveService;
    public static RunMode runMode;

    public static void startWork(Application application, RunMode runMode, ForegroundNotification foregroundNotification, KeepLiveService keepLiveService) {
        KeepLive.runMode = runMode;
        KeepLive.foregroundNotification = foregroundNotification;
        KeepLive.keepLiveService = keepLiveService;
        Intent intent = new Intent(application, LocalService.class);
        // From Android 8.0, a service started with startForegroundService must call
        // startForeground soon after starting. LocalService does this only when
        // foregroundNotification is set, so pass a non-null notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.startForegroundService(intent);
        } else {
            application.startService(intent);
        }
    }
}
