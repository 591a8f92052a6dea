/*
 * Detects a Xiaomi device by its manufacturer string and opens this app's permission screen.
 * PermissionUtil uses rom() to choose the AppOps check on Xiaomi devices before 6.0.
 */
package cn.galtalor.summer.third.floatwindowpermission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 小米(MIUI)的浮窗权限：6.0 以下由 ROM 自己的权限页管理
 */
public class Miui {

    public static boolean rom() {
        // Case is ignored, so "xiaomi" and "XIAOMI" both match.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 打开 MIUI 的应用权限编辑页，找不到时打开应用详情页
     */
    public static void req(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without the MIUI editor no activity answers that action, so the system app details
            // screen opens instead.
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
