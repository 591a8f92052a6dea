/*
 * Holds Weibo authorization settings: a callback address, the app key and a scope string. The
 * scope string is one comma-separated list, because its concatenated pieces join with no spaces.
 */
package cn.galtalor.summer.third.weibo;

/**
 * Weibo 认证信息
 */
public interface WeiboConstants {

    String REDIRECT_URL = "http://127.0.0.1:3000/auth/weibo/callback";

    /**
     * WB应用标识。
     */
    String APP_KEY = "YOUR_WEIBO_APP_KEY";


    /**
     *  微博授权的作用域
     */
    String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write," +
            "statuses_to_me_read,follow_app_official_microblog," + "invitation_write";
}
