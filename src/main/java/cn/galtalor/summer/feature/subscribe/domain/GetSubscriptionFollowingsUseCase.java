/*
 * Wraps CommonRepo's getSubscriptionFollowings as a UseCase driven by a PageReq, which has no id,
 * and declares a List of SubscriptionItem as its result.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSubscriptionFollowingsUseCase extends UseCase<PageReq, List<SubscriptionItem>>{

    CommonRepo repo;

    @Inject
    public GetSubscriptionFollowingsUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * Forwards the PageReq to the repo untouched and returns the repo's Observable.
     */
    @Override
    protected Observable buildUseCaseObservable(PageReq req) {
        return repo.getSubscriptionFollowings(req);
    }
}
