/*
 * Adapts request objects to RepliesService calls for one reply and its comments. Every method gets
 * a service from ServiceGenerator.createService, pulls the ids and paging values out of its
 * argument, and returns the resulting Observable unchanged. No state is kept between calls.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetRepliesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RepliesRepo {

    @Inject
    public RepliesRepo() {
    }

    public Observable<CommonTopic> getReplies(GetRepliesReq req) {
        return ServiceGenerator.createService(RepliesService.class)
                .getReplies(req.getId());
    }

    public Observable<List<Comment>> getRepliesComments(GetCommonCommentsReq req) {
        // The four public fields of req map in order to the path id and the offset, limit and sort
        // query values. A null sort is omitted from the URL.
        return ServiceGenerator.createService(RepliesService.class)
                .getRepliesComments(req.id, req.offset, req.limit, req.sort);
    }

    /**
     * The reply id is read from req.getActivity_id(), and req itself is the body.
     */
    public Observable<Comment> postRepliesComments(CommentReq req) {
        return ServiceGenerator.createService(RepliesService.class)
                .postRepliesComments(req.getActivity_id(), req);
    }

    public Observable<Comment> delComment(DelCommentReq req) {
        // req.id names the reply and req.commentId names the comment. Both are path values, so
        // neither may be null.
        return ServiceGenerator.createService(RepliesService.class)
                .delComment(req.id, req.commentId);
    }

    /**
     * Adding and removing a vote both take the bare reply id, and both yield the reply as a
     * CommonTopic.
     */
    public Observable<CommonTopic> postReplyVotes(String id) {
        return ServiceGenerator.createService(RepliesService.class)
                .postReplyVotes(id);
    }

    public Observable<CommonTopic> deleteReplyVotes(String id) {
        return ServiceGenerator.createService(RepliesService.class)
                .deleteReplyVotes(id);
    }

    /**
     * req.getId() fills the path, while the whole req is also serialized as the body.
     */
    public Observable<ReportRes> postRepliesReports(ReportReq req) {
        return ServiceGenerator.createService(RepliesService.class)
                .postRepliesReports(req.getId(), req);
    }

    public Observable<ShareInfo> getShareInfo(String id) {
        return ServiceGenerator.createService(RepliesService.class)
                .getShareInfo(id);
    }
}
