/*
 * Wraps AnonymousIdentityRepo.getSelectAnonymousIdentity as a UseCase that yields one
 * SelectAnonymousIdentity. The repository is supplied through the injected constructor.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;

import javax.inject.Inject;

import rx.Observable;

public class GetSelectMyIdentitiesUseCase extends UseCase<IReq, SelectAnonymousIdentity> {
    AnonymousIdentityRepo repo;

    @Inject
    public GetSelectMyIdentitiesUseCase(AnonymousIdentityRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IReq pageReq) {
        // The IReq argument is never read, so any value, null included, leads to the same
        // repository call with no arguments.
        return repo.getSelectAnonymousIdentity();
    }

}
