/*
 * All paths hang off replies/{reply_id}, so every call needs a non-null reply id. Adding and
 * removing a vote share one path and are split by POST and DELETE.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ShareInfo;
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

/**
 * A reply to a topic and its comments; comment votes are in UserService.
 */
public interface RepliesService {
    @GET("replies/{reply_id}")
    Observable<CommonTopic> getReplies(@Path("reply_id") String id);

    /**
     * offset and limit are always sent; sort is left out when null.
     */
    @GET("replies/{reply_id}/comments")
    Observable<List<Comment>> getRepliesComments(@Path("reply_id") String id, @Query("offset") int offset, @Query("limit") int limit, @Query("sort") String sort);

    /**
     * The CommentReq is serialized as the body and the created comment is parsed from the
     * response.
     */
    @POST("replies/{reply_id}/comments")
    Observable<Comment> postRepliesComments(@Path("reply_id") String id, @Body CommentReq req);

    /**
     * The comment is addressed under its reply, so both ids must be given.
     */
    @DELETE("replies/{reply_id}/comments/{comment_id}")
    Observable<Comment> delComment(@Path("reply_id") String id, @Path("comment_id") String commentId);

    /**
     * POST adds a vote and deleteReplyVotes removes it on the same path. Each returns the reply as
     * a CommonTopic.
     */
    @POST("replies/{reply_id}/votes")
    Observable<CommonTopic> postReplyVotes(@Path("reply_id") String id);

    @DELETE("replies/{reply_id}/votes")
    Observable<CommonTopic> deleteReplyVotes(@Path("reply_id") String id);

    /**
     * The report details travel as the body, and the response is parsed as ReportRes.
     */
    @POST("replies/{reply_id}/reports")
    Observable<ReportRes> postRepliesReports(@Path("reply_id") String id, @Body ReportReq req);

    @GET("replies/{reply_id}/share")
    Observable<ShareInfo> getShareInfo(@Path("reply_id") String id);
}
