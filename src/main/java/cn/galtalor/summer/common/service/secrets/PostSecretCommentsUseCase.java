/*
 * Posts a comment on a secret: the CommentReq is handed to SecretsRepo.postSecretComments, which
 * uses its activity id as the target and sends the whole request as the body, returning the
 * Comment Observable.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;

import javax.inject.Inject;

import rx.Observable;

public class PostSecretCommentsUseCase extends UseCase<CommentReq, Comment> {

    SecretsRepo secretsRepo;

    @Inject
    public PostSecretCommentsUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    @Override
    protected Observable<Comment> buildUseCaseObservable(CommentReq req) {
        return secretsRepo.postSecretComments(req);
    }
}
