/*
 * Loads the list of nearby activity categories as IdName entries through the injected CommonRepo
 * and returns that observable.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.common.domain.CommonRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyActCategoriesUseCase extends UseCase<DefaultReq, List<IdName>> {
    CommonRepo repo;

    @Inject
    public GetNearbyActCategoriesUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq req) {
        // The DefaultReq argument is not used; the repository call takes no parameters, so every
        // request yields the same query whatever the request holds.
        return repo.getNearbyActCategories();
    }
}
