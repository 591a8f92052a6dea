/*
 * Searches interest groups by handing a SearchReq to ConfigRepo.searchInterestGroups, not to
 * InterestGroupRepo like the sibling use cases, and is typed to emit a List of InterestGroup.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.search.model.SearchReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchInterestGroupsUseCase extends UseCase<SearchReq,List<InterestGroup>>{

    ConfigRepo repo;

    @Inject
    public SearchInterestGroupsUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(SearchReq req) {
        return repo.searchInterestGroups(req);
    }
}
