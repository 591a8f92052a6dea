/*
 * Retrofit endpoints for creating and checking Alipay and WeChat Pay orders. Every call returns an
 * rx Observable.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.feature.vip.model.AliPayInfo;
import cn.galtalor.summer.feature.vip.model.WechatPayInfo;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface VIPService {

  /**
   * The product id goes in the query string, not the body, of these POSTs.
   */
  @POST("orders/alipay")
  Observable<AliPayInfo> getAliPayInfo(@Query("product_id") String id);

  @PUT("orders/alipay/{id}")
  Observable<Object> verifyAliPayResult(@Path("id") String id, @Query("res") String res);

  @POST("orders/wxpay")
  Observable<WechatPayInfo> getWechatPayInfo(@Query("product_id") String id);

  /**
   * Checking a WeChat Pay order is a GET by order id, and it returns WechatPayInfo again.
   */
  @GET("orders/wxpay/{id}")
  Observable<WechatPayInfo> verifyWechatPayResult(@Path("id") String id);
}
