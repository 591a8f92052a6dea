// Stand-in for the Alipay SDK (com.alipay, not served by a registry; no payment service here): which Alipay
// environment payments would go to; the stand-in PayTask pays nowhere either way.
package com.alipay.sdk.app;

public final class EnvUtils {

    public enum EnvEnum {
        ONLINE,
        SANDBOX
    }

    private static EnvEnum env = EnvEnum.ONLINE;

    private EnvUtils() {
    }

    public static void setEnv(EnvEnum value) {
        env = value;
    }
}
