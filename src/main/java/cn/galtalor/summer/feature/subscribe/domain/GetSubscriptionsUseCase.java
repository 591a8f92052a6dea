/*
 * Wraps CommonRepo's getSubscriptions as a UseCase that takes a GetSubscriptionsReq and declares a
 * List of SubscriptionItem as its result.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.subscribe.model.GetSubscriptionsReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSubscriptionsUseCase extends UseCase<GetSubscriptionsReq, List<SubscriptionItem>>{

    CommonRepo repo;

    @Inject
    public GetSubscriptionsUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * Pure delegation: whatever GetSubscriptionsReq carries reaches the repo unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(GetSubscriptionsReq req) {
        return repo.getSubscriptions(req);
    }
}
