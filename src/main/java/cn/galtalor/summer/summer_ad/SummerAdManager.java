/*
 * Entry point that stores a validated config and starts device registration, with a separate call
 * that starts user registration.
 */
package cn.galtalor.summer.summer_ad;

import cn.galtalor.summer.summer_ad.model.SummerAdConfig;
import cn.galtalor.summer.summer_ad.net.SummerAdNetManager;
import cn.galtalor.summer.summer_ad.net.UseCase.SummerAdConfigProvider;
import cn.galtalor.summer.summer_ad.util.SummerAdLogUtil;

public class SummerAdManager {

    /**
     * 初始化Ad
     */
    public static void init(SummerAdConfig config) {
        // A null or incomplete config is only logged. Any earlier config and any cached IDs stay
        // as they were.
        if (config == null) {
            SummerAdLogUtil.e("SummerAdConfig error == ", "config配置错误");
            return;
        }
        if (config.checkHaveErrorData()) {
            SummerAdLogUtil.e("SummerAdConfig error == ", "config配置错误");
            return;
        }

        // The config is stored before the device request is sent, because that request's callback
        // caches the ID through the config's Context.
        SummerAdConfigProvider.getInstance().setConfig(config);
        SummerAdNetManager.getInstance().initSummerAdDevice(config);
    }

    /**
     * Sends the user request with the medium values saved by an earlier init, so it belongs after
     * init.
     */
    public static void initUser() {
        SummerAdNetManager.getInstance().initSummerAdUser();
    }
}
