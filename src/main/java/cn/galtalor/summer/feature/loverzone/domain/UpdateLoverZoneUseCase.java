/*
 * Updates a lover zone by passing an UpdateLoverZoneReq to CommonRepo and returning the
 * repository's Observable. The injected constructor lets Dagger provide the repository.
 */
package cn.galtalor.summer.feature.loverzone.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.feature.loverzone.model.UpdateLoverZoneReq;

import javax.inject.Inject;

import rx.Observable;

public class UpdateLoverZoneUseCase extends UseCase<UpdateLoverZoneReq, LoverZoneInfo> {

    CommonRepo repo;

    @Inject
    public UpdateLoverZoneUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Delegates directly to repo.updateLoverZone, so the request is neither validated nor changed
     * here and the result is passed on as emitted.
     */
    @Override
    protected Observable buildUseCaseObservable(UpdateLoverZoneReq params) {
        return repo.updateLoverZone(params);
    }
}
