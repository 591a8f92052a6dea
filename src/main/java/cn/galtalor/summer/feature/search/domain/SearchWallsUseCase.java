/*
 * Presents ConfigRepo's wall search as a use case that maps a SearchReq to a list of WallQuestion,
 * taking the repo by constructor injection.
 */
package cn.galtalor.summer.feature.search.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.search.model.SearchReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchWallsUseCase extends UseCase<SearchReq, List<WallQuestion>> {

    ConfigRepo repo;

    @Inject
    public SearchWallsUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    /**
     * Delegates unchanged; any filtering or paging comes from the repo.
     */
    @Override
    protected Observable buildUseCaseObservable(SearchReq searchReq) {
        return repo.searchWalls(searchReq);
    }

}
