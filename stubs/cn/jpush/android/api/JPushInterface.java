// Stand-in for JPush (cn.jpush.android.api.JPushInterface). There is no push server: init gives the device a
// registration id (kept in preferences), alias and stop/resume state are kept in preferences, and results reach
// the app's JPushMessageService subclass (the service declared with action cn.jpush.android.intent.SERVICE_MESSAGE)
// as intents, the way the SDK delivers them. A custom message can be delivered the same way with an intent of
// action ACTION_MESSAGE_RECEIVED carrying EXTRA_MESSAGE / EXTRA_EXTRA / EXTRA_TITLE / EXTRA_MSG_ID.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.Locale;
import java.util.Random;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_SERVICE_MESSAGE = "cn.jpush.android.intent.SERVICE_MESSAGE";
    public static final String ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";

    private static final String PREFS = "jpush_standin";
    private static boolean debugMode;
    private static boolean notificationCallBackEnable = true;
    private static final java.util.Map<Integer, BasicPushNotificationBuilder> builders = new java.util.HashMap<>();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Only stored; nothing in this stub reads debugMode, unlike JPush, where it turns on the SDK's
     * debug logging.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers the device: it gets a registration id once, and the message service hears onRegister. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", "");
        if (id.isEmpty()) {
            id = String.format(Locale.US, "%019x", new Random().nextLong() & Long.MAX_VALUE).substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        dispatch(context, new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, id));
        dispatch(context, new Intent(ACTION_CONNECTION_CHANGE).putExtra(EXTRA_CONNECTION_CHANGE, true));
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    public static void setNotificationCallBackEnable(Context context, boolean enable) {
        notificationCallBackEnable = enable;
    }

    /**
     * Builders are only kept in the map, and this stub posts no notifications, so they never shape
     * one as they do in JPush.
     */
    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
        builders.put(notificationBuilderId, builder);
    }

    /**
     * The alias is saved locally and its result intent goes out at once with no error code,
     * whereas JPush sends it to its server and reports the outcome later.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        dispatch(context, new Intent(ACTION_ALIAS_RESULT).putExtra(EXTRA_ALIAS, alias).putExtra(EXTRA_SEQUENCE, sequence));
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("push_stopped", false);
    }

    /**
     * Only clears the stored flag; nothing is restarted.
     */
    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("push_stopped", false).apply();
    }

    /** Hands an intent to the app's message service, as the SDK does. */
    private static void dispatch(Context context, Intent intent) {
        Intent query = new Intent(ACTION_SERVICE_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        try {
            context.startService(intent);
        } catch (RuntimeException ignored) {
        }
    }
}
