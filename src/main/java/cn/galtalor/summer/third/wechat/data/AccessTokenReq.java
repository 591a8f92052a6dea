/*
 * Holds the four query values for the WeChat access_token request: app id, secret, authorization
 * code and grant type. They are set only by the constructor and read back through the getters.
 */
package cn.galtalor.summer.third.wechat.data;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * Values sent as the query of the WeChat access_token request.
 */
public class AccessTokenReq implements IReq {
    private String appId;
    private String secret;
    private String code;
    private String grantType;

    public AccessTokenReq(String appId, String secret, String code, String grantType) {
        this.appId = appId;
        this.secret = secret;
        this.code = code;
        this.grantType = grantType;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public String getCode() {
        return code;
    }

    public String getGrantType() {
        return grantType;
    }
}
