/*
 * Debug-gated logging: each method writes to Android Log only when the message is non-null and the
 * shared SummerAdConfigProvider config reports debug mode.
 */
package cn.galtalor.summer.summer_ad.util;

import android.util.Log;

import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdConfigProvider;

public class SummerAdLogUtil  {


    private static boolean isDebug(){
        // Any exception while reading the config counts as non-debug, so logging stays off instead
        // of throwing.
        try {
            return SummerAdConfigProvider.getInstance().getConfig().isDebug();
        } catch (Exception e) {
            return false;
        }
    }
    public static void d(String TAG, String msg) {
        // The null check comes first, so a null message never triggers the config lookup.
        if (msg != null && isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        if (msg != null && isDebug()) {
            Log.e(TAG, msg);
        }
    }

    public static void w(String TAG, String msg) {
        if (msg != null && isDebug()) {
            Log.w(TAG, msg);
        }
    }
}
