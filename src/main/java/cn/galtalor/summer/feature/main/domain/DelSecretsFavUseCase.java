/*
 * Hands an IdReq to SecretsRepo.delFav and returns the resulting observable unaltered as this use
 * case's stream.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;

import javax.inject.Inject;

import rx.Observable;

public class DelSecretsFavUseCase extends UseCase<IdReq, Object>{

    SecretsRepo repo;

    @Inject
    public DelSecretsFavUseCase(SecretsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // There is no validation here, so a null request is passed to the repo as it is.
        return repo.delFav(idReq);
    }
}
