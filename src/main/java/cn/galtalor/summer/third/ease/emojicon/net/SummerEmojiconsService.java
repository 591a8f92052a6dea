/*
 * Retrofit interface for the sticker endpoints: a paged, searchable listing of all stickers, and
 * operations to list, add, remove and reorder the user's collected stickers, each returned as an
 * rx Observable.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Removing and reordering collected stickers both send PUT to user_stickers with a
 * SummerEmojiconCollectIdsReq body, while adding one uses POST on the same path and returns the
 * stored entity.
 */
public interface SummerEmojiconsService {

    /**
     * 获取所有表情包
     */
    @GET("stickers")
    Observable<List<SummerEmojiconEntity>> getAllSummerEmojicons(@Query("limit")int limit, @Query("offset")int offset, @Query("q")String searchKey);

    /**
     * 获取我的收藏表情包列表
     */
    @GET("user_stickers")
    Observable<List<SummerEmojiconEntity>> getMyCollectedSummerEmojicons();

    /**
     * 收藏表情包
     */
    @POST("user_stickers")
    Observable<SummerEmojiconEntity>  postCollectedSummerEmojicon(@Body SummerEmojiconCollectReq req);


    /**
     * 取消已收藏的表情包
     */
    @PUT("user_stickers")
    Observable<Object> deleteCollectedSummerEmojicon(@Body SummerEmojiconCollectIdsReq req);


    /**
     * 将收藏的表情包排序
     */
    @PUT("user_stickers")
    Observable<Object> sortCollectedSummerEmojicon(@Body SummerEmojiconCollectIdsReq req);



}
