/*
 * Publishes a new secret: buildUseCaseObservable forwards the whole PostSecretReq to
 * SecretsRepo.postSecrets, which passes it on unchanged, and returns the resulting Secret
 * Observable.
 */
package cn.galtalor.summer.common.service.secrets;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.PostSecretReq;

import javax.inject.Inject;

import rx.Observable;

public class PostSecretsUseCase extends UseCase<PostSecretReq, Secret> {

    SecretsRepo secretsRepo;

    @Inject
    public PostSecretsUseCase(SecretsRepo secretsRepo) {
        this.secretsRepo = secretsRepo;
    }

    @Override
    protected Observable<Secret> buildUseCaseObservable(PostSecretReq req) {
        return secretsRepo.postSecrets(req);
    }
}
