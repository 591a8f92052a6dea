package cn.galtalor.summer.third.wechat.data;

import cn.galtalor.summer.base.presentation.model.IResp;

/**
 * WeChat's access_token answer; field names are the JSON keys.
 */
public class AccessTokenRes implements IResp {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
