// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry; no sharing or sign-in service here): the WeChat friends
// platform's name.
package cn.sharesdk.wechat.friends;

public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
