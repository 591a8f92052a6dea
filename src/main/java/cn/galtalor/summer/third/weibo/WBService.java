/*
 * Retrofit interface with a single Weibo request. getUserInfo sends a GET to an absolute URL with
 * access_token and uid query parameters and emits WBUserInfoRes.
 */
package cn.galtalor.summer.third.weibo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WBService {
    /**
     * https://api.weibo.com/2/users/show.json
     * @param access_token 授权用户的access token。
     * @param uid 授权用户的uid。
     */
    @GET("https://api.weibo.com/2/users/show.json")
    Observable<WBUserInfoRes> getUserInfo(@Query("access_token") String access_token, @Query("uid") String uid);
}
