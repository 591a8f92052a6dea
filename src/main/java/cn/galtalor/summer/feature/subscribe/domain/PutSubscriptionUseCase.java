/*
 * Exposes CommonRepo's putSubscription as a UseCase that takes a PutSubscriptionReq and declares a
 * single SubscriptionItem as its result.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.subscribe.model.PutSubscriptionReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;

import javax.inject.Inject;

import rx.Observable;

public class PutSubscriptionUseCase extends UseCase<PutSubscriptionReq, SubscriptionItem> {

    CommonRepo repo;

    @Inject
    public PutSubscriptionUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * Forwards the PutSubscriptionReq to the repo unchanged; no fields are checked or merged in
     * this class.
     */
    @Override
    protected Observable buildUseCaseObservable(PutSubscriptionReq putSubscriptionReq) {
        return repo.putSubscription(putSubscriptionReq);
    }
}
