/*
 * Carries the access token and openid that AccessTokenRepo.getUserInfo sends as query parameters.
 * Its fields are public and mutable.
 */
package cn.galtalor.summer.third.wechat.data;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetWXUserInfoReq implements IReq {

    public String accessToken;
    public String openid;

    public GetWXUserInfoReq(String accessToken, String openid) {
        this.accessToken = accessToken;
        this.openid = openid;
    }
}
