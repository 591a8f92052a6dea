package cn.galtalor.summer.feature.login.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * Signs in with a third-party account: the platform (wechat, qq or weibo), the account's ids on it
 * and the access token it issued, with the nickname and avatar it reports.
 */
public class AuthReq implements IReq {

    public String type;
    public String openid;
    public String unionid;
    public String access_token;
    public String nickname;
    public String avatar;

    public AuthReq(String type, String openid, String unionid, String access_token, String nickname, String avatar) {
        this.type = type;
        this.openid = openid;
        this.unionid = unionid;
        this.access_token = access_token;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
