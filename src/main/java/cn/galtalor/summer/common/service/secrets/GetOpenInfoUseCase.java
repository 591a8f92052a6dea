/*
 * Exposes the open-info call as a use case: buildUseCaseObservable hands the SecretOpenInfoReq
 * straight to SecretsRepo.getOpenInfo and returns its Observable, typed only as Object.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.SecretOpenInfoReq;

import javax.inject.Inject;

import rx.Observable;

public class GetOpenInfoUseCase extends UseCase<SecretOpenInfoReq, Object> {

    SecretsRepo secretsRepo;

    @Inject
    public GetOpenInfoUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    /**
     * The repo's stream is returned as is, with no mapping, filtering or error handling added.
     */
    @Override
    protected Observable<Object> buildUseCaseObservable(SecretOpenInfoReq req) {
        return secretsRepo.getOpenInfo(req);
    }
}
