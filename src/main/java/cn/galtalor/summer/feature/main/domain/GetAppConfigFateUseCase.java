/*
 * Loads the app's fate configuration by passing the DefaultReq to ConfigRepo.getConfigFate and
 * returning that observable as is; this class adds no caching, mapping or error handling of its
 * own.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.model.AppConfigFate;

import javax.inject.Inject;

import rx.Observable;

public class GetAppConfigFateUseCase extends UseCase<DefaultReq,AppConfigFate> {
    ConfigRepo repo;

    @Inject
    public GetAppConfigFateUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq param) {
        return repo.getConfigFate(param);
    }
}
