/*
 * Obtains a WBService from ServiceGenerator on every call and forwards the request's access token
 * and uid to its user-profile query.
 */
package cn.galtalor.summer.third.weibo;

import cn.galtalor.summer.base.data.ServiceGenerator;

import javax.inject.Inject;

import rx.Observable;

public class WBRepo {

    @Inject
    public WBRepo() {
    }

    public Observable<WBUserInfoRes> getUserInfo(GetWBUserInfoReq req) {
        return ServiceGenerator.createService(WBService.class).getUserInfo(req.accessToken, req.uid);
    }
}
