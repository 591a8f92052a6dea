/*
 * Holds the WeChat app credentials and the grant type used when exchanging an authorization code
 * for a token.
 */
package cn.galtalor.summer.third.wechat;

public interface WechatConstants {

    // 下面是关于微信的信息
    String APP_ID = "YOUR_WECHAT_APP_ID";

    String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    String grant_type = "authorization_code";
}
