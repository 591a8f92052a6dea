/*
 * Wraps AnonymousIdentityRepo.getStoreAnonymousIdentitySuffixes as a UseCase that turns a PageReq
 * into a list of AnonymousIdentity. The repository is injected through the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetStoreIdentitiesUseCase extends UseCase<PageReq, List<AnonymousIdentity>> {
    AnonymousIdentityRepo repo;

    @Inject
    public GetStoreIdentitiesUseCase(AnonymousIdentityRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        // The caller's PageReq is forwarded unchanged, so which page comes back is decided
        // entirely by the request and the repository.
        return repo.getStoreAnonymousIdentitySuffixes(pageReq);
    }

}
