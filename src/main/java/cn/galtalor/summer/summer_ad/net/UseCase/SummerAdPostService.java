/*
 * Retrofit declarations for the ad backend, each returning an RxJava 1 Observable that callers
 * subscribe to for the decoded response. Three calls post a SummerAdReq body to paths relative to
 * the base URL, while requestUrl posts to a URL supplied at call time.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

import cn.galtalor.summer.summer_ad.model.SummerAdEntity;
import cn.galtalor.summer.summer_ad.model.SummerAdInitDeviceEntity;
import cn.galtalor.summer.summer_ad.model.SummerAdInitUserEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface SummerAdPostService {

    @POST("ad")
    Observable<SummerAdEntity> getAds(@Body SummerAdReq req);


    @POST("init")
    Observable<SummerAdInitDeviceEntity> postInit(@Body SummerAdReq req);

    @POST("init_user")
    Observable<SummerAdInitUserEntity> postInitUser(@Body SummerAdReq req);

    @POST
    Observable<Object> requestUrl(@Url String url);


}
