package cn.galtalor.summer.summer_ad.util;

import android.content.res.Resources;

/**
 * Screen size and dp conversion from the system display metrics (no context needed).
 */
public class SummerAdScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
