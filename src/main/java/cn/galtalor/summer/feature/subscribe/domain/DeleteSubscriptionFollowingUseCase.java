/*
 * Exposes CommonRepo's deleteSubscriptionFollowing call as a UseCase that takes an IdReq, so
 * callers go through the shared UseCase base type and never hold the repository themselves.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;

import javax.inject.Inject;

import rx.Observable;

public class DeleteSubscriptionFollowingUseCase extends UseCase<IdReq, SubscriptionItem> {

    CommonRepo repo;

    @Inject
    public DeleteSubscriptionFollowingUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * The IdReq is passed to the repo unchanged, and the repo's Observable is returned as it is,
     * with no mapping or error handling added here.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.deleteSubscriptionFollowing(idReq);
    }
}
