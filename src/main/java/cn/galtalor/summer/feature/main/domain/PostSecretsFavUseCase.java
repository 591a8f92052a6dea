/*
 * Exposes SecretsRepo.postFav as a UseCase whose input is an IdReq; the id request is forwarded
 * whole.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostSecretsFavUseCase extends UseCase<IdReq, Object> {
    SecretsRepo repo;

    @Inject
    public PostSecretsFavUseCase(SecretsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        // No transformation happens here; callers get exactly the repository's Observable.
        return repo.postFav(params);
    }
}
