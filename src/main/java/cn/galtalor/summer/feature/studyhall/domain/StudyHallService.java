/*
 * Declares the HTTP endpoints for self-study records as a Retrofit interface, and each method
 * returns an Observable of the parsed response. Paths are relative to the base URL of the Retrofit
 * instance that creates the service. A Path value replaces its braced segment, and Query values
 * are appended to the URL. StudyHallRepo is the only caller shown, and it builds a new
 * implementation for every call.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.studyhall.model.PostSelfStudyReq;
import cn.galtalor.summer.feature.studyhall.model.PutSelfStudySignOffReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface StudyHallService {
    @GET("self_studies")
    Observable<List<SelfStudy>> getAllSelfStudy(@Query("lat")double lat, @Query("lng")double lng, @Query("limit") int limit, @Query("offset") int offset, @Query("scope") String scope);

    @GET("self_studies/{self_study_id}/share")
    Observable<ShareInfo> getSelfStudyShareInfo(@Path("self_study_id") String self_study_id);

    @POST("self_studies/{self_study_id}/votes")
    Observable<SelfStudy> postVote(@Path("self_study_id") String self_study_id);

    @GET("user/self_studies")
    Observable<List<SelfStudy>> getMySelfStudy(@Query("limit") int limit, @Query("offset") int offset);

    @GET("self_studies/{id}")
    Observable<SelfStudy> getSelfStudy(@Path("id") String id);

    /**
     * The Java parameter is named activity_id but binds to the {self_study_id} segment, because
     * the annotation, not the parameter name, decides where the value goes.
     */
    @GET("self_studies/{self_study_id}/comments")
    Observable<List<Comment>> getComments(@Path("self_study_id") String activity_id, @Query("offset") int offset, @Query("limit") int limit, @Query("sort") String sort);

    /**
     * The response of a comment delete is parsed as a SelfStudy, not as a Comment.
     */
    @DELETE("self_studies/{self_study_id}/comments/{comment_id}")
    Observable<SelfStudy> delComment(@Path("self_study_id") String activity_id, @Path("comment_id") String comment_id);

    /**
     * 学习广场
     **/
    @POST("self_studies/{self_study_id}/comments")
    Observable<Comment> postComments(@Path("self_study_id") String activity_id, @Body CommentReq body);

    @POST("self_studies")
    Observable<SelfStudy> postSelfStudy(@Body PostSelfStudyReq req);

    @PUT("self_studies/{self_study_id}/sign_in")
    Observable<SelfStudy> putSelfStudySignIn(@Path("self_study_id") String self_study_id);

    /**
     * The path id and the body are passed separately, so the caller must keep both for the same
     * record.
     */
    @PUT("self_studies/{self_study_id}/sign_off")
    Observable<SelfStudy> putSelfStudySignOff(@Path("self_study_id") String self_study_id, @Body PutSelfStudySignOffReq req);
}
