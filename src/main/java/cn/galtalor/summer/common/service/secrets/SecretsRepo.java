/*
 * Maps each request object onto a call of the SecretsService interface and returns that call's
 * Observable. Every method asks ServiceGenerator.createService for a SecretsService at call time
 * and picks from the request only the fields that call needs. No method adds caching, mapping or
 * error handling. The class holds no fields, so any two instances behave the same.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.model.req.PostSecretReq;
import cn.galtalor.summer.common.model.req.SecretOpenInfoReq;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SecretsRepo {

    @Inject
    public SecretsRepo() {

    }

    /**
     * The school filter is read from SummerKeeper on each call, so a changed filter applies to the
     * next page fetched. Arguments go in the order filter, since, limit, offset, sort.
     */
    public Observable<List<Secret>> getSecrets(PageReq req) {
        return ServiceGenerator.createService(SecretsService.class).getSecrets(SummerKeeper.readSchoolFilter(), req.getSince(), req.getLimit(), req.getOffset(), req.sort);
    }

    public Observable<Secret> postSecrets(PostSecretReq req) {
        return ServiceGenerator.createService(SecretsService.class).postSecrets(req);
    }

    public Observable<Secret> getSecretsById(IdReq req) {
        return ServiceGenerator.createService(SecretsService.class).getSecretsById(req.getId());
    }

    /**
     * Here offset comes before limit, the reverse of getSecrets; the argument order has to match
     * the SecretsService parameters.
     */
    public Observable<List<Comment>> getSecretComments(IdPageReq req) {
        return ServiceGenerator.createService(SecretsService.class).getSecretComments(req.getId(), req.getOffset(), req.getLimit(), req.sort);
    }

    /**
     * The activity id selects the target, and the same request object is also sent as the body.
     */
    public Observable<Comment> postSecretComments(CommentReq req) {
        return ServiceGenerator.createService(SecretsService.class).postSecretComments(req.getActivity_id(), req);
    }

    public Observable<Secret> postSecretVotes(IdReq req) {
        return ServiceGenerator.createService(SecretsService.class).postSecretVotes(req.getId());
    }

    public Observable<ReportRes> postSecretReports(ReportReq req) {
        return ServiceGenerator.createService(SecretsService.class).postSecretReports(req.getId(), req);
    }

    public Observable<ShareInfo> getSecretsShareInfo(IdReq req) {
        return ServiceGenerator.createService(SecretsService.class).getSecretsShareInfo(req.getId());
    }

    /**
     * secret_id and to_user are read as fields; getVoiceCall below passes the same pair.
     */
    public Observable<Object> getOpenInfo(SecretOpenInfoReq req) {
        return ServiceGenerator.createService(SecretsService.class).getOpenInfo(req.secret_id, req.to_user);
    }

    public Observable<Object> getVoiceCall(SecretOpenInfoReq req) {
        return ServiceGenerator.createService(SecretsService.class).getVoiceCall(req.secret_id, req.to_user);
    }

    public Observable<Object> postFav(IdReq req) {
        return ServiceGenerator.createService(SecretsService.class).postFav(req.getId());
    }

    public Observable<Object> delFav(IdReq req) {
        return ServiceGenerator.createService(SecretsService.class).delFav(req.getId());
    }

    /**
     * Both the outer id and the comment id are passed, so a DelCommentReq must carry both.
     */
    public Observable<Comment> delComment(DelCommentReq req) {
        return ServiceGenerator.createService(SecretsService.class).delComment(req.id, req.commentId);
    }
}
