// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.StatusBarNotificationConfig): how chat
// messages are announced in the status bar.
package com.qiyukf.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {

    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public boolean ring = true;
    public boolean vibrate = true;
}
