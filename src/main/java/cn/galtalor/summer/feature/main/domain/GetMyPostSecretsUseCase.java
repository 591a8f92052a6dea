/*
 * Loads one page of Secret items for a PageReq by forwarding the request unchanged to
 * UserRepo.getMySecrets and returning the resulting Observable without subscribing.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyPostSecretsUseCase extends UseCase<PageReq, List<Secret>> {
    UserRepo repo;

    @Inject
    public GetMyPostSecretsUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getMySecrets(req);
    }

}
