package cn.galtalor.summer.third.ease;

import android.app.Activity;
import android.os.Build;

import cn.galtalor.summer.common.SLog;

/**
 * Huawei push for the chat: on a Huawei device the chat's push token would be asked of HMS. No
 * HMS push client is in this build, so there is no token to ask for; the request is logged.
 */
public class HMSPushHelper {

    private static final String TAG = "HMSPushHelper";
    private static HMSPushHelper instance;

    public static synchronized HMSPushHelper getInstance() {
        if (instance == null) {
            instance = new HMSPushHelper();
        }
        return instance;
    }

    public void getHMSToken(Activity activity) {
        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        SLog.d(TAG, "no HMS push client, no push token for " + activity);
    }
}
