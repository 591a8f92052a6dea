/*
 * Guards the Pangle SDK. init starts it with the app id and name at most once, and get throws a
 * RuntimeException until init has run.
 */
package cn.galtalor.summer;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle ad SDK once (SummerApplication.lazyLoadingSDK) and hands out its manager.
 */
public class TTAdManagerHolder {

    /**
     * Set only after TTAdSdk.init returns, so a throwing init leaves it false and a later init
     * call tries again.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(SummerTTAdManager.TT_APP_ID)
                    .appName("Summer")
                    .build());
            sInit = true;
        }
    }
}
