/*
 * Loads the splash advert from ConfigRepo; unlike GetRelationsUseCase, GetShakeUserUseCase and
 * GetSuitorsCountUseCase, it passes its DefaultReq on rather than ignoring it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.model.SplashAdvert;

import javax.inject.Inject;

import rx.Observable;

public class GetSplashAdvertUseCase extends UseCase<DefaultReq, SplashAdvert> {

    /**
     * Package-private and not final, so same-package code can swap the repository after
     * construction.
     */
    ConfigRepo repo;

    @Inject
    public GetSplashAdvertUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getSplashAdvert(defaultReq);
    }
}
