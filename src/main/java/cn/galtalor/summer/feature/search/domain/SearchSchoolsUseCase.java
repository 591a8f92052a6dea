/*
 * Wraps NearbyRepo's school search as a use case that maps a SearchReq to a list of School, with
 * the repo supplied by injection.
 */
package cn.galtalor.summer.feature.search.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.search.model.SearchReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchSchoolsUseCase extends UseCase<SearchReq, List<School>> {

    NearbyRepo repo;

    @Inject
    public SearchSchoolsUseCase(NearbyRepo repo) {
        this.repo = repo;
    }

    /**
     * Pure delegation; the raw Observable type means the element type is not checked against
     * List<School>.
     */
    @Override
    protected Observable buildUseCaseObservable(SearchReq searchReq) {
        return repo.searchSchools(searchReq);
    }

}
