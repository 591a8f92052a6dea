package cn.galtalor.summer.util;

import android.content.Context;

import cn.galtalor.summer.SummerApplication;

/**
 * dp/px conversion, rounded to the nearest pixel. Without a context the application's display
 * metrics are used.
 */
public class UnitUtils {

    public static int dip2px(float dpValue) {
        return dip2px(SummerApplication.getInstance(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
