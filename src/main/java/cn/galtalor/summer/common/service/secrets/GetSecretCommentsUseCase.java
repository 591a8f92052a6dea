/*
 * Turns a paged comment request into a use case: buildUseCaseObservable forwards the IdPageReq to
 * SecretsRepo.getSecretComments, which reads the id, offset, limit and sort, and returns the
 * comment-list Observable unchanged.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.main.presentation.model.Comment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSecretCommentsUseCase extends UseCase<IdPageReq, List<Comment>> {

    SecretsRepo secretsRepo;

    @Inject
    public GetSecretCommentsUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    @Override
    protected Observable<List<Comment>> buildUseCaseObservable(IdPageReq req) {
        return secretsRepo.getSecretComments(req);
    }
}
