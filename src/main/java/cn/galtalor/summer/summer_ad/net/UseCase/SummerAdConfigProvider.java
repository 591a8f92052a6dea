/*
 * Singleton that keeps the active SummerAdConfig, so network and view code can read its Context
 * and values without having it passed in.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

import cn.galtalor.summer.summer_ad.model.SummerAdConfig;

public class SummerAdConfigProvider {

    private SummerAdConfig config;

    private SummerAdConfigProvider() {

    }

    private static class SummerAdConfigProviderHolder {
        private static final SummerAdConfigProvider sInstance = new SummerAdConfigProvider();
    }

    public static SummerAdConfigProvider getInstance() {
        return SummerAdConfigProviderHolder.sInstance;
    }

    /**
     * Returns null until setConfig has been called.
     */
    public SummerAdConfig getConfig() {
        return config;
    }

    public void setConfig(SummerAdConfig config) {
        this.config = config;
    }
}
