/*
 * Fetches one Secret by id as a use case: the IdReq goes to SecretsRepo.getSecretsById, which
 * passes only req.getId() onward, and the single-Secret Observable is returned unchanged.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetSecretsByIdUseCase extends UseCase<IdReq, Secret> {

    SecretsRepo secretsRepo;

    @Inject
    public GetSecretsByIdUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    @Override
    protected Observable<Secret> buildUseCaseObservable(IdReq req) {
        return secretsRepo.getSecretsById(req);
    }
}
