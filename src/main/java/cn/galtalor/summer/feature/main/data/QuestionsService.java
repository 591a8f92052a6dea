/*
 * Each method maps to one HTTP call. Relative paths resolve against the Retrofit base URL, @Path
 * values fill the braces, @Query and @QueryMap values become URL parameters, and @Body objects are
 * serialized as the request body. Several paths are shared and told apart only by HTTP verb or
 * parameters: votes and favorite use POST to add and DELETE to remove, and discloses uses GET to
 * read and POST to send. Calls under user/school_zone send no school id, while those under
 * school_zones/{school_id} need one.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.login.presentation.model.RandomQuestion;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.DirectMessageNumBean;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;
import cn.galtalor.summer.feature.main.presentation.model.WallHomeMyShoolInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallMySchoolNoticesInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolManager;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.WallVoting;
import cn.galtalor.summer.feature.main.presentation.model.req.EditMySchoolNoticeReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionReportsReq;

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
 * The wall (question boards), their answers, and the school zone with its managers and notices.
 * Answers live under questions/{question_id}/answers, beside the answer votes of UserService.
 */
public interface QuestionsService {
    /**
     * Every entry of options becomes a query parameter, so paging and filters are chosen by the
     * caller. A null key or value in the map makes Retrofit throw.
     */
    @GET("question_boards")
    Observable<List<WallQuestion>> getBoard(@QueryMap Map<String, Object> options);

    /**
     * Same endpoint as getBoard, but with fixed parameters. For example, (2, 20, 10) requests
     * question_boards?question_type=2&offset=20&limit=10. The ints are primitives, so all three
     * are always sent.
     */
    @GET("question_boards")
    Observable<List<WallQuestion>> getQuestionScoreList(@Query("question_type") int questionType, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Retrofit throws IllegalArgumentException for a null path value, so id must be set. The same
     * holds for every braced path below.
     */
    @GET("question_boards/{id}")
    Observable<WallQuestion> getQuestion(@Path("id") String id);

    @POST("question_boards")
    Observable<Object> postBoard(@Body PostBoardReq req);

    /**
     * Posts to the same path as postBoard; only the serialized body type differs.
     */
    @POST("question_boards")
    Observable<Object> postBoardAndAddPaper(@Body PostBoardAndAddPaperReq req);

    @DELETE("question_boards/{id}")
    Observable<Object> deleteWallQuestion(@Path("id") String id);

    /**
     * POST adds a vote and deleteVotes removes it on the same path. The response is taken as an
     * untyped Object.
     */
    @POST("question_boards/{question_board_id}/votes")
    Observable<Object> postVotes(@Path("question_board_id") String id);

    @DELETE("question_boards/{question_board_id}/votes")
    Observable<Object> deleteVotes(@Path("question_board_id") String id);

    @GET("question_boards/{question_board_id}/voters")
    Observable<List<Voter>> getVoters(@Path("question_board_id") String id);

    /**
     * Favorite works like votes: POST here adds it and delFav sends DELETE to the same path.
     */
    @POST("question_boards/{question_board_id}/favorite")
    Observable<Object> postFav(@Path("question_board_id") String id);

    @DELETE("question_boards/{question_board_id}/favorite")
    Observable<Object> delFav(@Path("question_board_id") String id);

    /**
     * The board id goes in the path and the report details go in the body.
     */
    @POST("question_boards/{question_board_id}/reports")
    Observable<Object> postQuestionReports(@Path("question_board_id") String id, @Body PostQuestionReportsReq req);

    @GET("question_boards/{question_board_id}/share")
    Observable<ShareInfo> getBoardShareInfo(@Path("question_board_id") String id);

    /**
     * Votes (or scores) one option of a voting or score question.
     */
    @POST("question_boards/{question_board_id}/votings")
    Observable<WallVoting> voteWallQuestion(@Path("question_board_id") String id, @Query("option_index") int optionIndex);

    /**
     * Shares its path with postDirectMessage. GET sends nothing extra and parses the result as a
     * DirectMessageNumBean.
     */
    @GET("question_boards/{question_board_id}/discloses")
    Observable<DirectMessageNumBean> getDisclosesCount(@Path("question_board_id") String id);

    /**
     * answer_id travels in the query string, not the body, and a null answerId leaves the
     * parameter out.
     */
    @POST("question_boards/{question_board_id}/discloses")
    Observable<DirectMessageNumBean> postDirectMessage(@Path("question_board_id") String id, @Query("answer_id") String answerId);

    /**
     * Note the path is questions/, not question_boards/. offset and limit are always sent, while a
     * null sort or filter is dropped from the URL.
     */
    @GET("questions/{question_id}/answers")
    Observable<List<WallAnswer>> getAnswers(@Path("question_id") String id, @Query("offset") int offset, @Query("limit") int limit,
                                            @Query("sort") String sort, @Query("filter") String filter);

    /**
     * The Answer is serialized as the body and the response is parsed as a WallAnswer.
     */
    @POST("questions/{question_id}/answers")
    Observable<WallAnswer> postAnswers(@Path("question_id") String id, @Body Answer answer);

    /**
     * The answer is addressed under its question, so both ids must be non-null.
     */
    @DELETE("questions/{question_id}/answers/{answer_id}")
    Observable<WallAnswer> delComment(@Path("question_id") String id, @Path("answer_id") String answerId);

    /**
     * Unlike the rest, the response type comes from the login feature's model package.
     */
    @GET("questions/random")
    Observable<RandomQuestion> getRandomQuestion(@Query("question_type") int questionType);

    /**
     * Like getBoard, every map entry becomes a query parameter.
     */
    @GET("user/school_zone/home")
    Observable<WallHomeMyShoolInfo> getWallHomeMySchoolInfo(@QueryMap Map<String, Object> options);

    @GET("user/school_zone")
    Observable<WallMyShoolDetailsInfo> getMySchoolDetailsInfo();

    @GET("user/school_zone/share")
    Observable<ShareInfo> getSchoolZoneShare();

    /**
     * POST with no body; the response is parsed as the same type getMySchoolDetailsInfo returns.
     */
    @POST("user/school_zone/boosts")
    Observable<WallMyShoolDetailsInfo> postBoostMySchool();

    @POST("user/school_zone/fighting")
    Observable<Object> postSchoolFighting();

    /**
     * Returns a list of the same details model used for a single school.
     */
    @GET("school_zones/ranks")
    Observable<List<WallMyShoolDetailsInfo>> getSchoolRanks();

    @GET("school_zones/{school_id}/managers")
    Observable<List<WallMyShoolManager>> getSchoolManagers(@Path("school_id") String schoolId);

    @GET("school_zones/{school_id}/notices")
    Observable<WallMySchoolNoticesInfo> getSchoolNotices(@Path("school_id") String schoolId);

    /**
     * The notice is sent as the body under the school id, and the response is parsed as a single
     * notice.
     */
    @POST("school_zones/{school_id}/notices")
    Observable<WallMySchoolNoticesInfo> postAddSchoolNotices(@Path("school_id") String schoolId, @Body EditMySchoolNoticeReq req);

    /**
     * Applies to become a manager of the user's own school zone.
     */
    @POST("school_managers")
    Observable<Object> postApplySchoolManager(@Query("reason") String reason, @Query("wechat") String wechat);

    @DELETE("school_managers/{school_manager_id}")
    Observable<Object> deleteSchoolManager(@Path("school_manager_id") String id);

    /**
     * PUT with the new identity_id as a query parameter and no body.
     */
    @PUT("school_managers/{school_manager_id}")
    Observable<Object> putSchoolManagerIdentity(@Path("school_manager_id") String id, @Query("identity_id") String identityId);

    /**
     * Vote and unvote share this path, and both parse the response as a WallMyShoolManager.
     */
    @POST("school_managers/{school_manager_id}/votes")
    Observable<WallMyShoolManager> postVoteSchoolManager(@Path("school_manager_id") String id);

    @DELETE("school_managers/{school_manager_id}/votes")
    Observable<WallMyShoolManager> deleteVoteSchoolManager(@Path("school_manager_id") String id);
}
