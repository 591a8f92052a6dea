/*
 * Retrofit interface that declares the radio-station HTTP endpoints called by RadioRepo; each
 * method returns an RxJava Observable of the parsed response. The paths are relative and resolve
 * against the base URL of the Retrofit instance that creates the service. @Path values replace the
 * braced segments, @Query values are appended as query parameters, and @Body objects are
 * serialized as the request body.
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.radio.model.PublishRadioReq;
import cn.galtalor.summer.feature.radio.model.RadioCategory;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RadioService {
    /**
     * Paged music list, with limit and offset sent as query parameters.
     */
    @GET("radio_station_musics")
    Observable<List<Music>> getAllMusic(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * The scope string narrows the listing; RadioRepo fills it from the stored school filter.
     */
    @GET("radio_stations")
    Observable<List<RadioStation>> getAllRadioStations(@Query("scope") String scope, @Query("limit") int limit, @Query("offset") int offset);

    @GET("user/followings/radio_stations")
    Observable<List<RadioStation>> getFavRadioStations(@Query("limit") int limit, @Query("offset") int offset);

    @GET("user/radio_stations")
    Observable<List<RadioStation>> getMyRadioStations(@Query("limit") int limit, @Query("offset") int offset);

    @GET("radio_stations/{radio_station_id}")
    Observable<RadioStation> getRadioStation(@Path("radio_station_id") String radioId);

    @GET("radio_stations/{radio_station_id}/share")
    Observable<ShareInfo> getRadioShareInfo(@Path("radio_station_id") String radioId);

    /**
     * Favoriting is a POST and unfavoriting a DELETE on the same favorite sub-resource, and both
     * respond with a RadioStation.
     */
    @POST("radio_stations/{radio_station_id}/favorite")
    Observable<RadioStation> favRadioStation(@Path("radio_station_id") String radioId);

    @DELETE("radio_stations/{radio_station_id}/favorite")
    Observable<RadioStation> unfavRadioStation(@Path("radio_station_id") String radioId);

    @DELETE("radio_stations/{radio_station_id}")
    Observable<RadioStation> deleteRadioStation(@Path("radio_station_id") String radioId);

    /**
     * Casts a vote on the station with a POST that has no body.
     */
    @POST("radio_stations/{radio_station_id}/votes")
    Observable<RadioStation> votesRadioStation(@Path("radio_station_id") String radioId);

    @POST("radio_stations")
    Observable<RadioStation> publishRadio(@Body PublishRadioReq body);

    @GET("radio_station_categories")
    Observable<List<RadioCategory>> getAllCategories();

    /**
     * The parameter order is offset, limit, sort, so callers must pass offset first.
     */
    @GET("radio_stations/{radio_station_id}/comments")
    Observable<List<Comment>> getRadioComments(@Path("radio_station_id") String id, @Query("offset") int offset, @Query("limit") int limit, @Query("sort") String sort);

    @POST("radio_stations/{radio_station_id}/comments")
    Observable<Comment> commentRadioStation(@Path("radio_station_id") String id, @Body CommentReq body);

    @DELETE("radio_stations/{radio_station_id}/comments/{comment_id}")
    Observable<Comment> delRadioComment(@Path("radio_station_id") String id, @Path("comment_id") String commentId);

    /**
     * Favorites listing for the user, paged by limit and offset.
     */
    @GET("user/favorites/radio_stations")
    Observable<List<RadioStation>> getCollectedRadioStations(@Query("limit") int limit, @Query("offset") int offset);
}
