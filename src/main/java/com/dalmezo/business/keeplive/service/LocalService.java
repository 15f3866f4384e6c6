/*
 * Reads KeepLive's static notification and callback on every start command, so they must be set
 * before the service is started. onBind returns null, so nothing can bind to it.
 */
package com.dalmezo.business.keeplive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dalmezo.business.keeplive.KeepLive;
import com.dalmezo.business.keeplive.config.ForegroundNotification;

/**
 * The keep-alive foreground service: shows KeepLive's notification, calls the KeepLiveService's
 * onWorking when started and onStop when destroyed. START_STICKY asks the system to restart it.
 */
public class LocalService extends Service {
    public static final String CHANNEL_ID = "keep_live";
    /**
     * A fixed id, so every start command replaces the same notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 13691;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundNotification fn = KeepLive.foregroundNotification;
        if (fn != null) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from Android 8.0. Creating one again with the same id does not
            // add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Low importance shows the notification without sound.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, fn.getTitle(), NotificationManager.IMPORTANCE_LOW));
            }
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(fn.getTitle())
                    .setContentText(fn.getDescription())
                    .setSmallIcon(fn.getIconRes())
                    .setOngoing(true)
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        // Called on every start command, including a restart that START_STICKY allows, so
        // onWorking may run more than once.
        if (KeepLive.keepLiveService != null) {
            KeepLive.keepLiveService.onWorking();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (KeepLive.keepLiveService != null) {
            KeepLive.keepLiveService.onStop();
        }
    }
}
