/*
 * Declares the gift HTTP endpoints as Retrofit methods that return RxJava observables. There is
 * one POST that sends a gift, and three GETs: the gift catalogue, a user's gifts, and the log
 * entries for one gift.
 */
package cn.galtalor.summer.feature.gift.domain;

import cn.galtalor.summer.feature.gift.model.Gift;
import cn.galtalor.summer.feature.gift.model.GiftDetail;
import cn.galtalor.summer.feature.gift.model.SendGiftReq;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GiftService {

    /**
     * The request object is sent as the body, and the reply is left untyped.
     */
    @POST("coin_gift_logs")
    Observable<Object> sendGift(
            @Body SendGiftReq req
    );

    @GET("coin_gifts")
    Observable<List<Gift>> getAllGifts(
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("coin_gift_logs/gifts")
    Observable<List<Gift>> getMyGifts(
            @Query("user_id") String user_id,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("scope") String scope
    );

    /**
     * Uses the same path as sendGift but with GET. The bracketed query name filters the logs by
     * gift id.
     */
    @GET("coin_gift_logs")
    Observable<List<GiftDetail>> getGiftDetailList(
            @Query("user_id") String user_id,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("scope") String scope,
            @Query("q[gift_id_eq]") String gift_id
    );


}
