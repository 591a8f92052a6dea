/*
 * Stand-in for the Weibo SDK's native visitor sign-in (com.weibo.ssosdk.WeiboSsoSdk): its library
 * (libsharewind) is built for ARM devices only and can't load on this host, so registering the app
 * threw. The rest of the served Weibo SDK (io.github.sinaweibosdk:core) runs as it is. No device
 * identity is made here: the visitor login hands its listener an info with an empty aid.
 */
package com.weibo.ssosdk;

public class WeiboSsoSdk {

    private static WeiboSsoSdk sInstance;

    private WeiboSsoSdk() {
    }

    public static synchronized boolean initConfig(WeiboSsoSdkConfig config) {
        return config != null;
    }

    public static synchronized WeiboSsoSdk getInstance() {
        if (sInstance == null) {
            sInstance = new WeiboSsoSdk();
        }
        return sInstance;
    }

    public void visitorLogin(VisitorLoginListener listener) {
        listener.handler(new VisitorLoginInfo());
    }

    public static final class VisitorLoginInfo {
        private String mAid = "";
        private String mSubCookie;

        public String getAid() {
            return mAid;
        }

        public String getVisitorSub() {
            return mSubCookie;
        }
    }
}
