/*
 * Forwards user-related remote requests to a UserService that ServiceGenerator supplies, and
 * returns the resulting RxJava Observables to the caller. Each method asks ServiceGenerator for a
 * UserService on every call and unpacks its request object into the separate arguments that the
 * matching service method takes. The repository keeps no fields, so calls share no state and can
 * run in any order. A few methods do more than pass values through: getFriends chooses between two
 * endpoints, postCommentVote chooses among seven by type, and getNearbyActiveUsers builds a query
 * map.
 */
package cn.galtalor.summer.feature.login.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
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
import cn.galtalor.summer.common.domain.GetRecommendUserReq;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.model.req.PostShieldUserReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.achievement.model.Achievement;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayGreeting;
import cn.galtalor.summer.feature.birthdaygreetings.model.PostBirthdayGreetingsReq;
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
import cn.galtalor.summer.feature.main.presentation.model.req.GetNearbyActiveUsersReq;
import cn.galtalor.summer.feature.main.presentation.model.req.LuckyProfileReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostCommentVoteReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostNearbyShowScopeReq;
import cn.galtalor.summer.feature.main.presentation.model.req.UpdateQuizReadStatusReq;
import cn.galtalor.summer.feature.main.presentation.model.req.UpdateQuizzeReq;
import cn.galtalor.summer.feature.main.presentation.model.res.FriendConfirmationRes;
import cn.galtalor.summer.feature.main.presentation.model.res.RelationshipRes;
import cn.galtalor.summer.feature.main.presentation.model.res.UpdateQuizzeRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class UserRepo {
    /**
     * The constructor is empty and injectable because the repository holds no dependencies or
     * state, so every instance behaves the same.
     */
    @Inject
    public UserRepo() {
    }

    /**
     * Each method follows this same pattern: it gets a service from ServiceGenerator and returns
     * that service's Observable unchanged, adding no retry, caching or error mapping.
     */
    public Observable<User> getUser() {
        return ServiceGenerator.createService(UserService.class).getUser();
    }

    public Observable<UploadInfoResp> getUploadInfo() {
        return ServiceGenerator.createService(UserService.class).getUploadInfo();
    }

    public Observable<User> updateUserInfo(UpdateUserInfoReq req) {
        return ServiceGenerator.createService(UserService.class).updateUserInfo(req);
    }

    public Observable<List<Quizee>> getAnsweredQuizzes(PageReq req) {
        // PageReq is unpacked offset first, then limit. Both are passed positionally to the
        // service, so this order must match UserService's parameter order; a swap would still
        // compile.
        return ServiceGenerator.createService(UserService.class).getAnsweredQuizzes(req.getOffset(), req.getLimit());
    }

    public Observable<List<Quizee>> getQuizzes(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getQuizzes(req.getOffset(), req.getLimit());

    }

    public Observable<UpdateQuizzeRes> updateQuizze(UpdateQuizzeReq req) {
        // The id is read out of the request and passed as its own argument, and the whole request
        // object is passed alongside it.
        return ServiceGenerator.createService(UserService.class).updateQuizze(req.getId(), req);
    }
    public Observable<UpdateQuizzeRes> updateQuizReadStatus(UpdateQuizReadStatusReq req){
        // Only quiz_id reaches the service; any other fields on the request are dropped here.
        return ServiceGenerator.createService(UserService.class).updateQuizReadStatus(req.getQuiz_id());
    }

    /**
     * The type chooses the endpoint: 1 means visitors, and any other value means friends.
     */
    public Observable<List<User>> getFriends(int type,String keyword,PageReq req) {
        // With type 1, the no-argument visitor call is used, so both keyword and paging are
        // ignored; req is only dereferenced in the friends branch. In the friends branch, a null
        // keyword becomes an empty string before it is sent, so getFriends(0, null, page) searches
        // with "".
        return type == 1 ? ServiceGenerator.createService(UserService.class).getVisitors() : ServiceGenerator.createService(UserService.class).getFriends(keyword == null ? "" : keyword, req.getOffset(), req.getLimit());
    }

    public Observable<Object> delFriends(String user_id) {
        return ServiceGenerator.createService(UserService.class).delFriends(user_id);
    }

    public Observable<List<User>> getFollowings(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getFollowings(req.getOffset(), req.getLimit());
    }

    public Observable<List<User>> getFollowers(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getFollowers(req.getOffset(), req.getLimit());
    }

    public Observable<CommonTopic> postActivities(PostActivitiesReq req) {
        // The whole request object is handed to the service, unlike the paged getters that split
        // PageReq into two ints.
        return ServiceGenerator.createService(UserService.class).postActivities(req);
    }

    public Observable<RelationshipRes> getRelationships() {
        return ServiceGenerator.createService(UserService.class).getRelationships();
    }

    public Observable<List<Notification>> getNotifications(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getNotifications(req.getOffset(), req.getLimit());
    }

    public Observable<Notification> putNotiReadStatus(String id) {
        // The id is passed as given; this marks one notification, while putAllNotiReadStatus below
        // takes no arguments.
        return ServiceGenerator.createService(UserService.class).putNotiReadStatus(id);
    }

    public Observable<Object> putAllNotiReadStatus() {
        return ServiceGenerator.createService(UserService.class).putAllNotiReadStatus();
    }

    public Observable<SuitorsCount> getSuitorsCount() {
        return ServiceGenerator.createService(UserService.class).getSuitorsCount();
    }

    public Observable<List<User>> getSuitors(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getSuitors(req.getOffset(), req.getLimit());
    }

    public Observable<List<User>> getMyLikes(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getMyLikes(req.getOffset(), req.getLimit());
    }

    public Observable<FriendConfirmationRes> postFriendConfirmation(FriendConfirmationReq req) {
        return ServiceGenerator.createService(UserService.class).postFriendConfirmation(req);
    }

    public Observable<Object> postFollowingsOfficialUsers() {
        return ServiceGenerator.createService(UserService.class).postFollowingsOfficialUsers();
    }

    public Observable<List<SimpleUser>> postBlocks(String user_id) {
        // Blocking sends only the target user's id, and the service answers with a list of
        // SimpleUser.
        return ServiceGenerator.createService(UserService.class).postBlocks(user_id);
    }

    public Observable<Lucky> getLuck() {
        return ServiceGenerator.createService(UserService.class).getLuck();
    }

    public Observable<TruthOrDare> getTruthOrDare(int game_id) {
        return ServiceGenerator.createService(UserService.class).getTruthOrDare(game_id);
    }

    public Observable<List<HotHobby>> getHotHobby(String cate_name) {
        return ServiceGenerator.createService(UserService.class).getHotHobby(cate_name);
    }

    public Observable<List<User>> getBlackList(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getBlackList(req.getOffset(), req.getLimit());
    }

    public Observable<List<SimpleUser>> delBlackList(String userId) {
        // This mirrors postBlocks: the id goes in and a SimpleUser list comes back.
        return ServiceGenerator.createService(UserService.class).delBlackList(userId);
    }

    public Observable<Transcript> getTranscript() {
        return ServiceGenerator.createService(UserService.class).getTranscript();
    }

    public Observable<Coupling> getCouping() {
        // The repository method keeps the name getCouping while it calls the service's
        // getCoupling; callers use the repository name.
        return ServiceGenerator.createService(UserService.class).getCoupling();
    }

    public Observable<Coupling> postCouping(IntReq req) {
        // IntReq exposes id as a public field, which is read directly instead of through a getter.
        return ServiceGenerator.createService(UserService.class).postCoupling(req.id);
    }

    public Observable<Coupling> postCouplingByCoins() {
        return ServiceGenerator.createService(UserService.class).postCouplingByCoins();
    }

    public Observable<UnreadInfo> getUnreadInfo() {
        return ServiceGenerator.createService(UserService.class).getUnreadInfo();
    }

    public Observable<Coupling> putCouping(IdReq req) {
        // Only the id from IdReq is sent.
        return ServiceGenerator.createService(UserService.class).putCoupling(req.getId());
    }

    public Observable<List<CommonTopic>> getActivities(PageReq req) {
        // From here on, several paged getters pass limit before offset, the reverse of
        // getAnsweredQuizzes and getFollowings above. Each call follows its own service signature,
        // so check UserService before reordering.
        return ServiceGenerator.createService(UserService.class).getActivities(req.getLimit(), req.getOffset());
    }

    public Observable<List<WallQuestion>> getWallQuestions(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getWallQuestions(req.getLimit(), req.getOffset());
    }

    public Observable<List<CommonTopic>> getInterestGroupTopics(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getInterestGroupTopics(req.getLimit(), req.getOffset());
    }

    public Observable<LuckyProfile> getLuckyProfile() {
        return ServiceGenerator.createService(UserService.class).getLuckyProfile();
    }

    public Observable<LuckyProfile> postLuckyProfile(LuckyProfileReq req) {
        // The whole request object is forwarded, and the updated LuckyProfile comes back.
        return ServiceGenerator.createService(UserService.class).postLuckyProfile(req);
    }

    public Observable<Object> postShieldUser(PostShieldUserReq req) {
        // Shielding sends the whole PostShieldUserReq object.
        return ServiceGenerator.createService(UserService.class).postShieldUser(req);
    }

    public Observable<Object> putUnShieldUser(PostShieldUserReq req) {
        // Unshielding takes the same request type as postShieldUser, but only its to_user field is
        // sent.
        return ServiceGenerator.createService(UserService.class).putUnShieldUser(req.to_user);
    }

    public Observable<Object> postNearbyShowScope(PostNearbyShowScopeReq req) {
        // The request object is forwarded unchanged.
        return ServiceGenerator.createService(UserService.class).postNearbyShowScope(req);
    }

    /**
     * The type picks the vote endpoint: 0 question, 1 reply, 2 activity, 3 RabbitHole, 4 interest
     * group topic, 5 study hall, 6 radio station. Every branch sends topicId then commentId. For
     * example, type 4 with topicId 10 and commentId 7 calls postInterestGroupTopicCommentVote(10,
     * 7).
     */
    public Observable<Object> postCommentVote(PostCommentVoteReq req) {
        if (req.type == 2) {
            return ServiceGenerator.createService(UserService.class).postActivityCommentVote(req.topicId, req.commentId);
        } else if (req.type == 4) {
            return ServiceGenerator.createService(UserService.class).postInterestGroupTopicCommentVote(req.topicId, req.commentId);
        } else if (req.type == 3) {
            return ServiceGenerator.createService(UserService.class).postRabbitHoleCommentVote(req.topicId, req.commentId);
        } else if (req.type == 1) {
            return ServiceGenerator.createService(UserService.class).postReplyCommentVote(req.topicId, req.commentId);
        } else if (req.type == 0) {
            return ServiceGenerator.createService(UserService.class).postQuestionCommentVote(req.topicId, req.commentId);
        }else if (req.type == 5) {
            return ServiceGenerator.createService(UserService.class).postStudyHallVotes(req.topicId, req.commentId);
        }else if (req.type == 6) {
            return ServiceGenerator.createService(UserService.class).postRadioStationCommentVotes(req.topicId, req.commentId);
        }
        // Any type outside 0 to 6 falls through to here and returns null instead of an Observable,
        // so callers must not pass other types if they intend to subscribe.
        return null;
    }

    public Observable<Object> putLogoff() {
        return ServiceGenerator.createService(UserService.class).putLogoff();
    }

    public Observable<List<CommonTopic>> getFavActivities(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getFavActivities(req.getLimit(), req.getOffset());
    }

    public Observable<List<WallQuestion>> getFavWallQuestions(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getFavWallQuestions(req.getLimit(), req.getOffset());
    }

    public Observable<List<Secret>> getFavSecrets(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getFavSecrets(req.getLimit(), req.getOffset());
    }

    public Observable<List<Secret>> getMySecrets(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getMySecrets(req.getLimit(), req.getOffset());
    }

    public Observable<ShakeResult> getShakeUser() {
        return ServiceGenerator.createService(UserService.class).getShakeUser();
    }

    public Observable<Object> postBirthdayGreetings(PostBirthdayGreetingsReq req) {
        // The three public fields are passed as separate arguments in this order: recipient id,
        // description, gift.
        return ServiceGenerator.createService(UserService.class).postBirthdayGreetings(req.to_user_id, req.description, req.gift);
    }

    public Observable<List<BirthdayGreeting>> getReceivedBirthdayGreetings(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getReceivedBirthdayGreetings(req.getLimit(), req.getOffset());
    }

    public Observable<Object> postBirthdayGreetingReply(StringReq req) {
        // str1 and str2 are forwarded positionally, so their meaning comes from the order of the
        // service method's parameters.
        return ServiceGenerator.createService(UserService.class).postBirthdayGreetingReply(req.str1, req.str2);
    }

    public Observable<List<Achievement>> getArchievements(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getArchievements(req.getLimit(), req.getOffset());
    }

    public Observable<List<Achievement>> getFinishedArchievements(IdPageReq req) {
        // The id comes first, followed by limit and offset.
        return ServiceGenerator.createService(UserService.class).getFinishedArchievements(req.getId(), req.getLimit(), req.getOffset());
    }

    public Observable<List<ScoreTask>> getAllScoreTasks(IdReq req) {
        // The id is the only argument, and no paging is applied.
        return ServiceGenerator.createService(UserService.class).getAllScoreTasks(req.getId());
    }

    public Observable<List<ScoreLog>> getAllScoreLogs(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getAllScoreLogs(req.getLimit(), req.getOffset());
    }

    public Observable<List<User>> getRecommendUsers(GetRecommendUserReq req) {
        // GetRecommendUserReq fields are read directly in the order sample, limit, offset.
        // getRecommendGames below reuses the same request type with the same order.
        return ServiceGenerator.createService(UserService.class).getRecommendUsers(req.sample, req.limit, req.offset);
    }

    public Observable<List<SummerGame>> getRecommendGames(GetRecommendUserReq req) {
        return ServiceGenerator.createService(UserService.class).getRecommendGames(req.sample, req.limit, req.offset);
    }

    public Observable<List<InterestGroup>> getRecommendHobbies(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getRecommendHobbies(req.getLimit(), req.getOffset());
    }

    public Observable<CommonRecommend> getCommonRecommend(IdPageReq req) {
        // Only the id and the offset are sent; any limit on the IdPageReq is not passed to the
        // service.
        return ServiceGenerator.createService(UserService.class).getCommonRecommend(req.getId(), req.getOffset());
    }

    public Observable<List<User>> getSelfCouplingUsers(int type, PageReq req) {
        // The caller's type is passed through unchanged, followed by offset then limit.
        return ServiceGenerator.createService(UserService.class).getSelfCouplingUsers(type, req.getOffset(), req.getLimit());
    }

    public Observable<List<User>> getInterviewees(PageReq req) {
        return ServiceGenerator.createService(UserService.class).getInterviewees(req.getLimit(), req.getOffset());
    }

    public Observable<List<User>> getVisitors(PageReq req) {
        // This paged visitor call is a different service method from the no-argument getVisitors
        // that getFriends uses for type 1.
        return ServiceGenerator.createService(UserService.class).getVisitors(req.getLimit(), req.getOffset());
    }

    public Observable<List<User>> getDiaryVisitors(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getDiaryVisitors(req.getLimit(), req.getOffset());
    }

    public Observable<Object> resetVisitorCounts(IdReq req) {
        // Only the id from IdReq is sent.
        return ServiceGenerator.createService(UserService.class).resetVisitorCounts(req.getId());
    }

    public Observable<Object> postPaperVote(IdReq req) {
        return ServiceGenerator.createService(UserService.class).postPaperVote(req.getId());
    }

    public Observable<List<User>> getNearbyActiveUsers(GetNearbyActiveUsersReq req) {
        // The query map is built by hand so that the gender filter can be left out entirely rather
        // than sent with a neutral value.
        Map<String, Object> params = new HashMap<>();
        params.put("lat", req.lat);
        params.put("lng", req.lng);
        // lat, lng and init are added on every call.
        params.put("init", req.init);
        // Only gender 1 or 2 adds the q[gender_eq] key. For example, gender 2 sends
        // q[gender_eq]=2, while gender 0 sends no gender key, so the server applies no gender
        // constraint.
        if (req.gender == 1 || req.gender == 2) {
            params.put("q[gender_eq]", req.gender);
        }
        return ServiceGenerator.createService(UserService.class).getNearbyActiveUsers(params);
    }

    public Observable<Object> delNearbyActiveInfo() {
        // This takes no arguments and acts on the current user's nearby entry.
        return ServiceGenerator.createService(UserService.class).delNearbyActiveInfo();
    }

    public Observable<User> sendGreetingToAll(IdReq req) {
        // This call and sendGreetingToSomeOne below both send only an id and return a User. They
        // differ only in which service endpoint they call.
        return ServiceGenerator.createService(UserService.class).sendGreetingToAll(req.getId());
    }

    public Observable<User> sendGreetingToSomeOne(IdReq req) {
        return ServiceGenerator.createService(UserService.class).sendGreetingToSomeOne(req.getId());
    }


    public Observable<Object> notifyCreatePaper(IdReq req) {
        // Only the id from IdReq is sent.
        return ServiceGenerator.createService(UserService.class).notifyCreatePaper(req.getId());
    }

    public Observable<PopularityRanking> getPopularityRanking() {
        return ServiceGenerator.createService(UserService.class).getPopularityRanking();
    }

    public Observable<InviteInfo> getInviteInfo() {
        return ServiceGenerator.createService(UserService.class).getInviteInfo();
    }

    public Observable<List<User>> getInvitedFriends(PageReq req) {
        // The order is limit, then offset.
        return ServiceGenerator.createService(UserService.class).getInvitedFriends(req.getLimit(), req.getOffset());
    }

    public Observable<BindResult> bindInviter(String inviteCode) {
        // The invite code is forwarded as given, and the result comes back as a BindResult.
        return ServiceGenerator.createService(UserService.class).bindInviter(inviteCode);
    }

    public Observable<UserCertNumBean> getCertNum() {
        return ServiceGenerator.createService(UserService.class).getCertNum();
    }

    public Observable<List<SelectAtTheMomentBean>> getAtTheMomentItem() {
        return ServiceGenerator.createService(UserService.class).getAtTheMomentItem();
    }

    public Observable<FilterRedPointStatusBean> getRefreshRedPoint() {
        return ServiceGenerator.createService(UserService.class).getRefreshRedPoint();
    }

    public Observable<LuckyUserBean> getLuckyUser() {
        // Like the other no-argument getters, this returns the service Observable directly.
        return ServiceGenerator.createService(UserService.class).getLuckyUser();
    }
}
