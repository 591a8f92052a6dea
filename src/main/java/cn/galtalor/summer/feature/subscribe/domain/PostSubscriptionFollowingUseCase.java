/*
 * Exposes CommonRepo's postSubscriptionFollowing as a UseCase that takes an IdReq and declares a
 * SubscriptionItem as its result.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;

import javax.inject.Inject;

import rx.Observable;

public class PostSubscriptionFollowingUseCase extends UseCase<IdReq, SubscriptionItem> {

    CommonRepo repo;

    @Inject
    public PostSubscriptionFollowingUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * The IdReq goes to the repo unchanged; the repo's Observable is returned without
     * transformation.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.postSubscriptionFollowing(idReq);
    }
}
