/*
 * Gets the interest-group categories, typed as the group-chat ChatGroupCategory model, by
 * forwarding a DefaultReq to the repository's getAllCategories stream.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetInterestGroupCategoriesUseCase extends UseCase<DefaultReq, List<ChatGroupCategory>> {

    /**
     * The injected constructor assigns this field, and every build reads it.
     */
    InterestGroupRepo repo;

    @Inject
    public GetInterestGroupCategoriesUseCase(InterestGroupRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        // Nothing is added to the stream here, so the list arrives exactly as the repo emits it.
        return this.repo.getAllCategories(defaultReq);
    }
}
