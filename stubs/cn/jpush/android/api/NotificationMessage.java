// Stand-in for JPush (cn.jpush.android.api.NotificationMessage): a notification the SDK showed.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

    public String msgId;
    public int notificationId;
    public String notificationContent;
    public String notificationTitle;
    public String notificationExtras;
    public String appkey;
}
