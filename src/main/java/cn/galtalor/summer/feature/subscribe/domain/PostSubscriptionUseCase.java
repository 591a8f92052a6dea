/*
 * Wraps CommonRepo's postSubscription as a UseCase whose input is a PostSubscriptionReq and whose
 * declared result is a single SubscriptionItem.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.subscribe.model.PostSubscriptionReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;

import javax.inject.Inject;

import rx.Observable;

public class PostSubscriptionUseCase extends UseCase<PostSubscriptionReq, SubscriptionItem> {

    CommonRepo repo;

    @Inject
    public PostSubscriptionUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * The request is forwarded to the repo unchanged, so any validation of its fields happens in
     * the repository, not here.
     */
    @Override
    protected Observable buildUseCaseObservable(PostSubscriptionReq postSubscriptionReq) {
        return repo.postSubscription(postSubscriptionReq);
    }
}
