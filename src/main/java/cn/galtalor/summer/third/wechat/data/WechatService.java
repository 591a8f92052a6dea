package cn.galtalor.summer.third.wechat.data;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WechatService {

    /**
     * 获取微信的access token
     * @param appId 微信的appid
     * @param secret 微信的secret
     * @param code 微信授权SDK返回的code
     * @param grant_type 默认填写为authorization_code
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<AccessTokenRes> accessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);


    /**
     * Absolute URLs take the place of any base URL the service was built with. Both values are
     * sent as GET query parameters.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WXUserInfoRes> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);
}
