/*
 * Static helpers for the window and screen. setStatusBarColor colours the status bar and, on API
 * 23 and up, switches the light-status-bar flag. The other two read the screen width and height in
 * pixels from the context's display metrics.
 */
package com.ss.video.rtc.demo.basic_module.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * Colours the status bar; darkText asks for dark icons and text on it (API 23+).
     */
    public static void setStatusBarColor(Window window, int color, boolean darkText) {
        if (window == null) {
            return;
        }
        // The translucent flag is cleared and the window is told to draw system bar backgrounds,
        // since the colour set next only shows with both.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Reading the current flags first keeps the other system UI flags already set on the
            // decor view.
            int flags = decor.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // On versions below API 23, darkText has no effect.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static int getScreenWidth(Context context) {
        return displayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return displayMetrics(context).heightPixels;
    }

    private static DisplayMetrics displayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
