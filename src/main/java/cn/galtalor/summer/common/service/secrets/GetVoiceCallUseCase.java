/*
 * Requests a voice call as a use case: it takes the same SecretOpenInfoReq as the open-info case
 * but routes it to SecretsRepo.getVoiceCall, returning that Object-typed Observable as is.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.SecretOpenInfoReq;

import javax.inject.Inject;

import rx.Observable;

public class GetVoiceCallUseCase extends UseCase<SecretOpenInfoReq, Object> {

    SecretsRepo secretsRepo;

    @Inject
    public GetVoiceCallUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(SecretOpenInfoReq req) {
        return secretsRepo.getVoiceCall(req);
    }
}
