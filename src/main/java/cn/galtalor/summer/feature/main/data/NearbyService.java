/*
 * Retrofit GET declarations for nearby data. Parameters typed double or int are always written
 * into the query, so a latitude of 0.0 is sent rather than treated as missing; only String
 * parameters can be left out, by passing null. getNearbies alone takes a free-form map, so its
 * caller decides which keys appear.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.armap.model.ARMapNearbyAct;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.maprecent.model.DanMuItem;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyAct;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyTips;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * What is around the user: people, schools, groups, lightning rooms and the map's markers.
 */
public interface NearbyService {
    @GET("user/nearbies")
    Observable<List<User>> getNearbies(@QueryMap Map<String, Object> options);

    /**
     * Retrofit omits a null q_tags, so without keywords the schools are only ordered by distance.
     */
    @GET("schools")
    Observable<List<School>> getNearbySchools(@Query("q_tags") String q_tags, @Query("lat") double lat, @Query("lng") double lng, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Shares the schools path with getNearbySchools but sends no lat or lng.
     */
    @GET("schools")
    Observable<List<School>> searchSchools(@Query("q_tags") String q_tags, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * groupCategoryId is the only parameter here that can be omitted; null leaves it out of the
     * query.
     */
    @GET("groups")
    Observable<List<GroupChat>> getNearbyGroups(@Query("lat") double lat, @Query("lng") double lng, @Query("offset") int offset, @Query("limit") int limit, @Query("group_category_id") String groupCategoryId);

    @GET("rooms")
    Observable<List<GroupChat>> getNearbyLightningRooms(@Query("lat") double lat, @Query("lng") double lng, @Query("offset") int offset, @Query("limit") int limit);

    @GET("user/nearbies/activities")
    Observable<List<MapNearbyAct>> getMapNearbyActivities(@Query("lat") double lat, @Query("lng") double lng, @Query("limit") int limit);

    @GET("user/nearbies/ar_activities")
    Observable<List<ARMapNearbyAct>> getARMapNearbyActivities(@Query("lat") double lat, @Query("lng") double lng, @Query("limit") int limit);

    @GET("user/nearbies/tips")
    Observable<MapNearbyTips> getMapNearbyTips(@Query("lat") double lat, @Query("lng") double lng, @Query("tips_type") int tipsType);

    @GET("user/nearbies/danmu")
    Observable<List<DanMuItem>> getMapDanMu();
}
