/*
 * Declares Retrofit endpoints for viewing other users, plus a few app-wide calls, and each one is
 * called by a single UsersRepo method. Many paths substitute the given user id into
 * users/{user_id}. The rest take only query parameters or, for reports, a body. An overloaded
 * method name and a shared path let one resource serve two shapes of request.
 */
package cn.galtalor.summer.feature.login.data;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayUser;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.interestgroup.model.DiaryBean;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.main.presentation.model.LoveTree;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.PostReportsReq;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UsersService {

    @GET("users/{id}")
    Observable<User> getUser(@Path("id") String userId);

    /**
     * A null since is left out of the URL, like any null String query; time_limit is sent as true
     * or false.
     */
    @GET("users/{user_id}/activities")
    Observable<List<CommonTopic>> getUserActivities(@Path("user_id") String userId,
                                                    @Query("since") String since,
                                                    @Query("limit") int limit,
                                                    @Query("offset") int offset,
                                                    @Query("time_limit") boolean timeLimit);


    /**
     * Two overloads share this name: this one posts to reports, and the next one to the
     * user-scoped path; Java picks between them by argument count.
     */
    @POST("reports")
    Observable<Object> postReports(@Body PostReportsReq req);

    @POST("users/{user_id}/reports")
    Observable<Object> postReports(@Path("user_id") String userId, @Body PostReportsReq req);

    @GET("users/{user_id}/question_boards")
    Observable<List<WallQuestion>> getUserWallQuestions(@Path("user_id") String userId,
                                                        @Query("limit") int limit,
                                                        @Query("offset") int offset);

    @GET("users/{user_id}/hobby_replies")
    Observable<List<CommonTopic>> getUserInterestGroupTopics(@Path("user_id") String userId,
                                                             @Query("limit") int limit,
                                                             @Query("offset") int offset);

    @GET("users/{user_id}/hobbies")
    Observable<List<InterestGroup>> getUserFollowingInterestGroups(@Path("user_id") String userId,
                                                                   @Query("limit") int limit,
                                                                   @Query("offset") int offset);

    /**
     * getBirthdayUsers and getSameBirthdayUsers hit the same path. The second adds real_birthday
     * and real_birthday_type and parses the reply as User instead of BirthdayUser.
     */
    @GET("users/birthday_users")
    Observable<List<BirthdayUser>> getBirthdayUsers(@Query("scope") String scope,
                                                    @Query("limit") int limit, @Query("offset") int offset);

    @GET("users/birthday_users")
    Observable<List<User>> getSameBirthdayUsers(@Query("scope") String scope, @Query("real_birthday") String real_birthday,
                                                @Query("real_birthday_type") int real_birthday_type, @Query("limit") int limit, @Query("offset") int offset);

    @GET("users/{user_id}/love_tree")
    Observable<LoveTree> getLoveTree(@Path("user_id") String userId);

    @GET("users/{user_id}/groups")
    Observable<List<GroupChat>> getJoinedGroupChats(@Path("user_id") String userId,
                                                    @Query("limit") int limit,
                                                    @Query("offset") int offset);

    /**
     * The search text goes in the search_key query parameter and is left out when null.
     */
    @GET("users/search")
    Observable<List<User>> searchUser(@Query("search_key") String searchKey, @Query("limit") int limit, @Query("offset") int offset);

    @POST("app_error_logs")
    Observable<Object> postErrorLog(@Query("content") String content);

    /**
     * This path has no user/ prefix, unlike the two calls below it.
     */
    @GET("limited_activity_users")
    Observable<List<DiaryBean>> getTopDiary(@Query("limit") int limit, @Query("offset") int offset);

    @GET("user/has_limited_activities")
    Observable<DiaryBean> getHasLimitedActivities();

    @GET("user/limited_activity_visitors/visits_count")
    Observable<DiaryBean> getLimitedActivityVisitCount();

}
