/*
 * Loads share information for a secret: buildUseCaseObservable sends the IdReq to
 * SecretsRepo.getSecretsShareInfo, which uses only its id, and returns the ShareInfo Observable
 * without changing it.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetSecretsShareUseCase extends UseCase<IdReq, ShareInfo> {

    SecretsRepo secretsRepo;

    @Inject
    public GetSecretsShareUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    @Override
    protected Observable<ShareInfo> buildUseCaseObservable(IdReq req) {
        return secretsRepo.getSecretsShareInfo(req);
    }
}
