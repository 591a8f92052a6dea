/*
 * Exposes CommonRepo's getSubscription as a UseCase that takes an IdReq and declares one
 * SubscriptionItem as its result.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;

import javax.inject.Inject;

import rx.Observable;

public class GetSubscriptionUseCase extends UseCase<IdReq, SubscriptionItem> {

    CommonRepo repo;

    @Inject
    public GetSubscriptionUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * The IdReq is handed to the repo as it is, and its Observable is returned.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return repo.getSubscription(req);
    }
}
