/*
 * Pages through the secret feed: a PageReq goes to SecretsRepo.getSecrets, which adds the stored
 * school filter and passes since, limit, offset and sort. The List<Secret> Observable comes back
 * unchanged.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.PageReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSecretsUseCase extends UseCase<PageReq, List<Secret>> {

    SecretsRepo secretsRepo;

    @Inject
    public GetSecretsUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    @Override
    protected Observable<List<Secret>> buildUseCaseObservable(PageReq req) {
        return secretsRepo.getSecrets(req);
    }
}
