/*
 * Turns the screen on, when it is off, by briefly taking a bright wake lock that forces a wakeup.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public class ScreenWaker {

    @SuppressLint("InvalidWakeLockTag")
    public static void wakeScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if(!pm.isScreenOn()) {
            PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "ScreenWakeUp");
            wl.acquire(5000);
            // The lock is released right away because ACQUIRE_CAUSES_WAKEUP turns the screen on at
            // acquire time; the 5000 ms timeout would release it anyway.
            wl.release();
        }
    }

}
