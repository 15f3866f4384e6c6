// Stand-in for JPush (cn.jpush.android.api.BasicPushNotificationBuilder): the look of push notifications.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags = 16;
    public int notificationDefaults = -1;

    protected Context mContext;

    public BasicPushNotificationBuilder(Context context) {
        this.mContext = context;
    }
}
