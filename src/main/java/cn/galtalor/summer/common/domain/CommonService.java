/*
 * Declares many of the app's HTTP calls as a Retrofit interface. Each method's annotation gives
 * the verb and path, and its parameters fill path segments, the query string or a request body
 * encoded by the converter on the Retrofit instance. Paths are relative and resolve against that
 * instance's base URL; the one absolute URL near the end is the exception. Every method returns an
 * RxJava 1 Observable, so callers get the parsed response by subscribing.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.base.presentation.model.SimpleSchool;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.GameVoiceCallInfo;
import cn.galtalor.summer.common.model.RandomComment;
import cn.galtalor.summer.common.model.RegisterDescription;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.SignInResp;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.CommonDevicesInfoReq;
import cn.galtalor.summer.common.model.req.CommonReportsReq;
import cn.galtalor.summer.common.model.req.GetGameVoiceCallInfoReq;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfoReq;
import cn.galtalor.summer.feature.dormitory.model.DormitorySignInfo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryWelcomeInfo;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomSimpleInfo;
import cn.galtalor.summer.feature.invitefriends.model.RedeemResult;
import cn.galtalor.summer.feature.invitefriends.model.RedeemSummerCoinsResult;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRecordItem;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRedeemConfig;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.feature.loverzone.model.UpdateLoverZoneReq;
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;
import cn.galtalor.summer.feature.main.presentation.model.res.RemarkNameInfo;
import cn.galtalor.summer.feature.maprecent.model.SendSlipReq;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;
import cn.galtalor.summer.feature.nearbyactivity.model.CreateNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.feature.outlink.OutLinkResp;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.feature.photowall.model.VotesHistory;
import cn.galtalor.summer.feature.pretendlovers.model.PlusMatchTimesResp;
import cn.galtalor.summer.feature.qucikexam.model.QuickAnswer;
import cn.galtalor.summer.feature.qucikexam.model.QuickExamHistory;
import cn.galtalor.summer.feature.qucikexam.model.QuickPaper;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCall;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomMatchRemainTimes;
import cn.galtalor.summer.feature.subscribe.model.PostSubscriptionReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionArticle;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.feature.vip.model.Accessory;
import cn.galtalor.summer.feature.vip.model.ChatBubble;
import cn.galtalor.summer.feature.vip.model.VIPInfo;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;
import cn.galtalor.summer.third.litepal.HarmoniousWord;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonService {
    /**
     * The device details travel as the request body; an Object result means the response is not
     * mapped to any model type.
     */
    @POST("devices")
    Observable<Object> postCommonDevicesInfo(@Body CommonDevicesInfoReq reqBody);
    @POST("reports")
    Observable<Object> postCommonReports(@Body CommonReportsReq reportsReq);
    /**
     * The size argument becomes the limit query parameter, so size 10 produces limit=10 in the
     * URL.
     */
    @GET("brush_questions")
    Observable<List<Question>> getQuickQuestion(@Query("limit") int size);
    /**
     * The id fills the {question_id} segment, which Retrofit URL-encodes, while the answer travels
     * as the body.
     */
    @POST("brush_questions/{question_id}/answers")
    Observable<Object> postQuickQuestion(@Path("question_id") String id, @Body QuickAnswer quickAnswer);
    @GET("registration_tips")
    Observable<RegisterDescription> getRegisterDescription();
    /**
     * Both values go in the query string even though this is a POST; Retrofit leaves out a query
     * parameter whose value is null, so a null reason sends only comment_id.
     */
    @POST("reports/comments")
    Observable<Object> postCommentReport(@Query("comment_id") String commentId, @Query("reason") String reason);
    /**
     * mute and unmute share one path and differ only by verb, POST to add and DELETE to remove,
     * each keyed by the comment_id query value.
     */
    @POST("mute")
    Observable<Object> mute(@Query("comment_id") String commentId);
    @DELETE("mute")
    Observable<Object> unmute(@Query("comment_id") String commentId);
    @GET("chat_bubbles")
    Observable<List<ChatBubble>> getChatBubbles();
    @GET("accessories")
    Observable<List<Accessory>> getAccessories();
    @GET("score_comments")
    Observable<RandomComment> getQuestionScoreRandomComment();
    @POST("download_logs")
    Observable<Object> postQuestionDocDownloadLog(@Query("question_id") String questionId);
    /**
     * All four arguments are query parameters written as text, so a 5-coin anonymous reward yields
     * summer_coins_count=5 and anonymous=true.
     */
    @POST("summer_coins/reward")
    Observable<Object> votePay(@Query("id") String objectId, @Query("summer_coins_count") int summerCoinsCount, @Query("scope") String scope, @Query("anonymous") boolean anonymous);
    /**
     * width and height are primitive ints, so they are always present in the query, unlike String
     * parameters, which drop out when null.
     */
    @POST("photo_walls")
    Observable<PhotoWallItem> createPhotoWall(@Query("url") String url, @Query("width") int width, @Query("height") int height);
    /**
     * Offset paging: a caller taking 20 items at a time would pass offsets 0, 20, 40 with limit
     * 20.
     */
    @GET("photo_walls")
    Observable<List<PhotoWallItem>> getPhotoWall(@Query("user_id") String userId, @Query("limit") int limit, @Query("offset") int offset);
    @POST("photo_walls/{photo_wall_id}/votes")
    Observable<PhotoWallItem> votePhotoWall(@Path("photo_wall_id") String photoWallId);
    /**
     * The new description is sent as a query parameter on the PUT, not as a body.
     */
    @PUT("photo_walls/{photo_wall_id}")
    Observable<PhotoWallItem> commentPhotoWall(@Path("photo_wall_id") String photoWallId, @Query("description") String description);
    @DELETE("photo_walls/{photo_wall_id}")
    Observable<PhotoWallItem> deletePhotoWall(@Path("photo_wall_id") String photoWallId);
    /**
     * Same limit and offset paging as the photo list, narrowed to one photo by the path segment.
     */
    @GET("photo_walls/{photo_wall_id}/votes")
    Observable<List<VotesHistory>> getPhotoWallVotes(@Path("photo_wall_id") String photoWallId, @Query("limit") int limit, @Query("offset") int offset);
    @GET("own_questions")
    Observable<List<SelfQA>> getSelfQAList(@Query("user_id") String userid, @Query("scope") String scope);
    @POST("own_questions/{own_question_id}")
    Observable<SelfQA> postSelfQA(@Path("own_question_id") String id, @Query("content") String content);
    /**
     * POST performs the points-to-coins redemption, while the GET on the same path below fetches
     * its settings; the gift_points pair further down follows the same split.
     */
    @POST("summer_coins/redeem_through_points")
    Observable<RedeemSummerCoinsResult> redeemSummerCoins();
    @GET("summer_coins/redeem_through_points")
    Observable<SummerCoinRedeemConfig> getRedeemSummerCoinConfig();
    @POST("summer_coins/redeem_vip")
    Observable<RedeemResult> redeemVIP(@Query("category") String category);
    @GET("summer_coins")
    Observable<List<SummerCoinRecordItem>> getSummerCoinsRecord(@Query("limit") int size, @Query("offset") int offset);
    /**
     * Creates a dormitory from name and slogan; joinDormitory below enters an existing one by its
     * code, and both return DormitoryInfo.
     */
    @POST("dormitories")
    Observable<DormitoryInfo> createDormitory(@Query("name") String name, @Query("slogan") String slogan);
    @POST("dormitory_members")
    Observable<DormitoryInfo> joinDormitory(@Query("code") String code);
    @GET("dormitory_welcomes")
    Observable<DormitoryWelcomeInfo> getDormitoryWelcomeInfo();
    @PUT("dormitory_members/{id}")
    Observable<DormitoryInfo> sendDormitoryBroadcast(@Path("id") String dormitoryId, @Query("broadcast") String broadcastContent);
    /**
     * Unlike sendDormitoryBroadcast, which sends a single query value, this update sends a whole
     * DormitoryInfoReq body.
     */
    @PUT("dormitories/{id}")
    Observable<DormitoryInfo> updateDormitory(@Path("id") String dormitoryId, @Body DormitoryInfoReq req);
    /**
     * The order here is offset then limit, the reverse of the photo wall methods; both are int, so
     * swapping them at a call site still compiles.
     */
    @GET("brush_questions/answers")
    Observable<List<QuickExamHistory>> getQuickExamHistory(@Query("scope") String scope, @Query("offset") int offset, @Query("limit") int limit);
    @GET("vips")
    Observable<VIPInfo> getVIPInfo();
    @GET("products")
    Observable<List<VIPProductInfo>> getVIPProducts(@Query("platform") int platform, @Query("product_type") int productType);
    @GET("im_harmonious_libraries")
    Observable<List<HarmoniousWord>> getHarmoniousWords();
    @POST("dormitory_member_checkins")
    Observable<DormitoryInfo> dormitoryCheckIn();
    /**
     * Also offset before limit; dormitory_id selects which dormitory's check-ins are listed.
     */
    @GET("dormitory_member_checkins/list_by_day")
    Observable<List<DormitorySignInfo>> getAllDormitorySigninInfo(@Query("dormitory_id") String dormitoryId, @Query("offset") int offset, @Query("limit") int limit);
    @GET("dormitory_member_checkins/today")
    Observable<DormitorySignInfo> getTodayDormitorySigninInfo(@Query("dormitory_id") String dormitoryId);
    @POST("love_zones")
    Observable<LoverZoneInfo> createLoverZone(@Query("name") String name, @Query("love_date") String date);
    @POST("love_zone_members")
    Observable<LoverZoneInfo> joinLoverZone(@Query("code") String code);
    /**
     * Overloaded with the method below: two arguments send a PUT carrying an update body, one
     * argument sends a GET, so the argument count alone picks the verb.
     */
    @PUT("love_zones/{id}")
    Observable<LoverZoneInfo> getLoverZone(@Path("id") String id, @Body UpdateLoverZoneReq updateLoverZoneParamReq);
    @GET("love_zones/{id}")
    Observable<LoverZoneInfo> getLoverZone(@Path("id") String id);
    @GET("love_zones/{id}/activites")
    Observable<List<CommonTopic>> getLoverZoneActivities(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);
    /**
     * A null userId or key drops user_id or search_key from the URL; with size 10, offset 0 and
     * both null, only limit and offset are sent.
     */
    @GET("subscriptions")
    Observable<List<SubscriptionItem>> getSubscriptions(@Query("limit") int size, @Query("offset") int offset, @Query("user_id") String userId, @Query("search_key") String key);
    @GET("subscriptions/{id}")
    Observable<SubscriptionItem> getSubscription(@Path("id") String id);
    @GET("articles")
    Observable<List<SubscriptionArticle>> getSubscriptionArticles(@Query("subscription_id") String subscriptionId, @Query("limit") int size, @Query("offset") int offset);
    @PUT("subscriptions/{id}")
    Observable<SubscriptionItem> putSubscription(@Path("id") String id, @Body PostSubscriptionReq req);
    @POST("subscriptions")
    Observable<SubscriptionItem> postSubscription(@Body PostSubscriptionReq req);
    /**
     * One path serves three verbs: POST follows, DELETE unfollows, and the GET further down lists
     * followed subscriptions with paging.
     */
    @POST("subscriptions/followings")
    Observable<SubscriptionItem> postSubscriptionFollowing(@Query("subscription_id") String subscriptionId);
    @DELETE("subscriptions/followings")
    Observable<SubscriptionItem> deleteSubscriptionFollowing(@Query("subscription_id") String subscriptionId);
    @GET("subscriptions/{id}/followers")
    Observable<List<User>> getSubscriptionFollowers(@Path("id") String subscriptionId, @Query("limit") int size, @Query("offset") int offset);
    @GET("subscriptions/followings")
    Observable<List<SubscriptionItem>> getSubscriptionFollowings(@Query("limit") int size, @Query("offset") int offset);
    /**
     * Pages by a first_id cursor instead of an offset; a null firstId leaves that parameter out
     * entirely.
     */
    @GET("user/recommend_papers")
    Observable<List<QuickPaper>> getQuickPapers(@Query("limit") int limit, @Query("first_id") String firstId);
    @GET("articles/last_following_article")
    Observable<SubscriptionArticle> getLastSubscriptionFollowing();
    @POST("user_aliases")
    Observable<Object> postRemarkInfo(@Body RemarkNameInfo remarkNameInfo);
    @POST("coupling_invite_logs")
    Observable<Object> postInviteCoupling(@Query("cp_user_id") String cpUserId, @Query("coupling_id") String couplingId);
    /**
     * The invite is named in the path, and status goes as an int query value.
     */
    @PUT("coupling_invite_logs/{coupling_invite_log_id}")
    Observable<Object> putInviteCoupling(@Path("coupling_invite_log_id") String coupling_invite_log_id, @Query("status") int status);
    @POST("summer_coins/redeem_through_gift_points")
    Observable<RedeemSummerCoinsResult> pointsRedeemSummerCoins();
    @GET("summer_coins/redeem_through_gift_points")
    Observable<SummerCoinRedeemConfig> getPointsRedeemSummerCoinConfig();
    @POST("notes")
    Observable<SlipPaper> postSlipPaper(@Body SendSlipReq sendSlipReq);
    @GET("notes/{id}")
    Observable<SlipPaper> getSlipPaper(@Path("id") String id);
    @POST("notes/{id}/replies")
    Observable<SlipPaper> postSlipPaperReply(@Path("id") String id, @Query("content") String content);
    /**
     * The doubles are turned into text with String.valueOf, so 31.23 becomes lat=31.23; both
     * coordinates are always sent.
     */
    @GET("user/nearbies/notes")
    Observable<List<SlipPaper>> getAllSlipPapers(@Query("lat") double lat, @Query("lng") double lng);
    /**
     * Unlike createPhotoWall, width and height are Strings here, so a null value is dropped from
     * the query rather than sent.
     */
    @POST("video_activities")
    Observable<VideoTrendsInfo> postVideoTrends(@Query("url") String url, @Query("width") String width, @Query("height") String height);
    @GET("video_activities")
    Observable<List<VideoTrendsInfo>> getAllVideoTrends(@Query("user_id") String userId, @Query("limit") int limit, @Query("offset") int offset, @Query("scope") String scope);
    @DELETE("video_activities/{id}")
    Observable<VideoTrendsInfo> delVideoTrends(@Path("id") String id);
    @POST("video_activities/{id}/votes")
    Observable<VideoTrendsInfo> postVideoTrendsVote(@Path("id") String id);
    @GET("background_musics")
    Observable<List<Music>> getAllVideoMusic(@Query("search_key") String key, @Query("limit") int limit, @Query("offset") int offset);
    @GET("nearby_activity_categories")
    Observable<List<IdName>> getNearbyActCategories();
    @POST("nearby_activities")
    Observable<NearbyAct> postNearbyAct(@Body CreateNearbyActReq req);
    /**
     * Any of the three String filters may be null to omit it, while limit and offset are always
     * sent.
     */
    @GET("nearby_activities")
    Observable<List<NearbyAct>> getAllNearbyAct(@Query("user_id") String userId, @Query("nearby_activity_category_id") String categoryId,
                                                @Query("scope") String scope, @Query("limit") int limit, @Query("offset") int offset);
    @POST("nearby_activity_members")
    Observable<NearbyAct> registerNearbyAct(@Query("nearby_activity_id") String actId, @Query("description") String description, @Query("photo") String photo);
    @PUT("nearby_activity_members/{nearby_activity_member_id}")
    Observable<NearbyAct> agreeNearbyActApply(@Path("nearby_activity_member_id") String id, @Query("status") int status);
    @GET("schools/{school_id}")
    Observable<SimpleSchool> getRoamSchoolDetails(@Path("school_id") String schoolId);
    @DELETE("nearby_activities/{nearby_activity_id}")
    Observable<NearbyAct> delNearbyAct(@Path("nearby_activity_id") String nearbyActivityId);
    @GET("nearby_activities/{nearby_activity_id}/share")
    Observable<ShareInfo> getNearbyActShareInfo(@Path("nearby_activity_id") String nearbyActivityId);
    @GET("nearby_activity_members")
    Observable<List<NearbyAct>> getAllNearbyActMembers(@Query("nearby_activity_id") String nearbyActivityId, @Query("limit") int limit, @Query("offset") int offset);
    @GET("nearby_activities/{nearby_activity_id}")
    Observable<NearbyAct> getNearbyActDetail(@Path("nearby_activity_id") String nearbyActivityId);
    /**
     * gender and call_type are sent as ints here, whereas getRandomCallHistory takes call_type as
     * a String.
     */
    @POST("random_calls")
    Observable<RandomCall> createRandomCall(@Query("gender") int gender, @Query("call_type") int callType);
    /**
     * Leaving matching is a PUT on the call record with no body or query values.
     */
    @PUT("random_calls/{random_call_id}")
    Observable<RandomCall> exitMatchingRandomCall(@Path("random_call_id") String randomCallId);
    @GET("random_calls")
    Observable<List<RandomCall>> getRandomCallHistory(@Query("call_type") String callType, @Query("limit") int limit, @Query("offset") int offset);
    @GET("random_calls/remaining_matches")
    Observable<RandomMatchRemainTimes> getRandomMatchRemainTimes(@Query("count_type") int countType);
    @POST("random_calls/matches_reward")
    Observable<RandomMatchRemainTimes> postRandomMatchFemaleReward();
    @GET("outchains")
    Observable<OutLinkResp> parseOutLink(@Query("url") String url);
    @GET("user/sign_in")
    Observable<SignInResp> signIn();

    /**
     * Both coin-spending calls take a category query string; extendChatTime also names the chat by
     * im_id.
     */
    @POST("summer_coins/increment_match_count")
    Observable<PlusMatchTimesResp> plusMatchTimes(@Query("category") String category);
    @POST("summer_coins/extend_chat")
    Observable<GroupOrRoomSimpleInfo> extendChatTime(@Query("im_id") String imId, @Query("category") String category);

    /**
     * An absolute URL in the annotation replaces the Retrofit base URL, so this request goes to a
     * different host than every other method here.
     */
    @POST("https://game.example/game/voice_call_info")
    Observable<GameVoiceCallInfo> getGameVoiceCallUserIds(@Body GetGameVoiceCallInfoReq getGameVoiceCallInfoReq);

}
