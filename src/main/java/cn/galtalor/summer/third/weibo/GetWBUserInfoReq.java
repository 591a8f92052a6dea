/*
 * Holds the access token and uid that WBRepo passes as query parameters to the profile request.
 */
package cn.galtalor.summer.third.weibo;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetWBUserInfoReq implements IReq {

    public String accessToken;
    public String uid;

    public GetWBUserInfoReq(String accessToken, String uid) {
        this.accessToken = accessToken;
        this.uid = uid;
    }
}
