// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry; no sharing or sign-in service here): the WeChat moments
// platform's name.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
