package cn.galtalor.summer.feature.room;

import android.os.SystemClock;

/**
 * Tells a second tap that comes too soon after the one before.
 */
public final class DoubleClickHelper {

    private static final long INTERVAL_MILLIS = 1500;
    private static long sLastClickTime = -INTERVAL_MILLIS;

    private DoubleClickHelper() {
    }

    /**
     * True when the previous call was less than 1.5 s ago.
     */
    public static synchronized boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = now - sLastClickTime < INTERVAL_MILLIS;
        sLastClickTime = now;
        return doubleClick;
    }
}
