/*
 * Declares the Retrofit endpoints under posts used by BBSRepo, each substituting the post id into
 * {id} via @Path and returning an rx Observable. Publishing, reporting and commenting send a
 * request body; listing and comments take query parameters; votes, voters, share and
 * single-article reads need only the path id.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.model.BBSItem;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReq;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BBSService {

    @POST("posts")
    Observable<Object> postBBS(@Body PostBBSReq req);

    /**
     * limit and offset are primitives and always sent; a null scope or since is left out of the
     * query.
     */
    @GET("posts")
    Observable<List<BBSItem>> getBBS(@Query("scope") String scope, @Query("since") String since, @Query("limit") int limit, @Query("offset") int offset);

    @POST("posts/{id}/reports")
    Observable<Object> postReports(@Path("id") String id, @Body PostBBSReportsReq req);

    /**
     * No body: the post id in the path is the whole input.
     */
    @POST("posts/{id}/votes")
    Observable<Object> postVotes(@Path("id") String id);

    @GET("posts/{id}")
    Observable<BBSItem> getBBSAticle(@Path("id") String id);

    /**
     * Pages comments by since and limit only; there is no offset parameter here.
     */
    @GET("posts/{id}/comments")
    Observable<List<Comment>> getComments(@Path("id") String id, @Query("since") String since, @Query("limit") int limit);

    @POST("posts/{id}/comments")
    Observable<Comment> postComments(@Path("id") String id, @Body PostBBSCommentsReq req);

    @GET("posts/{id}/voters")
    Observable<List<Voter>> getVoters(@Path("id") String id);

    @GET("posts/{id}/share")
    Observable<ShareInfo> getShare(@Path("id") String id);

}
