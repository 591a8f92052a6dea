/*
 * Static lookups against the application's Resources, PackageManager and current user. Overloads
 * without a Context read SummerApplication.getInstance(), so the application must exist when they
 * run. Channel and package lookups fall back to defaults ("summer", "" or 0) instead of throwing.
 */
package cn.galtalor.summer.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;

/**
 * Screen metrics, app version and channel, and whether an id is the signed-in user's.
 */
public class ToolUtils {

    private static final String DEFAULT_CHANNEL = "summer";

    public static int getScreenWidth() {
        return getScreenWidth(SummerApplication.getInstance());
    }

    public static int getScreenWidth(Context context) {
        // Read from the current display metrics, so the value follows orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return SummerApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        return SummerApplication.getInstance().getResources().getDisplayMetrics().density;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name at runtime. A resource id
        // of 0 means it was not found, and the result is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * True when the id is the signed-in user's; false without a signed-in user.
     */
    public static boolean isMySelf(String userId) {
        User user = SummerApplication.getInstance().getCurrentUser();
        // Calling equals on userId after the empty check means a null or empty id never matches.
        return user != null && !TextUtils.isEmpty(userId) && userId.equals(user.getId());
    }

    /**
     * A song's name as shown in titles and lists: 《name》.
     */
    public static String getSongName(String name) {
        if (TextUtils.isEmpty(name)) return "";
        // Example: "Summer" becomes "《Summer》". Null or empty gives "" rather than empty brackets.
        return "《" + name + "》";
    }

    /**
     * The distribution channel from the manifest's meta-data "SUMMER_CHANNEL", else "summer".
     */
    public static String getSummerChannel(Context context) {
        if (context == null) return DEFAULT_CHANNEL;
        try {
            // Without GET_META_DATA, metaData would not be filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("SUMMER_CHANNEL");
                // toString also accepts non-string values: a channel written as the number 123 may
                // come back as an Integer, which gives "123".
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the default channel is returned.
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Hides the navigation bar; it comes back on a swipe from the edge.
     */
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // HIDE_NAVIGATION plus FULLSCREEN hide both bars. IMMERSIVE_STICKY makes a swipe show them
        // only briefly before they hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // null lets the callers return their defaults instead of throwing.
            return null;
        }
    }
}
