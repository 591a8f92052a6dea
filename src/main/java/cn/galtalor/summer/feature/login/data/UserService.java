/*
 * Declares the Retrofit HTTP API for the signed-in user's own data: profile, quizzes, friends,
 * visitors, blocks, couplings, notifications, favourites, greetings and comment votes. Retrofit
 * turns each annotated method into one request. The annotation gives the verb and a relative path,
 * @Path values fill the braces, @Query values join the query string, and @Body objects are
 * serialised by the configured converter. Every method returns an RxJava 1 Observable, so the
 * request runs only once the caller subscribes. Paging methods take an offset and a limit, but
 * their order in the parameter list changes from method to method.
 */
package cn.galtalor.summer.feature.login.data;

import cn.galtalor.summer.base.presentation.model.Coupling;
import cn.galtalor.summer.base.presentation.model.HotHobby;
import cn.galtalor.summer.base.presentation.model.Lucky;
import cn.galtalor.summer.base.presentation.model.LuckyUserBean;
import cn.galtalor.summer.base.presentation.model.ShakeResult;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.SuitorsCount;
import cn.galtalor.summer.base.presentation.model.TruthOrDare;
import cn.galtalor.summer.base.presentation.model.UnreadInfo;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.PostShieldUserReq;
import cn.galtalor.summer.feature.achievement.model.Achievement;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayGreeting;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.invitefriends.model.BindResult;
import cn.galtalor.summer.feature.invitefriends.model.InviteInfo;
import cn.galtalor.summer.feature.level.model.ScoreLog;
import cn.galtalor.summer.feature.level.model.ScoreTask;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.UploadInfoResp;
import cn.galtalor.summer.feature.main.presentation.model.FilterRedPointStatusBean;
import cn.galtalor.summer.feature.main.presentation.model.LuckyProfile;
import cn.galtalor.summer.feature.main.presentation.model.Notification;
import cn.galtalor.summer.feature.main.presentation.model.PopularityRanking;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;
import cn.galtalor.summer.feature.main.presentation.model.SummerGame;
import cn.galtalor.summer.feature.main.presentation.model.Transcript;
import cn.galtalor.summer.feature.main.presentation.model.UserCertNumBean;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendConfirmationReq;
import cn.galtalor.summer.feature.main.presentation.model.req.LuckyProfileReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostNearbyShowScopeReq;
import cn.galtalor.summer.feature.main.presentation.model.req.UpdateQuizzeReq;
import cn.galtalor.summer.feature.main.presentation.model.res.FriendConfirmationRes;
import cn.galtalor.summer.feature.main.presentation.model.res.RelationshipRes;
import cn.galtalor.summer.feature.main.presentation.model.res.UpdateQuizzeRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths carry no leading slash, so Retrofit resolves each one against the base URL of the Retrofit
 * instance that creates this interface. A leading slash would resolve from the host root instead.
 */
public interface UserService {

    /**
     * Uses the same path as getUser further down, but with PUT: the request object is serialised
     * as the body and the reply is parsed as a User.
     */
    @PUT("user")
    Observable<User> updateUserInfo(@Body UpdateUserInfoReq req);

    @GET("current_situations")
    Observable<List<SelectAtTheMomentBean>> getAtTheMomentItem();

    /**
     * Offset comes before limit here. Both are plain ints, so swapped arguments still compile:
     * getQuizzes(20, 0) sends offset=20 and limit=0.
     */
    @GET("user/quizzes")
    Observable<List<Quizee>> getQuizzes(@Query("offset") int offset,
                                        @Query("limit") int limit);

    /**
     * Uses the same offset-then-limit order as getQuizzes.
     */
    @GET("user/answered_quizzes")
    Observable<List<Quizee>> getAnsweredQuizzes(@Query("offset") int offset,
                                                @Query("limit") int limit);

    /**
     * The id is placed into the path. Retrofit rejects a null path value with an
     * IllegalArgumentException instead of sending the request.
     */
    @PUT("user/quizzes/{id}")
    Observable<UpdateQuizzeRes> updateQuizze(@Path("id") String id, @Body UpdateQuizzeReq req);

    /**
     * Only the quiz id is sent; the PUT has no body, and the reply reuses the UpdateQuizzeRes type
     * from updateQuizze.
     */
    @PUT("user/quizzes/{quiz_id}/read_status")
    Observable<UpdateQuizzeRes> updateQuizReadStatus(@Path("quiz_id") String quizId);

    /**
     * With Object as the result type, callers get no typed fields back and can act only on
     * completion or error; the same holds for the other Object-typed calls.
     */
    @PUT("user/logout")
    Observable<Object> putLogoff();

    @GET("user/certificates_count")
    Observable<UserCertNumBean> getCertNum();

    /**
     * Unlike getQuizzes, limit comes first and offset second.
     */
    @GET("user/limited_activity_visitors")
    Observable<List<User>> getDiaryVisitors(@Query("limit") int limit,
                                            @Query("offset") int offset);

    @DELETE("user/friends/{friend_id}")
    Observable<Object> delFriends(@Path("friend_id") String friendId);

    /**
     * Sends the target user as a query parameter on a POST with no body.
     */
    @POST("user/interviewees")
    Observable<Object> resetVisitorCounts(@Query("target_id") String targetId);

    @GET("user/relationships")
    Observable<RelationshipRes> getRelationships();

    /**
     * This POST and the GET below share one path: the POST sends the request object as the body,
     * the GET takes no input, and both replies are parsed as LuckyProfile.
     */
    @POST("user/luck/limit")
    Observable<LuckyProfile> postLuckyProfile(@Body LuckyProfileReq req);

    @GET("user/luck/limit")
    Observable<LuckyProfile> getLuckyProfile();

    @GET("user/luck")
    Observable<Lucky> getLuck();

    @GET("user/transcript")
    Observable<Transcript> getTranscript();

    @POST("user/activities")
    Observable<CommonTopic> postActivities(@Body PostActivitiesReq req);

    @GET("user/activities")
    Observable<List<CommonTopic>> getActivities(@Query("limit") int limit,
                                                @Query("offset") int offset);

    /**
     * Note the plural users/ prefix, unlike the user/ paths around it.
     */
    @GET("users/lucky_users")
    Observable<LuckyUserBean> getLuckyUser();

    @GET("user/accomplishment_tags/all")
    Observable<List<Achievement>> getArchievements(@Query("limit") int limit,
                                                   @Query("offset") int offset);

    /**
     * A null userId makes Retrofit leave out the user_id parameter rather than send it empty.
     * Limit and offset are primitives, so they are always sent.
     */
    @GET("user/accomplishment_tags/done")
    Observable<List<Achievement>> getFinishedArchievements(@Query("user_id") String userId,
                                                           @Query("limit") int limit,
                                                           @Query("offset") int offset);

    @PUT("user/notifications/{notification_id}/read_status")
    Observable<Notification> putNotiReadStatus(@Path("notification_id") String notificationId);

    /**
     * Coupling calls: this PUT addresses a coupling by id, postCoupling sends a cp_type code,
     * register_by_coin takes no input, and getCoupling further down reads the couplings path with
     * GET.
     */
    @PUT("couplings/{coupling_id}")
    Observable<Coupling> putCoupling(@Path("coupling_id") String couplingId);

    @POST("couplings")
    Observable<Coupling> postCoupling(@Query("cp_type") int cpType);

    @POST("couplings/register_by_coin")
    Observable<Coupling> postCouplingByCoins();

    @GET("user/visitors")
    Observable<List<User>> getVisitors(@Query("limit") int limit,
                                       @Query("offset") int offset);

    /**
     * A null query drops the q parameter. Offset precedes limit here and in the followers,
     * followings and blocks lists below.
     */
    @GET("user/friends")
    Observable<List<User>> getFriends(@Query("q") String query,
                                      @Query("offset") int offset,
                                      @Query("limit") int limit);

    @GET("user/followers")
    Observable<List<User>> getFollowers(@Query("offset") int offset,
                                        @Query("limit") int limit);

    @GET("user/followings")
    Observable<List<User>> getFollowings(@Query("offset") int offset,
                                         @Query("limit") int limit);

    @GET("user/blocks")
    Observable<List<User>> getBlackList(@Query("offset") int offset,
                                        @Query("limit") int limit);

    /**
     * The DELETE and the POST below use the same user/blocks/{block_id} path with the given id,
     * and both parse the reply as a list of SimpleUser.
     */
    @DELETE("user/blocks/{block_id}")
    Observable<List<SimpleUser>> delBlackList(@Path("block_id") String userId);

    @POST("user/blocks/{block_id}")
    Observable<List<SimpleUser>> postBlocks(@Path("block_id") String userId);

    /**
     * All three values travel in the query string, so Retrofit percent-encodes the description
     * text into the URL instead of sending it as a body.
     */
    @POST("user/birthday_blessing")
    Observable<Object> postBirthdayGreetings(@Query("to_user_id") String to_user_id,
                                             @Query("description") String description, @Query("gift") int gift);

    /**
     * The reply text also goes in the query string, next to the id it belongs to.
     */
    @POST("user/birthday_blessing/reply")
    Observable<Object> postBirthdayGreetingReply(@Query("id") String id,
                                                 @Query("reply") String reply);

    @GET("user/birthday_blessing")
    Observable<List<BirthdayGreeting>> getReceivedBirthdayGreetings(@Query("limit") int limit,
                                                                    @Query("offset") int offset);

    @GET("user/hobby_replies")
    Observable<List<CommonTopic>> getInterestGroupTopics(
            @Query("limit") int limit, @Query("offset") int offset);

    /**
     * The DELETE and the GET below share this path. The GET takes its filters as a map, and each
     * entry becomes one query parameter; a null key or value makes Retrofit fail the request.
     */
    @DELETE("user/nearbies/actives")
    Observable<Object> delNearbyActiveInfo();

    @GET("user/nearbies/actives")
    Observable<List<User>> getNearbyActiveUsers(@QueryMap Map<String, Object> params);

    @GET("tags")
    Observable<List<HotHobby>> getHotHobby(@Query("category") String category);

    /**
     * The three favourites lists page the same way, limit first and then offset.
     */
    @GET("user/favorites/activities")
    Observable<List<CommonTopic>> getFavActivities(@Query("limit") int limit,
                                                   @Query("offset") int offset);

    @GET("user/favorites/question_boards")
    Observable<List<WallQuestion>> getFavWallQuestions(@Query("limit") int limit,
                                                       @Query("offset") int offset);

    @GET("user/favorites/secrets")
    Observable<List<Secret>> getFavSecrets(@Query("limit") int limit,
                                           @Query("offset") int offset);

    /**
     * The invite code travels as a query parameter, and the reply is parsed as BindResult.
     */
    @POST("user/bind_inviter")
    Observable<BindResult> bindInviter(@Query("invite_code") String inviteCode);

    @GET("user/invite_info")
    Observable<InviteInfo> getInviteInfo();

    @GET("user/invitees")
    Observable<List<User>> getInvitedFriends(@Query("limit") int limit,
                                             @Query("offset") int offset);

    @GET("user/interviewees")
    Observable<List<User>> getInterviewees(@Query("limit") int limit,
                                           @Query("offset") int offset);

    @GET("user/recommend_hobbies")
    Observable<List<InterestGroup>> getRecommendHobbies(@Query("limit") int limit,
                                                        @Query("offset") int offset);

    /**
     * The boolean sample is written as true or false in the query string; getRecommendGames takes
     * the same three parameters.
     */
    @GET("user/recommended_users")
    Observable<List<User>> getRecommendUsers(@Query("sample") boolean sample,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset);

    /**
     * Unlike most calls here, the input goes as a serialised body instead of as query parameters.
     */
    @POST("user/friends/confirmation")
    Observable<FriendConfirmationRes> postFriendConfirmation(
            @Body FriendConfirmationReq req);

    @POST("user/notification_create_paper")
    Observable<Object> notifyCreatePaper(@Query("to_user_id") String targetId);

    @GET("user/question_boards")
    Observable<List<WallQuestion>> getWallQuestions(@Query("limit") int limit,
                                                    @Query("offset") int offset);

    @GET("user/scores")
    Observable<List<ScoreLog>> getAllScoreLogs(@Query("limit") int limit,
                                               @Query("offset") int offset);

    /**
     * Filters through a query name that contains brackets; passing null leaves the filter out
     * entirely.
     */
    @GET("user/score_tasks/all")
    Observable<List<ScoreTask>> getAllScoreTasks(@Query("q[task_type_eq]") String taskType);

    /**
     * GET on the same user path that updateUserInfo writes with PUT.
     */
    @GET("user")
    Observable<User> getUser();

    /**
     * Issues a POST with neither body nor parameters; the reply is parsed as UploadInfoResp.
     */
    @POST("upload_requests")
    Observable<UploadInfoResp> getUploadInfo();

    @GET("truth_or_dare")
    Observable<TruthOrDare> getTruthOrDare(@Query("type") int type);

    /**
     * The order here is cpType, then offset, then limit.
     */
    @GET("couplings/cp_users")
    Observable<List<User>> getSelfCouplingUsers(@Query("cp_type") int cpType, @Query("offset") int offset,
                                                @Query("limit") int limit);

    @GET("user/shake")
    Observable<ShakeResult> getShakeUser();

    @GET("couplings")
    Observable<Coupling> getCoupling();

    @GET("user/suitors_count")
    Observable<SuitorsCount> getSuitorsCount();

    //查询谁在追我
    @GET("user/suitors")
    Observable<List<User>> getSuitors(@Query("offset") int offset, @Query("limit") int limit);

    //查询我喜欢谁
    @GET("user/lovers")
    Observable<List<User>> getMyLikes(@Query("offset") int offset, @Query("limit") int limit);

    @GET("user/popularity_ranking")
    Observable<PopularityRanking> getPopularityRanking();

    @GET("user/secrets")
    Observable<List<Secret>> getMySecrets(@Query("limit") int limit,
                                          @Query("offset") int offset);

    @POST("user/vote_paper")
    Observable<Object> postPaperVote(@Query("paper_id") String paperId);

    @POST("questions/{question_id}/answers/{answer_id}/votes")
    Observable<Object> postQuestionCommentVote(@Path("question_id") String questionId,
                                               @Path("answer_id") String commentId);

    @POST("user/shield")
    Observable<Object> postShieldUser(@Body PostShieldUserReq req);

    @PUT("user/shield")
    Observable<Object> putUnShieldUser(@Query("to_user") String to_user);

    @GET("user/recommended_games")
    Observable<List<SummerGame>> getRecommendGames(@Query("sample") boolean sample,
                                                   @Query("limit") int limit,
                                                   @Query("offset") int offset);

    /**
     * Offset comes before limit. putNotiReadStatus marks one notification by its id, and
     * putAllNotiReadStatus below takes no id.
     */
    @GET("user/notifications")
    Observable<List<Notification>> getNotifications(@Query("offset") int offset,
                                                    @Query("limit") int limit);

    @PUT("user/notifications/read_status")
    Observable<Object> putAllNotiReadStatus();

    @GET("user/counts")
    Observable<UnreadInfo> getUnreadInfo();

    /**
     * Pages by page number instead of offset and limit; a null scope is left out of the URL.
     */
    @GET("user/recommend")
    Observable<CommonRecommend> getCommonRecommend(@Query("scope") String scope, @Query("page") int page);

    /**
     * Overload of getVisitors above, on the same path, that sends no paging parameters.
     */
    @GET("user/visitors")
    Observable<List<User>> getVisitors();

    @POST("user/followings/official_users")
    Observable<Object> postFollowingsOfficialUsers();

    @POST("user/nearbies/show_scope")
    Observable<Object> postNearbyShowScope(@Body PostNearbyShowScopeReq req);

    /**
     * The vote calls from here to postStudyHallVotes all POST to
     * parent/{parent_id}/comments/{comment_id}/votes with no body; only the parent prefix and the
     * placeholder names differ.
     */
    @POST("replies/{reply_id}/comments/{comment_id}/votes")
    Observable<Object> postReplyCommentVote(@Path("reply_id") String replyId,
                                            @Path("comment_id") String commentId);

    @POST("secrets/{secret_id}/comments/{comment_id}/votes")
    Observable<Object> postRabbitHoleCommentVote(@Path("secret_id") String secretId,
                                                 @Path("comment_id") String commentId);

    @POST("hobby_replies/{reply_id}/comments/{comment_id}/votes")
    Observable<Object> postInterestGroupTopicCommentVote(@Path("reply_id") String replyId,
                                                         @Path("comment_id") String commentId);

    @POST("activities/{activity_id}/comments/{comment_id}/votes")
    Observable<Object> postActivityCommentVote(@Path("activity_id") String activityId,
                                               @Path("comment_id") String commentId);

    @POST("radio_stations/{radio_station_id}/comments/{comment_id}/votes")
    Observable<Object> postRadioStationCommentVotes(@Path("radio_station_id") String radioStationId,
                                                    @Path("comment_id") String commentId);

    @POST("self_studies/{self_study_id}/comments/{comment_id}/votes")
    Observable<Object> postStudyHallVotes(@Path("self_study_id") String radioStationId,
                                          @Path("comment_id") String commentId);

    /**
     * Both greeting calls POST to the nearby-actives path with one query parameter, either a
     * target user id or a greeting text, and parse the reply as a User.
     */
    @POST("user/nearbies/actives/greeting_someone")
    Observable<User> sendGreetingToSomeOne(@Query("to_user_id") String userId);

    @POST("user/nearbies/actives/greeting_everyone")
    Observable<User> sendGreetingToAll(@Query("greeting") String greeting);

    /**
     * A plain GET with no parameters, parsed as FilterRedPointStatusBean.
     */
    @GET("user/current_situation_status")
    Observable<FilterRedPointStatusBean> getRefreshRedPoint();

}
