/*
 * Turns request objects into calls on a WechatService obtained from ServiceGenerator on every
 * call. accessToken sends the app id, secret, code and grant type; getUserInfo sends the token and
 * openid. Each returns the service's Observable unchanged.
 */
package cn.galtalor.summer.third.wechat.data;

import cn.galtalor.summer.base.data.ServiceGenerator;

import javax.inject.Inject;

import rx.Observable;

public class AccessTokenRepo {

    @Inject
    public AccessTokenRepo() {
    }

    public Observable<AccessTokenRes> accessToken (AccessTokenReq req) {
        return ServiceGenerator.createService(WechatService.class).accessToken(req.getAppId(), req.getSecret(), req.getCode(), req.getGrantType());
    }

    public Observable<WXUserInfoRes> getUserInfo (GetWXUserInfoReq req) {
        return ServiceGenerator.createService(WechatService.class).getUserInfo(req.accessToken, req.openid);
    }
}
