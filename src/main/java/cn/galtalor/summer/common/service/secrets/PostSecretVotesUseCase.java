/*
 * Casts a vote on a secret: the IdReq goes to SecretsRepo.postSecretVotes, which sends only the
 * id. The returned Observable emits a Secret, not a separate vote result.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class PostSecretVotesUseCase extends UseCase<IdReq, Secret> {

    SecretsRepo secretsRepo;

    @Inject
    public PostSecretVotesUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    @Override
    protected Observable<Secret> buildUseCaseObservable(IdReq req) {
        return secretsRepo.postSecretVotes(req);
    }
}
