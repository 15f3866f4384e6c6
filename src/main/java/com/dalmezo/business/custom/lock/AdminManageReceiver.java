/*
 * Device-admin receiver whose onReceive only calls the superclass, so every admin callback keeps
 * its default behavior.
 */
package com.dalmezo.business.custom.lock;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class AdminManageReceiver extends DeviceAdminReceiver {
    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        super.onReceive(context, intent);
    }
}
