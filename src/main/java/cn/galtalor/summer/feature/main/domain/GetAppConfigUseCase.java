/*
 * Loads the app configuration: the override sends the DefaultReq to ConfigRepo.getAppConfig and
 * returns the resulting observable untouched, so its emissions and errors are exactly the
 * repository's.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;

import javax.inject.Inject;

import rx.Observable;

public class GetAppConfigUseCase extends UseCase<DefaultReq,AppConfig> {
    ConfigRepo repo;

    @Inject
    public GetAppConfigUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq param) {
        return repo.getAppConfig(param);
    }
}
