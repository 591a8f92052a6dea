/*
 * Declares the Retrofit endpoints of the interest-group feature. Each method turns its @Path,
 * @Query and @Body arguments into one HTTP request and returns an RxJava 1 Observable of the
 * parsed reply. The paths are relative, so the base URL comes from the Retrofit instance that
 * builds the service. Group-level calls sit under hobbies, and calls on single posts sit under
 * hobby_replies.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.PostSecretReq;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.interestgroup.model.ApplyInterestGroupReq;
import cn.galtalor.summer.feature.interestgroup.model.CreateGroupReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroupBanner;
import cn.galtalor.summer.feature.interestgroup.model.UpdateGroupReq;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface InterestGroupService {

   @GET("hobby_navigate_imgs")
   Observable<List<InterestGroupBanner>> getBanner();

   @GET("hobbies")
   Observable<List<InterestGroup>> getAllGroups(@Query("limit") int limit, @Query("offset") int offset, @Query("q_tags") String q_tags);

   @GET("hobbies")
   Observable<List<InterestGroup>> getAllGroups(@Query("limit") int limit, @Query("offset") int offset,  @Query("hobby_category_id") String hobby_category_id, @Query("q_tags") String q_tags);

   /**
    * scope and sort are passed through as plain strings, and nothing here checks their values.
    */
   @GET("user/followings/hobbies")
   Observable<List<CommonTopic>> getFollowingHobbies(@Query("limit") int limit, @Query("offset") int offset,
                                                     @Query("scope") String scope, @Query("sort") String sort);

   /**
    * POST and DELETE on this same followings path follow and unfollow a group; see
    * deleteFollowInterestGroup.
    */
   @POST("hobbies/{hobby_id}/followings")
   Observable<Object> postFollowInterestGroup(@Path("hobby_id") String hobby_id);
   @GET("hobbies/{hobby_id}")
   Observable<InterestGroup> getGroupDetail(@Path("hobby_id") String hobby_id);

   /**
    * Here hobby_id is a group id, whereas under hobby_replies the placeholder of the same name
    * holds a post's id.
    */
   @GET("hobbies/{hobby_id}/replies")
   Observable<List<CommonTopic>> getAllHobbiesByGroup(@Path("hobby_id") String hobby_id, @Query("limit") int limit, @Query("offset") int offset,
                                                      @Query("scope") String scope, @Query("sort") String sort);

   @GET("hobbies/{hobby_id}/followers")
   Observable<List<User>> getGroupMembers(@Path("hobby_id") String hobby_id, @Query("limit") int limit, @Query("offset") int offset);


   /**
    * The placeholder is named hobby_id, but it fills the segment after hobby_replies/, so callers
    * pass the post's id.
    */
   @POST("hobby_replies/{hobby_id}/votes")
   Observable<CommonTopic> postVotes(@Path("hobby_id") String hobby_id);

   @DELETE("hobbies/{hobby_id}/followings")
   Observable<Object> deleteFollowInterestGroup(@Path("hobby_id") String hobby_id);

   @POST("hobby_replies/{hobby_id}/reports")
   Observable<Object> postReports(@Path("hobby_id") String hobby_id, @Body PostBBSReportsReq req);

   @GET("hobby_replies/{hobby_id}/share")
   Observable<ShareInfo> getShareInfo(@Path("hobby_id") String hobby_id);

   @POST("hobbies/{hobby_id}/replies")
   Observable<CommonTopic> postTopic(@Path("hobby_id") String hobby_id, @Body PostSecretReq body);

   /**
    * Sends a suggestion to hobby_suggests. This endpoint differs from createInterestGroup, which
    * posts to hobbies.
    */
   @POST("hobby_suggests")//创建兴趣圈
   Observable<Object> createGroup(@Body ApplyInterestGroupReq req);

   @GET("hobby_replies/{hobby_id}")
   Observable<CommonTopic> getTopicDetail(@Path("hobby_id") String hobby_id);

    @POST("hobby_replies/{hobby_id}/comments")
    Observable<Comment> postComments(@Path("hobby_id") String hobby_id, @Body CommentReq req);

    /**
     * offset comes before limit in this signature, the reverse of the other paged methods.
     * Arguments are matched by position, so callers must keep this order.
     */
    @GET("hobby_replies/{hobby_id}/comments")
    Observable<List<Comment>> getComments(@Path("hobby_id") String hobby_id, @Query("offset") int offset, @Query("limit") int limit,
                                          @Query("sort") String sort);

    @DELETE("hobby_replies/{id}")
    Observable<CommonTopic> delTopic(@Path("id") String id);

    /**
     * Takes two path segments, with reply_id first and comment_id second.
     */
    @DELETE("hobby_replies/{reply_id}/comments/{comment_id}")
    Observable<Comment> delComment(@Path("reply_id") String reply_id, @Path("comment_id") String comment_id);

    @GET("hobby_categories")
    Observable<List<ChatGroupCategory>> getAllCategories();

    @POST("hobbies")
    Observable<InterestGroup> createInterestGroup(@Body CreateGroupReq req);

    /**
     * Sends a PUT to the group's own path, with a body that carries only the fields of
     * UpdateGroupReq.
     */
    @PUT("hobbies/{hobby_id}")
    Observable<InterestGroup> updateInterestGroup(@Path("hobby_id") String hobby_id, @Body UpdateGroupReq req);
}
