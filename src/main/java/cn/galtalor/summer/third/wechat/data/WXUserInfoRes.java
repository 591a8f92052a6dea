/*
 * Holds the profile fields of the WeChat user-info response that getUserInfo emits.
 */
package cn.galtalor.summer.third.wechat.data;

import cn.galtalor.summer.base.presentation.model.IResp;

public class WXUserInfoRes implements IResp {
    public String openid;
    public String nickname;
    public int sex;
    public String headimgurl;
    public String unionid;

}
