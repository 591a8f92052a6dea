/*
 * Vibrates once for the given milliseconds, doing nothing when there is no vibrator service or
 * hardware.
 */
package cn.galtalor.summer.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
