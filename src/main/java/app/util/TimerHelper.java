/*
 * Vibrates the device once for millis at the default strength, skipping devices without a
 * vibrator; createOneShot rejects a millis of zero or less.
 */
package app.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Buzzes the device for the given milliseconds (the new group-buy order alert).
 */
public class TimerHelper {

    public static void start(Context context, int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
