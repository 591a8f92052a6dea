/*
 * Static Android helpers built on PackageManager and ActivityManager. One checks whether a package
 * is installed. One brings this app's task to the front and opens RoomActivity for a room id. One
 * tests whether this app's process is in the foreground.
 */
package cn.galtalor.summer.feature.room.entity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.room.activity.RoomActivity;

import java.util.List;

public class SystemHelper {

    /**
     * 判断应用是否已经安装
     */
    public static boolean appIsExist(Context context, String packageName) {
        // A blank name returns false without any query, but a null name throws on trim().
        if(!"".equals(packageName.trim())) {
            // Scans the whole installed list and compares exact package names.
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (PackageInfo pi : packages) {
                if (pi.packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * 将app置为顶层
     */

    public static void setTopApp(Context context, String roomId) {
        ActivityManager activtyManager = (ActivityManager) context .getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 running tasks and acts only on the first whose top activity belongs
        // to this app's package.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activtyManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos)
        {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName()))
            {
                activtyManager.moveTaskToFront(runningTaskInfo.id, 0);
                // The room screen opens with the application instance, not the passed context. If
                // no task matches, nothing is moved or shown.
                RoomActivity.show(SummerApplication.getInstance(), roomId);
                break;
            }
        }
    }


    /**
     * 判断app是否在前台
     */
    public static boolean isRunningForeground (Context context) {
        // The literal "activity" is the value of Context.ACTIVITY_SERVICE.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Both conditions must hold, so a foreground process whose name differs from the
            // application's main process name does not count.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }
}
