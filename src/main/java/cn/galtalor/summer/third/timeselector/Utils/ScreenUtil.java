/*
 * Lazily creates one shared instance and reports the screen width and height in pixels from its
 * context's display metrics. The first caller's context is kept, as its application context when
 * there is one; contexts passed later are ignored.
 */
package cn.galtalor.summer.third.timeselector.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸(px)
 */
public class ScreenUtil {

    private static ScreenUtil sInstance;
    private final Context mContext;

    private ScreenUtil(Context context) {
        // The application context keeps an Activity out of the static instance.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenUtil(context);
        }
        return sInstance;
    }

    public int getScreenWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
