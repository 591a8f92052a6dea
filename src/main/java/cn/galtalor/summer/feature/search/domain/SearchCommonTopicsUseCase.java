/*
 * Wraps ConfigRepo's topic search as a use case that takes a SearchReq and yields a list of
 * CommonTopic, with the repo supplied by injection.
 */
package cn.galtalor.summer.feature.search.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.search.model.SearchReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchCommonTopicsUseCase extends UseCase<SearchReq, List<CommonTopic>> {

    ConfigRepo repo;

    @Inject
    public SearchCommonTopicsUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    /**
     * Pure delegation: paging and keyword matching depend only on the repo.
     */
    @Override
    protected Observable buildUseCaseObservable(SearchReq searchReq) {
        return repo.searchTopics(searchReq);
    }

}
