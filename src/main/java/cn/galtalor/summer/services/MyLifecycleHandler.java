/*
 * Tracks how many activities are started to detect when the app comes to the foreground. On that
 * transition it stops DeskService if it is running and sets its static TAG flag to false first.
 * The count rises in onActivityStarted and falls in onActivityStopped, so it stays correct only
 * while those callbacks arrive in matched pairs. The other callbacks do nothing.
 */
package cn.galtalor.summer.services;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.room.AppUtils;

public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    // Number of started activities; zero means the app is in the background.
    private int count = 0;

    /*
    * 这种方式不知道创建多少个Activiyt，但是可以知道有无Activity 存在
    * */

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the increment, so only the step from 0 to 1 stops the service; a second
        // activity starting (1 to 2) skips this block.
        if (count == 0) {
            SLog.d("MyLifecycleHandler",">>>>>>>>>>>>>>>>>>>App切到前台");
            if(AppUtils.isServiceRunnig(activity, DeskService.class.getName())){
                SLog.d("MyLifecycleHandler","DeskService关闭");
                DeskService.TAG = false;
                activity.stopService(new Intent(activity, DeskService.class));
            }

        }
        count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement, so the log fires only when the last started activity stops (1 to 0). The
        // background transition logs and nothing more; the service is not started again here.
        if (--count == 0) {
            SLog.d("MyLifecycleHandler",">>>>>>>>>>>>>>>>>>>App切到后台");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
