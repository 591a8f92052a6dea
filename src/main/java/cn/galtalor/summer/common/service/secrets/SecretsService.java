/*
 * Declares the REST calls for secrets, their comments, reports, votes, sharing, favorites and
 * per-user lookups as a Retrofit interface whose methods each return an RxJava Observable.
 * Retrofit builds the implementation. Each relative path is resolved against that Retrofit
 * instance's base URL, and each {…} segment is filled from the matching @Path argument. Callers
 * get results by subscribing, so a request goes out per subscription rather than when the method
 * is called.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.PostSecretReq;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface SecretsService {
    @POST("secrets")
    Observable<Secret> postSecrets(@Body PostSecretReq body);

    /**
     * scope, since and sort are Strings, so passing null leaves that query parameter out of the
     * URL. limit and offset are ints, so they are always sent, even as 0.
     */
    @GET("secrets")
    Observable<List<Secret>> getSecrets(@Query("scope") String scope,
                                        @Query("since") String since,
                                        @Query("limit") int limit,
                                        @Query("offset") int offset,
                                        @Query("sort") String sort);

    @GET("secrets/{id}")
    Observable<Secret> getSecretsById(@Path("id") String id);

    @POST("secrets/{secret_id}/reports")
    Observable<ReportRes> postSecretReports(@Path("secret_id") String secret_id, @Body ReportReq body);

    @GET("secrets/{secret_id}/comments")
    Observable<List<Comment>> getSecretComments(@Path("secret_id") String secret_id,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit,
                                                @Query("sort") String sort);

    @POST("secrets/{secret_id}/comments")
    Observable<Comment> postSecretComments(@Path("secret_id") String secret_id, @Body CommentReq commentReq);

    /**
     * Sends a POST with no body, and the response is decoded as the updated Secret.
     */
    @POST("secrets/{secret_id}/votes")
    Observable<Secret> postSecretVotes(@Path("secret_id") String secretId);

    @GET("secrets/{secret_id}/share")
    Observable<ShareInfo> getSecretsShareInfo(@Path("secret_id") String secret_id);

    /**
     * This call and getVoiceCall declare Object as their response type, so the converter decides
     * the runtime shape and callers must inspect or cast it.
     */
    @GET("secrets/{secret_id}/open_info")
    Observable<Object> getOpenInfo(@Path("secret_id") String secretId,
                                   @Query("to_user") String to_user);

    @GET("secrets/{secret_id}/directed_call")
    Observable<Object> getVoiceCall(@Path("secret_id") String secretId,
                                    @Query("to_user") String to_user);

    @DELETE("secrets/{secret_id}/comments/{comment_id}")
    Observable<Comment> delComment(@Path("secret_id") String secretId,
                                   @Path("comment_id") String commentId);

    /**
     * delFav and postFav share one path and differ only by HTTP verb.
     */
    @DELETE("secrets/{secret_id}/favorite")
    Observable<Object> delFav(@Path("secret_id") String secretId);

    @POST("secrets/{secret_id}/favorite")
    Observable<Object> postFav(@Path("secret_id") String secretId);

}
