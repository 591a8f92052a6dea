/*
 * Fetches and changes self-study records over the network. Each public method takes a request
 * object, unpacks the fields the endpoint needs and forwards them to a fresh StudyHallService
 * built by ServiceGenerator, then returns the resulting Observable unchanged. The class keeps no
 * state, so one instance can serve any number of callers, and no call depends on another having
 * run first. The operations are listing, reading, voting, commenting, sharing, creating, signing
 * in and signing off.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.studyhall.model.GetAllStudyHallsReq;
import cn.galtalor.summer.feature.studyhall.model.PostSelfStudyReq;
import cn.galtalor.summer.feature.studyhall.model.PutSelfStudySignOffReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StudyHallRepo {

    /**
     * The empty injectable constructor lets dependency injection build the repository, and
     * StudyHallRepo_Factory creates it the same way.
     */
    @Inject
    public StudyHallRepo() {
    }

    public Observable<List<SelfStudy>> getAllSelfStudy(GetAllStudyHallsReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        // Argument order must match the service signature: lat, lng, limit, offset, scope. Lat and
        // lng are 0.0 when the request found no current user.
        return service.getAllSelfStudy(req.lat, req.lng, req.limit, req.offset, req.scope);
    }

    public Observable<ShareInfo> getSelfStudyShareInfo(IdReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        return service.getSelfStudyShareInfo(req.getId());
    }

    public Observable<SelfStudy> postVote(IdReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        return service.postVote(req.getId());
    }

    public Observable<List<SelfStudy>> getMySelfStudy(PageReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        return service.getMySelfStudy(req.getLimit(), req.getOffset());
    }

    public Observable<SelfStudy> getSelfStudy(IdReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        return service.getSelfStudy(req.getId());
    }

    public Observable<List<Comment>> getComments(GetCommonCommentsReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        // The service expects the id, then offset, then limit, then sort. Both counts are ints, so
        // a swapped pair would still compile.
        return service.getComments(req.id, req.offset, req.limit, req.sort);
    }

    public Observable<SelfStudy> delComment(DelCommentReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        return service.delComment(req.id, req.commentId);
    }

    /**
     * 学习广场
     **/
    public Observable<Comment> postComment(CommentReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        // The activity id fills the path segment, and the same request object is also sent whole
        // as the body.
        return service.postComments(req.getActivity_id(), req);
    }

    public Observable<SelfStudy> postSelfStudy(PostSelfStudyReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        return service.postSelfStudy(req);
    }

    public Observable<SelfStudy> putSelfStudySignIn(IdReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        return service.putSelfStudySignIn(req.getId());
    }

    public Observable<SelfStudy> putSelfStudySignOff(PutSelfStudySignOffReq req) {
        StudyHallService service = ServiceGenerator.createService(StudyHallService.class);
        // self_study_id is taken out for the path, and the full request object is sent as the
        // body.
        return service.putSelfStudySignOff(req.self_study_id, req);
    }
}
