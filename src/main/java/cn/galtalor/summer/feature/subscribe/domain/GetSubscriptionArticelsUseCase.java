/*
 * Turns CommonRepo's getSubscriptionArticles into a UseCase that takes an IdPageReq, which carries
 * an id and paging, and declares a List of SubscriptionArticle as its result.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionArticle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetSubscriptionArticelsUseCase extends UseCase<IdPageReq, List<SubscriptionArticle>>{

    CommonRepo repo;

    @Inject
    public GetSubscriptionArticelsUseCase(CommonRepo repo){
        this.repo = repo;
    }

    /**
     * The paged request goes to the repo as it is; this class does not check or adjust page
     * values.
     */
    @Override
    protected Observable buildUseCaseObservable(IdPageReq subscriptionArticlesReq) {
        return repo.getSubscriptionArticles(subscriptionArticlesReq);
    }
}
