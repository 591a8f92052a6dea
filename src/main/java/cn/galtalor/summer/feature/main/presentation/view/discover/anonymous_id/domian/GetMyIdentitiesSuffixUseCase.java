/*
 * Wraps AnonymousIdentityRepo.getMyIdentitySuffixes as a UseCase that takes a PageReq and declares
 * a list of AnonymousIdentity as its result. The repository arrives through the injected
 * constructor, and buildUseCaseObservable is the hook that UseCase declares.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMyIdentitiesSuffixUseCase extends UseCase<PageReq, List<AnonymousIdentity>> {
    AnonymousIdentityRepo repo;

    @Inject
    public GetMyIdentitiesSuffixUseCase(AnonymousIdentityRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(PageReq pageReq) {
        // The PageReq goes to the repository as it is, so no paging value is checked, defaulted or
        // kept here between calls.
        return repo.getMyIdentitySuffixes(pageReq);
    }

}
