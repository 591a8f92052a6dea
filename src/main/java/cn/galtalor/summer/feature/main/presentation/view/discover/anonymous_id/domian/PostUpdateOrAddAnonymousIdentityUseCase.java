/*
 * Wraps AnonymousIdentityRepo.postUpdateOrAddAnonymousIdentity as a UseCase that takes an IdReq
 * and yields a SelectAnonymousIdentity. The repository is injected through the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;

import javax.inject.Inject;

import rx.Observable;

public class PostUpdateOrAddAnonymousIdentityUseCase extends UseCase<IdReq, SelectAnonymousIdentity> {
    AnonymousIdentityRepo repo;

    @Inject
    public PostUpdateOrAddAnonymousIdentityUseCase(AnonymousIdentityRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // Only the id is taken from the request. A null IdReq therefore throws
        // NullPointerException here, before the repository is reached.
        return repo.postUpdateOrAddAnonymousIdentity(idReq.getId());
    }

}
