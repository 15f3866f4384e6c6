// Stand-in for JPush (cn.jpush.android.service.JPushMessageService): the app subclasses it to hear messages.
// Intents the SDK sends it (see JPushInterface's ACTION_* and EXTRA_*) are turned into the callbacks below.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case JPushInterface.ACTION_MESSAGE_RECEIVED: {
                    CustomMessage message = new CustomMessage();
                    message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                    message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                    message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
                    message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
                    message.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
                    onMessage(this, message);
                    break;
                }
                case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                    onNotifyMessageArrived(this, notification(intent));
                    break;
                case JPushInterface.ACTION_NOTIFICATION_OPENED:
                    onNotifyMessageOpened(this, notification(intent));
                    break;
                case JPushInterface.ACTION_REGISTRATION_ID:
                    onRegister(this, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                    break;
                case JPushInterface.ACTION_CONNECTION_CHANGE:
                    onConnected(this, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
                    break;
                case JPushInterface.ACTION_ALIAS_RESULT: {
                    JPushMessage message = new JPushMessage();
                    message.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
                    message.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
                    onAliasOperatorResult(this, message);
                    break;
                }
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /**
     * No intent in onStartCommand leads to this callback, onNotifyMessageDismiss, onCommandResult,
     * or the tag, mobile number and settings callbacks, all of which JPush calls from its SDK.
     */
    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
