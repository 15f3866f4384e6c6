/*
 * Schedules and cancels wake-up alarms that broadcast an intent to a given receiver class after a
 * delay in seconds. An alarm is identified by its receiver class, its action and request code 0.
 * Because of this, cancelAlarm called with the same class and action removes exactly the alarm
 * that a schedule method set. Before setting its own alarm, schedulePolling first cancels any
 * PollingReceiver alarm that uses pollingAction.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.dalmezo.business.receiver.PollingReceiver;

public class PollingAlarm {

    public static String pollingAction = "com.dalmezo.business.utils.pollingutils";

    /**
     * Sets a one-shot exact alarm repeatSecond seconds from now on the elapsed-realtime clock,
     * which keeps counting during sleep; below API 19 no alarm is set at all.
     */
    public static void scheduleAlarm(Context context, int repeatSecond, Class<?> cls, String action) {
        final AlarmManager m = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, cls);
        intent.setAction(action); // 这里设置自己的action,为了确保我们不会去误杀别的闹钟
        final PendingIntent pi;
        // From API 31 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE; on older
        // versions a matching pending intent is reused with its extras replaced.
        int versionCode = Build.VERSION.SDK_INT;
        if (versionCode >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The multiplication is done in int, so a repeatSecond above 2147483 overflows before the
        // result is added to the clock.
        final long triggerAtTime = SystemClock.elapsedRealtime() + repeatSecond * 1000;
        if (versionCode >= Build.VERSION_CODES.M) {
            // From API 23, setExactAndAllowWhileIdle lets the alarm fire even while the device is
            // idle in Doze.
            m.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        } else if (versionCode >= Build.VERSION_CODES.KITKAT) {
            m.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        }
    }

    /**
     * 开始轮询
     *
     * @param repeatSecond 轮询间隔时间
     */
    public static void schedulePolling(Context context, int repeatSecond, Class<?> cls, String action) {

        try {
            // Always clears the PollingReceiver alarm first, whatever cls and action are passed
            // in.
            cancelAlarm(context, PollingReceiver.class, pollingAction);
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, cls);
            i.setAction(action);
            int versionCode = Build.VERSION.SDK_INT;
            PendingIntent pi;
            if (versionCode >= Build.VERSION_CODES.S) {
                pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            long now = SystemClock.elapsedRealtime();
            long time = now + repeatSecond * 1000;
            // From API 19 the alarm fires once, so continued polling needs another call each
            // cycle; only older versions use setRepeating, which fires at once and then every
            // repeatSecond seconds.
            if (versionCode >= Build.VERSION_CODES.M) {
                manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, pi);
            } else if (versionCode >= Build.VERSION_CODES.KITKAT) {
                manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, pi);
            } else {
                manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, now, repeatSecond * 1000, pi);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 取消轮询
     */
    public static void cancelAlarm(Context context, Class<?> cls, String action) {
        // Rebuilds a PendingIntent equal to the scheduled one, since AlarmManager cancels by
        // intent match; any failure, including a missing alarm service, is swallowed.
        try {
            AlarmManager m = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, cls);
            intent.setAction(action);
            PendingIntent p;
            int versionCode = Build.VERSION.SDK_INT;
            if (versionCode >= Build.VERSION_CODES.S) {
                p = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                p = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            m.cancel(p);
        } catch (Exception e) {
        }
    }

}
