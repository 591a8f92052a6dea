/*
 * Exposes the application instance as a static Context.
 */
package cn.galtalor.summer.util;

import android.content.Context;

import cn.galtalor.summer.SummerApplication;

public class Utils {

    public static Context getContext() {
        return SummerApplication.getInstance();
    }
}
