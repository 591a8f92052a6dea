/*
 * Decides whether the app may draw overlay windows, choosing the check by API level. From 6.0 it
 * reads the platform setting, on older Xiaomi devices it asks AppOps through reflection, and
 * elsewhere it answers true. hasPermissionOnActivityResult adds a public AppOps query on 8.0 and
 * later for the moment just after the settings screen returns.
 */
package cn.galtalor.summer.third.floatwindowpermission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * 是否有悬浮窗(SYSTEM_ALERT_WINDOW)权限
 */
public class PermissionUtil {

    /**
     * 6.0 起看系统设置；更早的 MIUI 看 AppOps，其它 ROM 默认有
     */
    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        if (Miui.rom()) {
            return checkOp(context);
        }
        return true;
    }

    /**
     * 从授权页返回时用：8.0 上 canDrawOverlays 会晚一点才更新，再看一下 AppOps
     */
    public static boolean hasPermissionOnActivityResult(Context context) {
        if (hasPermission(context)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Only MODE_ALLOWED counts; any other mode, or a missing AppOpsManager, gives false.
            return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        return false;
    }

    /**
     * AppOpsManager.checkOp(OP_SYSTEM_ALERT_WINDOW = 24, uid, package)，4.4 起才有
     */
    private static boolean checkOp(Context context) {
        // Below 4.4 there is no AppOps to ask, so the permission is taken as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // The int-op checkOp is not public API, so it is looked up reflectively. Any failure,
            // such as a null manager or a missing method, yields false.
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            return (Integer) method.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
