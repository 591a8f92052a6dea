/*
 * Exposes CommonRepo's getSubscriptionFollowers as a UseCase that takes an IdPageReq and declares
 * a List of User as its result.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSubscriptionFollowersUseCase extends UseCase<IdPageReq, List<User>>{

    CommonRepo repo;

    @Inject
    public GetSubscriptionFollowersUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * A pure pass-through: the request reaches the repo unchanged, and the repo's Observable is
     * what the UseCase base receives.
     */
    @Override
    protected Observable buildUseCaseObservable(IdPageReq subscriptionFollowersReq) {
        return repo.getSubscriptionFollowers(subscriptionFollowersReq);
    }
}
