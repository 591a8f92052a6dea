/*
 * Wraps CommonRepo's getLastSubscriptionFollowing as a UseCase whose input is a DefaultReq and
 * whose declared result is a single SubscriptionArticle.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionArticle;

import javax.inject.Inject;

import rx.Observable;

public class GetLastSubscriptionFollowingUseCase extends UseCase<DefaultReq, SubscriptionArticle> {

    CommonRepo repo;

    @Inject
    public GetLastSubscriptionFollowingUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * Delegates straight to the repo with the request unchanged, so any filtering, caching or
     * errors come from the repository's Observable.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getLastSubscriptionFollowing(defaultReq);
    }
}
