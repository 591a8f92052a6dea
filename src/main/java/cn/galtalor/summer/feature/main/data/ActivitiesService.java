/*
 * Declares the Retrofit HTTP endpoints under activities that ActivitiesRepo calls. Each method
 * maps to one relative path, with the activity id substituted into {id} or {activity_id} by @Path,
 * and returns an rx Observable. Votes and favorites use one path each, POST to add and DELETE to
 * remove, while privacy uses two distinct POST paths, private and unprivate. Base URL and body
 * conversion come from whatever ServiceGenerator configures.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ActivitiesService {
    /**
     * All query keys come from the map ActivitiesRepo builds; Retrofit URL-encodes both keys and
     * values.
     */
    @GET("activities")
    Observable<List<CommonTopic>> getActivities(@QueryMap Map<String, Object> options);

    @GET("activities/{id}")
    Observable<CommonTopic> getActivitiesById(@Path("id") String id);

    /**
     * Shares its path with deleteActivitiesVotes; only the HTTP method separates adding a vote
     * from removing it.
     */
    @POST("activities/{activity_id}/votes")
    Observable<CommonTopic> postActivitiesVotes(@Path("activity_id") String id);

    @DELETE("activities/{activity_id}/votes")
    Observable<CommonTopic> deleteActivitiesVotes(@Path("activity_id") String id);

    /**
     * The activity id is passed separately for the path even though ActivitiesRepo reads it from
     * the same req that becomes the body.
     */
    @POST("activities/{activity_id}/comments")
    Observable<Comment> postActivitiesComments(@Path("activity_id") String id, @Body CommentReq req);

    @POST("activities/{activity_id}/reports")
    Observable<ReportRes> postReports(@Path("activity_id") String id, @Body ReportReq req);

    /**
     * Deletes the whole activity; the response body is left untyped as Object.
     */
    @DELETE("activities/{id}")
    Observable<Object> delActivitiesById(@Path("id") String id);

    @GET("activities/{activity_id}/share")
    Observable<ShareInfo> getShareInfo(@Path("activity_id") String id);

    /**
     * offset and limit are primitives and always sent; a null sort is left out of the URL.
     */
    @GET("activities/{activity_id}/comments")
    Observable<List<Comment>> getActivitiesComments(@Path("activity_id") String id, @Query("offset") int offset, @Query("limit") int limit, @Query("sort") String sort);

    /**
     * Same path as delFav, told apart by POST versus DELETE.
     */
    @POST("activities/{activity_id}/favorite")
    Observable<Object> postFav(@Path("activity_id") String id);

    @DELETE("activities/{activity_id}/favorite")
    Observable<Object> delFav(@Path("activity_id") String id);

    /**
     * Two path parameters, the activity id and then the comment id, both needed to address one
     * comment.
     */
    @DELETE("activities/{activity_id}/comments/{comment_id}")
    Observable<Comment> delComment(@Path("activity_id") String id, @Path("comment_id") String comment_id);

    @POST("activities/{activity_id}/private")
    Observable<CommonTopic> privacyActivities(@Path("activity_id") String id);

    @POST("activities/{activity_id}/unprivate")
    Observable<CommonTopic> canclePrivacyActivities(@Path("activity_id") String id);
}
