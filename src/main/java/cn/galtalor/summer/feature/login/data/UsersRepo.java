/*
 * Wraps the UsersService endpoints for other users' profiles, posts, reports, birthdays, group
 * chats and search. Each method unpacks a request object into the positional arguments its
 * endpoint expects. The class keeps no fields: every method gets a service from ServiceGenerator
 * and returns its Observable unchanged, so errors reach the subscriber. The two birthday methods
 * add a scope read from SummerKeeper at call time.
 */
package cn.galtalor.summer.feature.login.data;

import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayUser;
import cn.galtalor.summer.feature.birthdaygreetings.model.GetSameBirthdayUsersReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.interestgroup.model.DiaryBean;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.main.presentation.model.LoveTree;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostReportsReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UsersRepo {

    @Inject
    public UsersRepo() {
    }

    public Observable<User> getUser(GetUserReq req) {
        return ServiceGenerator.createService(UsersService.class).getUser(req.getId());
    }

    public Observable<List<CommonTopic>> getUserActivities(GetUserActivitiesReq req) {
        // Arguments go by position: user id, since, limit, offset, then time_limit, matching
        // UsersService.getUserActivities. Offset and time_limit are read as fields and the rest
        // through getters.
        return ServiceGenerator.createService(UsersService.class).getUserActivities(req.getUserId(), req.getSince(), req.getLimit(), req.offset, req.time_limit);
    }

    public Observable<Object> postReports(PostReportsReq req) {
        // The user id fills the users/{user_id}/reports path, and the same request object is also
        // serialised as the body.
        return ServiceGenerator.createService(UsersService.class).postReports(req.getUserId(), req);
    }

    public Observable<Object> postRoomReports(PostReportsReq req) {
        // Calls the one-argument overload, which posts to reports with no user id in the path.
        return ServiceGenerator.createService(UsersService.class).postReports(req);
    }

    public Observable<List<WallQuestion>> getUserWallQuestions(GetUserActivitiesReq req) {
        // Passes user id, limit and offset in that order, the same order used by the two methods
        // below.
        return ServiceGenerator.createService(UsersService.class).getUserWallQuestions(req.getUserId(), req.getLimit(), req.offset);
    }

    public Observable<List<CommonTopic>> getUserInterestGroupTopics(GetUserActivitiesReq req) {
        return ServiceGenerator.createService(UsersService.class).getUserInterestGroupTopics(req.getUserId(), req.getLimit(), req.offset);
    }

    public Observable<List<InterestGroup>> getUserFollowingInterestGroups(GetUserActivitiesReq req) {
        return ServiceGenerator.createService(UsersService.class).getUserFollowingInterestGroups(req.getUserId(), req.getLimit(), req.offset);
    }

    public Observable<List<BirthdayUser>> getBirthdayUsers(PageReq req) {
        // The scope is read from SummerKeeper.readSchoolFilter() on each call rather than stored
        // here. Limit and offset come from the page request.
        return ServiceGenerator.createService(UsersService.class).getBirthdayUsers(SummerKeeper.readSchoolFilter(), req.getLimit(), req.getOffset());
    }

    public Observable<List<User>> getSameBirthdayUsers(GetSameBirthdayUsersReq req) {
        // Hits the same endpoint as getBirthdayUsers, adding the birthday value and its type code
        // from the request's public fields; the reply is parsed as User entries.
        return ServiceGenerator.createService(UsersService.class).getSameBirthdayUsers(SummerKeeper.readSchoolFilter(), req.real_birthday, req.real_birthday_type, req.limit, req.offset);
    }

    public Observable<LoveTree> getLoveTree(IdReq req) {
        return ServiceGenerator.createService(UsersService.class).getLoveTree(req.getId());
    }

    public Observable<List<GroupChat>> getJoinedGroupChats(IdPageReq req) {
        return ServiceGenerator.createService(UsersService.class).getJoinedGroupChats(req.getId(), req.getLimit(), req.getOffset());
    }

    public Observable<List<User>> searchUser(IdPageReq req) {
        // The request's id field is used as the search_key text.
        return ServiceGenerator.createService(UsersService.class).searchUser(req.getId(), req.getLimit(), req.getOffset());
    }

    public Observable<Object> postErrorLog(StringReq req) {
        // The string is sent as the content query parameter of a POST.
        return ServiceGenerator.createService(UsersService.class).postErrorLog(req.str1);
    }

    public Observable<List<DiaryBean>> getTopDiary(GetUserActivitiesReq req) {
        // Takes only limit and offset from the request, because the endpoint has no user id.
        return ServiceGenerator.createService(UsersService.class).getTopDiary(req.getLimit(), req.offset);
    }

    public Observable<DiaryBean> getHasLimitedActivities() {
        return ServiceGenerator.createService(UsersService.class).getHasLimitedActivities();
    }

    public Observable<DiaryBean> getLimitedActivityVisitCount() {
        return ServiceGenerator.createService(UsersService.class).getLimitedActivityVisitCount();
    }

}
