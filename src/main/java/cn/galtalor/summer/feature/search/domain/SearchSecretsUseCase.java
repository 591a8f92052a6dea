/*
 * Exposes ConfigRepo's secret search as a use case that turns a SearchReq into a list of Secret,
 * with the repo injected through the constructor.
 */
package cn.galtalor.summer.feature.search.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.search.model.SearchReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchSecretsUseCase extends UseCase<SearchReq, List<Secret>> {

    ConfigRepo repo;

    @Inject
    public SearchSecretsUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    /**
     * Passes the request straight through; keywords, offset and limit are interpreted by the repo.
     */
    @Override
    protected Observable buildUseCaseObservable(SearchReq searchReq) {
        return repo.searchSecrets(searchReq);
    }

}
