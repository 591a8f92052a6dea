/*
 * Client-side access to the question wall and the school zone: questions, answers, votes,
 * favourites, reports, sharing, random paper questions, school notices and school managers. Each
 * method gets QuestionsService from ServiceGenerator and returns the resulting Observable without
 * transforming it. getBoard and getWallHomeMySchoolInfo are the two that build query maps, adding
 * optional keys only when set. The rest copy ids and fields from their request objects, or take
 * plain strings, into positional arguments.
 */
package cn.galtalor.summer.feature.main.data;

import android.text.TextUtils;

import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.common.model.req.PageReq;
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
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.EditMySchoolNoticeReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardAnswersReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetQuestionByIdReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.VoteWallQuestionReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class QuestionsRepo {

    @Inject
    public QuestionsRepo() {
    }

    /**
     * Optional filters are left out when empty; scope is the stored school filter, as for the
     * other wall lists.
     */
    public Observable<List<WallQuestion>> getBoard(GetBoardReq req) {
        // offset, limit and scope are always present. scope is read from
        // SummerKeeper.readSchoolFilter() at call time, not from req, so two calls with the same
        // req can differ if that stored value changed between them.
        Map<String, Object> args = new HashMap<>();
        args.put("offset", req.getOffset());
        args.put("limit", req.getLimit());
        args.put("scope", SummerKeeper.readSchoolFilter());
        // TextUtils.isEmpty covers both null and an empty string, so neither kind of since reaches
        // the map.
        if (!TextUtils.isEmpty(req.getSince())) {
            args.put("since", req.getSince());
        }
        // Example: offset 0, limit 20, question_type 0 and only sort set yields offset, limit,
        // scope and sort. question_type is left out, and so is any negative value.
        if (req.question_type > 0) {
            args.put("question_type", req.question_type);
        }
        if (!TextUtils.isEmpty(req.sort)) {
            args.put("sort", req.sort);
        }
        if (!TextUtils.isEmpty(req.category_id)) {
            args.put("category_id", req.category_id);
        }
        if (!TextUtils.isEmpty(req.filter)) {
            args.put("filter", req.filter);
        }
        if (!TextUtils.isEmpty(req.getShow_scope())) {
            args.put("show_scope", req.getShow_scope());
        }
        if (!TextUtils.isEmpty(req.getSchool_id())) {
            args.put("school_id", req.getSchool_id());
        }
        return ServiceGenerator.createService(QuestionsService.class)
                .getBoard(args);
    }

    /**
     * Only offset and limit come from req; the first argument is the fixed value 6 on every call.
     */
    public Observable<List<WallQuestion>> getQuestionScoreList(PageReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .getQuestionScoreList(6, req.getOffset(), req.getLimit());
    }

    public Observable<WallQuestion> getQuestion(GetQuestionByIdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .getQuestion(req.getId());
    }

    /**
     * postBoard and postBoardAndAddPaper both hand the whole request object on as is.
     */
    public Observable<Object> postBoard(PostBoardReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .postBoard(req);
    }

    public Observable<Object> postBoardAndAddPaper(PostBoardAndAddPaperReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .postBoardAndAddPaper(req);
    }

    public Observable<Object> deleteWallQuestion(IdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .deleteWallQuestion(req.getId());
    }

    /**
     * postVotes and getVoters take a PostQuestionVotesReq but pass on only its id; deleteVotes
     * uses a plain IdReq for the same id.
     */
    public Observable<Object> postVotes(PostQuestionVotesReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .postVotes(req.getId());
    }

    public Observable<Object> deleteVotes(IdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .deleteVotes(req.getId());
    }

    public Observable<List<Voter>> getVoters(PostQuestionVotesReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .getVoters(req.getId());
    }

    /**
     * postFav and delFav pass the same question id to add and to remove a favourite.
     */
    public Observable<Object> postFav(IdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .postFav(req.getId());
    }

    public Observable<Object> delFav(IdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .delFav(req.getId());
    }

    /**
     * The question id goes into the path; the reason is the body.
     */
    public Observable<Object> postQuestionReports(PostQuestionReportsReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .postQuestionReports(req.question_id, req);
    }

    /**
     * Returns a ShareInfo for one question by id, whereas getSchoolZoneShare fetches one with no
     * id.
     */
    public Observable<ShareInfo> getBoardShareInfo(IdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .getBoardShareInfo(req.getId());
    }

    /**
     * question_id and option_index are passed as they are, with no range check here on the option
     * index.
     */
    public Observable<WallVoting> voteWallQuestion(VoteWallQuestionReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .voteWallQuestion(req.question_id, req.option_index);
    }

    /**
     * Unlike most methods here, this takes the question id as a bare string instead of a request
     * object.
     */
    public Observable<DirectMessageNumBean> getDisclosesCount(String questionId) {
        return ServiceGenerator.createService(QuestionsService.class)
                .getDisclosesCount(questionId);
    }

    /**
     * Both ids are plain strings passed in order, questionId then answerId; swapping them would
     * still compile because both are String.
     */
    public Observable<DirectMessageNumBean> postDirectMessage(String questionId, String answerId) {
        return ServiceGenerator.createService(QuestionsService.class)
                .postDirectMessage(questionId, answerId);
    }

    /**
     * Passes question_id, offset, limit, sort and filter in that order. Unlike getBoard, empty
     * values are not dropped here.
     */
    public Observable<List<WallAnswer>> getAnswers(GetBoardAnswersReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .getAnswers(req.question_id, req.offset, req.limit, req.sort, req.filter);
    }

    /**
     * The answer's question id is read out for the first argument, and the whole Answer object
     * goes as the second.
     */
    public Observable<WallAnswer> postAnswers(Answer answer) {
        return ServiceGenerator.createService(QuestionsService.class)
                .postAnswers(answer.getQuestionId(), answer);
    }

    /**
     * req.id is the question, req.commentId the answer.
     */
    public Observable<WallAnswer> delComment(DelCommentReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .delComment(req.id, req.commentId);
    }

    /**
     * req.id is the question type (1 问答, 2 选择) of the suggested paper question.
     */
    public Observable<RandomQuestion> getRandomQuestion(IntReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .getRandomQuestion(req.id);
    }

    /**
     * Builds a smaller map than getBoard, reading only offset, limit, since and show_scope from
     * req. It adds no scope from the stored school filter, and no type, sort, category, filter or
     * school_id, even when req sets them.
     */
    public Observable<WallHomeMyShoolInfo> getWallHomeMySchoolInfo(GetBoardReq req) {
        Map<String, Object> args = new HashMap<>();
        args.put("offset", req.getOffset());
        args.put("limit", req.getLimit());
        if (!TextUtils.isEmpty(req.getSince())) {
            args.put("since", req.getSince());
        }
        if (!TextUtils.isEmpty(req.getShow_scope())) {
            args.put("show_scope", req.getShow_scope());
        }
        return ServiceGenerator.createService(QuestionsService.class)
                .getWallHomeMySchoolInfo(args);
    }

    /**
     * These school-zone calls take no request object, and no school id is passed from here.
     */
    public Observable<WallMyShoolDetailsInfo> getMySchoolDetailsInfo() {
        return ServiceGenerator.createService(QuestionsService.class)
                .getMySchoolDetailsInfo();
    }

    public Observable<ShareInfo> getSchoolZoneShare() {
        return ServiceGenerator.createService(QuestionsService.class)
                .getSchoolZoneShare();
    }

    /**
     * Returns the same WallMyShoolDetailsInfo type that getMySchoolDetailsInfo reads.
     */
    public Observable<WallMyShoolDetailsInfo> postBoostMySchool() {
        return ServiceGenerator.createService(QuestionsService.class)
                .postBoostMySchool();
    }

    public Observable<Object> postSchoolFighting() {
        return ServiceGenerator.createService(QuestionsService.class)
                .postSchoolFighting();
    }

    public Observable<List<WallMyShoolDetailsInfo>> getSchoolRanks() {
        return ServiceGenerator.createService(QuestionsService.class)
                .getSchoolRanks();
    }

    /**
     * req carries the school id.
     */
    public Observable<List<WallMyShoolManager>> getSchoolManagers(IdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .getSchoolManagers(req.getId());
    }

    public Observable<WallMySchoolNoticesInfo> getSchoolNotices(IdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .getSchoolNotices(req.getId());
    }

    /**
     * school_id is taken from the request for the first argument, and the whole request is passed
     * as the second.
     */
    public Observable<WallMySchoolNoticesInfo> postAddSchoolNotices(EditMySchoolNoticeReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .postAddSchoolNotices(req.school_id, req);
    }

    /**
     * Applies to be a manager.
     */
    public Observable<Object> postApplySchoolManager(String reason, String wechat) {
        // reason and wechat are plain strings passed in that order; no school id is sent from
        // here.
        return ServiceGenerator.createService(QuestionsService.class)
                .postApplySchoolManager(reason, wechat);
    }

    /**
     * postVoteSchoolManager and deleteVoteSchoolManager take the same id to cast and withdraw a
     * vote, and each returns a WallMyShoolManager.
     */
    public Observable<WallMyShoolManager> postVoteSchoolManager(IdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .postVoteSchoolManager(req.getId());
    }

    public Observable<WallMyShoolManager> deleteVoteSchoolManager(IdReq req) {
        return ServiceGenerator.createService(QuestionsService.class)
                .deleteVoteSchoolManager(req.getId());
    }

    public Observable<Object> deleteSchoolManager(String managerId) {
        return ServiceGenerator.createService(QuestionsService.class)
                .deleteSchoolManager(managerId);
    }

    /**
     * managerId and identityId are passed to putSchoolManagerIdentity in that order.
     */
    public Observable<Object> postUpdateSchoolManagerNick(String managerId, String identityId) {
        return ServiceGenerator.createService(QuestionsService.class)
                .putSchoolManagerIdentity(managerId, identityId);
    }
}
