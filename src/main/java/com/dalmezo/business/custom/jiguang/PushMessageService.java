/*
 * Receives JPush SDK callbacks and forwards custom messages to PushHandler. onMessage reads the
 * message's extra field as JSON. Messages with msgType 401 are passed straight on. All others are
 * filtered against the msgId list held by StringUtils and a one-hour age limit, and a msgId is
 * recorded only once its message is accepted. Tapping a notification opens OpenActivity; the
 * remaining overrides defer to the superclass or ignore the event.
 */
package com.dalmezo.business.custom.jiguang;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.dalmezo.business.mvp.base.MyApplication;
import com.dalmezo.business.mvp.view.UI.OpenActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.PushHandler;
import app.util.StringUtils;

public class PushMessageService extends JPushMessageService {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        try {

            String message = String.valueOf(customMessage.extra);
            // optString returns an empty string for a missing key instead of throwing, so parsing
            // goes on even when msgId or msgType is absent.
            String msgId = (new JSONObject(message).optString("msgId"));
            String msgType = (new JSONObject(message).optString("msgType"));
            ArrayList<String> msgIdList = StringUtils.getMsgIdList();

            //msgType 为401时不做去重和过期检查
            if (msgType.equals("401")) {
                PushHandler.handlePushMessage(context, message);
            } else {
                // Already-seen ids are dropped silently; the list only grows below, after a
                // message passes the age check.
                if (msgIdList.contains(msgId)) {
                    //重复的消息
                } else {
                    String pushTime = (new JSONObject(message).optString("pushTime"));
                    long todayTime =
                            System.currentTimeMillis() / 1000;
                    // pushTime is in epoch seconds and anything up to 3600 s old passes: with now
                    // 10000, pushTime 6400 gives 3600 and is accepted, while 6399 gives 3601 and
                    // is dropped. A missing pushTime makes parseLong throw, and the catch below
                    // drops the message.
                    if (todayTime - Long.parseLong(pushTime) <= 60 * 60) {
                        // The id is stored before handling, so a later copy with the same msgId is
                        // rejected.
                        StringUtils.saveMsgId(msgId);
                        PushHandler.handlePushMessage(context, message);
                    } else {
                        //消息过期
                    }

                }
            }
        }catch (Exception e){
        }

    }

    // 用户点击通知栏消息回调
    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage message) {

        try {
            // The app is opened only when the application object exists; any error, including a
            // failed start, is swallowed.
            if (MyApplication.instance != null) {

                Intent intent = new Intent(context, OpenActivity.class);
                // NEW_TASK is required because the context here is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable t) {
        }
    }
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

    }
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    @Override
    public void onRegister(Context context, String registrationId) {
    }
}
