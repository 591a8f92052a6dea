/*
 * Loads one page of favourited Secret items by forwarding the PageReq unchanged to
 * UserRepo.getFavSecrets and returning the resulting Observable without subscribing.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyFavSecretsUseCase extends UseCase<PageReq, List<Secret>> {
    UserRepo repo;

    @Inject
    public GetMyFavSecretsUseCase(UserRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getFavSecrets(req);
    }
}
