package cn.galtalor.summer.feature.room;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class AppUtils {

    /**
     * Whether a service of this app with the given class name is running.
     */
    public static boolean isServiceRunnig(Context context, String serviceName) {
        if (context == null || TextUtils.isEmpty(serviceName)) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && serviceName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Before the system asks for permissions, tells the user what they are for; request runs the
     * system request once the user agrees. With the permissions already granted, request runs at
     * once.
     */
    public static void showRequestPermissionTip(Context context, String tip, String[] permissions, Runnable request) {
        showRequestPermissionTip(context, tip, new String[][]{permissions}, request);
    }

    /**
     * As above, with the permissions in groups (Permission.Group.*).
     */
    public static void showRequestPermissionTip(Context context, String tip, String[][] permissions, Runnable request) {
        if (AndPermission.hasPermissions(context, permissions)) {
            request.run();
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(tip)
                .setPositiveButton("好的", (dialog, which) -> {
                    dialog.dismiss();
                    request.run();
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
