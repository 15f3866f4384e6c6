/*
 * Looks a service up by fully qualified class name in ActivityManager's list of running services.
 */
package com.dalmezo.business.keeplive.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {
    /**
     * True when a service of this app with the given class name is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 8.0, getRunningServices returns only the caller's own services, so only
        // this app's services can match.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // An exact match: a simple name such as "LocalService" never matches, so pass
            // LocalService.class.getName().
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
