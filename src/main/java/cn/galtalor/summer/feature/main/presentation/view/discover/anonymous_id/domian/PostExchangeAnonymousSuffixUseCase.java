/*
 * Wraps AnonymousIdentityRepo.postBuySuffix as a UseCase that takes an IdReq. Its declared result
 * type is Object, so no typed payload is promised to subscribers.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostExchangeAnonymousSuffixUseCase extends UseCase<IdReq, Object> {
    AnonymousIdentityRepo repo;

    @Inject
    public PostExchangeAnonymousSuffixUseCase(AnonymousIdentityRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq pageReq) {
        // The whole IdReq is forwarded, whereas PostUpdateOrAddAnonymousIdentityUseCase unwraps
        // the id before calling its repository.
        return repo.postBuySuffix(pageReq);
    }

}
