/*
 * Wraps BBSService calls for forum posts: publishing, listing, reporting, voting, reading one
 * article, comments, voters and share info. Each method takes a request object, picks out the
 * fields its endpoint needs and returns the Observable from a service obtained through
 * ServiceGenerator. The list call takes its scope from SummerKeeper.readSchoolFilter rather than
 * from the request, so its results follow that stored filter. The class holds no state.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.presentation.model.BBSItem;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBBSVotersReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSVotesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BBSRepo {

    @Inject
    public BBSRepo() {
    }

    public Observable<Object> postBBS(PostBBSReq req) {
        return ServiceGenerator.createService(BBSService.class)
                .postBBS(req);
    }

    public Observable<List<BBSItem>> getBBS(PageReq req) {
        // scope is read from SummerKeeper when the call is built, so two calls with the same
        // PageReq can target different scopes if the stored filter changes between them; since,
        // limit and offset come from req.
        return ServiceGenerator.createService(BBSService.class)
                .getBBS(SummerKeeper.readSchoolFilter(), req.getSince(), req.getLimit(), req.getOffset());
    }

    public Observable<Object> postBBSReports(PostBBSReportsReq req) {
        // post_id fills the path and the whole req is also sent as the body.
        return ServiceGenerator.createService(BBSService.class)
                .postReports(req.post_id, req);
    }

    public Observable<Object> postBBSVotes(PostBBSVotesReq req) {
        // Only post_id is sent; the vote carries no body.
        return ServiceGenerator.createService(BBSService.class)
                .postVotes(req.post_id);
    }

    public Observable<BBSItem> getBBSArticle(IdReq req) {
        return ServiceGenerator.createService(BBSService.class)
                .getBBSAticle(req.getId());
    }

    public Observable<List<Comment>> getBBSComments(GetCommonCommentsReq req) {
        // Comments page by since and limit with no offset, unlike getBBS, which also sends offset.
        return ServiceGenerator.createService(BBSService.class)
                .getComments(req.id, req.since, req.limit);
    }

    public Observable<Comment> postBBSComments(PostBBSCommentsReq req) {
        return ServiceGenerator.createService(BBSService.class)
                .postComments(req.post_id, req);
    }

    public Observable<List<Voter>> getBBSVoters(GetBBSVotersReq req) {
        // Only post_id of the request is read.
        return ServiceGenerator.createService(BBSService.class)
                .getVoters(req.post_id);
    }

    public Observable<ShareInfo> getBBSShareInfo(GetBBSVotersReq req) {
        // Reuses GetBBSVotersReq for share info, again reading only post_id.
        return ServiceGenerator.createService(BBSService.class)
                .getShare(req.post_id);
    }
}
