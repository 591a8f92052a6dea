/*
 * Obtains the floating advert for the nearby view from ConfigRepo and returns it to the UseCase
 * base class as an Observable.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.FloatingAdvert;
import cn.galtalor.summer.feature.main.data.ConfigRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyFloatingAdvertUseCase extends UseCase<DefaultReq, FloatingAdvert> {

    ConfigRepo repo;

    @Inject
    public GetNearbyFloatingAdvertUseCase(ConfigRepo repo) {
        this.repo = repo;
    }

    /**
     * The DefaultReq is forwarded to the repository as is, without inspection.
     */
    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getNearbyFloatingAdvert(defaultReq);
    }
}
